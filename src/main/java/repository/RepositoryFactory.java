package repository;

import android.content.Context;

import com.stream.sportshd.cricketswitch.repository.api.ApiServices;
import com.stream.sportshd.cricketswitch.repository.repo.news.NetworkRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Both providers are read only inside get, never when the factory is created.
 */
public final class RepositoryFactory implements Factory<NetworkRepository> {
  private final Provider<ApiServices> apiServicesProvider;

  private final Provider<Context> contextProvider;

  private RepositoryFactory(Provider<ApiServices> apiServicesProvider, Provider<Context> contextProvider) {
    this.apiServicesProvider = apiServicesProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public NetworkRepository get() {
    // Each get builds a new NetworkRepository; nothing here keeps one.
    return new NetworkRepository(apiServicesProvider.get(), contextProvider.get());
  }

  public static RepositoryFactory create(Provider<ApiServices> apiServicesProvider, Provider<Context> contextProvider) {
    return new RepositoryFactory(apiServicesProvider, contextProvider);
  }
}
