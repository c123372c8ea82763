package shared;

import dagger.internal.Factory;

public final class SharedViewModel_Factory implements Factory<SharedViewModel> {
  /**
   * One stateless factory is shared, but each get builds a new SharedViewModel.
   */
  private static final SharedViewModel_Factory INSTANCE = new SharedViewModel_Factory();

  @Override
  public SharedViewModel get() {
    return new SharedViewModel();
  }

  public static SharedViewModel_Factory create() {
    return INSTANCE;
  }
}
