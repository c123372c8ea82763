package leagues;

import androidx.lifecycle.ViewModelProvider;

import com.stream.sportshd.cricketswitch.ui.leagues.LeaguesFragment;

public final class LeaguesFragment_MembersInjector {
  private LeaguesFragment_MembersInjector() {
  }

  /**
   * Sets the field directly, so LeaguesFragment must keep viewModelFactory non-private.
   */
  public static void injectViewModelFactory(LeaguesFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
