package com.bellavex.customer.application;

import com.google.common.collect.ImmutableMap;
import com.bellavex.common.base.BaseFragment_MembersInjector;
import com.bellavex.common.base.BaseOutAppActivity_MembersInjector;
import com.bellavex.common.base.TemplateActivity_MembersInjector;
import com.bellavex.common.base.viewmodel.TemplateViewModel_MembersInjector;
import com.bellavex.common.customize.dialog.AddVehicleDialog;
import com.bellavex.common.customize.dialog.CancelOrderWithReasonDialog;
import com.bellavex.common.feature.address.AddressActivity;
import com.bellavex.common.feature.address.AddressActivity_MembersInjector;
import com.bellavex.common.feature.address.AddressListDialog;
import com.bellavex.common.feature.address.AddressViewModel;
import com.bellavex.common.feature.address.AddressViewModel_Factory;
import com.bellavex.common.feature.address.MapViewModel;
import com.bellavex.common.feature.address.MapViewModel_Factory;
import com.bellavex.common.feature.car.CarActivity;
import com.bellavex.common.feature.faq.FAQsActivity;
import com.bellavex.common.feature.feedback.FeedbackCompleteActivity;
import com.bellavex.common.feature.map.MapFragment;
import com.bellavex.common.feature.map.MapModule_ContributeMapFragment$common_stagingRelease;
import com.bellavex.common.feature.notification.NotificationDetailsActivity;
import com.bellavex.common.feature.notification.NotificationListViewModel;
import com.bellavex.common.feature.notification.NotificationListViewModel_Factory;
import com.bellavex.common.feature.order.BaseOrderViewModel;
import com.bellavex.common.feature.order.BaseOrderViewModel_Factory;
import com.bellavex.common.feature.order.book.BookOrderActivity;
import com.bellavex.common.feature.order.book.details.ninja.NinjaDetailsViewModel;
import com.bellavex.common.feature.order.book.details.ninja.NinjaDetailsViewModel_Factory;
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
import com.bellavex.common.repository.AddressRepository;
import com.bellavex.common.repository.BookOrderRepository;
import com.bellavex.common.repository.MapRepository;
import com.bellavex.common.repository.NinjaRepository;
import com.bellavex.customer.di.ActivityModule_ContributeChatMessageActivity;
import com.bellavex.customer.di.ActivityModule_ContributeConfirmLocationActivity;
import com.bellavex.customer.di.ActivityModule_ContributeNinjaDetailsActivity;
import com.bellavex.customer.di.ActivityModule_ContributeNotificationActivity;
import com.bellavex.customer.di.ActivityModule_ContributeOrderDetailsActivity;
import com.bellavex.customer.di.ActivityModule_ContributeOutAppNotificationActivity;
import com.bellavex.customer.ui.chat.ChatMessageActivity;
import com.bellavex.customer.ui.login.LoginActivity;
import com.bellavex.customer.ui.login.login.LastUserDialog;
import com.bellavex.customer.ui.main.MainActivity;
import com.bellavex.customer.ui.order.details.OrderDetailsActivity;
import com.bellavex.customer.ui.order.details.OrderDetailsViewModel;
import com.bellavex.customer.ui.order.details.OrderDetailsViewModel_Factory;
import com.bellavex.customer.ui.order.list.main.MyOrderActivity;
import com.bellavex.customer.ui.order.tracking.TrackingOrderActivity;
import com.bellavex.customer.ui.promotions.PromotionsActivity;
import com.bellavex.customer.ui.push.OutAppNotificationActivity;
import com.bellavex.customer.ui.push.OutAppNotificationActivity_MembersInjector;
import com.bellavex.customer.ui.shop.ShopActivity;
import com.bellavex.customer.ui.splash.SplashActivity;
import com.bellavex.customer.ui.tutorial.TutorialActivity;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import java.util.Map;

import javax.inject.Provider;

/**
 * Root component. Each nested subcomponent keeps a reference to this instance and reads the shared
 * providers through it.
 */
public final class DaggerAppComponent implements AppComponent {
  private final DaggerAppComponent appComponent = this;

  /**
   * Subcomponent for one NotificationDetailsActivity injection. The view model is created per
   * inject() call and is not shared with other screens.
   */
  private static final class NotificationDetailsActivitySubcomponentImpl implements ActivityModule_ContributeNotificationActivity.NotificationDetailsActivitySubcomponent {
    private final NotificationDetailsActivitySubcomponentImpl notificationDetailsActivitySubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private NotificationDetailsActivitySubcomponentImpl(DaggerAppComponent appComponent, NotificationDetailsActivity activity) {
      this.appComponent = appComponent;
    }

