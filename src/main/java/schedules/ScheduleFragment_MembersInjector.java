package schedules;

import androidx.lifecycle.ViewModelProvider;

import com.stream.sportshd.cricketswitch.ui.schedules.ScheduleFragment;

public final class ScheduleFragment_MembersInjector {
  private ScheduleFragment_MembersInjector() {
  }

  /**
   * Sets the field directly, so ScheduleFragment must keep viewModelFactory non-private.
   */
  public static void injectViewModelFactory(ScheduleFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
