package modules;

import dagger.android.AndroidInjector;

/**
 * Injects one PlayerFragment; raw so the component's inject(Object) and create(Object) implement it.
 */
@SuppressWarnings("rawtypes")
public interface PlayerFragmentSubcomponent extends AndroidInjector {
  /**
   * Builds the injector for a single PlayerFragment instance.
   */
  interface Factory extends AndroidInjector.Factory {
  }
}