    private NotificationListViewModel notificationListViewModel() {
      // The repository comes from the app-level provider, while the view model wrapped around it
      // is new each time.
      return injectNotificationListViewModel(NotificationListViewModel_Factory.newInstance(appComponent.notificationRepositoryProvider.get()));
    }

    @Override
    public void inject(NotificationDetailsActivity activity) {
      injectNotificationDetailsActivity(activity);
    }

    private NotificationListViewModel injectNotificationListViewModel(
        NotificationListViewModel instance) {
      // Config prefs are set only after the constructor returns, so they are not available inside
      // the view model's constructor.
      TemplateViewModel_MembersInjector.injectConfigPrefs(instance, appComponent.provideManagerPrefsProvider.get());
      return instance;
    }

    private NotificationDetailsActivity injectNotificationDetailsActivity(
        NotificationDetailsActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
      // The view model is created during injection, so a second inject() on the same activity
      // replaces its view model with a new instance.
      TemplateActivity_MembersInjector.injectViewModel(instance, notificationListViewModel());
      TemplateActivity_MembersInjector.injectConfigurationPrefs(instance, appComponent.provideManagerPrefsProvider.get());
      return instance;
    }
  }

  /**
   * Subcomponent for OrderDetailsActivity. It builds its own BookOrderRepository and
   * NotificationListViewModel, and neither is shared with other activities or earlier injections.
   */
  private static final class OrderDetailsActivitySubcomponentImpl implements ActivityModule_ContributeOrderDetailsActivity.OrderDetailsActivitySubcomponent {
    private final OrderDetailsActivitySubcomponentImpl orderDetailsActivitySubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private OrderDetailsActivitySubcomponentImpl(DaggerAppComponent appComponent, OrderDetailsActivity activity) {
      this.appComponent = appComponent;
    }

    private BookOrderRepository bookOrderRepository() {
      // A new repository on every call: two calls give two separate instances over the same API
      // service and config.
      return new BookOrderRepository(appComponent.provideApiServiceProvider2.get(), appComponent.baseConfig());
    }

    private NotificationListViewModel notificationListViewModel() {
      return injectNotificationListViewModel(NotificationListViewModel_Factory.newInstance(appComponent.notificationRepositoryProvider.get()));
    }

    private OrderDetailsViewModel orderDetailsViewModel() {
      // The NotificationListViewModel passed here is a fresh instance, separate from the one any
      // other screen holds.
      return injectOrderDetailsViewModel(OrderDetailsViewModel_Factory.newInstance(bookOrderRepository(), appComponent.provideSegmentProvider.get(), notificationListViewModel()));
    }

    @Override
    public void inject(OrderDetailsActivity activity) {
      injectOrderDetailsActivity(activity);
    }

    private NotificationListViewModel injectNotificationListViewModel(
        NotificationListViewModel instance) {
      TemplateViewModel_MembersInjector.injectConfigPrefs(instance, appComponent.provideManagerPrefsProvider.get());
      return instance;
    }

    private OrderDetailsViewModel injectOrderDetailsViewModel(OrderDetailsViewModel instance) {
      TemplateViewModel_MembersInjector.injectConfigPrefs(instance, appComponent.provideManagerPrefsProvider.get());
      return instance;
    }

    private OrderDetailsActivity injectOrderDetailsActivity(OrderDetailsActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
      TemplateActivity_MembersInjector.injectViewModel(instance, orderDetailsViewModel());
      TemplateActivity_MembersInjector.injectConfigurationPrefs(instance, appComponent.provideManagerPrefsProvider.get());
      return instance;
    }
  }

  /**
   * Subcomponent for YourNinjaDetailsActivity. The NinjaRepository is built once per view model
   * and is not kept by the subcomponent.
   */
  private static final class YourNinjaDetailsActivitySubcomponentImpl implements ActivityModule_ContributeNinjaDetailsActivity.YourNinjaDetailsActivitySubcomponent {
    private final YourNinjaDetailsActivitySubcomponentImpl yourNinjaDetailsActivitySubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private YourNinjaDetailsActivitySubcomponentImpl(DaggerAppComponent appComponent, YourNinjaDetailsActivity activity) {
      this.appComponent = appComponent;
    }

    private NinjaRepository ninjaRepository() {
      return new NinjaRepository(appComponent.provideApiServiceProvider2.get());
    }

    private NinjaDetailsViewModel ninjaDetailsViewModel() {
      return injectNinjaDetailsViewModel(NinjaDetailsViewModel_Factory.newInstance(ninjaRepository()));
    }

