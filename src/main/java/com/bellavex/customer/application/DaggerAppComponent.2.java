package com.bellavex.customer.application;

import android.app.Application;
import android.content.Context;
import com.google.gson.Gson;
import com.bellavex.common.data.db.CityDao;
import com.bellavex.common.data.db.DBModule;
import com.bellavex.common.data.db.DBModule_ProvideCityDaoFactory;
import com.bellavex.common.data.db.DBModule_ProvideDbFactory;
import com.bellavex.common.data.db.MyDb;
import com.bellavex.common.data.network.NetworkModule;
import com.bellavex.common.data.network.NetworkModule_ProvideApiServiceFactory;
import com.bellavex.common.data.network.NetworkModule_ProvideGson$common_stagingReleaseFactory;
import com.bellavex.common.data.network.NetworkModule_ProvideOkHttpClientFactory;
import com.bellavex.common.data.network.NetworkModule_ProvideRestAdapterFactory;
import com.bellavex.common.data.notify.SocketManager;
import com.bellavex.common.data.notify.SocketManager_Factory;
import com.bellavex.common.data.preference.IConfigurationPrefs;
import com.bellavex.common.di.ConfigModule;
import com.bellavex.common.di.ConfigModule_ProvideManagerPrefsFactory;
import com.bellavex.common.model.BaseConfig;
import com.bellavex.common.repository.FAQsRepository;
import com.bellavex.common.repository.FAQsRepository_Factory;
import com.bellavex.common.repository.NotificationRepository;
import com.bellavex.common.repository.NotificationRepository_Factory;
import com.bellavex.common.repository.PhotoRepository;
import com.bellavex.common.repository.PhotoRepository_Factory;
import com.bellavex.common.service.CommonAPIs;
import com.bellavex.customer.di.ActivityModule_ContributeBookOrderActivity;
import com.bellavex.customer.di.ActivityModule_ContributeCarActivity;
import com.bellavex.customer.di.ActivityModule_ContributeChatMessageActivity;
import com.bellavex.customer.di.ActivityModule_ContributeConfirmLocationActivity;
import com.bellavex.customer.di.ActivityModule_ContributeFAQsActivity;
import com.bellavex.customer.di.ActivityModule_ContributeFeedbackCompleteActivity;
import com.bellavex.customer.di.ActivityModule_ContributeLoginActivity;
import com.bellavex.customer.di.ActivityModule_ContributeMainActivity;
import com.bellavex.customer.di.ActivityModule_ContributeMyOrderActivity;
import com.bellavex.customer.di.ActivityModule_ContributeNinjaDetailsActivity;
import com.bellavex.customer.di.ActivityModule_ContributeNotificationActivity;
import com.bellavex.customer.di.ActivityModule_ContributeOrderDetailsActivity;
import com.bellavex.customer.di.ActivityModule_ContributeOrderServiceActivity;
import com.bellavex.customer.di.ActivityModule_ContributeOutAppNotificationActivity;
import com.bellavex.customer.di.ActivityModule_ContributePromotionsActivity;
import com.bellavex.customer.di.ActivityModule_ContributeRecoveryActivity;
import com.bellavex.customer.di.ActivityModule_ContributeShopActivity;
import com.bellavex.customer.di.ActivityModule_ContributeSubscriptionActivity;
import com.bellavex.customer.di.ActivityModule_ContributeTopUpsActivity;
import com.bellavex.customer.di.ActivityModule_ContributeUpdateInfoActivity;
import com.bellavex.customer.di.ActivityModule_ContributeWebViewActivity;
import com.bellavex.customer.di.ActivityModule_LauncherActivity$app_stagingRelease;
import com.bellavex.customer.di.ActivityModule_ProvidesViewVideoActivity$app_stagingRelease;
import com.bellavex.customer.di.ActivityModule_TutorialActivity$app_stagingRelease;
import com.bellavex.customer.di.DialogModule_ProvideAddVehicleDialog;
import com.bellavex.customer.di.DialogModule_ProvideAddressListDialog;
import com.bellavex.customer.di.DialogModule_ProvideCancelOrderWithReasonDialog;
import com.bellavex.customer.di.DialogModule_ProvideDayScheduleDialog;
import com.bellavex.customer.di.DialogModule_ProvideLastUserDialog;
import com.bellavex.customer.di.DialogModule_ProvideListVehicleDialog;
import com.bellavex.customer.di.DialogModule_ProvideSelectCardDialog;
import com.bellavex.customer.di.DialogModule_ProvideSendReviewDialog;
import com.bellavex.customer.di.DialogModule_ProvideServiceInfoDialog;
import com.bellavex.customer.di.DialogModule_ProvideSubscriptionAddAdditionalDialog;
import com.bellavex.customer.di.DialogModule_ProvideTimeScheduleDialog;
import com.bellavex.customer.repository.ContactRepository;
import com.bellavex.customer.repository.ContactRepository_Factory;
import com.bellavex.customer.repository.ServiceRepository;
import com.bellavex.customer.repository.ServiceRepository_Factory;
import com.bellavex.customer.service.APIs;
import com.bellavex.customer.utils.AppPrefs;
import com.segment.analytics.Analytics;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Root dependency graph of the customer app. Provider fields are assigned once, in initialize(),
 * and hold either per-call factories or memoized singletons. A DoubleCheck-wrapped provider yields
 * one shared instance for the lifetime of this component object.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Activity and dialog subcomponent factory providers. Each get() builds a fresh factory object
   * that holds only the component reference. An activity or dialog's own graph is therefore built
   * when that screen is injected, not when this component is created.
   */
  private Provider<ActivityModule_ContributeMainActivity.MainActivitySubcomponent.Factory> mainActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeCarActivity.CarActivitySubcomponent.Factory> carActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeLoginActivity.LoginActivitySubcomponent.Factory> loginActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributePromotionsActivity.PromotionsActivitySubcomponent.Factory> promotionsActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeChatMessageActivity.ChatMessageActivitySubcomponent.Factory> chatMessageActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeOutAppNotificationActivity.OutAppNotificationActivitySubcomponent.Factory> outAppNotificationActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeConfirmLocationActivity.AddressActivitySubcomponent.Factory> addressActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeOrderDetailsActivity.OrderDetailsActivitySubcomponent.Factory> orderDetailsActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeNotificationActivity.NotificationDetailsActivitySubcomponent.Factory> notificationDetailsActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeMyOrderActivity.MyOrderActivitySubcomponent.Factory> myOrderActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeRecoveryActivity.RecoveryActivitySubcomponent.Factory> recoveryActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeBookOrderActivity.BookOrderActivitySubcomponent.Factory> bookOrderActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeFeedbackCompleteActivity.FeedbackCompleteActivitySubcomponent.Factory> feedbackCompleteActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeFAQsActivity.FAQsActivitySubcomponent.Factory> fAQsActivitySubcomponentFactoryProvider;

  private Provider<DialogModule_ProvideSendReviewDialog.SendReviewFragmentDialogSubcomponent.Factory> sendReviewFragmentDialogSubcomponentFactoryProvider;

  private Provider<DialogModule_ProvideSelectCardDialog.SelectCardFragmentDialogSubcomponent.Factory> selectCardFragmentDialogSubcomponentFactoryProvider;

  private Provider<DialogModule_ProvideListVehicleDialog.ListCarDialogFragmentSubcomponent.Factory> listCarDialogFragmentSubcomponentFactoryProvider;

  private Provider<DialogModule_ProvideCancelOrderWithReasonDialog.CancelOrderWithReasonDialogSubcomponent.Factory> cancelOrderWithReasonDialogSubcomponentFactoryProvider;

  private Provider<DialogModule_ProvideDayScheduleDialog.DayScheduleDialogSubcomponent.Factory> dayScheduleDialogSubcomponentFactoryProvider;

  private Provider<DialogModule_ProvideLastUserDialog.LastUserDialogSubcomponent.Factory> lastUserDialogSubcomponentFactoryProvider;

  private Provider<DialogModule_ProvideAddressListDialog.AddressListDialogSubcomponent.Factory> addressListDialogSubcomponentFactoryProvider;

  private Provider<DialogModule_ProvideAddVehicleDialog.AddVehicleDialogSubcomponent.Factory> addVehicleDialogSubcomponentFactoryProvider;

  /**
   * The Segment Analytics client is memoized, so every injection site shares one client built from
   * the application Context.
   */
  private Provider<Analytics> provideSegmentProvider;

  private Provider<Context> provideContextProvider;

  private Provider<Application> applicationProvider;

  private Provider<BaseConfig> provideBaseConfigProvider;

  private Provider<IConfigurationPrefs> provideManagerPrefsProvider;

  private Provider<SocketManager> socketManagerProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<Retrofit> provideRestAdapterProvider;

  private Provider<APIs> provideApiServiceProvider;

  private Provider<AppPrefs> provideAppPrefsProvider;

  /**
   * The second API service binds CommonAPIs rather than APIs. Both services are created from the
   * same memoized Retrofit instance, so they share one OkHttpClient and one Gson configuration.
   */
  private Provider<CommonAPIs> provideApiServiceProvider2;

  private Provider<MyDb> provideDbProvider;

  private Provider<CityDao> provideCityDaoProvider;

  private Provider<NotificationRepository> notificationRepositoryProvider;

  private Provider<ServiceRepository> serviceRepositoryProvider;

  private Provider<FAQsRepository> fAQsRepositoryProvider;

  private Provider<ContactRepository> contactRepositoryProvider;

  private Provider<PhotoRepository> photoRepositoryProvider;

  private Provider<Gson> provideGson$common_stagingReleaseProvider;

  /**
   * Wires every provider from the supplied modules and the Application instance. Order matters: a
   * provider is handed to later factories by reference when they are created. Moving an assignment
   * below a factory that uses it would pass a still-null field, which fails only when that
   * dependency is first requested.
   */
  private void initialize(final AppModule appModule, final NetworkModule networkModule,
      final ConfigModule configModule, final DBModule dBModule, final Application applicationParam) {
    // Subcomponent providers come first because they depend on nothing wired below. Their get()
    // calls return a new factory every time, with no caching, so holding on to one factory
    // instance is optional.
    this.splashActivitySubcomponentFactoryProvider = new Provider<ActivityModule_LauncherActivity$app_stagingRelease.SplashActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_LauncherActivity$app_stagingRelease.SplashActivitySubcomponent.Factory get() {
        return new SplashActivitySubcomponentFactory(appComponent);
      }
    };
    this.tutorialActivitySubcomponentFactoryProvider = new Provider<ActivityModule_TutorialActivity$app_stagingRelease.TutorialActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_TutorialActivity$app_stagingRelease.TutorialActivitySubcomponent.Factory get() {
        return new TutorialActivitySubcomponentFactory(appComponent);
      }
    };
    this.mainActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeMainActivity.MainActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_ContributeMainActivity.MainActivitySubcomponent.Factory get() {
        return new MainActivitySubcomponentFactory(appComponent);
      }
    };
    this.carActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeCarActivity.CarActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_ContributeCarActivity.CarActivitySubcomponent.Factory get() {
        return new CarActivitySubcomponentFactory(appComponent);
      }
    };
    this.loginActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeLoginActivity.LoginActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_ContributeLoginActivity.LoginActivitySubcomponent.Factory get() {
        return new LoginActivitySubcomponentFactory(appComponent);
      }
    };
    this.trackingOrderActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeOrderServiceActivity.TrackingOrderActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_ContributeOrderServiceActivity.TrackingOrderActivitySubcomponent.Factory get() {
        return new TrackingOrderActivitySubcomponentFactory(appComponent);
      }
    };
    this.promotionsActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributePromotionsActivity.PromotionsActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_ContributePromotionsActivity.PromotionsActivitySubcomponent.Factory get() {
        return new PromotionsActivitySubcomponentFactory(appComponent);
      }
    };
    this.webViewActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeWebViewActivity.WebViewActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_ContributeWebViewActivity.WebViewActivitySubcomponent.Factory get() {
        return new WebViewActivitySubcomponentFactory(appComponent);
      }
    };
    this.chatMessageActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeChatMessageActivity.ChatMessageActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_ContributeChatMessageActivity.ChatMessageActivitySubcomponent.Factory get() {
        return new ChatMessageActivitySubcomponentFactory(appComponent);
      }
    };
    this.outAppNotificationActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeOutAppNotificationActivity.OutAppNotificationActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_ContributeOutAppNotificationActivity.OutAppNotificationActivitySubcomponent.Factory get() {
        return new OutAppNotificationActivitySubcomponentFactory(appComponent);
      }
    };
    this.addressActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeConfirmLocationActivity.AddressActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_ContributeConfirmLocationActivity.AddressActivitySubcomponent.Factory get() {
        return new AddressActivitySubcomponentFactory(appComponent);
      }
    };
    this.yourNinjaDetailsActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeNinjaDetailsActivity.YourNinjaDetailsActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_ContributeNinjaDetailsActivity.YourNinjaDetailsActivitySubcomponent.Factory get() {
        return new YourNinjaDetailsActivitySubcomponentFactory(appComponent);
      }
    };
    this.orderDetailsActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeOrderDetailsActivity.OrderDetailsActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_ContributeOrderDetailsActivity.OrderDetailsActivitySubcomponent.Factory get() {
        return new OrderDetailsActivitySubcomponentFactory(appComponent);
      }
    };
    this.notificationDetailsActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeNotificationActivity.NotificationDetailsActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_ContributeNotificationActivity.NotificationDetailsActivitySubcomponent.Factory get() {
        return new NotificationDetailsActivitySubcomponentFactory(appComponent);
      }
    };
    this.myOrderActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeMyOrderActivity.MyOrderActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_ContributeMyOrderActivity.MyOrderActivitySubcomponent.Factory get() {
        return new MyOrderActivitySubcomponentFactory(appComponent);
      }
    };
    this.recoveryActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeRecoveryActivity.RecoveryActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_ContributeRecoveryActivity.RecoveryActivitySubcomponent.Factory get() {
        return new RecoveryActivitySubcomponentFactory(appComponent);
      }
    };
    this.bookOrderActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeBookOrderActivity.BookOrderActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_ContributeBookOrderActivity.BookOrderActivitySubcomponent.Factory get() {
        return new BookOrderActivitySubcomponentFactory(appComponent);
      }
    };
    this.feedbackCompleteActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeFeedbackCompleteActivity.FeedbackCompleteActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_ContributeFeedbackCompleteActivity.FeedbackCompleteActivitySubcomponent.Factory get() {
        return new FeedbackCompleteActivitySubcomponentFactory(appComponent);
      }
    };
    this.shopActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeShopActivity.ShopActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_ContributeShopActivity.ShopActivitySubcomponent.Factory get() {
        return new ShopActivitySubcomponentFactory(appComponent);
      }
    };
    this.subscriptionActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeSubscriptionActivity.SubscriptionActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_ContributeSubscriptionActivity.SubscriptionActivitySubcomponent.Factory get() {
        return new SubscriptionActivitySubcomponentFactory(appComponent);
      }
    };
    this.fAQsActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeFAQsActivity.FAQsActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_ContributeFAQsActivity.FAQsActivitySubcomponent.Factory get() {
        return new FAQsActivitySubcomponentFactory(appComponent);
      }
    };
    this.topUpsPaymentActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeTopUpsActivity.TopUpsPaymentActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_ContributeTopUpsActivity.TopUpsPaymentActivitySubcomponent.Factory get() {
        return new TopUpsPaymentActivitySubcomponentFactory(appComponent);
      }
    };
    this.updateInfoActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeUpdateInfoActivity.UpdateInfoActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_ContributeUpdateInfoActivity.UpdateInfoActivitySubcomponent.Factory get() {
        return new UpdateInfoActivitySubcomponentFactory(appComponent);
      }
    };
    this.viewVideoActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ProvidesViewVideoActivity$app_stagingRelease.ViewVideoActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_ProvidesViewVideoActivity$app_stagingRelease.ViewVideoActivitySubcomponent.Factory get() {
        return new ViewVideoActivitySubcomponentFactory(appComponent);
      }
    };
    // Dialog subcomponents follow the same pattern as the activities. Each dialog gets its own
    // factory on demand and reaches the shared singletons through the component reference.
    this.sendReviewFragmentDialogSubcomponentFactoryProvider = new Provider<DialogModule_ProvideSendReviewDialog.SendReviewFragmentDialogSubcomponent.Factory>() {
      @Override
      public DialogModule_ProvideSendReviewDialog.SendReviewFragmentDialogSubcomponent.Factory get() {
        return new SendReviewFragmentDialogSubcomponentFactory(appComponent);
      }
    };
    this.selectCardFragmentDialogSubcomponentFactoryProvider = new Provider<DialogModule_ProvideSelectCardDialog.SelectCardFragmentDialogSubcomponent.Factory>() {
      @Override
      public DialogModule_ProvideSelectCardDialog.SelectCardFragmentDialogSubcomponent.Factory get() {
        return new SelectCardFragmentDialogSubcomponentFactory(appComponent);
      }
    };
    this.serviceInfoFragmentDialogSubcomponentFactoryProvider = new Provider<DialogModule_ProvideServiceInfoDialog.ServiceInfoFragmentDialogSubcomponent.Factory>() {
      @Override
      public DialogModule_ProvideServiceInfoDialog.ServiceInfoFragmentDialogSubcomponent.Factory get() {
        return new ServiceInfoFragmentDialogSubcomponentFactory(appComponent);
      }
    };
    this.listCarDialogFragmentSubcomponentFactoryProvider = new Provider<DialogModule_ProvideListVehicleDialog.ListCarDialogFragmentSubcomponent.Factory>() {
      @Override
      public DialogModule_ProvideListVehicleDialog.ListCarDialogFragmentSubcomponent.Factory get() {
        return new ListCarDialogFragmentSubcomponentFactory(appComponent);
      }
    };
    this.cancelOrderWithReasonDialogSubcomponentFactoryProvider = new Provider<DialogModule_ProvideCancelOrderWithReasonDialog.CancelOrderWithReasonDialogSubcomponent.Factory>() {
      @Override
      public DialogModule_ProvideCancelOrderWithReasonDialog.CancelOrderWithReasonDialogSubcomponent.Factory get() {
        return new CancelOrderWithReasonDialogSubcomponentFactory(appComponent);
      }
    };
    this.dayScheduleDialogSubcomponentFactoryProvider = new Provider<DialogModule_ProvideDayScheduleDialog.DayScheduleDialogSubcomponent.Factory>() {
      @Override
      public DialogModule_ProvideDayScheduleDialog.DayScheduleDialogSubcomponent.Factory get() {
        return new DayScheduleDialogSubcomponentFactory(appComponent);
      }
    };
    this.lastUserDialogSubcomponentFactoryProvider = new Provider<DialogModule_ProvideLastUserDialog.LastUserDialogSubcomponent.Factory>() {
      @Override
      public DialogModule_ProvideLastUserDialog.LastUserDialogSubcomponent.Factory get() {
        return new LastUserDialogSubcomponentFactory(appComponent);
      }
    };
    this.timeScheduleDialogSubcomponentFactoryProvider = new Provider<DialogModule_ProvideTimeScheduleDialog.TimeScheduleDialogSubcomponent.Factory>() {
      @Override
      public DialogModule_ProvideTimeScheduleDialog.TimeScheduleDialogSubcomponent.Factory get() {
        return new TimeScheduleDialogSubcomponentFactory(appComponent);
      }
    };
    this.addressListDialogSubcomponentFactoryProvider = new Provider<DialogModule_ProvideAddressListDialog.AddressListDialogSubcomponent.Factory>() {
      @Override
      public DialogModule_ProvideAddressListDialog.AddressListDialogSubcomponent.Factory get() {
        return new AddressListDialogSubcomponentFactory(appComponent);
      }
    };
    this.subscriptionTopUpDialogSubcomponentFactoryProvider = new Provider<DialogModule_ProvideSubscriptionAddAdditionalDialog.SubscriptionTopUpDialogSubcomponent.Factory>() {
      @Override
      public DialogModule_ProvideSubscriptionAddAdditionalDialog.SubscriptionTopUpDialogSubcomponent.Factory get() {
        return new SubscriptionTopUpDialogSubcomponentFactory(appComponent);
      }
    };
    this.addVehicleDialogSubcomponentFactoryProvider = new Provider<DialogModule_ProvideAddVehicleDialog.AddVehicleDialogSubcomponent.Factory>() {
      @Override
      public DialogModule_ProvideAddVehicleDialog.AddVehicleDialogSubcomponent.Factory get() {
        return new AddVehicleDialogSubcomponentFactory(appComponent);
      }
    };
    // The Application passed in at build time becomes a constant provider. It is the root of
    // everything below. Both the Context binding and the database read from it.
    this.applicationProvider = InstanceFactory.create(applicationParam);
    // The Context provider is not memoized, so each get() calls the module method again. It is
    // only ever built from the one Application instance above.
    this.provideContextProvider = AppModule_ProvideContextFactory.create(appModule, applicationProvider);
    this.provideSegmentProvider = DoubleCheck.provider(AppModule_ProvideSegmentFactory.create(appModule, provideContextProvider));
    // BaseConfig is not wrapped in DoubleCheck. Every consumer that calls get() receives whatever
    // the module method returns on that call, rather than one cached instance held here. This
    // differs from prefs, socket and network objects, which are cached.
    this.provideBaseConfigProvider = AppModule_ProvideBaseConfigFactory.create(appModule, provideContextProvider);
    // Configuration prefs need both Context and BaseConfig, so both must be assigned above.
    // Memoizing the prefs means the socket manager and HTTP client read the same prefs object.
    this.provideManagerPrefsProvider = DoubleCheck.provider(ConfigModule_ProvideManagerPrefsFactory.create(configModule, provideContextProvider, provideBaseConfigProvider));
    // The socket manager is created before the HTTP client because the client factory takes it as
    // an input. As a singleton, it is the same instance that repositories or screens reach through
    // this graph.
    this.socketManagerProvider = DoubleCheck.provider(SocketManager_Factory.create(provideBaseConfigProvider, provideManagerPrefsProvider));
    // The HTTP client depends on Context, prefs, BaseConfig and the socket manager. All four must
    // already be assigned. Caching it keeps a single connection pool for every Retrofit call in
    // the app.
    this.provideOkHttpClientProvider = DoubleCheck.provider(NetworkModule_ProvideOkHttpClientFactory.create(networkModule, provideContextProvider, provideManagerPrefsProvider, provideBaseConfigProvider, socketManagerProvider));
    // Gson is assigned before the Retrofit adapter, which captures this provider. It has no inputs
    // besides the module, so its position only needs to precede its first consumer.
    this.provideGson$common_stagingReleaseProvider = DoubleCheck.provider(NetworkModule_ProvideGson$common_stagingReleaseFactory.create(networkModule));
    // Retrofit combines the cached client, the cached Gson and BaseConfig. It is built on first
    // request and reused afterwards by both API service bindings below.
    this.provideRestAdapterProvider = DoubleCheck.provider(NetworkModule_ProvideRestAdapterFactory.create(networkModule, provideOkHttpClientProvider, provideGson$common_stagingReleaseProvider, provideBaseConfigProvider));
    // APIs (app-specific) comes from AppModule, while CommonAPIs comes from NetworkModule two
    // lines down. Swapping which provider a repository receives changes the interface it calls,
    // not the underlying HTTP stack.
    this.provideApiServiceProvider = DoubleCheck.provider(AppModule_ProvideApiServiceFactory.create(appModule, provideRestAdapterProvider));
    // App prefs are cached separately from the configuration prefs above. The two are distinct
    // bindings built from the same Context.
    this.provideAppPrefsProvider = DoubleCheck.provider(AppModule_ProvideAppPrefsFactory.create(appModule, provideContextProvider));
    this.provideApiServiceProvider2 = DoubleCheck.provider(NetworkModule_ProvideApiServiceFactory.create(networkModule, provideRestAdapterProvider));
    // The database takes the Application provider directly instead of the Context provider.
    // Memoizing it ensures only one database instance is opened per component.
    this.provideDbProvider = DoubleCheck.provider(DBModule_ProvideDbFactory.create(dBModule, applicationProvider));
    // The city DAO is derived from the single cached database, so every DAO consumer works against
    // that same database instance.
    this.provideCityDaoProvider = DoubleCheck.provider(DBModule_ProvideCityDaoFactory.create(dBModule, provideDbProvider));
    // Repositories are assigned last because they consume the API services and BaseConfig. The
    // notification, FAQ and photo repositories use CommonAPIs, while service and contact
    // repositories use APIs. Each repository is a single cached instance shared by every screen
    // that injects it.
    this.notificationRepositoryProvider = DoubleCheck.provider(NotificationRepository_Factory.create(provideBaseConfigProvider, provideApiServiceProvider2));
    this.serviceRepositoryProvider = DoubleCheck.provider(ServiceRepository_Factory.create(provideApiServiceProvider));
    this.fAQsRepositoryProvider = DoubleCheck.provider(FAQsRepository_Factory.create(provideApiServiceProvider2));
    this.contactRepositoryProvider = DoubleCheck.provider(ContactRepository_Factory.create(provideApiServiceProvider));
    this.photoRepositoryProvider = DoubleCheck.provider(PhotoRepository_Factory.create(provideApiServiceProvider2, provideBaseConfigProvider));
  }
}
