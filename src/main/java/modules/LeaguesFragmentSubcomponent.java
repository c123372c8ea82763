package modules;

import dagger.android.AndroidInjector;

/**
 * Injects one LeaguesFragment; raw so the component's inject(Object) and create(Object) implement it.
 */
@SuppressWarnings("rawtypes")
public interface LeaguesFragmentSubcomponent extends AndroidInjector {
  /**
   * Builds the injector for a single LeaguesFragment instance.
   */
  interface Factory extends AndroidInjector.Factory {
  }
}
