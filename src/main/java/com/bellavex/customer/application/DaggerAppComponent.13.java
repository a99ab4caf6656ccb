package com.bellavex.customer.application;

import com.google.common.collect.ImmutableMap;
import com.bellavex.common.base.BaseFragment_MembersInjector;
import com.bellavex.common.base.TemplateActivity_MembersInjector;
import com.bellavex.common.base.viewmodel.EmptyViewModel;
import com.bellavex.common.base.viewmodel.EmptyViewModel_Factory;
import com.bellavex.common.base.viewmodel.TemplateViewModel_MembersInjector;
import com.bellavex.common.customize.dialog.AddVehicleDialog;
import com.bellavex.common.customize.dialog.CancelOrderWithReasonDialog;
import com.bellavex.common.data.db.CityDao;
import com.bellavex.common.data.preference.IConfigurationPrefs;
import com.bellavex.common.feature.address.AddressActivity;
import com.bellavex.common.feature.address.AddressListDialog;
import com.bellavex.common.feature.address.AddressViewModel;
import com.bellavex.common.feature.address.AddressViewModel_Factory;
import com.bellavex.common.feature.car.CarActivity;
import com.bellavex.common.feature.faq.FAQsActivity;
import com.bellavex.common.feature.feedback.FeedbackCompleteActivity;
import com.bellavex.common.feature.map.MapFragment;
import com.bellavex.common.feature.map.MapModule_ContributeMapFragment$common_stagingRelease;
import com.bellavex.common.feature.notification.NotificationDetailsActivity;
import com.bellavex.common.feature.order.BaseOrderFragment_MembersInjector;
import com.bellavex.common.feature.order.book.BookOrderActivity;
import com.bellavex.common.feature.order.book.BookOrderModule_ContributeCompleteFragment$common_stagingRelease;
import com.bellavex.common.feature.order.book.BookOrderModule_ContributePaymentFragment$common_stagingRelease;
import com.bellavex.common.feature.order.book.complete.OrderCompleteFragment;
import com.bellavex.common.feature.order.book.details.ninja.YourNinjaDetailsActivity;
import com.bellavex.common.feature.order.book.payment.OrderPaymentFragment;
import com.bellavex.common.feature.order.book.payment.PaymentViewModel;
import com.bellavex.common.feature.order.book.payment.PaymentViewModel_Factory;
import com.bellavex.common.feature.order.book.service.ViewVideoActivity;
import com.bellavex.common.feature.order.book.service.carwash.ServiceInfoFragmentDialog;
import com.bellavex.common.feature.order.rating.SelectCardFragmentDialog;
import com.bellavex.common.feature.order.rating.SendReviewFragmentDialog;
import com.bellavex.common.feature.recovery.RecoveryActivity;
import com.bellavex.common.feature.recovery.RecoveryActivity_MembersInjector;
import com.bellavex.common.feature.recovery.RecoveryModule_ContributePickupLocationFragment$common_stagingRelease;
import com.bellavex.common.feature.recovery.RecoveryModule_ContributeRecoveryServiceFragment$common_stagingRelease;
import com.bellavex.common.feature.recovery.RecoveryViewModel;
import com.bellavex.common.feature.recovery.RecoveryViewModel_Factory;
import com.bellavex.common.feature.recovery.pickup.PickupLocationFragment;
import com.bellavex.common.feature.recovery.services.RecoveryServiceViewModel;
import com.bellavex.common.feature.recovery.services.RecoveryServiceViewModel_Factory;
import com.bellavex.common.feature.recovery.services.RecoveryServicesFragment;
import com.bellavex.common.feature.schedule.DayScheduleDialog;
import com.bellavex.common.feature.schedule.ListCarDialogFragment;
import com.bellavex.common.feature.subscription.SubscriptionActivity;
import com.bellavex.common.feature.subscription.time.TimeScheduleDialog;
import com.bellavex.common.feature.subscription.topups.SubscriptionTopUpDialog;
import com.bellavex.common.feature.subscription.topups.TopUpsPaymentActivity;
import com.bellavex.common.feature.user_info.UpdateInfoActivity;
import com.bellavex.common.feature.web.WebViewActivity;
import com.bellavex.common.repository.AddressRepository;
import com.bellavex.common.repository.CarRepository;
import com.bellavex.common.repository.ServiceSettingsRepository;
import com.bellavex.common.service.CommonAPIs;
import com.bellavex.customer.di.ActivityModule_ContributeRecoveryActivity;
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
import com.segment.analytics.Analytics;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import java.util.Map;

