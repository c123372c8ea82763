package schedules;

import app.schedules.ScheduleViewModel;
import com.stream.sportshd.cricketswitch.repository.repo.news.NetworkRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScheduleViewModel_Factory implements Factory<ScheduleViewModel> {
  private final Provider<NetworkRepository> repositoryProvider;

  private ScheduleViewModel_Factory(Provider<NetworkRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ScheduleViewModel get() {
    // The provider is read on every get, so an unscoped repository means a separate repository per
    // view model.
    return new ScheduleViewModel(repositoryProvider.get());
  }

  public static ScheduleViewModel_Factory create(Provider<NetworkRepository> repositoryProvider) {
    return new ScheduleViewModel_Factory(repositoryProvider);
  }
}