    @Override
    public void inject(YourNinjaDetailsActivity activity) {
      injectYourNinjaDetailsActivity(activity);
    }

    private NinjaDetailsViewModel injectNinjaDetailsViewModel(NinjaDetailsViewModel instance) {
      TemplateViewModel_MembersInjector.injectConfigPrefs(instance, appComponent.provideManagerPrefsProvider.get());
      return instance;
    }

    private YourNinjaDetailsActivity injectYourNinjaDetailsActivity(
        YourNinjaDetailsActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
      TemplateActivity_MembersInjector.injectViewModel(instance, ninjaDetailsViewModel());
      TemplateActivity_MembersInjector.injectConfigurationPrefs(instance, appComponent.provideManagerPrefsProvider.get());
      return instance;
    }
  }

  /**
   * Subcomponent for AddressActivity. It differs from its sibling activity subcomponents by owning
   * a dispatching injector and a child factory for MapFragment.
   */
  private static final class AddressActivitySubcomponentImpl implements ActivityModule_ContributeConfirmLocationActivity.AddressActivitySubcomponent {
    private final AddressActivitySubcomponentImpl addressActivitySubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private Provider<MapModule_ContributeMapFragment$common_stagingRelease.MapFragmentSubcomponent.Factory> mapFragmentSubcomponentFactoryProvider;

    private AddressActivitySubcomponentImpl(DaggerAppComponent appComponent, AddressActivity activity) {
      this.appComponent = appComponent;
      // Must run inside the constructor. The map built for this activity reads
      // mapFragmentSubcomponentFactoryProvider, which stays null until initialize() assigns it.
      initialize(activity);
    }

    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
        ) {
      // Keyed by class: the 35 app-level entries plus MapFragment, which is why the expected size
      // is 36. MapFragment appears only in this map, so a MapFragment can be injected only through
      // the injector built here. ImmutableMap's build() throws IllegalArgumentException on a
      // duplicate key, and put rejects null values, so every provider field read here must already
      // be assigned.
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(36).put(SplashActivity.class, (Provider) appComponent.splashActivitySubcomponentFactoryProvider).put(TutorialActivity.class, (Provider) appComponent.tutorialActivitySubcomponentFactoryProvider).put(MainActivity.class, (Provider) appComponent.mainActivitySubcomponentFactoryProvider).put(CarActivity.class, (Provider) appComponent.carActivitySubcomponentFactoryProvider).put(LoginActivity.class, (Provider) appComponent.loginActivitySubcomponentFactoryProvider).put(TrackingOrderActivity.class, (Provider) appComponent.trackingOrderActivitySubcomponentFactoryProvider).put(PromotionsActivity.class, (Provider) appComponent.promotionsActivitySubcomponentFactoryProvider).put(WebViewActivity.class, (Provider) appComponent.webViewActivitySubcomponentFactoryProvider).put(ChatMessageActivity.class, (Provider) appComponent.chatMessageActivitySubcomponentFactoryProvider).put(OutAppNotificationActivity.class, (Provider) appComponent.outAppNotificationActivitySubcomponentFactoryProvider).put(AddressActivity.class, (Provider) appComponent.addressActivitySubcomponentFactoryProvider).put(YourNinjaDetailsActivity.class, (Provider) appComponent.yourNinjaDetailsActivitySubcomponentFactoryProvider).put(OrderDetailsActivity.class, (Provider) appComponent.orderDetailsActivitySubcomponentFactoryProvider).put(NotificationDetailsActivity.class, (Provider) appComponent.notificationDetailsActivitySubcomponentFactoryProvider).put(MyOrderActivity.class, (Provider) appComponent.myOrderActivitySubcomponentFactoryProvider).put(RecoveryActivity.class, (Provider) appComponent.recoveryActivitySubcomponentFactoryProvider).put(BookOrderActivity.class, (Provider) appComponent.bookOrderActivitySubcomponentFactoryProvider).put(FeedbackCompleteActivity.class, (Provider) appComponent.feedbackCompleteActivitySubcomponentFactoryProvider).put(ShopActivity.class, (Provider) appComponent.shopActivitySubcomponentFactoryProvider).put(SubscriptionActivity.class, (Provider) appComponent.subscriptionActivitySubcomponentFactoryProvider).put(FAQsActivity.class, (Provider) appComponent.fAQsActivitySubcomponentFactoryProvider).put(TopUpsPaymentActivity.class, (Provider) appComponent.topUpsPaymentActivitySubcomponentFactoryProvider).put(UpdateInfoActivity.class, (Provider) appComponent.updateInfoActivitySubcomponentFactoryProvider).put(ViewVideoActivity.class, (Provider) appComponent.viewVideoActivitySubcomponentFactoryProvider).put(SendReviewFragmentDialog.class, (Provider) appComponent.sendReviewFragmentDialogSubcomponentFactoryProvider).put(SelectCardFragmentDialog.class, (Provider) appComponent.selectCardFragmentDialogSubcomponentFactoryProvider).put(ServiceInfoFragmentDialog.class, (Provider) appComponent.serviceInfoFragmentDialogSubcomponentFactoryProvider).put(ListCarDialogFragment.class, (Provider) appComponent.listCarDialogFragmentSubcomponentFactoryProvider).put(CancelOrderWithReasonDialog.class, (Provider) appComponent.cancelOrderWithReasonDialogSubcomponentFactoryProvider).put(DayScheduleDialog.class, (Provider) appComponent.dayScheduleDialogSubcomponentFactoryProvider).put(LastUserDialog.class, (Provider) appComponent.lastUserDialogSubcomponentFactoryProvider).put(TimeScheduleDialog.class, (Provider) appComponent.timeScheduleDialogSubcomponentFactoryProvider).put(AddressListDialog.class, (Provider) appComponent.addressListDialogSubcomponentFactoryProvider).put(SubscriptionTopUpDialog.class, (Provider) appComponent.subscriptionTopUpDialogSubcomponentFactoryProvider).put(AddVehicleDialog.class, (Provider) appComponent.addVehicleDialogSubcomponentFactoryProvider).put(MapFragment.class, (Provider) mapFragmentSubcomponentFactoryProvider).build();
    }

