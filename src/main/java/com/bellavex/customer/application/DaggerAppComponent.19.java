package com.bellavex.customer.application;

import com.google.common.collect.ImmutableMap;
import com.bellavex.common.base.BaseFragment_MembersInjector;
import com.bellavex.common.base.viewmodel.TemplateViewModel_MembersInjector;
import com.bellavex.common.customize.dialog.AddVehicleDialog;
import com.bellavex.common.customize.dialog.CancelOrderWithReasonDialog;
import com.bellavex.common.feature.address.AddressActivity;
import com.bellavex.common.feature.address.AddressListDialog;
import com.bellavex.common.feature.car.CarActivity;
import com.bellavex.common.feature.car.CarModule_ContributeEditVehicleFragment$common_stagingRelease;
import com.bellavex.common.feature.car.CarModule_ContributePlateCodeFragment$common_stagingRelease;
import com.bellavex.common.feature.car.CarModule_ContributeSelectManufacturerFragment$common_stagingRelease;
import com.bellavex.common.feature.car.CarModule_ContributeSelectModelYearFragment$common_stagingRelease;
import com.bellavex.common.feature.car.edit.EditVehicleFragment;
import com.bellavex.common.feature.car.manufacturer.SelectManufacturerFragment;
import com.bellavex.common.feature.car.manufacturer.SelectManufacturerViewModel;
import com.bellavex.common.feature.car.manufacturer.SelectManufacturerViewModel_Factory;
import com.bellavex.common.feature.car.model_year.SelectModelYearFragment;
import com.bellavex.common.feature.car.model_year.SelectModelYearViewModel;
import com.bellavex.common.feature.car.model_year.SelectModelYearViewModel_Factory;
import com.bellavex.common.feature.car.plate_code.PlateCodeFragment;
import com.bellavex.common.feature.car.plate_code.PlateCodeFragment_MembersInjector;
import com.bellavex.common.feature.car.plate_code.PlateCodeViewModel;
import com.bellavex.common.feature.car.plate_code.PlateCodeViewModel_Factory;
import com.bellavex.common.feature.faq.FAQsActivity;
import com.bellavex.common.feature.feedback.FeedbackCompleteActivity;
import com.bellavex.common.feature.notification.NotificationDetailsActivity;
import com.bellavex.common.feature.notification.NotificationFragment;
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
import com.bellavex.common.repository.BookOrderRepository;
import com.bellavex.common.repository.CarRepository;
import com.bellavex.customer.di.ActivityModule_ContributeMainActivity;
import com.bellavex.customer.ui.chat.ChatMessageActivity;
import com.bellavex.customer.ui.home.HomeFragment;
import com.bellavex.customer.ui.home.my_rides.MyRidesFragment;
import com.bellavex.customer.ui.login.LoginActivity;
import com.bellavex.customer.ui.login.login.LastUserDialog;
import com.bellavex.customer.ui.main.MainActivity;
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
import com.bellavex.customer.ui.order.details.OrderDetailsActivity;
import com.bellavex.customer.ui.order.list.main.MyOrderActivity;
import com.bellavex.customer.ui.order.list.main.MyOrderFragment;
import com.bellavex.customer.ui.order.list.multi.MultiOrderTypeFragment;
import com.bellavex.customer.ui.order.list.schedule.ScheduleOrdersFragment;
import com.bellavex.customer.ui.order.list.single.SingleOrderTypeFragment;
import com.bellavex.customer.ui.order.tracking.TrackingOrderActivity;
import com.bellavex.customer.ui.payment.PaymentFragment;
import com.bellavex.customer.ui.promotions.PromotionsActivity;
import com.bellavex.customer.ui.push.OutAppNotificationActivity;
import com.bellavex.customer.ui.settings.contact.ContactFragment;
import com.bellavex.customer.ui.settings.faqs.FAQsFragment;
import com.bellavex.customer.ui.settings.invitation.InviteFriendsFragment;
import com.bellavex.customer.ui.shop.ShopActivity;
import com.bellavex.customer.ui.splash.SplashActivity;
import com.bellavex.customer.ui.subscription.MySubscriptionFragment;
import com.bellavex.customer.ui.tutorial.TutorialActivity;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerFragment_MembersInjector;

