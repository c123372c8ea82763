package modules;

import dagger.android.AndroidInjector;

/**
 * Injects one HomeFragment; raw so the component's inject(Object) and create(Object) implement it.
 */
@SuppressWarnings("rawtypes")
public interface HomeFragmentSubcomponent extends AndroidInjector {
  /**
   * Builds the injector for a single HomeFragment instance.
   */
  interface Factory extends AndroidInjector.Factory {
  }
}
