package main;

import androidx.lifecycle.ViewModelProvider;

import com.stream.sportshd.cricketswitch.ui.main.MainActivity;

import dagger.android.DispatchingAndroidInjector;

public final class MainActivity_MembersInjector {
  private MainActivity_MembersInjector() {
  }

  /**
   * Both setters write fields directly, so MainActivity must keep them non-private.
   */
  public static void injectAndroidInjector(MainActivity instance, DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }

  public static void injectViewModelFactory(MainActivity instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