import javax.inject.Provider;

/**
 * Root component for the customer app. Every nested subcomponent is a static class, so each one
 * holds an explicit reference to this object rather than an implicit outer instance.
 */
public final class DaggerAppComponent implements AppComponent {
  private final DaggerAppComponent appComponent = this;

  /**
   * Injects one OrderPaymentFragment. Its child injector comes from the enclosing book-order
   * activity subcomponent, so anything the fragment injects in turn resolves against that
   * activity's map.
   */
  private static final class OrderPaymentFragmentSubcomponentImpl implements BookOrderModule_ContributePaymentFragment$common_stagingRelease.OrderPaymentFragmentSubcomponent {
    private final DaggerAppComponent appComponent;

    private final BookOrderActivitySubcomponentImpl bookOrderActivitySubcomponentImpl;

    /**
     * A new PaymentViewModel is built on every call; nothing here caches it. Config prefs are set
     * only after the constructor returns, so the view model's constructor must not rely on them.
     */
    private PaymentViewModel paymentViewModel() {
      return injectPaymentViewModel(PaymentViewModel_Factory.newInstance(carRepository(), serviceSettingsRepository(), cardRepository(), appComponent.provideManagerPrefsProvider.get()));
    }

    @Override
    public void inject(OrderPaymentFragment fragment) {
      injectOrderPaymentFragment(fragment);
    }

    private PaymentViewModel injectPaymentViewModel(PaymentViewModel instance) {
      TemplateViewModel_MembersInjector.injectConfigPrefs(instance, appComponent.provideManagerPrefsProvider.get());
      return instance;
    }

    /**
     * The fragment receives its own view model instance, created just for this injection, plus
     * prefs and base config from the app component.
     */
    private OrderPaymentFragment injectOrderPaymentFragment(OrderPaymentFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, bookOrderActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectViewModel(instance, paymentViewModel());
      BaseFragment_MembersInjector.injectPrefs(instance, appComponent.provideManagerPrefsProvider.get());
      BaseFragment_MembersInjector.injectBaseConfig(instance, appComponent.baseConfig());
      return instance;
    }
  }

  /**
   * Injects one OrderCompleteFragment under the book-order activity. The fragment instance passed
   * to the constructor is not stored.
   */
  private static final class OrderCompleteFragmentSubcomponentImpl implements BookOrderModule_ContributeCompleteFragment$common_stagingRelease.OrderCompleteFragmentSubcomponent {
    private final OrderCompleteFragmentSubcomponentImpl orderCompleteFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private final BookOrderActivitySubcomponentImpl bookOrderActivitySubcomponentImpl;

    private OrderCompleteFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        BookOrderActivitySubcomponentImpl bookOrderActivitySubcomponentImpl,
        OrderCompleteFragment orderCompleteFragment) {

          this.appComponent = appComponent;
          this.bookOrderActivitySubcomponentImpl = bookOrderActivitySubcomponentImpl;


    }

    /**
     * EmptyViewModel has no constructor dependencies. Like the other view models, it still gets
     * config prefs injected after it is built.
     */
    private EmptyViewModel emptyViewModel() {
      return injectEmptyViewModel(EmptyViewModel_Factory.newInstance());
    }

    @Override
    public void inject(OrderCompleteFragment fragment) {
      injectOrderCompleteFragment(fragment);
    }

    private EmptyViewModel injectEmptyViewModel(EmptyViewModel instance) {
      TemplateViewModel_MembersInjector.injectConfigPrefs(instance, appComponent.provideManagerPrefsProvider.get());
      return instance;
    }