import java.util.Map;

import javax.inject.Provider;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class DaggerAppComponent implements AppComponent {
  // Nested classes are static, so they carry no implicit outer reference; each one receives this
  // root explicitly and reads its shared providers through it.
  private final DaggerAppComponent appComponent = this;

  // Injects an EditVehicleFragment through the fragment injector of the enclosing
  // CarActivitySubcomponentImpl.
  private static final class EditVehicleFragmentSubcomponentImpl implements CarModule_ContributeEditVehicleFragment$common_stagingRelease.EditVehicleFragmentSubcomponent {
    private final DaggerAppComponent appComponent;

    private final CarActivitySubcomponentImpl carActivitySubcomponentImpl;

    /**
     * EditVehicleFragment is passed to PlateCodeFragment_MembersInjector, so it must be a
     * PlateCodeFragment. It receives the same members, in the same order, as
     * injectPlateCodeFragment.
     */
    private EditVehicleFragment injectEditVehicleFragment(EditVehicleFragment instance) {
      // The fragment's own injector comes from the parent activity subcomponent. Anything this
      // fragment injects is then looked up in the activity's class map.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, carActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectViewModel(instance, plateCodeViewModel());
      BaseFragment_MembersInjector.injectPrefs(instance, appComponent.provideManagerPrefsProvider.get());
      BaseFragment_MembersInjector.injectBaseConfig(instance, appComponent.baseConfig());
      PlateCodeFragment_MembersInjector.injectAnalytics(instance, appComponent.provideSegmentProvider.get());
      return instance;
    }
  }

  // Injects a PlateCodeFragment. Each collaborator built here is rebuilt on every call; only the
  // root's providers are shared.
  private static final class PlateCodeFragmentSubcomponentImpl implements CarModule_ContributePlateCodeFragment$common_stagingRelease.PlateCodeFragmentSubcomponent {
    private final DaggerAppComponent appComponent;

    private final CarActivitySubcomponentImpl carActivitySubcomponentImpl;

    private final PlateCodeFragmentSubcomponentImpl plateCodeFragmentSubcomponentImpl = this;

    private PlateCodeFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        CarActivitySubcomponentImpl carActivitySubcomponentImpl, PlateCodeFragment fragment) {
      this.appComponent = appComponent;
      this.carActivitySubcomponentImpl = carActivitySubcomponentImpl;

    }

    /**
     * Builds a new repository on each call. Two view models never share one CarRepository through
     * this method.
     */
    private CarRepository carRepository() {
      return new CarRepository(appComponent.provideApiServiceProvider2.get(), appComponent.context(), appComponent.provideCityDaoProvider.get());
    }

    /**
     * Like carRepository(), this returns a new instance on each call.
     */
    private BookOrderRepository bookOrderRepository() {
      return new BookOrderRepository(appComponent.provideApiServiceProvider2.get(), appComponent.baseConfig());
    }

    /**
     * The instance from newInstance is finished by injectPlateCodeViewModel before it is returned.
     * Its constructor therefore cannot see configPrefs, which is only set afterwards.
     */
    private PlateCodeViewModel plateCodeViewModel() {
      return injectPlateCodeViewModel(PlateCodeViewModel_Factory.newInstance(appComponent.context(), carRepository(), appComponent.photoRepositoryProvider.get(), bookOrderRepository()));
    }

    /**
     * Entry point for the fragment. Every member is set before this returns, so the fragment must
     * call it before reading any of them.
     */
    @Override
    public void inject(PlateCodeFragment fragment) {
      injectPlateCodeFragment(fragment);
    }

    /**
     * Sets configPrefs after construction and returns the same instance, so calls can chain.
     */
    private PlateCodeViewModel injectPlateCodeViewModel(PlateCodeViewModel instance) {
      TemplateViewModel_MembersInjector.injectConfigPrefs(instance, appComponent.provideManagerPrefsProvider.get());
      return instance;
    }

    /**
     * The view model is injected before prefs and config. The fragment must not rely on prefs or
     * config being present when its view model setter runs.
     */
    private PlateCodeFragment injectPlateCodeFragment(PlateCodeFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, carActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectViewModel(instance, plateCodeViewModel());
      BaseFragment_MembersInjector.injectPrefs(instance, appComponent.provideManagerPrefsProvider.get());
      BaseFragment_MembersInjector.injectBaseConfig(instance, appComponent.baseConfig());
      PlateCodeFragment_MembersInjector.injectAnalytics(instance, appComponent.provideSegmentProvider.get());
      return instance;
    }
  }

  // Injects a SelectManufacturerFragment. Unlike the plate-code fragment, it gets no analytics
  // member.
  private static final class SelectManufacturerFragmentSubcomponentImpl implements CarModule_ContributeSelectManufacturerFragment$common_stagingRelease.SelectManufacturerFragmentSubcomponent {
    private final DaggerAppComponent appComponent;

    private final CarActivitySubcomponentImpl carActivitySubcomponentImpl;

    private final SelectManufacturerFragmentSubcomponentImpl selectManufacturerFragmentSubcomponentImpl = this;

    private SelectManufacturerFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        CarActivitySubcomponentImpl carActivitySubcomponentImpl, SelectManufacturerFragment fragment) {
      this.appComponent = appComponent;
      this.carActivitySubcomponentImpl = carActivitySubcomponentImpl;

    }

    private CarRepository carRepository() {
      return new CarRepository(appComponent.provideApiServiceProvider2.get(), appComponent.context(), appComponent.provideCityDaoProvider.get());
    }

    /**
     * Its view model needs only a CarRepository, and a fresh one is built per call.
     */
    private SelectManufacturerViewModel selectManufacturerViewModel() {
      return injectSelectManufacturerViewModel(SelectManufacturerViewModel_Factory.newInstance(carRepository()));
    }

    @Override
    public void inject(SelectManufacturerFragment fragment) {
      injectSelectManufacturerFragment(fragment);
    }

    private SelectManufacturerViewModel injectSelectManufacturerViewModel(
        SelectManufacturerViewModel instance) {
      TemplateViewModel_MembersInjector.injectConfigPrefs(instance, appComponent.provideManagerPrefsProvider.get());
      return instance;
    }

    /**
     * These are the same base-fragment members as PlateCodeFragment, without injectAnalytics.
     */
    private SelectManufacturerFragment injectSelectManufacturerFragment(
        SelectManufacturerFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, carActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectViewModel(instance, selectManufacturerViewModel());
      BaseFragment_MembersInjector.injectPrefs(instance, appComponent.provideManagerPrefsProvider.get());
      BaseFragment_MembersInjector.injectBaseConfig(instance, appComponent.baseConfig());
      return instance;
    }
  }

  // Injects a SelectModelYearFragment. Its view model also receives the application context.
  private static final class SelectModelYearFragmentSubcomponentImpl implements CarModule_ContributeSelectModelYearFragment$common_stagingRelease.SelectModelYearFragmentSubcomponent {
    private final DaggerAppComponent appComponent;

    private final CarActivitySubcomponentImpl carActivitySubcomponentImpl;

    private final SelectModelYearFragmentSubcomponentImpl selectModelYearFragmentSubcomponentImpl = this;

    private SelectModelYearFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        CarActivitySubcomponentImpl carActivitySubcomponentImpl, SelectModelYearFragment fragment) {
      this.appComponent = appComponent;
      this.carActivitySubcomponentImpl = carActivitySubcomponentImpl;

    }

    private CarRepository carRepository() {
      return new CarRepository(appComponent.provideApiServiceProvider2.get(), appComponent.context(), appComponent.provideCityDaoProvider.get());
    }

    /**
     * Argument order follows the factory's parameters: repository first, then context. Swapping
     * them will not compile.
     */
    private SelectModelYearViewModel selectModelYearViewModel() {
      return injectSelectModelYearViewModel(SelectModelYearViewModel_Factory.newInstance(carRepository(), appComponent.context()));
    }

    @Override
    public void inject(SelectModelYearFragment fragment) {
      injectSelectModelYearFragment(fragment);
    }

    private SelectModelYearViewModel injectSelectModelYearViewModel(
        SelectModelYearViewModel instance) {
      TemplateViewModel_MembersInjector.injectConfigPrefs(instance, appComponent.provideManagerPrefsProvider.get());
      return instance;
    }

    private SelectModelYearFragment injectSelectModelYearFragment(
        SelectModelYearFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, carActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectViewModel(instance, selectModelYearViewModel());
      BaseFragment_MembersInjector.injectPrefs(instance, appComponent.provideManagerPrefsProvider.get());
      BaseFragment_MembersInjector.injectBaseConfig(instance, appComponent.baseConfig());
      return instance;
    }
  }

  // Scope for MainActivity. Its fragment injector can resolve every root-level activity and dialog
  // factory, plus the twelve fragment factories held in the fields below.
  private static final class MainActivitySubcomponentImpl implements ActivityModule_ContributeMainActivity.MainActivitySubcomponent {
    private final DaggerAppComponent appComponent;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl = this;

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
     * initialize(activity) runs last in the constructor, after appComponent is assigned. Work
     * inside it may read the root's providers.
     */
    private MainActivitySubcomponentImpl(DaggerAppComponent appComponent, MainActivity activity) {
      this.appComponent = appComponent;

      initialize(activity);

    }

    /**
     * The declared type is Map but the value is an ImmutableMap. Callers must not mutate it,
     * because put or remove throws UnsupportedOperationException.
     */
    @SuppressWarnings("MixedMutabilityReturnType")
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
        ) {
      // The expected size of 47 matches the entries: 24 activities, 11 dialogs and 12 fragments.
      // It is only a sizing hint, so a wrong count still works. A duplicate key makes build()
      // throw IllegalArgumentException, so each class may appear only once. ImmutableMap rejects
      // null values, so every fragment factory field read here must already be set when this runs.
      // The raw Provider casts are needed because generics are invariant: a Provider of a specific
      // subcomponent Factory is not a Provider<AndroidInjector.Factory<?>>. The class-level
      // suppressions exist for these casts.
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(47).put(SplashActivity.class, ((Provider) appComponent.splashActivitySubcomponentFactoryProvider)).put(TutorialActivity.class, ((Provider) appComponent.tutorialActivitySubcomponentFactoryProvider)).put(MainActivity.class, ((Provider) appComponent.mainActivitySubcomponentFactoryProvider)).put(CarActivity.class, ((Provider) appComponent.carActivitySubcomponentFactoryProvider)).put(LoginActivity.class, ((Provider) appComponent.loginActivitySubcomponentFactoryProvider)).put(TrackingOrderActivity.class, ((Provider) appComponent.trackingOrderActivitySubcomponentFactoryProvider)).put(PromotionsActivity.class, ((Provider) appComponent.promotionsActivitySubcomponentFactoryProvider)).put(WebViewActivity.class, ((Provider) appComponent.webViewActivitySubcomponentFactoryProvider)).put(ChatMessageActivity.class, ((Provider) appComponent.chatMessageActivitySubcomponentFactoryProvider)).put(OutAppNotificationActivity.class, ((Provider) appComponent.outAppNotificationActivitySubcomponentFactoryProvider)).put(AddressActivity.class, ((Provider) appComponent.addressActivitySubcomponentFactoryProvider)).put(YourNinjaDetailsActivity.class, ((Provider) appComponent.yourNinjaDetailsActivitySubcomponentFactoryProvider)).put(OrderDetailsActivity.class, ((Provider) appComponent.orderDetailsActivitySubcomponentFactoryProvider)).put(NotificationDetailsActivity.class, ((Provider) appComponent.notificationDetailsActivitySubcomponentFactoryProvider)).put(MyOrderActivity.class, ((Provider) appComponent.myOrderActivitySubcomponentFactoryProvider)).put(RecoveryActivity.class, ((Provider) appComponent.recoveryActivitySubcomponentFactoryProvider)).put(BookOrderActivity.class, ((Provider) appComponent.bookOrderActivitySubcomponentFactoryProvider)).put(FeedbackCompleteActivity.class, ((Provider) appComponent.feedbackCompleteActivitySubcomponentFactoryProvider)).put(ShopActivity.class, ((Provider) appComponent.shopActivitySubcomponentFactoryProvider)).put(SubscriptionActivity.class, ((Provider) appComponent.subscriptionActivitySubcomponentFactoryProvider)).put(FAQsActivity.class, ((Provider) appComponent.fAQsActivitySubcomponentFactoryProvider)).put(TopUpsPaymentActivity.class, ((Provider) appComponent.topUpsPaymentActivitySubcomponentFactoryProvider)).put(UpdateInfoActivity.class, ((Provider) appComponent.updateInfoActivitySubcomponentFactoryProvider)).put(ViewVideoActivity.class, ((Provider) appComponent.viewVideoActivitySubcomponentFactoryProvider)).put(SendReviewFragmentDialog.class, ((Provider) appComponent.sendReviewFragmentDialogSubcomponentFactoryProvider)).put(SelectCardFragmentDialog.class, ((Provider) appComponent.selectCardFragmentDialogSubcomponentFactoryProvider)).put(ServiceInfoFragmentDialog.class, ((Provider) appComponent.serviceInfoFragmentDialogSubcomponentFactoryProvider)).put(ListCarDialogFragment.class, ((Provider) appComponent.listCarDialogFragmentSubcomponentFactoryProvider)).put(CancelOrderWithReasonDialog.class, ((Provider) appComponent.cancelOrderWithReasonDialogSubcomponentFactoryProvider)).put(DayScheduleDialog.class, ((Provider) appComponent.dayScheduleDialogSubcomponentFactoryProvider)).put(LastUserDialog.class, ((Provider) appComponent.lastUserDialogSubcomponentFactoryProvider)).put(TimeScheduleDialog.class, ((Provider) appComponent.timeScheduleDialogSubcomponentFactoryProvider)).put(AddressListDialog.class, ((Provider) appComponent.addressListDialogSubcomponentFactoryProvider)).put(SubscriptionTopUpDialog.class, ((Provider) appComponent.subscriptionTopUpDialogSubcomponentFactoryProvider)).put(AddVehicleDialog.class, ((Provider) appComponent.addVehicleDialogSubcomponentFactoryProvider)).put(HomeFragment.class, ((Provider) homeFragmentSubcomponentFactoryProvider)).put(MyOrderFragment.class, ((Provider) myOrderFragmentSubcomponentFactoryProvider)).put(SingleOrderTypeFragment.class, ((Provider) singleOrderTypeFragmentSubcomponentFactoryProvider)).put(ScheduleOrdersFragment.class, ((Provider) scheduleOrdersFragmentSubcomponentFactoryProvider)).put(MultiOrderTypeFragment.class, ((Provider) multiOrderTypeFragmentSubcomponentFactoryProvider)).put(PaymentFragment.class, ((Provider) paymentFragmentSubcomponentFactoryProvider)).put(MyRidesFragment.class, ((Provider) myRidesFragmentSubcomponentFactoryProvider)).put(FAQsFragment.class, ((Provider) fAQsFragmentSubcomponentFactoryProvider)).put(InviteFriendsFragment.class, ((Provider) inviteFriendsFragmentSubcomponentFactoryProvider)).put(ContactFragment.class, ((Provider) contactFragmentSubcomponentFactoryProvider)).put(NotificationFragment.class, ((Provider) notificationFragmentSubcomponentFactoryProvider)).put(MySubscriptionFragment.class, ((Provider) mySubscriptionFragmentSubcomponentFactoryProvider)).build();
    }

    /**
     * A new map and a new injector are built on every call, and nothing is cached. Each injected
     * fragment gets its own DispatchingAndroidInjector with identical contents.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      // The second argument is the map keyed by class name. It is empty, so lookups succeed only
      // through the Class keys above. A type absent from that map cannot be injected through this
      // injector.
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>of());
    }

  }
}
