package modules;

import dagger.android.AndroidInjector;

/**
 * Injects one ScheduleFragment; raw so the component's inject(Object) and create(Object) implement it.
 */
@SuppressWarnings("rawtypes")
public interface ScheduleFragmentSubcomponent extends AndroidInjector {
  /**
   * Builds the injector for a single ScheduleFragment instance.
   */
  interface Factory extends AndroidInjector.Factory {
  }
}
