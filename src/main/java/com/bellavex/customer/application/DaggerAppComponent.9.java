package com.bellavex.customer.application;

import com.google.common.collect.ImmutableMap;
import com.bellavex.common.base.BaseFragment_MembersInjector;
import com.bellavex.common.base.viewmodel.EmptyViewModel;
import com.bellavex.common.base.viewmodel.EmptyViewModel_Factory;
import com.bellavex.common.base.viewmodel.TemplateViewModel_MembersInjector;
import com.bellavex.common.customize.dialog.AddVehicleDialog;
import com.bellavex.common.customize.dialog.CancelOrderWithReasonDialog;
import com.bellavex.common.data.db.CityDao;
import com.bellavex.common.data.preference.IConfigurationPrefs;
import com.bellavex.common.feature.address.AddressActivity;
import com.bellavex.common.feature.address.AddressListDialog;
import com.bellavex.common.feature.car.CarActivity;
import com.bellavex.common.feature.faq.FAQsActivity;
import com.bellavex.common.feature.feedback.FeedbackCompleteActivity;
import com.bellavex.common.feature.notification.NotificationDetailsActivity;
import com.bellavex.common.feature.order.book.BookOrderActivity;
import com.bellavex.common.feature.order.book.details.ninja.YourNinjaDetailsActivity;
import com.bellavex.common.feature.order.book.payment.PaymentViewModel;
import com.bellavex.common.feature.order.book.payment.PaymentViewModel_Factory;
import com.bellavex.common.feature.order.book.service.ViewVideoActivity;
import com.bellavex.common.feature.order.book.service.carwash.ServiceInfoFragmentDialog;
import com.bellavex.common.feature.order.rating.SelectCardFragmentDialog;
import com.bellavex.common.feature.order.rating.SendReviewFragmentDialog;
import com.bellavex.common.feature.raffledraw.PrizeDetailFragment;
import com.bellavex.common.feature.raffledraw.RaffleDrawFragment;
import com.bellavex.common.feature.recovery.RecoveryActivity;
import com.bellavex.common.feature.schedule.DayScheduleDialog;
import com.bellavex.common.feature.schedule.ListCarDialogFragment;
import com.bellavex.common.feature.subscription.SubscriptionActivity;
import com.bellavex.common.feature.subscription.SubscriptionModule_ContributeListSubscribedFragment$common_stagingRelease;
import com.bellavex.common.feature.subscription.SubscriptionModule_ContributePrizeDetailFragment$common_stagingRelease;
import com.bellavex.common.feature.subscription.SubscriptionModule_ContributeRaffleDrawFragment$common_stagingRelease;
import com.bellavex.common.feature.subscription.SubscriptionModule_ContributeSubscriptionPaymentFragment$common_stagingRelease;
import com.bellavex.common.feature.subscription.list.ListSubscribedFragment;
import com.bellavex.common.feature.subscription.list.MySubscriptionViewModel;
import com.bellavex.common.feature.subscription.list.MySubscriptionViewModel_Factory;
import com.bellavex.common.feature.subscription.payment.SubscriptionPaymentFragment;
import com.bellavex.common.feature.subscription.time.TimeScheduleDialog;
import com.bellavex.common.feature.subscription.topups.SubscriptionTopUpDialog;
import com.bellavex.common.feature.subscription.topups.TopUpsPaymentActivity;
import com.bellavex.common.feature.user_info.UpdateInfoActivity;
import com.bellavex.common.feature.web.WebViewActivity;
import com.bellavex.common.repository.CarRepository;
import com.bellavex.common.repository.CardRepository;
import com.bellavex.common.repository.ServiceSettingsRepository;
import com.bellavex.common.service.CommonAPIs;
import com.bellavex.customer.di.ActivityModule_ContributeShopActivity;
import com.bellavex.customer.repository.ShopRepository;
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
import com.bellavex.customer.ui.shop.ShopModule_ContributeProductDetailFragment$app_stagingRelease;
import com.bellavex.customer.ui.shop.ShopModule_ContributeShopHomeFragment$app_stagingRelease;
import com.bellavex.customer.ui.shop.ShopModule_ContributeShopOrderDetailFragment$app_stagingRelease;
import com.bellavex.customer.ui.shop.ShopModule_ContributeShopPaymentFragment$app_stagingRelease;
import com.bellavex.customer.ui.shop.ShopModule_ContributeSpecialProductsFragment$app_stagingRelease;
import com.bellavex.customer.ui.shop.ShopViewModel;
import com.bellavex.customer.ui.shop.ShopViewModel_Factory;
import com.bellavex.customer.ui.shop.home.ShopHomeFragment;
import com.bellavex.customer.ui.shop.home.SpecialProductsFragment;
import com.bellavex.customer.ui.shop.order_detail.ShopOrderDetailFragment;
import com.bellavex.customer.ui.shop.payment.ShopPaymentFragment;
import com.bellavex.customer.ui.shop.product_detail.ProductDetailFragment;
import com.bellavex.customer.ui.splash.SplashActivity;
import com.bellavex.customer.ui.tutorial.TutorialActivity;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerFragment_MembersInjector;

