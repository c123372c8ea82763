package home;

import androidx.lifecycle.ViewModelProvider;

import com.stream.sportshd.cricketswitch.ui.home.HomeFragment;

public final class HomeFragment_MembersInjector {
  private HomeFragment_MembersInjector() {
  }

  /**
   * Sets the field directly, so HomeFragment must keep viewModelFactory non-private.
   */
  public static void injectViewModelFactory(HomeFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
