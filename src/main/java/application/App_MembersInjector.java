package application;

import com.stream.sportshd.cricketswitch.app.App;

import dagger.android.DispatchingAndroidInjector;

public final class App_MembersInjector {
  private App_MembersInjector() {
  }

  /**
   * Must run before androidInjector() is read, since the field is lateinit and throws while unset.
   */
  public static void injectAndroidInjector(App instance, DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }
}
