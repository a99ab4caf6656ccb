package com.bellavex.customer.application;

import com.google.common.collect.ImmutableMap;
import com.bellavex.common.base.BaseFragment_MembersInjector;
import com.bellavex.common.base.TemplateActivity_MembersInjector;
import com.bellavex.common.base.viewmodel.TemplateViewModel_MembersInjector;
import com.bellavex.common.customize.dialog.AddVehicleDialog;
import com.bellavex.common.customize.dialog.CancelOrderWithReasonDialog;
import com.bellavex.common.data.db.CityDao;
import com.bellavex.common.data.preference.IConfigurationPrefs;
import com.bellavex.common.feature.address.AddressActivity;
import com.bellavex.common.feature.address.AddressListDialog;
import com.bellavex.common.feature.car.CarActivity;
import com.bellavex.common.feature.faq.FAQsActivity;
import com.bellavex.common.feature.faq.FAQsViewModel;
import com.bellavex.common.feature.faq.FAQsViewModel_Factory;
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
import com.bellavex.common.feature.recovery.RecoveryActivity;
import com.bellavex.common.feature.schedule.DayScheduleDialog;
import com.bellavex.common.feature.schedule.ListCarDialogFragment;
import com.bellavex.common.feature.subscription.SubscriptionActivity;
import com.bellavex.common.feature.subscription.SubscriptionModule_ContributeListSubscribedFragment$common_stagingRelease;
import com.bellavex.common.feature.subscription.SubscriptionModule_ContributePrizeDetailFragment$common_stagingRelease;
import com.bellavex.common.feature.subscription.SubscriptionModule_ContributeRaffleDrawFragment$common_stagingRelease;
import com.bellavex.common.feature.subscription.SubscriptionModule_ContributeScheduleCreateFragment$common_stagingRelease;
import com.bellavex.common.feature.subscription.SubscriptionModule_ContributeScheduleEditFragment$common_stagingRelease;
import com.bellavex.common.feature.subscription.SubscriptionModule_ContributeScheduleFragment$common_stagingRelease;
import com.bellavex.common.feature.subscription.SubscriptionModule_ContributeScheduleListCarFragment$common_stagingRelease;
import com.bellavex.common.feature.subscription.SubscriptionModule_ContributeSelectDateTimeScheduleFragment$common_stagingRelease;
import com.bellavex.common.feature.subscription.SubscriptionModule_ContributeSelectServicesFragment$common_stagingRelease;
import com.bellavex.common.feature.subscription.SubscriptionModule_ContributeSelectServicesMySubsFragment$common_stagingRelease;
import com.bellavex.common.feature.subscription.SubscriptionModule_ContributeSubscriptionCompleteFragment$common_stagingRelease;
import com.bellavex.common.feature.subscription.SubscriptionModule_ContributeSubscriptionDetailFragment$common_stagingRelease;
import com.bellavex.common.feature.subscription.SubscriptionModule_ContributeSubscriptionListFragment$common_stagingRelease;
import com.bellavex.common.feature.subscription.SubscriptionModule_ContributeSubscriptionPaymentFragment$common_stagingRelease;
import com.bellavex.common.feature.subscription.SubscriptionModule_ContributeSubscriptionPaymentHistoryFragment$common_stagingRelease;
import com.bellavex.common.feature.subscription.time.TimeScheduleDialog;
import com.bellavex.common.feature.subscription.topups.SubscriptionTopUpDialog;
import com.bellavex.common.feature.subscription.topups.TopUpsModule_ContributeTopUpsFragment$common_stagingRelease;
import com.bellavex.common.feature.subscription.topups.TopUpsPaymentActivity;
import com.bellavex.common.feature.subscription.topups.TopUpsPaymentFragment;
import com.bellavex.common.feature.subscription.topups.TopUpsPaymentViewModel;
import com.bellavex.common.feature.subscription.topups.TopUpsPaymentViewModel_Factory;
import com.bellavex.common.feature.user_info.UpdateInfoActivity;
import com.bellavex.common.feature.web.WebViewActivity;
import com.bellavex.common.repository.CarRepository;
import com.bellavex.common.repository.CardRepository;
import com.bellavex.common.repository.FAQsRepository;
import com.bellavex.common.repository.ServiceSettingsRepository;
import com.bellavex.common.repository.SubscriptionsRepository;
import com.bellavex.common.service.CommonAPIs;
import com.bellavex.customer.di.ActivityModule_ContributeFAQsActivity;
import com.bellavex.customer.di.ActivityModule_ContributeSubscriptionActivity;
import com.bellavex.customer.di.ActivityModule_ContributeTopUpsActivity;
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

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import java.util.Map;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Self-reference handed to nested subcomponents so they can read this component's providers and
   * helpers.
   */
  private final DaggerAppComponent appComponent = this;

  /**
   * Per-activity graph for TopUpsPaymentActivity. It keeps a back-reference to the app component
   * for shared providers, and adds its own fragment factory on top of them.
   */
  private static final class TopUpsPaymentActivitySubcomponentImpl implements ActivityModule_ContributeTopUpsActivity.TopUpsPaymentActivitySubcomponent {
    private Provider<TopUpsModule_ContributeTopUpsFragment$common_stagingRelease.TopUpsPaymentFragmentSubcomponent.Factory> topUpsPaymentFragmentSubcomponentFactoryProvider;

    private final TopUpsPaymentActivitySubcomponentImpl topUpsPaymentActivitySubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    /**
     * Rebuilt on every call, so lookups always see the provider fields as they are at that moment.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
        ) {
      // Builds the injector map for everything under a TopUpsPaymentActivity: 35 entries shared
      // with the app-level component plus TopUpsPaymentFragment, which only this subcomponent can
      // supply. The expected size of 36 matches that count, so keep it in step when adding or
      // removing entries. ImmutableMap's builder throws on a duplicate key or a null provider. The
      // raw (Provider) casts are needed because each field holds a specific Factory subtype, and
      // Provider's type parameter does not widen to AndroidInjector.Factory<?>.
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(36).put(SplashActivity.class, (Provider) appComponent.splashActivitySubcomponentFactoryProvider).put(TutorialActivity.class, (Provider) appComponent.tutorialActivitySubcomponentFactoryProvider).put(MainActivity.class, (Provider) appComponent.mainActivitySubcomponentFactoryProvider).put(CarActivity.class, (Provider) appComponent.carActivitySubcomponentFactoryProvider).put(LoginActivity.class, (Provider) appComponent.loginActivitySubcomponentFactoryProvider).put(TrackingOrderActivity.class, (Provider) appComponent.trackingOrderActivitySubcomponentFactoryProvider).put(PromotionsActivity.class, (Provider) appComponent.promotionsActivitySubcomponentFactoryProvider).put(WebViewActivity.class, (Provider) appComponent.webViewActivitySubcomponentFactoryProvider).put(ChatMessageActivity.class, (Provider) appComponent.chatMessageActivitySubcomponentFactoryProvider).put(OutAppNotificationActivity.class, (Provider) appComponent.outAppNotificationActivitySubcomponentFactoryProvider).put(AddressActivity.class, (Provider) appComponent.addressActivitySubcomponentFactoryProvider).put(YourNinjaDetailsActivity.class, (Provider) appComponent.yourNinjaDetailsActivitySubcomponentFactoryProvider).put(OrderDetailsActivity.class, (Provider) appComponent.orderDetailsActivitySubcomponentFactoryProvider).put(NotificationDetailsActivity.class, (Provider) appComponent.notificationDetailsActivitySubcomponentFactoryProvider).put(MyOrderActivity.class, (Provider) appComponent.myOrderActivitySubcomponentFactoryProvider).put(RecoveryActivity.class, (Provider) appComponent.recoveryActivitySubcomponentFactoryProvider).put(BookOrderActivity.class, (Provider) appComponent.bookOrderActivitySubcomponentFactoryProvider).put(FeedbackCompleteActivity.class, (Provider) appComponent.feedbackCompleteActivitySubcomponentFactoryProvider).put(ShopActivity.class, (Provider) appComponent.shopActivitySubcomponentFactoryProvider).put(SubscriptionActivity.class, (Provider) appComponent.subscriptionActivitySubcomponentFactoryProvider).put(FAQsActivity.class, (Provider) appComponent.fAQsActivitySubcomponentFactoryProvider).put(TopUpsPaymentActivity.class, (Provider) appComponent.topUpsPaymentActivitySubcomponentFactoryProvider).put(UpdateInfoActivity.class, (Provider) appComponent.updateInfoActivitySubcomponentFactoryProvider).put(ViewVideoActivity.class, (Provider) appComponent.viewVideoActivitySubcomponentFactoryProvider).put(SendReviewFragmentDialog.class, (Provider) appComponent.sendReviewFragmentDialogSubcomponentFactoryProvider).put(SelectCardFragmentDialog.class, (Provider) appComponent.selectCardFragmentDialogSubcomponentFactoryProvider).put(ServiceInfoFragmentDialog.class, (Provider) appComponent.serviceInfoFragmentDialogSubcomponentFactoryProvider).put(ListCarDialogFragment.class, (Provider) appComponent.listCarDialogFragmentSubcomponentFactoryProvider).put(CancelOrderWithReasonDialog.class, (Provider) appComponent.cancelOrderWithReasonDialogSubcomponentFactoryProvider).put(DayScheduleDialog.class, (Provider) appComponent.dayScheduleDialogSubcomponentFactoryProvider).put(LastUserDialog.class, (Provider) appComponent.lastUserDialogSubcomponentFactoryProvider).put(TimeScheduleDialog.class, (Provider) appComponent.timeScheduleDialogSubcomponentFactoryProvider).put(AddressListDialog.class, (Provider) appComponent.addressListDialogSubcomponentFactoryProvider).put(SubscriptionTopUpDialog.class, (Provider) appComponent.subscriptionTopUpDialogSubcomponentFactoryProvider).put(AddVehicleDialog.class, (Provider) appComponent.addVehicleDialogSubcomponentFactoryProvider).put(TopUpsPaymentFragment.class, (Provider) topUpsPaymentFragmentSubcomponentFactoryProvider).build();
    }

    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      // Each call builds a fresh map and dispatcher; it is called once per activity injection and
      // once per fragment injection. The second map is empty, so no string-keyed injectors are
      // registered.
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }

    /**
     * A new repository is created per call, so each TopUpsPaymentViewModel gets its own instance.
     * Only the API service comes from the shared provider.
     */
    private SubscriptionsRepository subscriptionsRepository() {
      return new SubscriptionsRepository((CommonAPIs) appComponent.provideApiServiceProvider2.get());
    }

    /**
     * The repository is passed through the constructor, then config prefs are set as a field. The
     * view model is not fully set up until injectTopUpsPaymentViewModel returns.
     */
    private TopUpsPaymentViewModel topUpsPaymentViewModel() {
      return injectTopUpsPaymentViewModel(TopUpsPaymentViewModel_Factory.newInstance(subscriptionsRepository()));
    }

    /**
     * Must run before mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() is first called. Until
     * then topUpsPaymentFragmentSubcomponentFactoryProvider is null, and the map builder rejects
     * null values.
     */
    private void initialize(TopUpsPaymentActivity activity) {
      this.topUpsPaymentFragmentSubcomponentFactoryProvider = new Provider<TopUpsModule_ContributeTopUpsFragment$common_stagingRelease.TopUpsPaymentFragmentSubcomponent.Factory>() {
        @Override
        public TopUpsModule_ContributeTopUpsFragment$common_stagingRelease.TopUpsPaymentFragmentSubcomponent.Factory get() {
          // Every get() returns a new factory tied to this activity subcomponent. Each fragment
          // subcomponent it creates reaches the same parent and its dispatcher.
          return new TopUpsPaymentFragmentSubcomponentFactory(appComponent, topUpsPaymentActivitySubcomponentImpl);
        }
      };
    }

    @Override
    public void inject(TopUpsPaymentActivity activity) {
      injectTopUpsPaymentActivity(activity);
    }

    private TopUpsPaymentViewModel injectTopUpsPaymentViewModel(TopUpsPaymentViewModel instance) {
      TemplateViewModel_MembersInjector.injectConfigPrefs(instance, (IConfigurationPrefs) appComponent.provideManagerPrefsProvider.get());
      return instance;
    }

    /**
     * Each call assigns a newly built view model and dispatcher. Injecting the same activity twice
     * replaces them rather than reusing the earlier ones.
     */
    private TopUpsPaymentActivity injectTopUpsPaymentActivity(TopUpsPaymentActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      TemplateActivity_MembersInjector.injectViewModel(instance, topUpsPaymentViewModel());
      TemplateActivity_MembersInjector.injectConfigurationPrefs(instance, (IConfigurationPrefs) appComponent.provideManagerPrefsProvider.get());
      return instance;
    }
  }

  /**
   * Per-fragment graph for TopUpsPaymentFragment. It holds its parent activity subcomponent so the
   * fragment can share that activity's dispatcher.
   */
  private static final class TopUpsPaymentFragmentSubcomponentImpl implements TopUpsModule_ContributeTopUpsFragment$common_stagingRelease.TopUpsPaymentFragmentSubcomponent {
    private final TopUpsPaymentFragmentSubcomponentImpl topUpsPaymentFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private final TopUpsPaymentActivitySubcomponentImpl topUpsPaymentActivitySubcomponentImpl;

    private TopUpsPaymentFragmentSubcomponentImpl(DaggerAppComponent appComponent, TopUpsPaymentActivitySubcomponentImpl topUpsPaymentActivitySubcomponentImpl, TopUpsPaymentFragment fragment) {
      this.appComponent = appComponent;
      this.topUpsPaymentActivitySubcomponentImpl = topUpsPaymentActivitySubcomponentImpl;
    }

    /**
     * Repositories here are built fresh on every call, so one PaymentViewModel never shares them
     * with another.
     */
    private CarRepository carRepository() {
      return new CarRepository((CommonAPIs) appComponent.provideApiServiceProvider2.get(), appComponent.context(), (CityDao) appComponent.provideCityDaoProvider.get());
    }

    private ServiceSettingsRepository serviceSettingsRepository() {
      return new ServiceSettingsRepository((CommonAPIs) appComponent.provideApiServiceProvider2.get(), appComponent.context());
    }

    private CardRepository cardRepository() {
      return new CardRepository((CommonAPIs) appComponent.provideApiServiceProvider2.get(), (IConfigurationPrefs) appComponent.provideManagerPrefsProvider.get(), appComponent.baseConfig());
    }

    /**
     * Config prefs reach PaymentViewModel twice: once through the constructor and again through
     * the field set in injectPaymentViewModel. Both come from provideManagerPrefsProvider.
     */
    private PaymentViewModel paymentViewModel() {
      return injectPaymentViewModel(PaymentViewModel_Factory.newInstance(carRepository(), serviceSettingsRepository(), cardRepository(), (IConfigurationPrefs) appComponent.provideManagerPrefsProvider.get()));
    }

    @Override
    public void inject(TopUpsPaymentFragment fragment) {
      injectTopUpsPaymentFragment(fragment);
    }

    private PaymentViewModel injectPaymentViewModel(PaymentViewModel instance) {
      TemplateViewModel_MembersInjector.injectConfigPrefs(instance, (IConfigurationPrefs) appComponent.provideManagerPrefsProvider.get());
      return instance;
    }

    /**
     * View model, prefs and base config are all read at injection time. A second inject call gives
     * the fragment a different PaymentViewModel.
     */
    private TopUpsPaymentFragment injectTopUpsPaymentFragment(TopUpsPaymentFragment instance) {
      // The fragment uses its parent activity's dispatcher, not the app-level one. Anything it
      // injects therefore resolves against the same 36-entry map, including TopUpsPaymentFragment
      // itself.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, topUpsPaymentActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectViewModel(instance, paymentViewModel());
      BaseFragment_MembersInjector.injectPrefs(instance, (IConfigurationPrefs) appComponent.provideManagerPrefsProvider.get());
      // baseConfig() comes from the app component, the same source CardRepository uses.
      BaseFragment_MembersInjector.injectBaseConfig(instance, appComponent.baseConfig());
      return instance;
    }
  }

  /**
   * Per-activity graph for FAQsActivity. Unlike the top-ups graph, it adds no injector entries of
   * its own.
   */
  private static final class FAQsActivitySubcomponentImpl implements ActivityModule_ContributeFAQsActivity.FAQsActivitySubcomponent {
    private final FAQsActivitySubcomponentImpl fAQsActivitySubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private FAQsActivitySubcomponentImpl(DaggerAppComponent appComponent, FAQsActivity activity) {
      this.appComponent = appComponent;
    }

    private FAQsViewModel fAQsViewModel() {
      // FAQsRepository comes from an app-level provider rather than being constructed here, unlike
      // the repositories in the payment subcomponents.
      return injectFAQsViewModel(FAQsViewModel_Factory.newInstance((FAQsRepository) appComponent.fAQsRepositoryProvider.get()));
    }

    @Override
    public void inject(FAQsActivity activity) {
      injectFAQsActivity(activity);
    }

    private FAQsViewModel injectFAQsViewModel(FAQsViewModel instance) {
      TemplateViewModel_MembersInjector.injectConfigPrefs(instance, (IConfigurationPrefs) appComponent.provideManagerPrefsProvider.get());
      return instance;
    }

    private FAQsActivity injectFAQsActivity(FAQsActivity instance) {
      // Uses the app-level dispatcher, because this subcomponent contributes no fragment entries
      // of its own. Fragments hosted here can only be injected if the app-level map lists them.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
      TemplateActivity_MembersInjector.injectViewModel(instance, fAQsViewModel());
      TemplateActivity_MembersInjector.injectConfigurationPrefs(instance, (IConfigurationPrefs) appComponent.provideManagerPrefsProvider.get());
      return instance;
    }
  }

  /**
   * Per-activity graph for SubscriptionActivity, with one factory provider for each of its 15
   * contributed fragments.
   */
  private static final class SubscriptionActivitySubcomponentImpl implements ActivityModule_ContributeSubscriptionActivity.SubscriptionActivitySubcomponent {
    /**
     * These provider fields are not final because they are assigned in initialize(activity) after
     * construction, not at declaration.
     */
    private Provider<SubscriptionModule_ContributeScheduleFragment$common_stagingRelease.ScheduleFutureFragmentSubcomponent.Factory> scheduleFutureFragmentSubcomponentFactoryProvider;

    private Provider<SubscriptionModule_ContributeScheduleCreateFragment$common_stagingRelease.ScheduleCreateFragmentSubcomponent.Factory> scheduleCreateFragmentSubcomponentFactoryProvider;

    private Provider<SubscriptionModule_ContributeScheduleListCarFragment$common_stagingRelease.ScheduleListFragmentSubcomponent.Factory> scheduleListFragmentSubcomponentFactoryProvider;

    private Provider<SubscriptionModule_ContributeScheduleEditFragment$common_stagingRelease.ScheduleEditFragmentSubcomponent.Factory> scheduleEditFragmentSubcomponentFactoryProvider;

    private Provider<SubscriptionModule_ContributeSelectDateTimeScheduleFragment$common_stagingRelease.SelectDateTimeScheduleFragmentSubcomponent.Factory> selectDateTimeScheduleFragmentSubcomponentFactoryProvider;

    private Provider<SubscriptionModule_ContributeSubscriptionListFragment$common_stagingRelease.SubscriptionListFragmentSubcomponent.Factory> subscriptionListFragmentSubcomponentFactoryProvider;

    private Provider<SubscriptionModule_ContributeSubscriptionCompleteFragment$common_stagingRelease.SubscriptionCompleteFragmentSubcomponent.Factory> subscriptionCompleteFragmentSubcomponentFactoryProvider;

    private Provider<SubscriptionModule_ContributeSelectServicesMySubsFragment$common_stagingRelease.SelectServicesMySubsFragmentSubcomponent.Factory> selectServicesMySubsFragmentSubcomponentFactoryProvider;

    private Provider<SubscriptionModule_ContributeListSubscribedFragment$common_stagingRelease.ListSubscribedFragmentSubcomponent.Factory> listSubscribedFragmentSubcomponentFactoryProvider;

    private Provider<SubscriptionModule_ContributeSubscriptionPaymentHistoryFragment$common_stagingRelease.SubscriptionPaymentHistoryFragmentSubcomponent.Factory> subscriptionPaymentHistoryFragmentSubcomponentFactoryProvider;

    private Provider<SubscriptionModule_ContributeSubscriptionPaymentFragment$common_stagingRelease.SubscriptionPaymentFragmentSubcomponent.Factory> subscriptionPaymentFragmentSubcomponentFactoryProvider;

    private Provider<SubscriptionModule_ContributeSubscriptionDetailFragment$common_stagingRelease.MySubscriptionDetailFragmentSubcomponent.Factory> mySubscriptionDetailFragmentSubcomponentFactoryProvider;

    private Provider<SubscriptionModule_ContributeSelectServicesFragment$common_stagingRelease.SelectServicesFragmentSubcomponent.Factory> selectServicesFragmentSubcomponentFactoryProvider;

    private Provider<SubscriptionModule_ContributeRaffleDrawFragment$common_stagingRelease.RaffleDrawFragmentSubcomponent.Factory> raffleDrawFragmentSubcomponentFactoryProvider;

    private Provider<SubscriptionModule_ContributePrizeDetailFragment$common_stagingRelease.PrizeDetailFragmentSubcomponent.Factory> prizeDetailFragmentSubcomponentFactoryProvider;

    private final SubscriptionActivitySubcomponentImpl subscriptionActivitySubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private SubscriptionActivitySubcomponentImpl(DaggerAppComponent appComponent, SubscriptionActivity activity) {
      // appComponent is assigned before initialize(activity) runs, so initialize can rely on it
      // being set.
      this.appComponent = appComponent;
      initialize(activity);
    }
  }
}
