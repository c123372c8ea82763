package modules;

import com.stream.sportshd.cricketswitch.repository.api.ApiServices;

import dagger.internal.Factory;

public final class AppModule_ProvideNetworkFactory implements Factory<ApiServices> {
  private final AppModule module;

  private AppModule_ProvideNetworkFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ApiServices get() {
    // Each get builds a new Retrofit and ApiServices, since provideNetwork caches nothing.
    return module.provideNetwork();
  }

  public static AppModule_ProvideNetworkFactory create(AppModule module) {
    return new AppModule_ProvideNetworkFactory(module);
  }
}
