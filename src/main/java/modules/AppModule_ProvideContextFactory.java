package modules;

import android.content.Context;

import com.stream.sportshd.cricketswitch.app.App;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppModule_ProvideContextFactory implements Factory<Context> {
  private final AppModule module;

  private final Provider<App> appProvider;

  private AppModule_ProvideContextFactory(AppModule module, Provider<App> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public Context get() {
    // No caching: each get asks the provider for the App and the module for its context.
    return module.provideContext(appProvider.get());
  }

  public static AppModule_ProvideContextFactory create(AppModule module, Provider<App> appProvider) {
    return new AppModule_ProvideContextFactory(module, appProvider);
  }
}
