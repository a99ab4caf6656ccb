package com.bellavex.customer.application;

import android.app.Application;
import android.content.Context;

import com.google.common.collect.ImmutableMap;
import com.google.gson.Gson;
import com.bellavex.common.customize.dialog.AddVehicleDialog;
import com.bellavex.common.customize.dialog.CancelOrderWithReasonDialog;
import com.bellavex.common.data.db.CityDao;
import com.bellavex.common.data.db.DBModule;
import com.bellavex.common.data.db.MyDb;
import com.bellavex.common.data.network.NetworkModule;
import com.bellavex.common.data.notify.SocketManager;
import com.bellavex.common.data.preference.IConfigurationPrefs;
import com.bellavex.common.di.ConfigModule;
import com.bellavex.common.feature.address.AddressActivity;
import com.bellavex.common.feature.address.AddressListDialog;
import com.bellavex.common.feature.car.CarActivity;
import com.bellavex.common.feature.faq.FAQsActivity;
import com.bellavex.common.feature.feedback.FeedbackCompleteActivity;
import com.bellavex.common.feature.notification.NotificationDetailsActivity;
import com.bellavex.common.feature.order.book.BookOrderActivity;
import com.bellavex.common.feature.order.book.details.ninja.YourNinjaDetailsActivity;
import com.bellavex.common.feature.order.book.service.ViewVideoActivity;
import com.bellavex.common.feature.order.book.service.carwash.ServiceInfoFragmentDialog;
import com.bellavex.common.feature.order.rating.SelectCardFragmentDialog;
import com.bellavex.common.feature.order.rating.SendReviewFragmentDialog;
import com.bellavex.common.feature.recovery.RecoveryActivity;
import com.bellavex.common.feature.schedule.DayScheduleDialog;
import com.bellavex.common.feature.schedule.ListCarDialogFragment;
import com.bellavex.common.feature.subscription.SubscriptionActivity;
import com.bellavex.common.feature.subscription.time.TimeScheduleDialog;
import com.bellavex.common.feature.subscription.topups.SubscriptionTopUpDialog;
import com.bellavex.common.feature.subscription.topups.TopUpsPaymentActivity;
import com.bellavex.common.feature.user_info.UpdateInfoActivity;
import com.bellavex.common.feature.web.WebViewActivity;
import com.bellavex.common.model.BaseConfig;
import com.bellavex.common.repository.FAQsRepository;
import com.bellavex.common.repository.NotificationRepository;
import com.bellavex.common.repository.PhotoRepository;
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
import com.bellavex.customer.repository.ServiceRepository;
import com.bellavex.customer.service.APIs;
import com.bellavex.customer.ui.chat.ChatMessageActivity;
import com.bellavex.customer.ui.login.LoginActivity;
import com.bellavex.customer.ui.login.login.LastUserDialog;
import com.bellavex.customer.ui.main.MainActivity;
import com.bellavex.customer.ui.order.details.OrderDetailsActivity;
import com.bellavex.customer.ui.order.list.main.MyOrderActivity;
import com.bellavex.customer.ui.order.tracking.TrackingOrderActivity;
import com.bellavex.customer.ui.promotions.PromotionsActivity;
import com.bellavex.customer.ui.push.OutAppNotificationActivity;
import com.bellavex.customer.ui.shop.ShopActivity;
import com.bellavex.customer.ui.splash.SplashActivity;
import com.bellavex.customer.ui.tutorial.TutorialActivity;
import com.bellavex.customer.utils.AppPrefs;
import com.segment.analytics.Analytics;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;

