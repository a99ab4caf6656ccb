package com.bellavex.customer.application;

import com.google.common.collect.ImmutableMap;
import com.bellavex.common.base.BaseFragment_MembersInjector;
import com.bellavex.common.base.TemplateActivity_MembersInjector;
import com.bellavex.common.base.viewmodel.EmptyViewModel;
import com.bellavex.common.base.viewmodel.EmptyViewModel_Factory;
import com.bellavex.common.base.viewmodel.TemplateViewModel_MembersInjector;
import com.bellavex.common.customize.dialog.AddVehicleDialog;
import com.bellavex.common.customize.dialog.CancelOrderWithReasonDialog;
import com.bellavex.common.data.preference.IConfigurationPrefs;
import com.bellavex.common.feature.address.AddressActivity;
import com.bellavex.common.feature.address.AddressListDialog;
import com.bellavex.common.feature.address.MapViewModel;
import com.bellavex.common.feature.address.MapViewModel_Factory;
import com.bellavex.common.feature.car.CarActivity;
import com.bellavex.common.feature.faq.FAQsActivity;
import com.bellavex.common.feature.feedback.FeedbackCompleteActivity;
import com.bellavex.common.feature.map.MapFragment;
import com.bellavex.common.feature.map.MapModule_ContributeMapFragment$common_stagingRelease;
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
import com.bellavex.common.repository.MapRepository;
import com.bellavex.common.repository.SubscriptionsRepository;
import com.bellavex.common.service.CommonAPIs;
import com.bellavex.customer.base.BaseActivity_MembersInjector;
import com.bellavex.customer.di.ActivityModule_ContributeMyOrderActivity;
import com.bellavex.customer.repository.ServiceRepository;
import com.bellavex.customer.ui.chat.ChatMessageActivity;
import com.bellavex.customer.ui.login.LoginActivity;
import com.bellavex.customer.ui.login.login.LastUserDialog;
import com.bellavex.customer.ui.main.MainActivity;
import com.bellavex.customer.ui.order.details.OrderDetailsActivity;
import com.bellavex.customer.ui.order.list.main.MyOrderActivity;
import com.bellavex.customer.ui.order.list.main.MyOrderModule_ContributePagingOrderFragment$app_stagingRelease;
import com.bellavex.customer.ui.order.list.main.MyOrderModule_ContributeScheduleOrdersFragment$app_stagingRelease;
import com.bellavex.customer.ui.order.list.main.MyOrderModule_ContributeSpecialOrdersFragment$app_stagingRelease;
import com.bellavex.customer.ui.order.list.multi.MultiOrderTypeFragment;
import com.bellavex.customer.ui.order.list.multi.MultiOrderTypeViewModel;
import com.bellavex.customer.ui.order.list.multi.MultiOrderTypeViewModel_Factory;
import com.bellavex.customer.ui.order.list.schedule.ScheduleOrdersFragment;
import com.bellavex.customer.ui.order.list.schedule.ScheduleOrdersViewModel;
import com.bellavex.customer.ui.order.list.schedule.ScheduleOrdersViewModel_Factory;
import com.bellavex.customer.ui.order.list.single.SingleOrderTypeFragment;
import com.bellavex.customer.ui.order.list.single.SingleOrderTypeViewModel;
import com.bellavex.customer.ui.order.list.single.SingleOrderTypeViewModel_Factory;
import com.bellavex.customer.ui.order.tracking.TrackingOrderActivity;
import com.bellavex.customer.ui.promotions.PromotionsActivity;
import com.bellavex.customer.ui.push.OutAppNotificationActivity;
import com.bellavex.customer.ui.shop.ShopActivity;
import com.bellavex.customer.ui.splash.SplashActivity;
import com.bellavex.customer.ui.tutorial.TutorialActivity;
import com.bellavex.customer.utils.AppPrefs;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import java.util.Map;

import javax.inject.Provider;