    /**
     * This differs from the payment fragment only in the analytics member, which is set through
     * the BaseOrderFragment injector from provideSegmentProvider.
     */
    private OrderCompleteFragment injectOrderCompleteFragment(OrderCompleteFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, bookOrderActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectViewModel(instance, emptyViewModel());
      BaseFragment_MembersInjector.injectPrefs(instance, appComponent.provideManagerPrefsProvider.get());
      BaseFragment_MembersInjector.injectBaseConfig(instance, appComponent.baseConfig());
      BaseOrderFragment_MembersInjector.injectAnalytics(instance, appComponent.provideSegmentProvider.get());
      return instance;
    }
  }

  /**
   * Injects RecoveryActivity and owns the factory providers for the three fragments that can be
   * injected inside it.
   */
  private static final class RecoveryActivitySubcomponentImpl implements ActivityModule_ContributeRecoveryActivity.RecoveryActivitySubcomponent {
    private final RecoveryActivitySubcomponentImpl recoveryActivitySubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private Provider<MapModule_ContributeMapFragment$common_stagingRelease.MapFragmentSubcomponent.Factory> mapFragmentSubcomponentFactoryProvider;

    private Provider<RecoveryModule_ContributePickupLocationFragment$common_stagingRelease.PickupLocationFragmentSubcomponent.Factory> pickupLocationFragmentSubcomponentFactoryProvider;

    private Provider<RecoveryModule_ContributeRecoveryServiceFragment$common_stagingRelease.RecoveryServicesFragmentSubcomponent.Factory> recoveryServicesFragmentSubcomponentFactoryProvider;

    /**
     * initialize runs before the constructor returns, so the three fragment provider fields are
     * set before any injector map can be built from them.
     */
    private RecoveryActivitySubcomponentImpl(DaggerAppComponent appComponent,
        RecoveryActivity instance) {
      this.appComponent = appComponent;

      initialize(instance);

    }

    /**
     * This map is keyed by the class being injected. The expected size of 38 matches the entries
     * below: 24 activities, 11 dialogs and 3 recovery-scoped fragments. The size is only a
     * capacity hint, but it should follow the entry count. The raw Provider casts are needed
     * because a provider of a specific subcomponent factory is not assignable to a provider of
     * AndroidInjector.Factory under Java generics. ImmutableMap rejects null values and build()
     * rejects duplicate keys, so every provider field must already be set, and a class may appear
     * only once.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
        ) {
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(38)
          .put(SplashActivity.class, (Provider) appComponent.splashActivitySubcomponentFactoryProvider)
          .put(TutorialActivity.class, (Provider) appComponent.tutorialActivitySubcomponentFactoryProvider)
          .put(MainActivity.class, (Provider) appComponent.mainActivitySubcomponentFactoryProvider)
          .put(CarActivity.class, (Provider) appComponent.carActivitySubcomponentFactoryProvider)
          .put(LoginActivity.class, (Provider) appComponent.loginActivitySubcomponentFactoryProvider)
          .put(TrackingOrderActivity.class, (Provider) appComponent.trackingOrderActivitySubcomponentFactoryProvider)
          .put(PromotionsActivity.class, (Provider) appComponent.promotionsActivitySubcomponentFactoryProvider)
          .put(WebViewActivity.class, (Provider) appComponent.webViewActivitySubcomponentFactoryProvider)
          .put(ChatMessageActivity.class, (Provider) appComponent.chatMessageActivitySubcomponentFactoryProvider)
          .put(OutAppNotificationActivity.class, (Provider) appComponent.outAppNotificationActivitySubcomponentFactoryProvider)
          .put(AddressActivity.class, (Provider) appComponent.addressActivitySubcomponentFactoryProvider)
          .put(YourNinjaDetailsActivity.class, (Provider) appComponent.yourNinjaDetailsActivitySubcomponentFactoryProvider)
          .put(OrderDetailsActivity.class, (Provider) appComponent.orderDetailsActivitySubcomponentFactoryProvider)
          .put(NotificationDetailsActivity.class, (Provider) appComponent.notificationDetailsActivitySubcomponentFactoryProvider)
          .put(MyOrderActivity.class, (Provider) appComponent.myOrderActivitySubcomponentFactoryProvider)
          .put(RecoveryActivity.class, (Provider) appComponent.recoveryActivitySubcomponentFactoryProvider)
          .put(BookOrderActivity.class, (Provider) appComponent.bookOrderActivitySubcomponentFactoryProvider)
          .put(FeedbackCompleteActivity.class, (Provider) appComponent.feedbackCompleteActivitySubcomponentFactoryProvider)
          .put(ShopActivity.class, (Provider) appComponent.shopActivitySubcomponentFactoryProvider)
          .put(SubscriptionActivity.class, (Provider) appComponent.subscriptionActivitySubcomponentFactoryProvider)
          .put(FAQsActivity.class, (Provider) appComponent.fAQsActivitySubcomponentFactoryProvider)
          .put(TopUpsPaymentActivity.class, (Provider) appComponent.topUpsPaymentActivitySubcomponentFactoryProvider)
          .put(UpdateInfoActivity.class, (Provider) appComponent.updateInfoActivitySubcomponentFactoryProvider)
          .put(ViewVideoActivity.class, (Provider) appComponent.viewVideoActivitySubcomponentFactoryProvider)
          .put(SendReviewFragmentDialog.class, (Provider) appComponent.sendReviewFragmentDialogSubcomponentFactoryProvider)
          .put(SelectCardFragmentDialog.class, (Provider) appComponent.selectCardFragmentDialogSubcomponentFactoryProvider)
          .put(ServiceInfoFragmentDialog.class, (Provider) appComponent.serviceInfoFragmentDialogSubcomponentFactoryProvider)
          .put(ListCarDialogFragment.class, (Provider) appComponent.listCarDialogFragmentSubcomponentFactoryProvider)
          .put(CancelOrderWithReasonDialog.class, (Provider) appComponent.cancelOrderWithReasonDialogSubcomponentFactoryProvider)
          .put(DayScheduleDialog.class, (Provider) appComponent.dayScheduleDialogSubcomponentFactoryProvider)
          .put(LastUserDialog.class, (Provider) appComponent.lastUserDialogSubcomponentFactoryProvider)
          .put(TimeScheduleDialog.class, (Provider) appComponent.timeScheduleDialogSubcomponentFactoryProvider)
          .put(AddressListDialog.class, (Provider) appComponent.addressListDialogSubcomponentFactoryProvider)
          .put(SubscriptionTopUpDialog.class, (Provider) appComponent.subscriptionTopUpDialogSubcomponentFactoryProvider)
          .put(AddVehicleDialog.class, (Provider) appComponent.addVehicleDialogSubcomponentFactoryProvider)
          .put(MapFragment.class, (Provider) mapFragmentSubcomponentFactoryProvider)
          .put(PickupLocationFragment.class, (Provider) pickupLocationFragmentSubcomponentFactoryProvider)
          .put(RecoveryServicesFragment.class, (Provider) recoveryServicesFragmentSubcomponentFactoryProvider)
          .build();
    }

    /**
     * A fresh map and DispatchingAndroidInjector are built on each call. The activity and each of
     * its fragments therefore get separate injector instances with identical contents. The second,
     * empty map means no injector factories are registered by class name.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.<Object>newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>of());
    }

    /**
     * A new AddressRepository is created on each call, so the activity's view model and the pickup
     * fragment's view model never share one.
     */
    private AddressRepository addressRepository() {
      return new AddressRepository(appComponent.provideApiServiceProvider2.get(), appComponent.baseConfig());
    }

    /**
     * This is also uncached. RecoveryViewModel and RecoveryServiceViewModel each receive their own
     * ServiceSettingsRepository.
     */
    private ServiceSettingsRepository serviceSettingsRepository() {
      return new ServiceSettingsRepository(appComponent.provideApiServiceProvider2.get(), appComponent.context());
    }

    /**
     * Unlike the API service and context, the city DAO comes from a provider on the app component.
     */
    private CarRepository carRepository() {
      return new CarRepository(appComponent.provideApiServiceProvider2.get(), appComponent.context(), appComponent.provideCityDaoProvider.get());
    }

    /**
     * Three repositories are created here for this view model alone.
     */
    private RecoveryViewModel recoveryViewModel() {
      return injectRecoveryViewModel(RecoveryViewModel_Factory.newInstance(appComponent.context(), addressRepository(), serviceSettingsRepository(), carRepository()));
    }

    /**
     * Each provider hands out a new factory on every get(). recoveryActivitySubcomponentImpl is
     * read when get() runs, and by then the field initializer has already set it to this instance.
     */
    private void initialize(final RecoveryActivity instance) {
      this.mapFragmentSubcomponentFactoryProvider = new Provider<MapModule_ContributeMapFragment$common_stagingRelease.MapFragmentSubcomponent.Factory>() {
        @Override
        public MapModule_ContributeMapFragment$common_stagingRelease.MapFragmentSubcomponent.Factory get(
            ) {
          return new MM_CMF$_R3_MapFragmentSubcomponentFactory(appComponent, recoveryActivitySubcomponentImpl);
        }
      };
      this.pickupLocationFragmentSubcomponentFactoryProvider = new Provider<RecoveryModule_ContributePickupLocationFragment$common_stagingRelease.PickupLocationFragmentSubcomponent.Factory>() {
        @Override
        public RecoveryModule_ContributePickupLocationFragment$common_stagingRelease.PickupLocationFragmentSubcomponent.Factory get(
            ) {
          return new PickupLocationFragmentSubcomponentFactory(appComponent, recoveryActivitySubcomponentImpl);
        }
      };
      this.recoveryServicesFragmentSubcomponentFactoryProvider = new Provider<RecoveryModule_ContributeRecoveryServiceFragment$common_stagingRelease.RecoveryServicesFragmentSubcomponent.Factory>() {
        @Override
        public RecoveryModule_ContributeRecoveryServiceFragment$common_stagingRelease.RecoveryServicesFragmentSubcomponent.Factory get(
            ) {
          return new RecoveryServicesFragmentSubcomponentFactory(appComponent, recoveryActivitySubcomponentImpl);
        }
      };

    }

    @Override
    public void inject(RecoveryActivity activity) {
      injectRecoveryActivity(activity);
    }

    private RecoveryViewModel injectRecoveryViewModel(RecoveryViewModel instance) {
      TemplateViewModel_MembersInjector.injectConfigPrefs(instance, appComponent.provideManagerPrefsProvider.get());
      return instance;
    }

    /**
     * The android injector is set first, and it includes the fragment factories for this activity.
     * Both prefs members are read from provideManagerPrefsProvider. Whether they receive the same
     * object depends on how that provider is scoped.
     */
    private RecoveryActivity injectRecoveryActivity(RecoveryActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      TemplateActivity_MembersInjector.injectViewModel(instance, recoveryViewModel());
      TemplateActivity_MembersInjector.injectConfigurationPrefs(instance, appComponent.provideManagerPrefsProvider.get());
      RecoveryActivity_MembersInjector.injectPrefs(instance, appComponent.provideManagerPrefsProvider.get());
      return instance;
    }
  }

  /**
   * Injects RecoveryServicesFragment within RecoveryActivity. The fragment instance passed to the
   * constructor is not stored.
   */
  private static final class RecoveryServicesFragmentSubcomponentImpl implements RecoveryModule_ContributeRecoveryServiceFragment$common_stagingRelease.RecoveryServicesFragmentSubcomponent {
    private final RecoveryServicesFragmentSubcomponentImpl recoveryServicesFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private final RecoveryActivitySubcomponentImpl recoveryActivitySubcomponentImpl;

    private RecoveryServicesFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        RecoveryActivitySubcomponentImpl recoveryActivitySubcomponentImpl,
        RecoveryServicesFragment recoveryServicesFragment) {

          this.appComponent = appComponent;
          this.recoveryActivitySubcomponentImpl = recoveryActivitySubcomponentImpl;


    }

    /**
     * The repository comes from the recovery activity subcomponent, but that method builds a new
     * one on each call.
     */
    private RecoveryServiceViewModel recoveryServiceViewModel() {
      return injectRecoveryServiceViewModel(RecoveryServiceViewModel_Factory.newInstance(recoveryActivitySubcomponentImpl.serviceSettingsRepository()));
    }

    @Override
    public void inject(RecoveryServicesFragment fragment) {
      injectRecoveryServicesFragment(fragment);
    }

    private RecoveryServiceViewModel injectRecoveryServiceViewModel(RecoveryServiceViewModel instance) {
      TemplateViewModel_MembersInjector.injectConfigPrefs(instance, appComponent.provideManagerPrefsProvider.get());
      return instance;
    }

    private RecoveryServicesFragment injectRecoveryServicesFragment(RecoveryServicesFragment instance) {
      // The fragment shares the activity's injector map, so it can resolve the map, pickup and
      // recovery-service fragments, but through a newly built injector.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, recoveryActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectViewModel(instance, recoveryServiceViewModel());
      BaseFragment_MembersInjector.injectPrefs(instance, appComponent.provideManagerPrefsProvider.get());
      BaseFragment_MembersInjector.injectBaseConfig(instance, appComponent.baseConfig());
      return instance;
    }
  }

  /**
   * Injects PickupLocationFragment within RecoveryActivity. The fragment instance passed to the
   * constructor is not stored.
   */
  private static final class PickupLocationFragmentSubcomponentImpl implements RecoveryModule_ContributePickupLocationFragment$common_stagingRelease.PickupLocationFragmentSubcomponent {
    private final PickupLocationFragmentSubcomponentImpl pickupLocationFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private final RecoveryActivitySubcomponentImpl recoveryActivitySubcomponentImpl;

    private PickupLocationFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        RecoveryActivitySubcomponentImpl recoveryActivitySubcomponentImpl,
        PickupLocationFragment pickupLocationFragment) {

          this.appComponent = appComponent;
          this.recoveryActivitySubcomponentImpl = recoveryActivitySubcomponentImpl;


    }

    private AddressViewModel addressViewModel() {
      // Manager prefs reach AddressViewModel twice: once as a constructor argument and again
      // through injectConfigPrefs after construction.
      return injectAddressViewModel(AddressViewModel_Factory.newInstance(appComponent.provideManagerPrefsProvider.get(), recoveryActivitySubcomponentImpl.addressRepository()));
    }

    @Override
    public void inject(PickupLocationFragment fragment) {
      injectPickupLocationFragment(fragment);
    }

    private AddressViewModel injectAddressViewModel(AddressViewModel instance) {
      TemplateViewModel_MembersInjector.injectConfigPrefs(instance, appComponent.provideManagerPrefsProvider.get());
      return instance;
    }

    private PickupLocationFragment injectPickupLocationFragment(PickupLocationFragment instance) {
      // As with the other recovery fragments, the child injector is a new copy built from the
      // recovery activity's map.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, recoveryActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectViewModel(instance, addressViewModel());
      BaseFragment_MembersInjector.injectPrefs(instance, appComponent.provideManagerPrefsProvider.get());
      BaseFragment_MembersInjector.injectBaseConfig(instance, appComponent.baseConfig());
      return instance;
    }
  }

  /**
   * Holds the app component and the recovery activity subcomponent it belongs to.
   */
  private static final class MM_CMF$_R3_MapFragmentSubcomponentImpl implements MapModule_ContributeMapFragment$common_stagingRelease.MapFragmentSubcomponent {
    private final MM_CMF$_R3_MapFragmentSubcomponentImpl mM_CMF$_R3_MapFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private final RecoveryActivitySubcomponentImpl recoveryActivitySubcomponentImpl;
  }
}
