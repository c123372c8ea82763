package splash;

import androidx.lifecycle.ViewModelProvider;

import com.stream.sportshd.cricketswitch.ui.splash.SplashFragment;

public final class SplashFragment_MembersInjector {
  private SplashFragment_MembersInjector() {
  }

  /**
   * Sets the field directly, so SplashFragment must keep viewModelFactory non-private.
   */
  public static void injectViewModelFactory(SplashFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