/**
 * The map values are added with raw Provider casts. These suppressions cover those unchecked
 * conversions.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerAppComponent implements AppComponent {
  // Nested subcomponents receive this reference to reach app-level providers such as prefs, the
  // API service and the service repository.
  private final DaggerAppComponent appComponent = this;

  // Subcomponent for MapFragment, created under the RecoveryActivity subcomponent. It holds that
  // parent so the fragment's injector resolves against the activity's bindings.
  private static final class MM_CMF$_R3_MapFragmentSubcomponentImpl implements MapModule_ContributeMapFragment$common_stagingRelease.MapFragmentSubcomponent {
    private final DaggerAppComponent appComponent;
    private final RecoveryActivitySubcomponentImpl recoveryActivitySubcomponentImpl;
    private MM_CMF$_R3_MapFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        RecoveryActivitySubcomponentImpl recoveryActivitySubcomponentImpl, MapFragment fragment) {
      this.appComponent = appComponent;
      this.recoveryActivitySubcomponentImpl = recoveryActivitySubcomponentImpl;
    }

    private MapRepository mapRepository() {
      // A new MapRepository is created on each call. Nothing here caches it, so each MapViewModel
      // gets its own repository around the API service.
      return new MapRepository(appComponent.provideApiServiceProvider2.get());
    }

    private MapViewModel mapViewModel() {
      // The view model is built first and its members are injected second. This order is what
      // leaves config prefs unavailable during construction.
      return injectMapViewModel(MapViewModel_Factory.newInstance(appComponent.context(), mapRepository()));
    }

    @Override
    public void inject(MapFragment mapFragment) {
      injectMapFragment(mapFragment);
    }

    private MapViewModel injectMapViewModel(MapViewModel instance) {
      // Config prefs are set by field injection after the constructor has returned. MapViewModel's
      // constructor must not read them, because they are still unset at that point.
      TemplateViewModel_MembersInjector.injectConfigPrefs(instance, appComponent.provideManagerPrefsProvider.get());
      return instance;
    }

    private MapFragment injectMapFragment(MapFragment instance) {
      // Fragments and dialogs nested under MapFragment are looked up through the RecoveryActivity
      // subcomponent's dispatcher, not through a map of MapFragment's own.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, recoveryActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      // Every injection builds a new view model. Injecting the same fragment again replaces its
      // view model rather than reusing the old one.
      BaseFragment_MembersInjector.injectViewModel(instance, mapViewModel());
      BaseFragment_MembersInjector.injectPrefs(instance, appComponent.provideManagerPrefsProvider.get());
      // The base config comes from the app component and is set last, after the view model and
      // prefs.
      BaseFragment_MembersInjector.injectBaseConfig(instance, appComponent.baseConfig());
      return instance;
    }
  }

  // Subcomponent for MyOrderActivity. It adds the three order-list fragment factories to the
  // app-level injector map and injects the activity.
  private static final class MyOrderActivitySubcomponentImpl implements ActivityModule_ContributeMyOrderActivity.MyOrderActivitySubcomponent {
    private final DaggerAppComponent appComponent;
    /**
     * This self-reference lets the anonymous providers in initialize() pass this subcomponent to
     * the child factories.
     */
    private final MyOrderActivitySubcomponentImpl myOrderActivitySubcomponentImpl = this;
    private Provider<MyOrderModule_ContributePagingOrderFragment$app_stagingRelease.SingleOrderTypeFragmentSubcomponent.Factory> singleOrderTypeFragmentSubcomponentFactoryProvider;
    private Provider<MyOrderModule_ContributeSpecialOrdersFragment$app_stagingRelease.MultiOrderTypeFragmentSubcomponent.Factory> multiOrderTypeFragmentSubcomponentFactoryProvider;
    private Provider<MyOrderModule_ContributeScheduleOrdersFragment$app_stagingRelease.ScheduleOrdersFragmentSubcomponent.Factory> scheduleOrdersFragmentSubcomponentFactoryProvider;
    private MyOrderActivitySubcomponentImpl(DaggerAppComponent appComponent,
        MyOrderActivity activity) {
      this.appComponent = appComponent;

      // This must stay in the constructor. It fills the three fragment factory providers that the
      // injector map reads, so they are set before inject() can run.
      initialize(activity);

    }

    /**
     * A new map is built on every call, reading the provider fields at that moment. Any call
     * before initialize() would put null values, which ImmutableMap rejects with a
     * NullPointerException.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
        ) {
      // Keys are the classes this activity and its fragments may inject: 35 app-level entries plus
      // this activity's three order-list fragments, 38 in all, matching the expected size. The
      // size is only a sizing hint, but ImmutableMap throws at build() if a class is put twice, so
      // each new screen needs exactly one entry here.
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(38).put(SplashActivity.class, (Provider) appComponent.splashActivitySubcomponentFactoryProvider).put(TutorialActivity.class, (Provider) appComponent.tutorialActivitySubcomponentFactoryProvider).put(MainActivity.class, (Provider) appComponent.mainActivitySubcomponentFactoryProvider).put(CarActivity.class, (Provider) appComponent.carActivitySubcomponentFactoryProvider).put(LoginActivity.class, (Provider) appComponent.loginActivitySubcomponentFactoryProvider).put(TrackingOrderActivity.class, (Provider) appComponent.trackingOrderActivitySubcomponentFactoryProvider).put(PromotionsActivity.class, (Provider) appComponent.promotionsActivitySubcomponentFactoryProvider).put(WebViewActivity.class, (Provider) appComponent.webViewActivitySubcomponentFactoryProvider).put(ChatMessageActivity.class, (Provider) appComponent.chatMessageActivitySubcomponentFactoryProvider).put(OutAppNotificationActivity.class, (Provider) appComponent.outAppNotificationActivitySubcomponentFactoryProvider).put(AddressActivity.class, (Provider) appComponent.addressActivitySubcomponentFactoryProvider).put(YourNinjaDetailsActivity.class, (Provider) appComponent.yourNinjaDetailsActivitySubcomponentFactoryProvider).put(OrderDetailsActivity.class, (Provider) appComponent.orderDetailsActivitySubcomponentFactoryProvider).put(NotificationDetailsActivity.class, (Provider) appComponent.notificationDetailsActivitySubcomponentFactoryProvider).put(MyOrderActivity.class, (Provider) appComponent.myOrderActivitySubcomponentFactoryProvider).put(RecoveryActivity.class, (Provider) appComponent.recoveryActivitySubcomponentFactoryProvider).put(BookOrderActivity.class, (Provider) appComponent.bookOrderActivitySubcomponentFactoryProvider).put(FeedbackCompleteActivity.class, (Provider) appComponent.feedbackCompleteActivitySubcomponentFactoryProvider).put(ShopActivity.class, (Provider) appComponent.shopActivitySubcomponentFactoryProvider).put(SubscriptionActivity.class, (Provider) appComponent.subscriptionActivitySubcomponentFactoryProvider).put(FAQsActivity.class, (Provider) appComponent.fAQsActivitySubcomponentFactoryProvider).put(TopUpsPaymentActivity.class, (Provider) appComponent.topUpsPaymentActivitySubcomponentFactoryProvider).put(UpdateInfoActivity.class, (Provider) appComponent.updateInfoActivitySubcomponentFactoryProvider).put(ViewVideoActivity.class, (Provider) appComponent.viewVideoActivitySubcomponentFactoryProvider).put(SendReviewFragmentDialog.class, (Provider) appComponent.sendReviewFragmentDialogSubcomponentFactoryProvider).put(SelectCardFragmentDialog.class, (Provider) appComponent.selectCardFragmentDialogSubcomponentFactoryProvider).put(ServiceInfoFragmentDialog.class, (Provider) appComponent.serviceInfoFragmentDialogSubcomponentFactoryProvider).put(ListCarDialogFragment.class, (Provider) appComponent.listCarDialogFragmentSubcomponentFactoryProvider).put(CancelOrderWithReasonDialog.class, (Provider) appComponent.cancelOrderWithReasonDialogSubcomponentFactoryProvider).put(DayScheduleDialog.class, (Provider) appComponent.dayScheduleDialogSubcomponentFactoryProvider).put(LastUserDialog.class, (Provider) appComponent.lastUserDialogSubcomponentFactoryProvider).put(TimeScheduleDialog.class, (Provider) appComponent.timeScheduleDialogSubcomponentFactoryProvider).put(AddressListDialog.class, (Provider) appComponent.addressListDialogSubcomponentFactoryProvider).put(SubscriptionTopUpDialog.class, (Provider) appComponent.subscriptionTopUpDialogSubcomponentFactoryProvider).put(AddVehicleDialog.class, (Provider) appComponent.addVehicleDialogSubcomponentFactoryProvider).put(SingleOrderTypeFragment.class, (Provider) singleOrderTypeFragmentSubcomponentFactoryProvider).put(MultiOrderTypeFragment.class, (Provider) multiOrderTypeFragmentSubcomponentFactoryProvider).put(ScheduleOrdersFragment.class, (Provider) scheduleOrdersFragmentSubcomponentFactoryProvider).build();
    }

    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      // The second map is for keys given as class-name strings and is left empty. A type found in
      // neither map makes DispatchingAndroidInjector.inject throw IllegalArgumentException instead
      // of skipping it.
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>of());
    }

    /**
     * A new EmptyViewModel is created on each call, with its config prefs injected before it is
     * returned.
     */
    private EmptyViewModel emptyViewModel() {
      return injectEmptyViewModel(EmptyViewModel_Factory.newInstance());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final MyOrderActivity activity) {
      // Each get() returns a new factory that holds this activity subcomponent. Fragments created
      // through it therefore reach the activity's injector map, not only the app-level one.
      this.singleOrderTypeFragmentSubcomponentFactoryProvider = new Provider<MyOrderModule_ContributePagingOrderFragment$app_stagingRelease.SingleOrderTypeFragmentSubcomponent.Factory>() {
        @Override
        public MyOrderModule_ContributePagingOrderFragment$app_stagingRelease.SingleOrderTypeFragmentSubcomponent.Factory get(
            ) {
          return new MOM_CPOF$_R_SingleOrderTypeFragmentSubcomponentFactory(appComponent, myOrderActivitySubcomponentImpl);
        }
      };
      this.multiOrderTypeFragmentSubcomponentFactoryProvider = new Provider<MyOrderModule_ContributeSpecialOrdersFragment$app_stagingRelease.MultiOrderTypeFragmentSubcomponent.Factory>() {
        @Override
        public MyOrderModule_ContributeSpecialOrdersFragment$app_stagingRelease.MultiOrderTypeFragmentSubcomponent.Factory get(
            ) {
          return new MOM_CSOF$_R_MultiOrderTypeFragmentSubcomponentFactory(appComponent, myOrderActivitySubcomponentImpl);
        }
      };
      this.scheduleOrdersFragmentSubcomponentFactoryProvider = new Provider<MyOrderModule_ContributeScheduleOrdersFragment$app_stagingRelease.ScheduleOrdersFragmentSubcomponent.Factory>() {
        @Override
        public MyOrderModule_ContributeScheduleOrdersFragment$app_stagingRelease.ScheduleOrdersFragmentSubcomponent.Factory get(
            ) {
          return new MOM_CSOF$_R_ScheduleOrdersFragmentSubcomponentFactory(appComponent, myOrderActivitySubcomponentImpl);
        }
      };

    }

    @Override
    public void inject(MyOrderActivity myOrderActivity) {
      injectMyOrderActivity(myOrderActivity);
    }

    private EmptyViewModel injectEmptyViewModel(EmptyViewModel instance) {
      TemplateViewModel_MembersInjector.injectConfigPrefs(instance, appComponent.provideManagerPrefsProvider.get());
      return instance;
    }

    private MyOrderActivity injectMyOrderActivity(MyOrderActivity instance) {
      // The activity receives a dispatcher that knows its three fragments. The fragments are
      // injected only later, when their subcomponents run, so these factories must exist before
      // the activity attaches them.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      // This activity gets the EmptyViewModel. Its only dependency is config prefs, set after
      // construction.
      TemplateActivity_MembersInjector.injectViewModel(instance, emptyViewModel());
      TemplateActivity_MembersInjector.injectConfigurationPrefs(instance, appComponent.provideManagerPrefsProvider.get());
      // App prefs are injected last, after the base template members. All three values come from
      // app-level providers.
      BaseActivity_MembersInjector.injectAppPrefs(instance, appComponent.provideAppPrefsProvider.get());
      return instance;
    }
  }

  // Subcomponent for ScheduleOrdersFragment, a child of the MyOrderActivity subcomponent.
  private static final class MOM_CSOF$_R_ScheduleOrdersFragmentSubcomponentImpl implements MyOrderModule_ContributeScheduleOrdersFragment$app_stagingRelease.ScheduleOrdersFragmentSubcomponent {
    private final DaggerAppComponent appComponent;
    private final MyOrderActivitySubcomponentImpl myOrderActivitySubcomponentImpl;
    private final MOM_CSOF$_R_ScheduleOrdersFragmentSubcomponentImpl mOM_CSOF$_R_ScheduleOrdersFragmentSubcomponentImpl = this;
    private MOM_CSOF$_R_ScheduleOrdersFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        MyOrderActivitySubcomponentImpl myOrderActivitySubcomponentImpl,
        ScheduleOrdersFragment fragment) {
      this.appComponent = appComponent;
      this.myOrderActivitySubcomponentImpl = myOrderActivitySubcomponentImpl;
    }

    /**
     * Wraps the same API service provider that MapRepository uses and is not cached here.
     */
    private SubscriptionsRepository subscriptionsRepository() {
      return new SubscriptionsRepository(appComponent.provideApiServiceProvider2.get());
    }

    private ScheduleOrdersViewModel scheduleOrdersViewModel() {
      // The service repository comes from the app-level provider. The subscriptions repository is
      // created here, new for each view model.
      return injectScheduleOrdersViewModel(ScheduleOrdersViewModel_Factory.newInstance(appComponent.serviceRepositoryProvider.get(), subscriptionsRepository()));
    }

    @Override
    public void inject(ScheduleOrdersFragment scheduleOrdersFragment) {
      injectScheduleOrdersFragment(scheduleOrdersFragment);
    }

    private ScheduleOrdersViewModel injectScheduleOrdersViewModel(ScheduleOrdersViewModel instance
        ) {
      TemplateViewModel_MembersInjector.injectConfigPrefs(instance, appComponent.provideManagerPrefsProvider.get());
      return instance;
    }

    private ScheduleOrdersFragment injectScheduleOrdersFragment(ScheduleOrdersFragment instance) {
      // The fragment's own injector delegates to the enclosing MyOrderActivity's dispatcher. Any
      // fragment or dialog attached under it must therefore appear in that activity's 38-entry
      // map.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, myOrderActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectViewModel(instance, scheduleOrdersViewModel());
      BaseFragment_MembersInjector.injectPrefs(instance, appComponent.provideManagerPrefsProvider.get());
      BaseFragment_MembersInjector.injectBaseConfig(instance, appComponent.baseConfig());
      return instance;
    }
  }

  // Subcomponent for MultiOrderTypeFragment, a child of the MyOrderActivity subcomponent.
  private static final class MOM_CSOF$_R_MultiOrderTypeFragmentSubcomponentImpl implements MyOrderModule_ContributeSpecialOrdersFragment$app_stagingRelease.MultiOrderTypeFragmentSubcomponent {
    private final DaggerAppComponent appComponent;
    private final MyOrderActivitySubcomponentImpl myOrderActivitySubcomponentImpl;
    private final MOM_CSOF$_R_MultiOrderTypeFragmentSubcomponentImpl mOM_CSOF$_R_MultiOrderTypeFragmentSubcomponentImpl = this;
    private MOM_CSOF$_R_MultiOrderTypeFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        MyOrderActivitySubcomponentImpl myOrderActivitySubcomponentImpl,
        MultiOrderTypeFragment fragment) {
      this.appComponent = appComponent;
      this.myOrderActivitySubcomponentImpl = myOrderActivitySubcomponentImpl;
    }

    private MultiOrderTypeViewModel multiOrderTypeViewModel() {
      // Only the service repository is needed. Config prefs are added afterwards by member
      // injection.
      return injectMultiOrderTypeViewModel(MultiOrderTypeViewModel_Factory.newInstance(appComponent.serviceRepositoryProvider.get()));
    }

    @Override
    public void inject(MultiOrderTypeFragment multiOrderTypeFragment) {
      injectMultiOrderTypeFragment(multiOrderTypeFragment);
    }

    private MultiOrderTypeViewModel injectMultiOrderTypeViewModel(MultiOrderTypeViewModel instance) {
      TemplateViewModel_MembersInjector.injectConfigPrefs(instance, appComponent.provideManagerPrefsProvider.get());
      return instance;
    }

    private MultiOrderTypeFragment injectMultiOrderTypeFragment(MultiOrderTypeFragment instance) {
      // The fragment's injector delegates to the activity's dispatcher, the same as its two
      // sibling fragments.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, myOrderActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectViewModel(instance, multiOrderTypeViewModel());
      BaseFragment_MembersInjector.injectPrefs(instance, appComponent.provideManagerPrefsProvider.get());
      BaseFragment_MembersInjector.injectBaseConfig(instance, appComponent.baseConfig());
      return instance;
    }
  }

  // Subcomponent for SingleOrderTypeFragment, a child of the MyOrderActivity subcomponent.
  private static final class MOM_CPOF$_R_SingleOrderTypeFragmentSubcomponentImpl implements MyOrderModule_ContributePagingOrderFragment$app_stagingRelease.SingleOrderTypeFragmentSubcomponent {
    private final DaggerAppComponent appComponent;
    private final MyOrderActivitySubcomponentImpl myOrderActivitySubcomponentImpl;
    private final MOM_CPOF$_R_SingleOrderTypeFragmentSubcomponentImpl mOM_CPOF$_R_SingleOrderTypeFragmentSubcomponentImpl = this;
    private MOM_CPOF$_R_SingleOrderTypeFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        MyOrderActivitySubcomponentImpl myOrderActivitySubcomponentImpl,
        SingleOrderTypeFragment fragment) {
      this.appComponent = appComponent;
      this.myOrderActivitySubcomponentImpl = myOrderActivitySubcomponentImpl;
    }

    private SingleOrderTypeViewModel singleOrderTypeViewModel() {
      // Takes the app-level service repository. Config prefs are added after construction.
      return injectSingleOrderTypeViewModel(SingleOrderTypeViewModel_Factory.newInstance(appComponent.serviceRepositoryProvider.get()));
    }

    @Override
    public void inject(SingleOrderTypeFragment singleOrderTypeFragment) {
      injectSingleOrderTypeFragment(singleOrderTypeFragment);
    }

    private SingleOrderTypeViewModel injectSingleOrderTypeViewModel(SingleOrderTypeViewModel instance
        ) {
      TemplateViewModel_MembersInjector.injectConfigPrefs(instance, appComponent.provideManagerPrefsProvider.get());
      return instance;
    }

    private SingleOrderTypeFragment injectSingleOrderTypeFragment(SingleOrderTypeFragment instance) {
      // As with its siblings, children of this fragment resolve through the MyOrderActivity map.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, myOrderActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectViewModel(instance, singleOrderTypeViewModel());
      BaseFragment_MembersInjector.injectPrefs(instance, appComponent.provideManagerPrefsProvider.get());
      BaseFragment_MembersInjector.injectBaseConfig(instance, appComponent.baseConfig());
      return instance;
    }
  }
}
