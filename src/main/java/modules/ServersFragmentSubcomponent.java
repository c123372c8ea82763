package modules;

import dagger.android.AndroidInjector;

/**
 * Injects one ServersFragment; raw so the component's inject(Object) and create(Object) implement it.
 */
@SuppressWarnings("rawtypes")
public interface ServersFragmentSubcomponent extends AndroidInjector {
  /**
   * Builds the injector for a single ServersFragment instance.
   */
  interface Factory extends AndroidInjector.Factory {
  }
}
