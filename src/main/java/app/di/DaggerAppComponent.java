/*
 * Builds and holds the app's dependency graph. The builder takes the App, creates an AppModule,
 * and wires a set of providers once in initialize. The network object, context, repository and
 * view model factory are each memoized through DoubleCheck, so all injections within one component
 * share them, while each view model provider makes a fresh instance per call. Injecting the App
 * gives it a dispatching injector whose map links seven Android classes to factories for per-class
 * subcomponents. Each subcomponent fills its target's view model factory from the shared provider,
 * and the main activity also receives its own dispatching injector over the same map.
 */
package app.di;

import androidx.lifecycle.ViewModelProvider;

import com.google.common.collect.ImmutableMap;
import com.stream.sportshd.cricketswitch.app.App;
import com.stream.sportshd.cricketswitch.ui.home.HomeFragment;
import com.stream.sportshd.cricketswitch.ui.leagues.LeaguesFragment;
import com.stream.sportshd.cricketswitch.ui.main.MainActivity;
import com.stream.sportshd.cricketswitch.ui.player.PlayerFragment;
import com.stream.sportshd.cricketswitch.ui.schedules.ScheduleFragment;
import com.stream.sportshd.cricketswitch.ui.servers.ServersFragment;
import com.stream.sportshd.cricketswitch.ui.splash.SplashFragment;

import application.App_MembersInjector;
import home.HomeFragment_MembersInjector;
import home.HomeViewModel;
import home.HomeViewModel_Factory;
import leagues.LeaguesFragment_MembersInjector;
import leagues.LeaguesViewModel;
import leagues.LeaguesViewModel_Factory;
import main.MainActivity_MembersInjector;
import modules.AppModule;
import modules.AppModule_ProvideContextFactory;
import modules.AppModule_ProvideNetworkFactory;
import modules.HomeFragmentSubcomponent;
import modules.LeaguesFragmentSubcomponent;
import modules.MainActivitySubcomponent;
import modules.PlayerFragmentSubcomponent;
import modules.ScheduleFragmentSubcomponent;
import modules.ServersFragmentSubcomponent;
import modules.SplashFragmentSubcomponent;
import player.PlayerFragment_MembersInjector;
import repository.RepositoryFactory;
import schedules.ScheduleFragment_MembersInjector;
import app.schedules.ScheduleViewModel;
import schedules.ScheduleViewModel_Factory;
import app.servers.NetworkViewModel;
import servers.NetworkViewModel_Factory;
import servers.ServersFragment_MembersInjector;
import shared.SharedViewModel;
import shared.SharedViewModel_Factory;
import news.viewmodel.NewsViewModel;
import splash.NewsViewModel_Factory;
import splash.SplashFragment_MembersInjector;
import viewmodel.ViewModelFactory_Factory;

import dagger.android.AndroidInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;

