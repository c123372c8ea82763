package player;

import androidx.lifecycle.ViewModelProvider;

import com.stream.sportshd.cricketswitch.ui.player.PlayerFragment;

public final class PlayerFragment_MembersInjector {
  private PlayerFragment_MembersInjector() {
  }

  /**
   * Sets the field directly, so PlayerFragment must keep viewModelFactory non-private.
   */
  public static void injectViewModelFactory(PlayerFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