import java.util.Map;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerAppComponent implements AppComponent {
  // Self-reference handed to every nested subcomponent, which reads app-wide providers and helpers
  // through it.
  private final DaggerAppComponent appComponent = this;

  private static final class RaffleDrawFragmentSubcomponentImpl implements SubscriptionModule_ContributeRaffleDrawFragment$common_stagingRelease.RaffleDrawFragmentSubcomponent {
    private final RaffleDrawFragmentSubcomponentImpl raffleDrawFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private final SubscriptionActivitySubcomponentImpl subscriptionActivitySubcomponentImpl;

    /**
     * The fragment argument is not stored. Only the app component and the parent activity
     * subcomponent are kept, and the same fragment is handed in again through inject().
     */
    private RaffleDrawFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        SubscriptionActivitySubcomponentImpl subscriptionActivitySubcomponentImpl,
        RaffleDrawFragment fragment) {
      this.appComponent = appComponent;
      this.subscriptionActivitySubcomponentImpl = subscriptionActivitySubcomponentImpl;
    }

    @Override
    public void inject(RaffleDrawFragment fragment) {
      injectRaffleDrawFragment(fragment);
    }

    /**
     * No caching: each call makes a new EmptyViewModel, so every injected fragment gets its own
     * instance.
     */
    private EmptyViewModel emptyViewModel() {
      return injectEmptyViewModel(EmptyViewModel_Factory.newInstance());
    }

    private EmptyViewModel injectEmptyViewModel(EmptyViewModel instance) {
      // The config prefs are fetched from the app component's provider on each call. Whether that
      // yields one shared instance is decided by that provider, not here.
      TemplateViewModel_MembersInjector.injectConfigPrefs(instance, (IConfigurationPrefs) appComponent.provideManagerPrefsProvider.get());
      return instance;
    }

    /**
     * All four fields are set before inject returns. The fragment must not read them before its
     * injection runs.
     */
    private RaffleDrawFragment injectRaffleDrawFragment(RaffleDrawFragment instance) {
      // The fragment gets the subscription activity's dispatching injector, so any child it
      // injects is looked up in that activity's map, not in one of its own.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, subscriptionActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectViewModel(instance, emptyViewModel());
      BaseFragment_MembersInjector.injectPrefs(instance, (IConfigurationPrefs) appComponent.provideManagerPrefsProvider.get());
      BaseFragment_MembersInjector.injectBaseConfig(instance, appComponent.baseConfig());
      return instance;
    }
  }

  // Same wiring as the raffle draw fragment: an empty view model plus app prefs and base config,
  // with children resolved through the subscription activity's injector.
  private static final class PrizeDetailFragmentSubcomponentImpl implements SubscriptionModule_ContributePrizeDetailFragment$common_stagingRelease.PrizeDetailFragmentSubcomponent {
    private final PrizeDetailFragmentSubcomponentImpl prizeDetailFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private final SubscriptionActivitySubcomponentImpl subscriptionActivitySubcomponentImpl;

    private PrizeDetailFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        SubscriptionActivitySubcomponentImpl subscriptionActivitySubcomponentImpl,
        PrizeDetailFragment fragment) {
      this.appComponent = appComponent;
      this.subscriptionActivitySubcomponentImpl = subscriptionActivitySubcomponentImpl;
    }

    @Override
    public void inject(PrizeDetailFragment fragment) {
      injectPrizeDetailFragment(fragment);
    }

    private EmptyViewModel emptyViewModel() {
      return injectEmptyViewModel(EmptyViewModel_Factory.newInstance());
    }

    private EmptyViewModel injectEmptyViewModel(EmptyViewModel instance) {
      TemplateViewModel_MembersInjector.injectConfigPrefs(instance, (IConfigurationPrefs) appComponent.provideManagerPrefsProvider.get());
      return instance;
    }

    private PrizeDetailFragment injectPrizeDetailFragment(PrizeDetailFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, subscriptionActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectViewModel(instance, emptyViewModel());
      BaseFragment_MembersInjector.injectPrefs(instance, (IConfigurationPrefs) appComponent.provideManagerPrefsProvider.get());
      BaseFragment_MembersInjector.injectBaseConfig(instance, appComponent.baseConfig());
      return instance;
    }
  }

  // The payment fragment gets a full PaymentViewModel instead of an empty one. Its car, card and
  // service-settings repositories are built new for each injection.
  private static final class SubscriptionPaymentFragmentSubcomponentImpl implements SubscriptionModule_ContributeSubscriptionPaymentFragment$common_stagingRelease.SubscriptionPaymentFragmentSubcomponent {
    private final SubscriptionPaymentFragmentSubcomponentImpl subscriptionPaymentFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private final SubscriptionActivitySubcomponentImpl subscriptionActivitySubcomponentImpl;

    private SubscriptionPaymentFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        SubscriptionActivitySubcomponentImpl subscriptionActivitySubcomponentImpl,
        SubscriptionPaymentFragment fragment) {
      this.appComponent = appComponent;
      this.subscriptionActivitySubcomponentImpl = subscriptionActivitySubcomponentImpl;
    }

    private CarRepository carRepository() {
      // The car, service-settings and card repositories all use the CommonAPIs service from
      // provideApiServiceProvider2. The shop repository below uses the APIs service from
      // provideApiServiceProvider instead.
      return new CarRepository((CommonAPIs) appComponent.provideApiServiceProvider2.get(), appComponent.context(), (CityDao) appComponent.provideCityDaoProvider.get());
    }

    private ServiceSettingsRepository serviceSettingsRepository() {
      return new ServiceSettingsRepository((CommonAPIs) appComponent.provideApiServiceProvider2.get(), appComponent.context());
    }

    private CardRepository cardRepository() {
      // Unlike the other two repositories, the card repository also needs the prefs and base
      // config, not only the API service.
      return new CardRepository((CommonAPIs) appComponent.provideApiServiceProvider2.get(), (IConfigurationPrefs) appComponent.provideManagerPrefsProvider.get(), appComponent.baseConfig());
    }

    /**
     * Every call builds a new view model with three new repositories. The prefs reach it twice:
     * once as a constructor argument and once more through injectConfigPrefs below.
     */
    private PaymentViewModel paymentViewModel() {
      return injectPaymentViewModel(PaymentViewModel_Factory.newInstance(carRepository(), serviceSettingsRepository(), cardRepository(), (IConfigurationPrefs) appComponent.provideManagerPrefsProvider.get()));
    }

    @Override
    public void inject(SubscriptionPaymentFragment fragment) {
      injectSubscriptionPaymentFragment(fragment);
    }

    private PaymentViewModel injectPaymentViewModel(PaymentViewModel instance) {
      // Config prefs are injected into the view model after construction, as for every view model
      // built in this file.
      TemplateViewModel_MembersInjector.injectConfigPrefs(instance, (IConfigurationPrefs) appComponent.provideManagerPrefsProvider.get());
      return instance;
    }

    private SubscriptionPaymentFragment injectSubscriptionPaymentFragment(
        SubscriptionPaymentFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, subscriptionActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectViewModel(instance, paymentViewModel());
      BaseFragment_MembersInjector.injectPrefs(instance, (IConfigurationPrefs) appComponent.provideManagerPrefsProvider.get());
      BaseFragment_MembersInjector.injectBaseConfig(instance, appComponent.baseConfig());
      return instance;
    }
  }

  // The list fragment's view model depends on the subscription activity's repository. That is why
  // this subcomponent keeps a reference to the activity subcomponent and not only to the app
  // component.
  private static final class ListSubscribedFragmentSubcomponentImpl implements SubscriptionModule_ContributeListSubscribedFragment$common_stagingRelease.ListSubscribedFragmentSubcomponent {
    private final ListSubscribedFragmentSubcomponentImpl listSubscribedFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private final SubscriptionActivitySubcomponentImpl subscriptionActivitySubcomponentImpl;

    private ListSubscribedFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        SubscriptionActivitySubcomponentImpl subscriptionActivitySubcomponentImpl,
        ListSubscribedFragment fragment) {
      this.appComponent = appComponent;
      this.subscriptionActivitySubcomponentImpl = subscriptionActivitySubcomponentImpl;
    }

    private MySubscriptionViewModel mySubscriptionViewModel() {
      // The repository comes from the parent activity subcomponent rather than being built here.
      // Whether fragments share it depends on that method.
      return injectMySubscriptionViewModel(MySubscriptionViewModel_Factory.newInstance(subscriptionActivitySubcomponentImpl.subscriptionsRepository()));
    }

    @Override
    public void inject(ListSubscribedFragment fragment) {
      injectListSubscribedFragment(fragment);
    }

    private MySubscriptionViewModel injectMySubscriptionViewModel(
        MySubscriptionViewModel instance) {
      TemplateViewModel_MembersInjector.injectConfigPrefs(instance, (IConfigurationPrefs) appComponent.provideManagerPrefsProvider.get());
      return instance;
    }

    private ListSubscribedFragment injectListSubscribedFragment(ListSubscribedFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, subscriptionActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectViewModel(instance, mySubscriptionViewModel());
      BaseFragment_MembersInjector.injectPrefs(instance, (IConfigurationPrefs) appComponent.provideManagerPrefsProvider.get());
      BaseFragment_MembersInjector.injectBaseConfig(instance, appComponent.baseConfig());
      return instance;
    }
  }

  // Scope for the shop screen. The shop's five fragments are registered only here, so they can be
  // injected only through this activity's injector, never through the app-wide one.
  private static final class ShopActivitySubcomponentImpl implements ActivityModule_ContributeShopActivity.ShopActivitySubcomponent {
    private final ShopActivitySubcomponentImpl shopActivitySubcomponentImpl = this;

    private Provider<ShopModule_ContributeProductDetailFragment$app_stagingRelease.ProductDetailFragmentSubcomponent.Factory> productDetailFragmentSubcomponentFactoryProvider;

    private Provider<ShopModule_ContributeShopHomeFragment$app_stagingRelease.ShopHomeFragmentSubcomponent.Factory> shopHomeFragmentSubcomponentFactoryProvider;

    private Provider<ShopModule_ContributeSpecialProductsFragment$app_stagingRelease.SpecialProductsFragmentSubcomponent.Factory> specialProductsFragmentSubcomponentFactoryProvider;

    private Provider<ShopModule_ContributeShopPaymentFragment$app_stagingRelease.ShopPaymentFragmentSubcomponent.Factory> shopPaymentFragmentSubcomponentFactoryProvider;

    private Provider<ShopModule_ContributeShopOrderDetailFragment$app_stagingRelease.ShopOrderDetailFragmentSubcomponent.Factory> shopOrderDetailFragmentSubcomponentFactoryProvider;

    private final DaggerAppComponent appComponent;

    /**
     * initialize() must run in the constructor because the five fragment provider fields are not
     * final and are still null until it assigns them. Everything that reads them, the injector map
     * above all, depends on that.
     */
    private ShopActivitySubcomponentImpl(DaggerAppComponent appComponent, ShopActivity activity) {
      this.appComponent = appComponent;
      initialize(activity);
    }

    /**
     * A new ShopRepository is created on every call. Each ShopViewModel therefore gets its own
     * repository over the shared APIs service.
     */
    private ShopRepository shopRepository() {
      return new ShopRepository((APIs) appComponent.provideApiServiceProvider.get());
    }

    // Injector factories of every app-wide screen and dialog, plus the shop's own fragments
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
        ) {
      // The map has 40 entries: 24 activities and 11 dialogs from the app component, plus this
      // shop's 5 fragments, which is the builder's expected size. ImmutableMap rejects duplicate
      // keys and null values when built. A class listed twice therefore fails here, and so does a
      // shop-fragment provider read before initialize() has assigned it. The raw Provider casts
      // are needed because each specific factory provider is not assignable to
      // Provider<AndroidInjector.Factory<?>>; the class-level unchecked and rawtypes suppression
      // covers them.
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(40).put(SplashActivity.class, (Provider) appComponent.splashActivitySubcomponentFactoryProvider).put(TutorialActivity.class, (Provider) appComponent.tutorialActivitySubcomponentFactoryProvider).put(MainActivity.class, (Provider) appComponent.mainActivitySubcomponentFactoryProvider).put(CarActivity.class, (Provider) appComponent.carActivitySubcomponentFactoryProvider).put(LoginActivity.class, (Provider) appComponent.loginActivitySubcomponentFactoryProvider).put(TrackingOrderActivity.class, (Provider) appComponent.trackingOrderActivitySubcomponentFactoryProvider).put(PromotionsActivity.class, (Provider) appComponent.promotionsActivitySubcomponentFactoryProvider).put(WebViewActivity.class, (Provider) appComponent.webViewActivitySubcomponentFactoryProvider).put(ChatMessageActivity.class, (Provider) appComponent.chatMessageActivitySubcomponentFactoryProvider).put(OutAppNotificationActivity.class, (Provider) appComponent.outAppNotificationActivitySubcomponentFactoryProvider).put(AddressActivity.class, (Provider) appComponent.addressActivitySubcomponentFactoryProvider).put(YourNinjaDetailsActivity.class, (Provider) appComponent.yourNinjaDetailsActivitySubcomponentFactoryProvider).put(OrderDetailsActivity.class, (Provider) appComponent.orderDetailsActivitySubcomponentFactoryProvider).put(NotificationDetailsActivity.class, (Provider) appComponent.notificationDetailsActivitySubcomponentFactoryProvider).put(MyOrderActivity.class, (Provider) appComponent.myOrderActivitySubcomponentFactoryProvider).put(RecoveryActivity.class, (Provider) appComponent.recoveryActivitySubcomponentFactoryProvider).put(BookOrderActivity.class, (Provider) appComponent.bookOrderActivitySubcomponentFactoryProvider).put(FeedbackCompleteActivity.class, (Provider) appComponent.feedbackCompleteActivitySubcomponentFactoryProvider).put(ShopActivity.class, (Provider) appComponent.shopActivitySubcomponentFactoryProvider).put(SubscriptionActivity.class, (Provider) appComponent.subscriptionActivitySubcomponentFactoryProvider).put(FAQsActivity.class, (Provider) appComponent.fAQsActivitySubcomponentFactoryProvider).put(TopUpsPaymentActivity.class, (Provider) appComponent.topUpsPaymentActivitySubcomponentFactoryProvider).put(UpdateInfoActivity.class, (Provider) appComponent.updateInfoActivitySubcomponentFactoryProvider).put(ViewVideoActivity.class, (Provider) appComponent.viewVideoActivitySubcomponentFactoryProvider).put(SendReviewFragmentDialog.class, (Provider) appComponent.sendReviewFragmentDialogSubcomponentFactoryProvider).put(SelectCardFragmentDialog.class, (Provider) appComponent.selectCardFragmentDialogSubcomponentFactoryProvider).put(ServiceInfoFragmentDialog.class, (Provider) appComponent.serviceInfoFragmentDialogSubcomponentFactoryProvider).put(ListCarDialogFragment.class, (Provider) appComponent.listCarDialogFragmentSubcomponentFactoryProvider).put(CancelOrderWithReasonDialog.class, (Provider) appComponent.cancelOrderWithReasonDialogSubcomponentFactoryProvider).put(DayScheduleDialog.class, (Provider) appComponent.dayScheduleDialogSubcomponentFactoryProvider).put(LastUserDialog.class, (Provider) appComponent.lastUserDialogSubcomponentFactoryProvider).put(TimeScheduleDialog.class, (Provider) appComponent.timeScheduleDialogSubcomponentFactoryProvider).put(AddressListDialog.class, (Provider) appComponent.addressListDialogSubcomponentFactoryProvider).put(SubscriptionTopUpDialog.class, (Provider) appComponent.subscriptionTopUpDialogSubcomponentFactoryProvider).put(AddVehicleDialog.class, (Provider) appComponent.addVehicleDialogSubcomponentFactoryProvider).put(ProductDetailFragment.class, (Provider) productDetailFragmentSubcomponentFactoryProvider).put(ShopHomeFragment.class, (Provider) shopHomeFragmentSubcomponentFactoryProvider).put(SpecialProductsFragment.class, (Provider) specialProductsFragmentSubcomponentFactoryProvider).put(ShopPaymentFragment.class, (Provider) shopPaymentFragmentSubcomponentFactoryProvider).put(ShopOrderDetailFragment.class, (Provider) shopOrderDetailFragmentSubcomponentFactoryProvider).build();
    }

    /**
     * Serves as the fragment injector for this activity's children, combining app-wide entries
     * with the shop fragments.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      // A fresh injector and a fresh map are built on every call, so nothing is cached between
      // fragments. The second map is always empty, so lookups go by class only. A class with no
      // entry above cannot be injected through this injector.
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>of());
    }

    /**
     * Each call yields a new ShopViewModel, built on a new repository and then member-injected.
     */
    private ShopViewModel shopViewModel() {
      return injectShopViewModel(ShopViewModel_Factory.newInstance(shopRepository()));
    }
  }
}