    /**
     * Builds a new map and a new dispatching injector on every call; nothing is cached. Each
     * injected AddressActivity and MapFragment therefore holds its own instance. The string-keyed
     * map is empty, so lookups succeed only by class.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.<Object>newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
    }

    private AddressRepository addressRepository() {
      return new AddressRepository(appComponent.provideApiServiceProvider2.get(), appComponent.baseConfig());
    }

    private AddressViewModel addressViewModel() {
      // Prefs reach this view model twice: once as a constructor argument and again through
      // injectConfigPrefs below. Both come from the same provider.
      return injectAddressViewModel(AddressViewModel_Factory.newInstance(appComponent.provideManagerPrefsProvider.get(), addressRepository()));
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AddressActivity activity) {
      // Each get() returns a new factory bound to this activity subcomponent. This is how
      // MapFragment subcomponents reach this activity's injector as well as the app-level
      // providers.
      this.mapFragmentSubcomponentFactoryProvider = new Provider<MapModule_ContributeMapFragment$common_stagingRelease.MapFragmentSubcomponent.Factory>() {
        @Override
        public MapModule_ContributeMapFragment$common_stagingRelease.MapFragmentSubcomponent.Factory get() {
          return new MM_CMF$_R2_MapFragmentSubcomponentFactory(appComponent, addressActivitySubcomponentImpl);
        }
      };
    }

    @Override
    public void inject(AddressActivity activity) {
      injectAddressActivity(activity);
    }

    private AddressViewModel injectAddressViewModel(AddressViewModel instance) {
      TemplateViewModel_MembersInjector.injectConfigPrefs(instance, appComponent.provideManagerPrefsProvider.get());
      return instance;
    }

    private AddressActivity injectAddressActivity(AddressActivity instance) {
      // Unlike the sibling activities, this one receives its own dispatching injector instead of
      // the app-level one. That injector is the one holding the MapFragment entry, so fragments
      // hosted here depend on it.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      TemplateActivity_MembersInjector.injectViewModel(instance, addressViewModel());
      TemplateActivity_MembersInjector.injectConfigurationPrefs(instance, appComponent.provideManagerPrefsProvider.get());
      // The AddressActivity fields are filled in addition to the TemplateActivity ones. Prefs come
      // from the same provider as the configuration prefs above.
      AddressActivity_MembersInjector.injectPrefs(instance, appComponent.provideManagerPrefsProvider.get());
      AddressActivity_MembersInjector.injectBaseConfig(instance, appComponent.baseConfig());
      AddressActivity_MembersInjector.injectAnalytics(instance, appComponent.provideSegmentProvider.get());
      return instance;
    }
  }

  /**
   * Child of AddressActivitySubcomponentImpl. It keeps that parent to reuse its dispatching
   * injector, and reads every other binding from the app component.
   */
  private static final class MM_CMF$_R2_MapFragmentSubcomponentImpl implements MapModule_ContributeMapFragment$common_stagingRelease.MapFragmentSubcomponent {
    private final MM_CMF$_R2_MapFragmentSubcomponentImpl mM_CMF$_R2_MapFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private final AddressActivitySubcomponentImpl addressActivitySubcomponentImpl;

