package com.bellavex.customer.application;
import com.bellavex.common.base.BaseFragment_MembersInjector;
import com.bellavex.common.base.TemplateActivity_MembersInjector;
import com.bellavex.common.base.viewmodel.TemplateViewModel_MembersInjector;
import com.bellavex.common.feature.address.MapViewModel;
import com.bellavex.common.feature.address.MapViewModel_Factory;
import com.bellavex.common.feature.notification.NotificationFragment;
import com.bellavex.common.feature.notification.NotificationListViewModel;
import com.bellavex.common.feature.notification.NotificationListViewModel_Factory;
import com.bellavex.common.feature.notification.NotificationModule_ContributeNotificationDetailsFragment$common_stagingRelease;
import com.bellavex.common.feature.notification.NotificationModule_ContributeNotificationListFragment$common_stagingRelease;
import com.bellavex.common.feature.order.BaseOrderViewModel;
import com.bellavex.common.feature.order.BaseOrderViewModel_Factory;
import com.bellavex.common.feature.subscription.list.MySubscriptionViewModel;
import com.bellavex.common.feature.subscription.list.MySubscriptionViewModel_Factory;
import com.bellavex.common.repository.BookOrderRepository;
import com.bellavex.common.repository.CarRepository;
import com.bellavex.common.repository.MapRepository;
import com.bellavex.common.repository.SubscriptionsRepository;
import com.bellavex.customer.base.BaseActivity_MembersInjector;
import com.bellavex.customer.di.ActivityModule_ContributeMainActivity;
import com.bellavex.customer.repository.LanguageRepository;
import com.bellavex.customer.repository.LoginRepository;
import com.bellavex.customer.ui.main.MainActivity;
import com.bellavex.customer.ui.main.MainActivity_MembersInjector;
import com.bellavex.customer.ui.main.MainModule_ContributeContactFragment$app_stagingRelease;
import com.bellavex.customer.ui.main.MainModule_ContributeFAQsFragment$app_stagingRelease;
import com.bellavex.customer.ui.main.MainModule_ContributeHomeFragment$app_stagingRelease;
import com.bellavex.customer.ui.main.MainModule_ContributeInviteFriendsFragment$app_stagingRelease;
import com.bellavex.customer.ui.main.MainModule_ContributeMyOrderFragment$app_stagingRelease;
import com.bellavex.customer.ui.main.MainModule_ContributeMyRidesFragment$app_stagingRelease;
import com.bellavex.customer.ui.main.MainModule_ContributeMySubscriptionFragment$app_stagingRelease;
import com.bellavex.customer.ui.main.MainModule_ContributeNotificationFragment$app_stagingRelease;
import com.bellavex.customer.ui.main.MainModule_ContributeOrderFragment$app_stagingRelease;
import com.bellavex.customer.ui.main.MainModule_ContributePaymentFragment$app_stagingRelease;
import com.bellavex.customer.ui.main.MainModule_ContributeScheduleOrderFragment$app_stagingRelease;
import com.bellavex.customer.ui.main.MainModule_ContributeSpecialOrderFragment$app_stagingRelease;
import com.bellavex.customer.ui.main.MainViewModel;
import com.bellavex.customer.ui.main.MainViewModel_Factory;
import com.bellavex.customer.ui.splash.SplashViewModel;
import com.bellavex.customer.ui.splash.SplashViewModel_Factory;
import com.bellavex.customer.ui.subscription.MySubscriptionFragment;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerAppComponent implements AppComponent {
  // Keeps a reference to the parent component in a field, so the nested static subcomponents can
  // be handed it and read its providers without holding an outer instance.
  private final DaggerAppComponent appComponent = this;

  // One instance of this class serves one MainActivity injection. It owns the factory providers
  // for every fragment subcomponent hosted by that activity, so fragments resolve their bindings
  // through it.
  private static final class MainActivitySubcomponentImpl implements ActivityModule_ContributeMainActivity.MainActivitySubcomponent {
    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private Provider<MainModule_ContributeHomeFragment$app_stagingRelease.HomeFragmentSubcomponent.Factory> homeFragmentSubcomponentFactoryProvider;

    private Provider<MainModule_ContributeMyOrderFragment$app_stagingRelease.MyOrderFragmentSubcomponent.Factory> myOrderFragmentSubcomponentFactoryProvider;

    private Provider<MainModule_ContributeOrderFragment$app_stagingRelease.SingleOrderTypeFragmentSubcomponent.Factory> singleOrderTypeFragmentSubcomponentFactoryProvider;

    private Provider<MainModule_ContributeScheduleOrderFragment$app_stagingRelease.ScheduleOrdersFragmentSubcomponent.Factory> scheduleOrdersFragmentSubcomponentFactoryProvider;

    private Provider<MainModule_ContributeSpecialOrderFragment$app_stagingRelease.MultiOrderTypeFragmentSubcomponent.Factory> multiOrderTypeFragmentSubcomponentFactoryProvider;
  
    private Provider<MainModule_ContributePaymentFragment$app_stagingRelease.PaymentFragmentSubcomponent.Factory> paymentFragmentSubcomponentFactoryProvider;

    private Provider<MainModule_ContributeMyRidesFragment$app_stagingRelease.MyRidesFragmentSubcomponent.Factory> myRidesFragmentSubcomponentFactoryProvider;

    private Provider<MainModule_ContributeFAQsFragment$app_stagingRelease.FAQsFragmentSubcomponent.Factory> fAQsFragmentSubcomponentFactoryProvider;

    private Provider<MainModule_ContributeInviteFriendsFragment$app_stagingRelease.InviteFriendsFragmentSubcomponent.Factory> inviteFriendsFragmentSubcomponentFactoryProvider;

    private Provider<MainModule_ContributeContactFragment$app_stagingRelease.ContactFragmentSubcomponent.Factory> contactFragmentSubcomponentFactoryProvider;

    private Provider<MainModule_ContributeNotificationFragment$app_stagingRelease.NotificationFragmentSubcomponent.Factory> notificationFragmentSubcomponentFactoryProvider;

    private Provider<MainModule_ContributeMySubscriptionFragment$app_stagingRelease.MySubscriptionFragmentSubcomponent.Factory> mySubscriptionFragmentSubcomponentFactoryProvider;

    /**
     * Each call builds a new repository; nothing here is cached. One MainActivity injection calls
     * this twice (once via mainViewModel, once via baseOrderViewModel), so the activity ends up
     * with two separate BookOrderRepository instances.
     */
    private BookOrderRepository bookOrderRepository() {
      // Book order, car, map and subscription repositories take provideApiServiceProvider2, while
      // login and language take provideApiServiceProvider. Swapping the two hands the repository a
      // different API service binding.
      return new BookOrderRepository(appComponent.provideApiServiceProvider2.get(), appComponent.baseConfig());
    }

    private CarRepository carRepository() {
      return new CarRepository(appComponent.provideApiServiceProvider2.get(), appComponent.context(), appComponent.provideCityDaoProvider.get());
    }

    /**
     * Also built fresh on each call, through splashViewModel.
     */
    private LoginRepository loginRepository() {
      return new LoginRepository(appComponent.provideApiServiceProvider.get(), appComponent.context());
    }

    private LanguageRepository languageRepository() {
      return new LanguageRepository(appComponent.provideApiServiceProvider.get());
    }

    private MapRepository mapRepository() {
      return new MapRepository(appComponent.provideApiServiceProvider2.get());
    }

    private MapViewModel mapViewModel() {
      return injectMapViewModel(MapViewModel_Factory.newInstance(appComponent.context(), mapRepository()));
    }

    /**
     * Builds its own MapViewModel. A SplashViewModel made here is a separate instance from any
     * other SplashViewModel.
     */
    private SplashViewModel splashViewModel() {
      return injectSplashViewModel(SplashViewModel_Factory.newInstance(appComponent.context(), loginRepository(), languageRepository(), appComponent.provideManagerPrefsProvider.get(), appComponent.provideAppPrefsProvider.get(), mapViewModel(), appComponent.provideSegmentProvider.get()));
    }

    /**
     * Builds a new SplashViewModel, and with it a new MapViewModel, each time it is called. One
     * injection therefore creates five view models (Main, Splash, Map, BaseOrder,
     * NotificationList) and six repositories.
     */
    private MainViewModel mainViewModel() {
      return injectMainViewModel(MainViewModel_Factory.newInstance(appComponent.context(), appComponent.provideApiServiceProvider.get(), bookOrderRepository(), carRepository(), appComponent.socketManagerProvider.get(), appComponent.provideManagerPrefsProvider.get(), splashViewModel()));
    }

    private NotificationListViewModel notificationListViewModel() {
      return injectNotificationListViewModel(NotificationListViewModel_Factory.newInstance(appComponent.notificationRepositoryProvider.get()));
    }

    /**
     * The NotificationListViewModel passed in is created here for this view model and is not
     * shared with notification fragments.
     */
    private BaseOrderViewModel baseOrderViewModel() {
      return injectBaseOrderViewModel(BaseOrderViewModel_Factory.newInstance(bookOrderRepository(), appComponent.provideSegmentProvider.get(), notificationListViewModel()));
    }

    /**
     * Providers are anonymous classes, so no fragment factory exists until a fragment asks for
     * one. Each get() returns a new factory bound to this activity subcomponent. The activity
     * parameter is not read.
     */
    private void initialize(final MainActivity activity) {
      this.homeFragmentSubcomponentFactoryProvider = new Provider<MainModule_ContributeHomeFragment$app_stagingRelease.HomeFragmentSubcomponent.Factory>() {
        @Override
        public MainModule_ContributeHomeFragment$app_stagingRelease.HomeFragmentSubcomponent.Factory get() {
          // Passing mainActivitySubcomponentImpl lets the fragment subcomponent reach
          // activity-level bindings such as the activity's dispatching injector.
          return new HomeFragmentSubcomponentFactory(appComponent, mainActivitySubcomponentImpl);
        }
      };
      this.myOrderFragmentSubcomponentFactoryProvider = new Provider<MainModule_ContributeMyOrderFragment$app_stagingRelease.MyOrderFragmentSubcomponent.Factory>() {
        @Override
        public MainModule_ContributeMyOrderFragment$app_stagingRelease.MyOrderFragmentSubcomponent.Factory get() {
          return new MyOrderFragmentSubcomponentFactory(appComponent, mainActivitySubcomponentImpl);
        }
      };
      this.singleOrderTypeFragmentSubcomponentFactoryProvider = new Provider<MainModule_ContributeOrderFragment$app_stagingRelease.SingleOrderTypeFragmentSubcomponent.Factory>() {
        @Override
        public MainModule_ContributeOrderFragment$app_stagingRelease.SingleOrderTypeFragmentSubcomponent.Factory get() {
          return new MM_COF$_R_SingleOrderTypeFragmentSubcomponentFactory(appComponent, mainActivitySubcomponentImpl);
        }
      };
      this.scheduleOrdersFragmentSubcomponentFactoryProvider = new Provider<MainModule_ContributeScheduleOrderFragment$app_stagingRelease.ScheduleOrdersFragmentSubcomponent.Factory>() {
        @Override
        public MainModule_ContributeScheduleOrderFragment$app_stagingRelease.ScheduleOrdersFragmentSubcomponent.Factory get() {
          return new MM_CSOF$_R_ScheduleOrdersFragmentSubcomponentFactory(appComponent, mainActivitySubcomponentImpl);
        }
      };
      this.multiOrderTypeFragmentSubcomponentFactoryProvider = new Provider<MainModule_ContributeSpecialOrderFragment$app_stagingRelease.MultiOrderTypeFragmentSubcomponent.Factory>() {
        @Override
        public MainModule_ContributeSpecialOrderFragment$app_stagingRelease.MultiOrderTypeFragmentSubcomponent.Factory get() {
          return new MM_CSOF$_R_MultiOrderTypeFragmentSubcomponentFactory(appComponent, mainActivitySubcomponentImpl);
        }
      };
      this.paymentFragmentSubcomponentFactoryProvider = new Provider<MainModule_ContributePaymentFragment$app_stagingRelease.PaymentFragmentSubcomponent.Factory>() {
        @Override
        public MainModule_ContributePaymentFragment$app_stagingRelease.PaymentFragmentSubcomponent.Factory get() {
          return new PaymentFragmentSubcomponentFactory(appComponent, mainActivitySubcomponentImpl);
        }
      };
      this.myRidesFragmentSubcomponentFactoryProvider = new Provider<MainModule_ContributeMyRidesFragment$app_stagingRelease.MyRidesFragmentSubcomponent.Factory>() {
        @Override
        public MainModule_ContributeMyRidesFragment$app_stagingRelease.MyRidesFragmentSubcomponent.Factory get() {
          return new MyRidesFragmentSubcomponentFactory(appComponent, mainActivitySubcomponentImpl);
        }
      };
      this.fAQsFragmentSubcomponentFactoryProvider = new Provider<MainModule_ContributeFAQsFragment$app_stagingRelease.FAQsFragmentSubcomponent.Factory>() {
        @Override
        public MainModule_ContributeFAQsFragment$app_stagingRelease.FAQsFragmentSubcomponent.Factory get() {
          return new FAQsFragmentSubcomponentFactory(appComponent, mainActivitySubcomponentImpl);
        }
      };
      this.inviteFriendsFragmentSubcomponentFactoryProvider = new Provider<MainModule_ContributeInviteFriendsFragment$app_stagingRelease.InviteFriendsFragmentSubcomponent.Factory>() {
        @Override
        public MainModule_ContributeInviteFriendsFragment$app_stagingRelease.InviteFriendsFragmentSubcomponent.Factory get() {
          return new InviteFriendsFragmentSubcomponentFactory(appComponent, mainActivitySubcomponentImpl);
        }
      };
      this.contactFragmentSubcomponentFactoryProvider = new Provider<MainModule_ContributeContactFragment$app_stagingRelease.ContactFragmentSubcomponent.Factory>() {
        @Override
        public MainModule_ContributeContactFragment$app_stagingRelease.ContactFragmentSubcomponent.Factory get() {
          return new ContactFragmentSubcomponentFactory(appComponent, mainActivitySubcomponentImpl);
        }
      };
      this.notificationFragmentSubcomponentFactoryProvider = new Provider<MainModule_ContributeNotificationFragment$app_stagingRelease.NotificationFragmentSubcomponent.Factory>() {
        @Override
        public MainModule_ContributeNotificationFragment$app_stagingRelease.NotificationFragmentSubcomponent.Factory get() {
          return new NotificationFragmentSubcomponentFactory(appComponent, mainActivitySubcomponentImpl);
        }
      };
      this.mySubscriptionFragmentSubcomponentFactoryProvider = new Provider<MainModule_ContributeMySubscriptionFragment$app_stagingRelease.MySubscriptionFragmentSubcomponent.Factory>() {
        @Override
        public MainModule_ContributeMySubscriptionFragment$app_stagingRelease.MySubscriptionFragmentSubcomponent.Factory get() {
          return new MySubscriptionFragmentSubcomponentFactory(appComponent, mainActivitySubcomponentImpl);
        }
      };
    }

    /**
     * Entry point for activity injection. Every call builds a new view-model graph, so injecting
     * the same activity twice replaces its view models with new ones.
     */
    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }

    /**
     * Field injection runs only after the constructor returns, so configPrefs is not yet set while
     * MapViewModel's constructor runs. The same holds for the other inject…ViewModel methods.
     */
    private MapViewModel injectMapViewModel(MapViewModel instance) {
      TemplateViewModel_MembersInjector.injectConfigPrefs(instance, appComponent.provideManagerPrefsProvider.get());
      return instance;
    }

    private SplashViewModel injectSplashViewModel(SplashViewModel instance) {
      TemplateViewModel_MembersInjector.injectConfigPrefs(instance, appComponent.provideManagerPrefsProvider.get());
      return instance;
    }

    private MainViewModel injectMainViewModel(MainViewModel instance) {
      TemplateViewModel_MembersInjector.injectConfigPrefs(instance, appComponent.provideManagerPrefsProvider.get());
      return instance;
    }

    private NotificationListViewModel injectNotificationListViewModel(NotificationListViewModel instance) {
      TemplateViewModel_MembersInjector.injectConfigPrefs(instance, appComponent.provideManagerPrefsProvider.get());
      return instance;
    }

    private BaseOrderViewModel injectBaseOrderViewModel(BaseOrderViewModel instance) {
      TemplateViewModel_MembersInjector.injectConfigPrefs(instance, appComponent.provideManagerPrefsProvider.get());
      return instance;
    }

    /**
     * Fields are set from the most basic class upward: DaggerAppCompatActivity, then
     * TemplateActivity, then BaseActivity, then MainActivity. Code in the activity should not rely
     * on these fields before injection has finished.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      // The dispatching injector is set first so fragments attached to this activity can find
      // their subcomponent factories.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      TemplateActivity_MembersInjector.injectViewModel(instance, mainViewModel());
      // provideManagerPrefsProvider.get() is called again for each field that needs it. Whether
      // those calls return the same object depends on how that provider is scoped.
      TemplateActivity_MembersInjector.injectConfigurationPrefs(instance, appComponent.provideManagerPrefsProvider.get());
      BaseActivity_MembersInjector.injectAppPrefs(instance, appComponent.provideAppPrefsProvider.get());
      MainActivity_MembersInjector.injectOrderViewModel(instance, baseOrderViewModel());
      MainActivity_MembersInjector.injectPrefs(instance, appComponent.provideManagerPrefsProvider.get());
      MainActivity_MembersInjector.injectAnalytics(instance, appComponent.provideSegmentProvider.get());
      return instance;
    }
  }

  // Subcomponent for NotificationFragment. It holds factory providers for the nested list and
  // details fragments, so those children inject through this fragment, not directly through the
  // activity.
  private static final class NotificationFragmentSubcomponentImpl implements MainModule_ContributeNotificationFragment$app_stagingRelease.NotificationFragmentSubcomponent {
    private final NotificationFragmentSubcomponentImpl notificationFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private Provider<NotificationModule_ContributeNotificationListFragment$common_stagingRelease.NotificationListFragmentSubcomponent.Factory> notificationListFragmentSubcomponentFactoryProvider;

    private Provider<NotificationModule_ContributeNotificationDetailsFragment$common_stagingRelease.NotificationDetailsFragmentSubcomponent.Factory> notificationDetailsFragmentSubcomponentFactoryProvider;

    /**
     * Both references are assigned before initialize runs, so anything it sets up can use them.
     */
    private NotificationFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl, NotificationFragment fragment) {
      this.appComponent = appComponent;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      initialize(fragment);
    }

  }

  // Subcomponent for MySubscriptionFragment. It has no child fragment factories and no initialize
  // step; everything is built when inject is called.
  private static final class MySubscriptionFragmentSubcomponentImpl implements MainModule_ContributeMySubscriptionFragment$app_stagingRelease.MySubscriptionFragmentSubcomponent {
    private final MySubscriptionFragmentSubcomponentImpl mySubscriptionFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private MySubscriptionFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl, MySubscriptionFragment fragment) {
      this.appComponent = appComponent;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    /**
     * Creates a new repository on every call; each fragment injection gets its own.
     */
    private SubscriptionsRepository subscriptionsRepository() {
      return new SubscriptionsRepository(appComponent.provideApiServiceProvider2.get());
    }

    /**
     * Goes through injectMySubscriptionViewModel so configPrefs is set before the fragment
     * receives the view model.
     */
    private MySubscriptionViewModel mySubscriptionViewModel() {
      return injectMySubscriptionViewModel(MySubscriptionViewModel_Factory.newInstance(subscriptionsRepository()));
    }

    @Override
    public void inject(MySubscriptionFragment fragment) {
      injectMySubscriptionFragment(fragment);
    }

    private MySubscriptionViewModel injectMySubscriptionViewModel(MySubscriptionViewModel instance) {
      TemplateViewModel_MembersInjector.injectConfigPrefs(instance, appComponent.provideManagerPrefsProvider.get());
      return instance;
    }

    /**
     * Field order again runs from the base class up: DaggerFragment first, then BaseFragment.
     */
    private MySubscriptionFragment injectMySubscriptionFragment(MySubscriptionFragment instance) {
      // Uses the activity subcomponent's dispatching injector, so child fragments of this fragment
      // resolve through the activity's factories.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, mainActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectViewModel(instance, mySubscriptionViewModel());
      BaseFragment_MembersInjector.injectPrefs(instance, appComponent.provideManagerPrefsProvider.get());
      // baseConfig comes from the application component and is not created per fragment here.
      BaseFragment_MembersInjector.injectBaseConfig(instance, appComponent.baseConfig());
      return instance;
    }
  }
}
