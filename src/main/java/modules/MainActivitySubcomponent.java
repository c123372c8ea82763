package modules;

import dagger.android.AndroidInjector;

/**
 * Injects one MainActivity; raw so the component's inject(Object) and create(Object) implement it.
 */
@SuppressWarnings("rawtypes")
public interface MainActivitySubcomponent extends AndroidInjector {
  /**
   * Builds the injector for a single MainActivity instance.
   */
  interface Factory extends AndroidInjector.Factory {
  }
}