    private MM_CMF$_R2_MapFragmentSubcomponentImpl(DaggerAppComponent appComponent, AddressActivitySubcomponentImpl addressActivitySubcomponentImpl, MapFragment fragment) {
      this.appComponent = appComponent;
      this.addressActivitySubcomponentImpl = addressActivitySubcomponentImpl;
    }

    private MapRepository mapRepository() {
      return new MapRepository(appComponent.provideApiServiceProvider2.get());
    }

    private MapViewModel mapViewModel() {
      // Unlike the other view models here, this one also takes the app-level context.
      return injectMapViewModel(MapViewModel_Factory.newInstance(appComponent.context(), mapRepository()));
    }

    @Override
    public void inject(MapFragment fragment) {
      injectMapFragment(fragment);
    }

    private MapViewModel injectMapViewModel(MapViewModel instance) {
      TemplateViewModel_MembersInjector.injectConfigPrefs(instance, appComponent.provideManagerPrefsProvider.get());
      return instance;
    }

    private MapFragment injectMapFragment(MapFragment instance) {
      // The fragment's injector comes from the enclosing AddressActivity subcomponent, so anything
      // injected from inside the fragment resolves against the same class map, including
      // MapFragment itself.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, addressActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectViewModel(instance, mapViewModel());
      BaseFragment_MembersInjector.injectPrefs(instance, appComponent.provideManagerPrefsProvider.get());
      BaseFragment_MembersInjector.injectBaseConfig(instance, appComponent.baseConfig());
      return instance;
    }
  }

  /**
   * Subcomponent for OutAppNotificationActivity. It fills BaseOutAppActivity and
   * OutAppNotificationActivity fields rather than TemplateActivity ones, and its view model is a
   * BaseOrderViewModel built with a fresh repository and notification list view model.
   */
  private static final class OutAppNotificationActivitySubcomponentImpl implements ActivityModule_ContributeOutAppNotificationActivity.OutAppNotificationActivitySubcomponent {
    private final OutAppNotificationActivitySubcomponentImpl outAppNotificationActivitySubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private OutAppNotificationActivitySubcomponentImpl(DaggerAppComponent appComponent, OutAppNotificationActivity activity) {
      this.appComponent = appComponent;
    }

    private BookOrderRepository bookOrderRepository() {
      return new BookOrderRepository(appComponent.provideApiServiceProvider2.get(), appComponent.baseConfig());
    }

    private NotificationListViewModel notificationListViewModel() {
      return injectNotificationListViewModel(NotificationListViewModel_Factory.newInstance(appComponent.notificationRepositoryProvider.get()));
    }

    private BaseOrderViewModel baseOrderViewModel() {
      return injectBaseOrderViewModel(BaseOrderViewModel_Factory.newInstance(bookOrderRepository(), appComponent.provideSegmentProvider.get(), notificationListViewModel()));
    }

    @Override
    public void inject(OutAppNotificationActivity activity) {
      injectOutAppNotificationActivity(activity);
    }

    private NotificationListViewModel injectNotificationListViewModel(
        NotificationListViewModel instance) {
      TemplateViewModel_MembersInjector.injectConfigPrefs(instance, appComponent.provideManagerPrefsProvider.get());
      return instance;
    }

    private BaseOrderViewModel injectBaseOrderViewModel(BaseOrderViewModel instance) {
      TemplateViewModel_MembersInjector.injectConfigPrefs(instance, appComponent.provideManagerPrefsProvider.get());
      return instance;
    }

    private OutAppNotificationActivity injectOutAppNotificationActivity(
        OutAppNotificationActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
      BaseOutAppActivity_MembersInjector.injectConfigurationPrefs(instance, appComponent.provideManagerPrefsProvider.get());
      OutAppNotificationActivity_MembersInjector.injectViewModel(instance, baseOrderViewModel());
      // Prefs are written to two fields, here and in the configuration prefs above; both come from
      // the same provider.
      OutAppNotificationActivity_MembersInjector.injectPrefs(instance, appComponent.provideManagerPrefsProvider.get());
      return instance;
    }
  }

  private static final class ChatMessageActivitySubcomponentImpl implements ActivityModule_ContributeChatMessageActivity.ChatMessageActivitySubcomponent {
    private final ChatMessageActivitySubcomponentImpl chatMessageActivitySubcomponentImpl = this;
  }
}
