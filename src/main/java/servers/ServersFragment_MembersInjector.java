package servers;

import androidx.lifecycle.ViewModelProvider;

import com.stream.sportshd.cricketswitch.ui.servers.ServersFragment;

public final class ServersFragment_MembersInjector {
  private ServersFragment_MembersInjector() {
  }

  /**
   * Sets the field directly, so ServersFragment must keep viewModelFactory non-private.
   */
  public static void injectViewModelFactory(ServersFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
