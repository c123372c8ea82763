package leagues;

import com.stream.sportshd.cricketswitch.repository.repo.news.NetworkRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LeaguesViewModel_Factory implements Factory<LeaguesViewModel> {
  private final Provider<NetworkRepository> repositoryProvider;

  private LeaguesViewModel_Factory(Provider<NetworkRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LeaguesViewModel get() {
    // The repository is taken from the provider on each get, so its scope decides whether view
    // models share one.
    return new LeaguesViewModel(repositoryProvider.get());
  }

  public static LeaguesViewModel_Factory create(Provider<NetworkRepository> repositoryProvider) {
    return new LeaguesViewModel_Factory(repositoryProvider);
  }
}