import java.util.Map;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerAppComponent implements AppComponent {
  /**
   * Memoized provider of the ViewModelProvider.Factory handed to every fragment and to the main
   * activity; it is assigned last in initialize because it is built from viewModelMapBuilder.
   */
  private Provider viewModelFactoryProvider;

  /**
   * All wiring happens eagerly here, but DoubleCheck providers create their objects only on the
   * first get.
   */
  private DaggerAppComponent(AppModule appModuleParam, App appParam) {
    initialize(appModuleParam, appParam);
  }

  /**
   * Each of the seven subcomponent builder providers returns a new, stateless factory on every
   * get; they are read only through buildFragmentInjectorMap.
   */
  private Provider splashSubcomponentBuilderProvider;

  private Provider homeSubcomponentBuilderProvider;

  private Provider leaguesSubcomponentBuilderProvider;

  private Provider scheduleSubcomponentBuilderProvider;

  private Provider serversSubcomponentBuilderProvider;

  private Provider playerSubcomponentBuilderProvider;

  private Provider mainSubcomponentBuilderProvider;

  /**
   * Memoized: the network object is built once from AppModule and shared by the repository and by
   * the news and network view models.
   */
  private Provider networkProvider;

  /**
   * Wraps the App passed to the builder and returns that same instance; it is the input for
   * contextProvider.
   */
  private Provider appProvider;

  private Provider contextProvider;

  /**
   * Memoized repository built from the network object and the context; all four repository-backed
   * view model providers share this one instance.
   */
  private Provider repositoryProvider;

  /**
   * Map provider from each view model class to the provider of that class; it is passed to the
   * view model factory.
   */
  private Provider viewModelMapBuilder;

  /**
   * Not memoized, like the other three view model providers below: each get builds a new view
   * model around the shared repository.
   */
  private Provider newsViewModelProvider;

  private Provider leaguesViewModelProvider;

  private Provider scheduleViewModelProvider;

  private Provider networkViewModelProvider;

  /**
   * Entry point for the graph. Callers must pass a non-null App to app(...) before calling
   * build().
   */
  public static AppComponentBuilder builder() {
    return new DaggerAppComponentBuilder();
  }

  /**
   * Builds a new injector on every call. The second, string-keyed map is always empty, so lookups
   * go only through the class-keyed map.
   */
  private DispatchingAndroidInjector dispatchingAndroidInjector() {
    return DispatchingAndroidInjector_Factory.newInstance(buildFragmentInjectorMap(), ImmutableMap.of());
  }

  /**
   * Holds seven class keys, and Guava's builder rejects a duplicated key at build time with
   * IllegalArgumentException. MainActivity sits in the same map as the fragments, so one injector
   * serves both kinds of target.
   */
  private Map buildFragmentInjectorMap() {
    return ImmutableMap.builderWithExpectedSize(7).put(SplashFragment.class, splashSubcomponentBuilderProvider).put(HomeFragment.class, homeSubcomponentBuilderProvider).put(LeaguesFragment.class, leaguesSubcomponentBuilderProvider).put(ScheduleFragment.class, scheduleSubcomponentBuilderProvider).put(ServersFragment.class, serversSubcomponentBuilderProvider).put(PlayerFragment.class, playerSubcomponentBuilderProvider).put(MainActivity.class, mainSubcomponentBuilderProvider).build();
  }

  /**
   * Order matters here. Each create call reads the provider fields at that moment, so appProvider
   * must be set before contextProvider, network and context before repositoryProvider, the view
   * model providers before the map, and the map before the factory. Reordering would pass null
   * providers into the factories.
   */
  private void initialize(final AppModule appModuleParam, final App appParam) {
    // Anonymous providers delay creating each subcomponent factory until the dispatching injector
    // asks for that class.
    this.splashSubcomponentBuilderProvider = new Provider() {
      @Override
      public SplashFragmentSubcomponent.Factory get() {
        return new SplashFragmentSubcomponentBuilder();
      }
    };
    this.homeSubcomponentBuilderProvider = new Provider() {
      @Override
      public HomeFragmentSubcomponent.Factory get() {
        return new HomeFragmentSubcomponentBuilder();
      }
    };
    this.leaguesSubcomponentBuilderProvider = new Provider() {
      @Override
      public LeaguesFragmentSubcomponent.Factory get() {
        return new LeaguesFragmentSubcomponentBuilder();
      }
    };
    this.scheduleSubcomponentBuilderProvider = new Provider() {
      @Override
      public ScheduleFragmentSubcomponent.Factory get() {
        return new ScheduleFragmentSubcomponentBuilder();
      }
    };
    this.serversSubcomponentBuilderProvider = new Provider() {
      @Override
      public ServersFragmentSubcomponent.Factory get() {
        return new ServersFragmentSubcomponentBuilder();
      }
    };
    this.playerSubcomponentBuilderProvider = new Provider() {
      @Override
      public PlayerFragmentSubcomponent.Factory get() {
        return new PlayerFragmentSubcomponentBuilder();
      }
    };
    this.mainSubcomponentBuilderProvider = new Provider() {
      @Override
      public MainActivitySubcomponent.Factory get() {
        return new MainActivitySubcomponentBuilder();
      }
    };
    // DoubleCheck stores the result of the first get and returns it on later calls, which gives
    // one instance per component.
    this.networkProvider = DoubleCheck.provider(AppModule_ProvideNetworkFactory.create(appModuleParam));
    this.appProvider = InstanceFactory.create(appParam);
    // Needs appProvider to be set already, since its current value is passed in here.
    this.contextProvider = DoubleCheck.provider(AppModule_ProvideContextFactory.create(appModuleParam, appProvider));
    this.repositoryProvider = DoubleCheck.provider(RepositoryFactory.create(networkProvider, contextProvider));
    // The news and network view models take both the repository and the network object; the
    // leagues and schedule ones take the repository only.
    this.newsViewModelProvider = NewsViewModel_Factory.create(repositoryProvider, networkProvider);
    this.leaguesViewModelProvider = LeaguesViewModel_Factory.create(repositoryProvider);
    this.scheduleViewModelProvider = ScheduleViewModel_Factory.create(repositoryProvider);
    this.networkViewModelProvider = NetworkViewModel_Factory.create(repositoryProvider, networkProvider);
    // Keyed by view model class; the factory can only create classes listed here. Six entries.
    this.viewModelMapBuilder = MapProviderFactory.builder(6).put(NewsViewModel.class, newsViewModelProvider).put(LeaguesViewModel.class, leaguesViewModelProvider).put(ScheduleViewModel.class, scheduleViewModelProvider).put(NetworkViewModel.class, networkViewModelProvider).put(SharedViewModel.class, (Provider) SharedViewModel_Factory.create()).put(HomeViewModel.class, (Provider) HomeViewModel_Factory.create()).build();
    // Shared factory: the first screen injected creates it, and all later injections receive the
    // same object.
    this.viewModelFactoryProvider = DoubleCheck.provider(ViewModelFactory_Factory.create(viewModelMapBuilder));
  }

  /**
   * The dispatching injector is the only member set on App, and a new one is built for each call.
   */
  private App injectApp(App instance) {
    App_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjector());
    return instance;
  }

  @Override
  public void inject(App app) {
    // Must run before any fragment or activity asks the App for an injector, since that injector
    // is set only here.
    injectApp(app);
  }

  private static final class DaggerAppComponentBuilder implements AppComponentBuilder {
    private App app;

    @Override
    public DaggerAppComponentBuilder app(App app) {
      // Rejects null right away with a NullPointerException instead of waiting for build.
      this.app = (App) Preconditions.checkNotNull(app);
      return this;
    }

    @Override
    public AppComponent build() {
      // Throws IllegalStateException if app(...) was never called.
      Preconditions.checkBuilderRequirement(app, App.class);
      // A fresh AppModule is made per component, so two built components share no memoized
      // objects.
      return new DaggerAppComponent(new AppModule(), app);
    }
  }

  /**
   * Reached through splashSubcomponentBuilderProvider. create casts its argument, so a
   * non-SplashFragment raises ClassCastException, while a null passes the cast and then fails
   * checkNotNull.
   */
  private final class SplashFragmentSubcomponentBuilder implements SplashFragmentSubcomponent.Factory {
    @Override
    public AndroidInjector create(Object instance) {
      return createSubcomponent((SplashFragment) instance);
    }

    public SplashFragmentSubcomponent createSubcomponent(SplashFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new SplashFragmentSubcomponentImpl(fragment);
    }
  }

  private final class SplashFragmentSubcomponentImpl implements SplashFragmentSubcomponent {
    /**
     * The fragment argument is not stored; injection acts on the instance later passed to inject.
     */
    private SplashFragmentSubcomponentImpl(SplashFragment splashFragment) {
    }

    private SplashFragment injectSplashFragment(SplashFragment instance) {
      // Calls get on the memoized provider, so every injected screen receives the same factory
      // instance.
      SplashFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) DaggerAppComponent.this.viewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(Object arg0) {
      injectFragment((SplashFragment) arg0);
    }

    public void injectFragment(SplashFragment arg0) {
      injectSplashFragment(arg0);
    }
  }

  /**
   * Same pattern as the splash builder, keyed by HomeFragment.
   */
  private final class HomeFragmentSubcomponentBuilder implements HomeFragmentSubcomponent.Factory {
    @Override
    public AndroidInjector create(Object instance) {
      return createSubcomponent((HomeFragment) instance);
    }

    public HomeFragmentSubcomponent createSubcomponent(HomeFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new HomeFragmentSubcomponentImpl(fragment);
    }
  }

  private final class HomeFragmentSubcomponentImpl implements HomeFragmentSubcomponent {
    private HomeFragmentSubcomponentImpl(HomeFragment homeFragment) {
    }

    private HomeFragment injectHomeFragment(HomeFragment instance) {
      // Like the splash case, only the view model factory is injected.
      HomeFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) DaggerAppComponent.this.viewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(Object arg0) {
      injectFragment((HomeFragment) arg0);
    }

    public void injectFragment(HomeFragment arg0) {
      injectHomeFragment(arg0);
    }
  }

  /**
   * Same pattern as the splash builder, keyed by LeaguesFragment.
   */
  private final class LeaguesFragmentSubcomponentBuilder implements LeaguesFragmentSubcomponent.Factory {
    @Override
    public AndroidInjector create(Object instance) {
      return createSubcomponent((LeaguesFragment) instance);
    }

    public LeaguesFragmentSubcomponent createSubcomponent(LeaguesFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new LeaguesFragmentSubcomponentImpl(fragment);
    }
  }

  private final class LeaguesFragmentSubcomponentImpl implements LeaguesFragmentSubcomponent {
    private LeaguesFragmentSubcomponentImpl(LeaguesFragment leaguesFragment) {
    }

    private LeaguesFragment injectLeaguesFragment(LeaguesFragment instance) {
      LeaguesFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) DaggerAppComponent.this.viewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(Object arg0) {
      injectFragment((LeaguesFragment) arg0);
    }

    public void injectFragment(LeaguesFragment arg0) {
      injectLeaguesFragment(arg0);
    }
  }

  /**
   * Same pattern as the splash builder, keyed by ScheduleFragment.
   */
  private final class ScheduleFragmentSubcomponentBuilder implements ScheduleFragmentSubcomponent.Factory {
    @Override
    public AndroidInjector create(Object instance) {
      return createSubcomponent((ScheduleFragment) instance);
    }

    public ScheduleFragmentSubcomponent createSubcomponent(ScheduleFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ScheduleFragmentSubcomponentImpl(fragment);
    }
  }

  private final class ScheduleFragmentSubcomponentImpl implements ScheduleFragmentSubcomponent {
    private ScheduleFragmentSubcomponentImpl(ScheduleFragment scheduleFragment) {
    }

    private ScheduleFragment injectScheduleFragment(ScheduleFragment instance) {
      ScheduleFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) DaggerAppComponent.this.viewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(Object arg0) {
      injectFragment((ScheduleFragment) arg0);
    }

    public void injectFragment(ScheduleFragment arg0) {
      injectScheduleFragment(arg0);
    }
  }

  /**
   * Same pattern as the splash builder, keyed by ServersFragment.
   */
  private final class ServersFragmentSubcomponentBuilder implements ServersFragmentSubcomponent.Factory {
    @Override
    public AndroidInjector create(Object instance) {
      return createSubcomponent((ServersFragment) instance);
    }

    public ServersFragmentSubcomponent createSubcomponent(ServersFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ServersFragmentSubcomponentImpl(fragment);
    }
  }

  private final class ServersFragmentSubcomponentImpl implements ServersFragmentSubcomponent {
    private ServersFragmentSubcomponentImpl(ServersFragment serversFragment) {
    }

    private ServersFragment injectServersFragment(ServersFragment instance) {
      ServersFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) DaggerAppComponent.this.viewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(Object arg0) {
      injectFragment((ServersFragment) arg0);
    }

    public void injectFragment(ServersFragment arg0) {
      injectServersFragment(arg0);
    }
  }

  /**
   * Same pattern as the splash builder, keyed by PlayerFragment.
   */
  private final class PlayerFragmentSubcomponentBuilder implements PlayerFragmentSubcomponent.Factory {
    @Override
    public AndroidInjector create(Object instance) {
      return createSubcomponent((PlayerFragment) instance);
    }

    public PlayerFragmentSubcomponent createSubcomponent(PlayerFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new PlayerFragmentSubcomponentImpl(fragment);
    }
  }

  private final class PlayerFragmentSubcomponentImpl implements PlayerFragmentSubcomponent {
    private PlayerFragmentSubcomponentImpl(PlayerFragment playerFragment) {
    }

    private PlayerFragment injectPlayerFragment(PlayerFragment instance) {
      PlayerFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) DaggerAppComponent.this.viewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(Object arg0) {
      injectFragment((PlayerFragment) arg0);
    }

    public void injectFragment(PlayerFragment arg0) {
      injectPlayerFragment(arg0);
    }
  }

  /**
   * Although MainActivity is an activity, its factory lives in the same map as the fragment
   * factories.
   */
  private final class MainActivitySubcomponentBuilder implements MainActivitySubcomponent.Factory {
    @Override
    public AndroidInjector create(Object instance) {
      return createSubcomponent((MainActivity) instance);
    }

    public MainActivitySubcomponent createSubcomponent(MainActivity activity) {
      Preconditions.checkNotNull(activity);
      return new MainActivitySubcomponentImpl(activity);
    }
  }

  private final class MainActivitySubcomponentImpl implements MainActivitySubcomponent {
    private MainActivitySubcomponentImpl(MainActivity mainActivity) {
    }

    /**
     * Reuses the outer class map, so fragments hosted by the activity resolve to the same seven
     * subcomponent factories.
     */
    private DispatchingAndroidInjector dispatchingAndroidInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(DaggerAppComponent.this.buildFragmentInjectorMap(), ImmutableMap.of());
    }

    private MainActivity injectMainActivity(MainActivity instance) {
      // The activity gets a freshly built injector first and then the shared view model factory.
      MainActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjector());
      MainActivity_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) DaggerAppComponent.this.viewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(Object arg0) {
      injectActivity((MainActivity) arg0);
    }

    public void injectActivity(MainActivity arg0) {
      injectMainActivity(arg0);
    }
  }
}
