package servers;

import app.servers.NetworkViewModel;
import com.stream.sportshd.cricketswitch.repository.repo.news.NetworkRepository;
import com.stream.sportshd.cricketswitch.repository.api.ApiServices;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Unlike the leagues and schedule factories, this one also hands ApiServices to its view model.
 */
public final class NetworkViewModel_Factory implements Factory<NetworkViewModel> {
  private final Provider<NetworkRepository> repositoryProvider;

  private final Provider<ApiServices> apiServicesProvider;

  private NetworkViewModel_Factory(Provider<NetworkRepository> repositoryProvider, Provider<ApiServices> apiServicesProvider) {
    this.repositoryProvider = repositoryProvider;
    this.apiServicesProvider = apiServicesProvider;
  }

  @Override
  public NetworkViewModel get() {
    // Both providers are read on each get, repository first; nothing here caches either.
    return new NetworkViewModel(repositoryProvider.get(), apiServicesProvider.get());
  }

  public static NetworkViewModel_Factory create(Provider<NetworkRepository> repositoryProvider, Provider<ApiServices> apiServicesProvider) {
    return new NetworkViewModel_Factory(repositoryProvider, apiServicesProvider);
  }
}
