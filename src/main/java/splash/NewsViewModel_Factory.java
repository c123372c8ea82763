package splash;

import news.viewmodel.NewsViewModel;
import com.stream.sportshd.cricketswitch.repository.repo.news.NetworkRepository;
import com.stream.sportshd.cricketswitch.repository.api.ApiServices;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Besides the repository, this factory also hands ApiServices to its view model.
 */
public final class NewsViewModel_Factory implements Factory<NewsViewModel> {
  private final Provider<NetworkRepository> repositoryProvider;

  private final Provider<ApiServices> apiServicesProvider;

  private NewsViewModel_Factory(Provider<NetworkRepository> repositoryProvider, Provider<ApiServices> apiServicesProvider) {
    this.repositoryProvider = repositoryProvider;
    this.apiServicesProvider = apiServicesProvider;
  }

  @Override
  public NewsViewModel get() {
    // Both providers are read on each get, repository first; nothing here caches either.
    return new NewsViewModel(repositoryProvider.get(), apiServicesProvider.get());
  }

  public static NewsViewModel_Factory create(Provider<NetworkRepository> repositoryProvider, Provider<ApiServices> apiServicesProvider) {
    return new NewsViewModel_Factory(repositoryProvider, apiServicesProvider);
  }
}
