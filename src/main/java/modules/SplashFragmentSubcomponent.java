package modules;

import dagger.android.AndroidInjector;

/**
 * Injects one SplashFragment; raw so the component's inject(Object) and create(Object) implement it.
 */
@SuppressWarnings("rawtypes")
public interface SplashFragmentSubcomponent extends AndroidInjector {
  /**
   * Builds the injector for a single SplashFragment instance.
   */
  interface Factory extends AndroidInjector.Factory {
  }
}