import java.util.Map;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Application-wide component. It holds one provider per activity or dialog subcomponent factory,
 * plus the shared providers for preferences, networking, database, sockets and repositories.
 * Instances are created only through builder().
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Kept as a plain field, separate from applicationProvider, so context() can pass it straight to
   * AppModule without going through a provider.
   */
  private final Application application;

  private Provider<DialogModule_ProvideAddVehicleDialog.AddVehicleDialogSubcomponent.Factory>
      addVehicleDialogSubcomponentFactoryProvider;

  /**
   * Keyed by AddressActivity in the injector map, even though the enclosing module class is named
   * for a confirm-location activity.
   */
  private Provider<ActivityModule_ContributeConfirmLocationActivity.AddressActivitySubcomponent.Factory>
      addressActivitySubcomponentFactoryProvider;

  private Provider<DialogModule_ProvideAddressListDialog.AddressListDialogSubcomponent.Factory>
      addressListDialogSubcomponentFactoryProvider;

  private Provider<Application> applicationProvider;

  private Provider<ActivityModule_ContributeBookOrderActivity.BookOrderActivitySubcomponent.Factory>
      bookOrderActivitySubcomponentFactoryProvider;

  private Provider<DialogModule_ProvideCancelOrderWithReasonDialog.CancelOrderWithReasonDialogSubcomponent.Factory>
      cancelOrderWithReasonDialogSubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeCarActivity.CarActivitySubcomponent.Factory>
      carActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeChatMessageActivity.ChatMessageActivitySubcomponent.Factory>
      chatMessageActivitySubcomponentFactoryProvider;

  private Provider<DialogModule_ProvideDayScheduleDialog.DayScheduleDialogSubcomponent.Factory>
      dayScheduleDialogSubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeFAQsActivity.FAQsActivitySubcomponent.Factory>
      fAQsActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeFeedbackCompleteActivity.FeedbackCompleteActivitySubcomponent.Factory>
      feedbackCompleteActivitySubcomponentFactoryProvider;

  private Provider<DialogModule_ProvideLastUserDialog.LastUserDialogSubcomponent.Factory>
      lastUserDialogSubcomponentFactoryProvider;

  /**
   * Keyed by ListCarDialogFragment, even though the module method is named for a vehicle list
   * dialog.
   */
  private Provider<DialogModule_ProvideListVehicleDialog.ListCarDialogFragmentSubcomponent.Factory>
      listCarDialogFragmentSubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeLoginActivity.LoginActivitySubcomponent.Factory>
      loginActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeMainActivity.MainActivitySubcomponent.Factory>
      mainActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeMyOrderActivity.MyOrderActivitySubcomponent.Factory>
      myOrderActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeNotificationActivity.NotificationDetailsActivitySubcomponent.Factory>
      notificationDetailsActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeOrderDetailsActivity.OrderDetailsActivitySubcomponent.Factory>
      orderDetailsActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeOutAppNotificationActivity.OutAppNotificationActivitySubcomponent.Factory>
      outAppNotificationActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributePromotionsActivity.PromotionsActivitySubcomponent.Factory>
      promotionsActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeRecoveryActivity.RecoveryActivitySubcomponent.Factory>
      recoveryActivitySubcomponentFactoryProvider;

  private Provider<DialogModule_ProvideSelectCardDialog.SelectCardFragmentDialogSubcomponent.Factory>
      selectCardFragmentDialogSubcomponentFactoryProvider;

  private Provider<DialogModule_ProvideSendReviewDialog.SendReviewFragmentDialogSubcomponent.Factory>
      sendReviewFragmentDialogSubcomponentFactoryProvider;

  private Provider<DialogModule_ProvideServiceInfoDialog.ServiceInfoFragmentDialogSubcomponent.Factory>
      serviceInfoFragmentDialogSubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeShopActivity.ShopActivitySubcomponent.Factory>
      shopActivitySubcomponentFactoryProvider;

  /**
   * Keyed by SplashActivity in the injector map, even though the enclosing module class is named
   * for a launcher activity.
   */
  private Provider<ActivityModule_LauncherActivity$app_stagingRelease.SplashActivitySubcomponent.Factory>
      splashActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeSubscriptionActivity.SubscriptionActivitySubcomponent.Factory>
      subscriptionActivitySubcomponentFactoryProvider;

  /**
   * Keyed by SubscriptionTopUpDialog, even though the module method is named for an add-additional
   * dialog.
   */
  private Provider<DialogModule_ProvideSubscriptionAddAdditionalDialog.SubscriptionTopUpDialogSubcomponent.Factory>
      subscriptionTopUpDialogSubcomponentFactoryProvider;

  private Provider<DialogModule_ProvideTimeScheduleDialog.TimeScheduleDialogSubcomponent.Factory>
      timeScheduleDialogSubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeTopUpsActivity.TopUpsPaymentActivitySubcomponent.Factory>
      topUpsPaymentActivitySubcomponentFactoryProvider;

  /**
   * Keyed by TrackingOrderActivity in the injector map, even though the enclosing module class is
   * named for an order service activity.
   */
  private Provider<ActivityModule_ContributeOrderServiceActivity.TrackingOrderActivitySubcomponent.Factory>
      trackingOrderActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_TutorialActivity$app_stagingRelease.TutorialActivitySubcomponent.Factory>
      tutorialActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeUpdateInfoActivity.UpdateInfoActivitySubcomponent.Factory>
      updateInfoActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ProvidesViewVideoActivity$app_stagingRelease.ViewVideoActivitySubcomponent.Factory>
      viewVideoActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeWebViewActivity.WebViewActivitySubcomponent.Factory>
      webViewActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ContributeNinjaDetailsActivity.YourNinjaDetailsActivitySubcomponent.Factory>
      yourNinjaDetailsActivitySubcomponentFactoryProvider;

  private Provider<AppPrefs> provideAppPrefsProvider;

  private Provider<BaseConfig> provideBaseConfigProvider;

  private Provider<Analytics> provideSegmentProvider;

  private Provider<Context> provideContextProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<Retrofit> provideRestAdapterProvider;

  private Provider<APIs> provideApiServiceProvider;

  /**
   * Has the same base name as provideApiServiceProvider but supplies CommonAPIs rather than APIs.
   * The numeric suffix is what tells the two apart.
   */
  private Provider<CommonAPIs> provideApiServiceProvider2;

  private Provider<ServiceRepository> serviceRepositoryProvider;

  private Provider<IConfigurationPrefs> provideManagerPrefsProvider;

  private Provider<MyDb> provideDbProvider;

  private Provider<CityDao> provideCityDaoProvider;

  private Provider<SocketManager> socketManagerProvider;

  private Provider<Gson> provideGson$common_stagingReleaseProvider;

  private Provider<PhotoRepository> photoRepositoryProvider;

  private Provider<NotificationRepository> notificationRepositoryProvider;

  private Provider<ContactRepository> contactRepositoryProvider;

  private Provider<FAQsRepository> fAQsRepositoryProvider;

  /**
   * Kept for the direct factory calls in context() and baseConfig(). The other modules are only
   * passed into initialize and are not stored as fields.
   */
  private final AppModule appModule;

  /**
   * A field initializer runs before the constructor body, so this reference is already set while
   * initialize runs and can be handed to the subcomponent factories.
   */
  private final DaggerAppComponent appComponent = this;

  private DaggerAppComponent(
      AppModule appModuleParam,
      NetworkModule networkModuleParam,
      ConfigModule configModuleParam,
      DBModule dbModuleParam,
      Application applicationParam) {
    // appModule and application are assigned before initialize, because context() and baseConfig()
    // read them and may be reached while the providers are set up.
    this.appModule = appModuleParam;
    this.application = applicationParam;
    // All provider fields are assigned in initialize, inside the constructor, so they are non-null
    // once construction returns. They are not final because they are set outside the constructor
    // body.
    initialize(
        appModuleParam, networkModuleParam, configModuleParam, dbModuleParam, applicationParam);
  }

  /**
   * The constructor is private, so this builder is the only way to get an instance, and every
   * module plus the Application is passed through it.
   */
  public static AppComponent.Builder builder() {
    return new DaggerAppComponent.Builder();
  }

  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
      mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
    // The key set decides which activities and dialogs this component can inject, and any class
    // missing from it cannot be injected here. The expected size of 35 matches the entries below
    // and only presizes the builder. build() throws IllegalArgumentException if the same class is
    // put twice. The raw Provider casts are needed because a Provider of a specific subcomponent
    // factory is not a Provider of AndroidInjector.Factory<?> under Java generics, so the cast is
    // unchecked.
    return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(35)
        .put(SplashActivity.class, (Provider) splashActivitySubcomponentFactoryProvider)
        .put(TutorialActivity.class, (Provider) tutorialActivitySubcomponentFactoryProvider)
        .put(MainActivity.class, (Provider) mainActivitySubcomponentFactoryProvider)
        .put(CarActivity.class, (Provider) carActivitySubcomponentFactoryProvider)
        .put(LoginActivity.class, (Provider) loginActivitySubcomponentFactoryProvider)
        .put(TrackingOrderActivity.class, (Provider) trackingOrderActivitySubcomponentFactoryProvider)
        .put(PromotionsActivity.class, (Provider) promotionsActivitySubcomponentFactoryProvider)
        .put(WebViewActivity.class, (Provider) webViewActivitySubcomponentFactoryProvider)
        .put(ChatMessageActivity.class, (Provider) chatMessageActivitySubcomponentFactoryProvider)
        .put(
            OutAppNotificationActivity.class,
            (Provider) outAppNotificationActivitySubcomponentFactoryProvider)
        .put(AddressActivity.class, (Provider) addressActivitySubcomponentFactoryProvider)
        .put(
            YourNinjaDetailsActivity.class,
            (Provider) yourNinjaDetailsActivitySubcomponentFactoryProvider)
        .put(
            OrderDetailsActivity.class, (Provider) orderDetailsActivitySubcomponentFactoryProvider)
        .put(
            NotificationDetailsActivity.class,
            (Provider) notificationDetailsActivitySubcomponentFactoryProvider)
        .put(MyOrderActivity.class, (Provider) myOrderActivitySubcomponentFactoryProvider)
        .put(RecoveryActivity.class, (Provider) recoveryActivitySubcomponentFactoryProvider)
        .put(BookOrderActivity.class, (Provider) bookOrderActivitySubcomponentFactoryProvider)
        .put(
            FeedbackCompleteActivity.class,
            (Provider) feedbackCompleteActivitySubcomponentFactoryProvider)
        .put(ShopActivity.class, (Provider) shopActivitySubcomponentFactoryProvider)
        .put(
            SubscriptionActivity.class,
            (Provider) subscriptionActivitySubcomponentFactoryProvider)
        .put(FAQsActivity.class, (Provider) fAQsActivitySubcomponentFactoryProvider)
        .put(
            TopUpsPaymentActivity.class,
            (Provider) topUpsPaymentActivitySubcomponentFactoryProvider)
        .put(
            UpdateInfoActivity.class, (Provider) updateInfoActivitySubcomponentFactoryProvider)
        .put(
            ViewVideoActivity.class, (Provider) viewVideoActivitySubcomponentFactoryProvider)
        .put(
            SendReviewFragmentDialog.class,
            (Provider) sendReviewFragmentDialogSubcomponentFactoryProvider)
        .put(
            SelectCardFragmentDialog.class,
            (Provider) selectCardFragmentDialogSubcomponentFactoryProvider)
        .put(
            ServiceInfoFragmentDialog.class,
            (Provider) serviceInfoFragmentDialogSubcomponentFactoryProvider)
        .put(
            ListCarDialogFragment.class,
            (Provider) listCarDialogFragmentSubcomponentFactoryProvider)
        .put(
            CancelOrderWithReasonDialog.class,
            (Provider) cancelOrderWithReasonDialogSubcomponentFactoryProvider)
        .put(
            DayScheduleDialog.class,
            (Provider) dayScheduleDialogSubcomponentFactoryProvider)
        .put(
            LastUserDialog.class, (Provider) lastUserDialogSubcomponentFactoryProvider)
        .put(
            TimeScheduleDialog.class,
            (Provider) timeScheduleDialogSubcomponentFactoryProvider)
        .put(AddressListDialog.class, (Provider) addressListDialogSubcomponentFactoryProvider)
        .put(
            SubscriptionTopUpDialog.class,
            (Provider) subscriptionTopUpDialogSubcomponentFactoryProvider)
        .put(
            AddVehicleDialog.class, (Provider) addVehicleDialogSubcomponentFactoryProvider)
        .build();
  }

  /**
   * Each call builds a fresh map and a fresh dispatching injector, and nothing is cached here. The
   * string-keyed map is always empty, so injection is looked up by class alone. The providers are
   * read when this runs, so every field put in the map must already be assigned.
   */
  private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
    return DispatchingAndroidInjector_Factory.newInstance(
        mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
  }

  /**
   * Calls the AppModule factory method on every use without caching, so repeated calls may return
   * different objects unless AppModule returns the same one each time.
   */
  private Context context() {
    return AppModule_ProvideContextFactory.provideContext(appModule, application);
  }

  /**
   * Asks for a new context on every call and passes it to AppModule, so a BaseConfig obtained here
   * is not shared with provideBaseConfigProvider unless AppModule makes it so.
   */
  private BaseConfig baseConfig() {
    return AppModule_ProvideBaseConfigFactory.provideBaseConfig(appModule, context());
  }
}
