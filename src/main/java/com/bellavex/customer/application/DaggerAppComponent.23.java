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
import com.bellavex.common.service.CommonAPIs;
import com.bellavex.customer.base.BaseActivity_MembersInjector;
import com.bellavex.customer.di.ActivityModule_LauncherActivity$app_stagingRelease;
import com.bellavex.customer.di.ActivityModule_TutorialActivity$app_stagingRelease;
import com.bellavex.customer.di.DialogModule_ProvideAddVehicleDialog;
import com.bellavex.customer.repository.LanguageRepository;
import com.bellavex.customer.repository.LoginRepository;
import com.bellavex.customer.repository.TutorialRepository;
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
import com.bellavex.customer.ui.splash.SplashActivity_MembersInjector;
import com.bellavex.customer.ui.splash.SplashViewModel;
import com.bellavex.customer.ui.splash.SplashViewModel_Factory;
import com.bellavex.customer.ui.tutorial.TutorialActivity;
import com.bellavex.customer.ui.tutorial.TutorialModule_ContributeTutorialOneFragment;
import com.bellavex.customer.ui.tutorial.TutorialModule_ContributeTutorialThreeFragment;
import com.bellavex.customer.ui.tutorial.TutorialModule_ContributeTutorialTwoFragment;
import com.bellavex.customer.ui.tutorial.TutorialOneFragment;
import com.bellavex.customer.ui.tutorial.TutorialThreeFragment;
import com.bellavex.customer.ui.tutorial.TutorialTwoFragment;
import com.bellavex.customer.ui.tutorial.TutorialViewModel;
import com.bellavex.customer.ui.tutorial.TutorialViewModel_Factory;
import com.bellavex.customer.utils.AppPrefs;
import com.segment.analytics.Analytics;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * The raw Provider casts in the injector maps are needed because a Provider of a specific
 * subcomponent factory is not a Provider<AndroidInjector.Factory<?>>. These warnings cover those
 * casts.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerAppComponent implements AppComponent {
  // Self reference, kept so that nested helpers can pass the root component explicitly.
  private final DaggerAppComponent appComponent = this;

  // Subcomponent for one TutorialActivity injection. It adds the three tutorial fragment factories
  // on top of the app-level ones.
  private static final class TutorialActivitySubcomponentImpl implements ActivityModule_TutorialActivity$app_stagingRelease.TutorialActivitySubcomponent {
    /**
     * Self reference, used inside the anonymous providers, where a bare this would point at the
     * anonymous class.
     */
    private final TutorialActivitySubcomponentImpl tutorialActivitySubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private Provider<TutorialModule_ContributeTutorialOneFragment.TutorialOneFragmentSubcomponent.Factory> tutorialOneFragmentSubcomponentFactoryProvider;

    private Provider<TutorialModule_ContributeTutorialTwoFragment.TutorialTwoFragmentSubcomponent.Factory> tutorialTwoFragmentSubcomponentFactoryProvider;

    private Provider<TutorialModule_ContributeTutorialThreeFragment.TutorialThreeFragmentSubcomponent.Factory> tutorialThreeFragmentSubcomponentFactoryProvider;

    private TutorialActivitySubcomponentImpl(DaggerAppComponent appComponent,
        TutorialActivity tutorialActivityParam) {
      this.appComponent = appComponent;
      initialize(tutorialActivityParam);

    }

    /**
     * This map is what lets fragments hosted by TutorialActivity find their subcomponent
     * factories. It repeats every app-level entry because a DispatchingAndroidInjector only looks
     * in the maps it was given, with no parent lookup.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
        ) {
      // The expected size of 38 matches the puts exactly: 35 entries re-exported from the app
      // component plus the three tutorial fragments. Add or remove a binding in both places or the
      // builder has to resize. ImmutableMap rejects duplicate keys when build() runs, so
      // registering a class twice throws during injection rather than when the app starts.
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(38).put(SplashActivity.class, (Provider) appComponent.splashActivitySubcomponentFactoryProvider).put(TutorialActivity.class, (Provider) appComponent.tutorialActivitySubcomponentFactoryProvider).put(MainActivity.class, (Provider) appComponent.mainActivitySubcomponentFactoryProvider).put(CarActivity.class, (Provider) appComponent.carActivitySubcomponentFactoryProvider).put(LoginActivity.class, (Provider) appComponent.loginActivitySubcomponentFactoryProvider).put(TrackingOrderActivity.class, (Provider) appComponent.trackingOrderActivitySubcomponentFactoryProvider).put(PromotionsActivity.class, (Provider) appComponent.promotionsActivitySubcomponentFactoryProvider).put(WebViewActivity.class, (Provider) appComponent.webViewActivitySubcomponentFactoryProvider).put(ChatMessageActivity.class, (Provider) appComponent.chatMessageActivitySubcomponentFactoryProvider).put(OutAppNotificationActivity.class, (Provider) appComponent.outAppNotificationActivitySubcomponentFactoryProvider).put(AddressActivity.class, (Provider) appComponent.addressActivitySubcomponentFactoryProvider).put(YourNinjaDetailsActivity.class, (Provider) appComponent.yourNinjaDetailsActivitySubcomponentFactoryProvider).put(OrderDetailsActivity.class, (Provider) appComponent.orderDetailsActivitySubcomponentFactoryProvider).put(NotificationDetailsActivity.class, (Provider) appComponent.notificationDetailsActivitySubcomponentFactoryProvider).put(MyOrderActivity.class, (Provider) appComponent.myOrderActivitySubcomponentFactoryProvider).put(RecoveryActivity.class, (Provider) appComponent.recoveryActivitySubcomponentFactoryProvider).put(BookOrderActivity.class, (Provider) appComponent.bookOrderActivitySubcomponentFactoryProvider).put(FeedbackCompleteActivity.class, (Provider) appComponent.feedbackCompleteActivitySubcomponentFactoryProvider).put(ShopActivity.class, (Provider) appComponent.shopActivitySubcomponentFactoryProvider).put(SubscriptionActivity.class, (Provider) appComponent.subscriptionActivitySubcomponentFactoryProvider).put(FAQsActivity.class, (Provider) appComponent.fAQsActivitySubcomponentFactoryProvider).put(TopUpsPaymentActivity.class, (Provider) appComponent.topUpsPaymentActivitySubcomponentFactoryProvider).put(UpdateInfoActivity.class, (Provider) appComponent.updateInfoActivitySubcomponentFactoryProvider).put(ViewVideoActivity.class, (Provider) appComponent.viewVideoActivitySubcomponentFactoryProvider).put(SendReviewFragmentDialog.class, (Provider) appComponent.sendReviewFragmentDialogSubcomponentFactoryProvider).put(SelectCardFragmentDialog.class, (Provider) appComponent.selectCardFragmentDialogSubcomponentFactoryProvider).put(ServiceInfoFragmentDialog.class, (Provider) appComponent.serviceInfoFragmentDialogSubcomponentFactoryProvider).put(ListCarDialogFragment.class, (Provider) appComponent.listCarDialogFragmentSubcomponentFactoryProvider).put(CancelOrderWithReasonDialog.class, (Provider) appComponent.cancelOrderWithReasonDialogSubcomponentFactoryProvider).put(DayScheduleDialog.class, (Provider) appComponent.dayScheduleDialogSubcomponentFactoryProvider).put(LastUserDialog.class, (Provider) appComponent.lastUserDialogSubcomponentFactoryProvider).put(TimeScheduleDialog.class, (Provider) appComponent.timeScheduleDialogSubcomponentFactoryProvider).put(AddressListDialog.class, (Provider) appComponent.addressListDialogSubcomponentFactoryProvider).put(SubscriptionTopUpDialog.class, (Provider) appComponent.subscriptionTopUpDialogSubcomponentFactoryProvider).put(AddVehicleDialog.class, (Provider) appComponent.addVehicleDialogSubcomponentFactoryProvider).put(TutorialOneFragment.class, (Provider) tutorialOneFragmentSubcomponentFactoryProvider).put(TutorialTwoFragment.class, (Provider) tutorialTwoFragmentSubcomponentFactoryProvider).put(TutorialThreeFragment.class, (Provider) tutorialThreeFragmentSubcomponentFactoryProvider).build();
    }

    /**
     * A new map and a new injector are built on every call. The tutorial activity and each
     * tutorial fragment all call this, so none of them share one dispatcher instance.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      // The second argument is the map keyed by class name. It is always empty here, so lookup
      // goes only through the class-keyed map above.
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>of());
    }

    private TutorialRepository tutorialRepository() {
      // The provider result is cast to the customer APIs type, while MapRepository uses
      // provideApiServiceProvider2 cast to CommonAPIs. The two providers are not interchangeable.
      return new TutorialRepository((APIs) appComponent.provideApiServiceProvider.get(),appComponent.context());
    }

    private LanguageRepository languageRepository() {
      return new LanguageRepository((APIs) appComponent.provideApiServiceProvider.get());
    }

    /**
     * The view model and both repositories are built fresh on every injection. Nothing here caches
     * them.
     */
    private TutorialViewModel tutorialViewModel() {
      return injectTutorialViewModel(TutorialViewModel_Factory.newInstance(appComponent.context(), tutorialRepository(), languageRepository()));
    }

    /**
     * tutorialActivityParam is not stored. The three providers are set up once per subcomponent,
     * and they must be set before any injector map reads these fields, or those entries would be
     * null.
     */
    private void initialize(final TutorialActivity tutorialActivityParam) {
      this.tutorialOneFragmentSubcomponentFactoryProvider = new Provider<TutorialModule_ContributeTutorialOneFragment.TutorialOneFragmentSubcomponent.Factory>() {
        @Override
        public TutorialModule_ContributeTutorialOneFragment.TutorialOneFragmentSubcomponent.Factory get() {
          // Each get() returns a new factory holding this subcomponent, so fragment subcomponents
          // built later still reach the tutorial activity's bindings.
          return new TutorialOneFragmentSubcomponentFactory(appComponent, tutorialActivitySubcomponentImpl);
        }
      };
      this.tutorialTwoFragmentSubcomponentFactoryProvider = new Provider<TutorialModule_ContributeTutorialTwoFragment.TutorialTwoFragmentSubcomponent.Factory>() {
        @Override
        public TutorialModule_ContributeTutorialTwoFragment.TutorialTwoFragmentSubcomponent.Factory get() {
          return new TutorialTwoFragmentSubcomponentFactory(appComponent, tutorialActivitySubcomponentImpl);
        }
      };
      this.tutorialThreeFragmentSubcomponentFactoryProvider = new Provider<TutorialModule_ContributeTutorialThreeFragment.TutorialThreeFragmentSubcomponent.Factory>() {
        @Override
        public TutorialModule_ContributeTutorialThreeFragment.TutorialThreeFragmentSubcomponent.Factory get() {
          return new TutorialThreeFragmentSubcomponentFactory(appComponent, tutorialActivitySubcomponentImpl);
        }
      };
    }

    @Override
    public void inject(TutorialActivity activity) {
      injectTutorialActivity(activity);
    }

    /**
     * View models receive config prefs by member injection after construction, so the constructor
     * cannot use them.
     */
    private TutorialViewModel injectTutorialViewModel(TutorialViewModel instance) {
      TemplateViewModel_MembersInjector.injectConfigPrefs(instance, (IConfigurationPrefs) appComponent.provideManagerPrefsProvider.get());
      return instance;
    }

    /**
     * Fills the activity's fields: the android injector, a new TutorialViewModel, configuration
     * prefs and app prefs. Each prefs value comes from its own get() call, so it is one shared
     * instance only if that provider returns one.
     */
    private TutorialActivity injectTutorialActivity(TutorialActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      TemplateActivity_MembersInjector.injectViewModel(instance, tutorialViewModel());
      TemplateActivity_MembersInjector.injectConfigurationPrefs(instance, (IConfigurationPrefs) appComponent.provideManagerPrefsProvider.get());
      BaseActivity_MembersInjector.injectAppPrefs(instance, (AppPrefs) appComponent.provideAppPrefsProvider.get());
      return instance;
    }
  }

  // Subcomponent for one TutorialTwoFragment injection. The fragment instance is accepted but not
  // kept.
  private static final class TutorialTwoFragmentSubcomponentImpl implements TutorialModule_ContributeTutorialTwoFragment.TutorialTwoFragmentSubcomponent {
    private final TutorialTwoFragmentSubcomponentImpl tutorialTwoFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private final TutorialActivitySubcomponentImpl tutorialActivitySubcomponentImpl;

    private TutorialTwoFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        TutorialActivitySubcomponentImpl tutorialActivitySubcomponentImpl,
        TutorialTwoFragment fragmentParam) {
      this.appComponent = appComponent;
      this.tutorialActivitySubcomponentImpl = tutorialActivitySubcomponentImpl;

    }

    /**
     * Each injected fragment gets its own EmptyViewModel with config prefs already set.
     */
    private EmptyViewModel emptyViewModel() {
      return injectEmptyViewModel(EmptyViewModel_Factory.newInstance());
    }

    @Override
    public void inject(TutorialTwoFragment fragment) {
      injectTutorialTwoFragment(fragment);
    }

    private EmptyViewModel injectEmptyViewModel(EmptyViewModel instance) {
      TemplateViewModel_MembersInjector.injectConfigPrefs(instance, (IConfigurationPrefs) appComponent.provideManagerPrefsProvider.get());
      return instance;
    }

    /**
     * Sets the injector, the view model, the prefs and the base config. The One and Three fragment
     * subcomponents below do the same.
     */
    private TutorialTwoFragment injectTutorialTwoFragment(TutorialTwoFragment instance) {
      // The tutorial activity's injector is used, not the app's, so anything this fragment injects
      // can also resolve the three tutorial fragment factories.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, tutorialActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectViewModel(instance, emptyViewModel());
      BaseFragment_MembersInjector.injectPrefs(instance, (IConfigurationPrefs) appComponent.provideManagerPrefsProvider.get());
      BaseFragment_MembersInjector.injectBaseConfig(instance, appComponent.baseConfig());
      return instance;
    }
  }

  private static final class TutorialThreeFragmentSubcomponentImpl implements TutorialModule_ContributeTutorialThreeFragment.TutorialThreeFragmentSubcomponent {
    private final TutorialThreeFragmentSubcomponentImpl tutorialThreeFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private final TutorialActivitySubcomponentImpl tutorialActivitySubcomponentImpl;

    private TutorialThreeFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        TutorialActivitySubcomponentImpl tutorialActivitySubcomponentImpl,
        TutorialThreeFragment fragmentParam) {
      this.appComponent = appComponent;
      this.tutorialActivitySubcomponentImpl = tutorialActivitySubcomponentImpl;

    }

    private EmptyViewModel emptyViewModel() {
      return injectEmptyViewModel(EmptyViewModel_Factory.newInstance());
    }

    @Override
    public void inject(TutorialThreeFragment fragment) {
      injectTutorialThreeFragment(fragment);
    }

    private EmptyViewModel injectEmptyViewModel(EmptyViewModel instance) {
      TemplateViewModel_MembersInjector.injectConfigPrefs(instance, (IConfigurationPrefs) appComponent.provideManagerPrefsProvider.get());
      return instance;
    }

    private TutorialThreeFragment injectTutorialThreeFragment(TutorialThreeFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, tutorialActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectViewModel(instance, emptyViewModel());
      BaseFragment_MembersInjector.injectPrefs(instance, (IConfigurationPrefs) appComponent.provideManagerPrefsProvider.get());
      BaseFragment_MembersInjector.injectBaseConfig(instance, appComponent.baseConfig());
      return instance;
    }
  }

  private static final class TutorialOneFragmentSubcomponentImpl implements TutorialModule_ContributeTutorialOneFragment.TutorialOneFragmentSubcomponent {
    private final TutorialOneFragmentSubcomponentImpl tutorialOneFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private final TutorialActivitySubcomponentImpl tutorialActivitySubcomponentImpl;

    private TutorialOneFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        TutorialActivitySubcomponentImpl tutorialActivitySubcomponentImpl,
        TutorialOneFragment fragmentParam) {
      this.appComponent = appComponent;
      this.tutorialActivitySubcomponentImpl = tutorialActivitySubcomponentImpl;

    }

    private EmptyViewModel emptyViewModel() {
      return injectEmptyViewModel(EmptyViewModel_Factory.newInstance());
    }

    @Override
    public void inject(TutorialOneFragment fragment) {
      injectTutorialOneFragment(fragment);
    }

    private EmptyViewModel injectEmptyViewModel(EmptyViewModel instance) {
      TemplateViewModel_MembersInjector.injectConfigPrefs(instance, (IConfigurationPrefs) appComponent.provideManagerPrefsProvider.get());
      return instance;
    }

    private TutorialOneFragment injectTutorialOneFragment(TutorialOneFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, tutorialActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectViewModel(instance, emptyViewModel());
      BaseFragment_MembersInjector.injectPrefs(instance, (IConfigurationPrefs) appComponent.provideManagerPrefsProvider.get());
      BaseFragment_MembersInjector.injectBaseConfig(instance, appComponent.baseConfig());
      return instance;
    }
  }

  // Subcomponent for one SplashActivity injection. It has no child fragment factories of its own.
  private static final class SplashActivitySubcomponentImpl implements ActivityModule_LauncherActivity$app_stagingRelease.SplashActivitySubcomponent {
    private final SplashActivitySubcomponentImpl splashActivitySubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private SplashActivitySubcomponentImpl(DaggerAppComponent appComponent,
        SplashActivity splashActivityParam) {
      this.appComponent = appComponent;

    }

    private LoginRepository loginRepository() {
      return new LoginRepository((APIs) appComponent.provideApiServiceProvider.get(),appComponent.context());
    }

    private LanguageRepository languageRepository() {
      return new LanguageRepository((APIs) appComponent.provideApiServiceProvider.get());
    }

    private MapRepository mapRepository() {
      return new MapRepository((CommonAPIs) appComponent.provideApiServiceProvider2.get());
    }

    private MapViewModel mapViewModel() {
      return injectMapViewModel(MapViewModel_Factory.newInstance(appComponent.context(), mapRepository()));
    }

    private SplashViewModel splashViewModel() {
      // The splash view model gets its own new MapViewModel, backed by a new MapRepository, so it
      // shares no map state with other screens. Analytics and both prefs come from app-level
      // providers.
      return injectSplashViewModel(SplashViewModel_Factory.newInstance(appComponent.context(), loginRepository(), languageRepository(), (IConfigurationPrefs) appComponent.provideManagerPrefsProvider.get(), (AppPrefs) appComponent.provideAppPrefsProvider.get(), mapViewModel(), (Analytics) appComponent.provideSegmentProvider.get()));
    }

    @Override
    public void inject(SplashActivity activity) {
      injectSplashActivity(activity);
    }

    private MapViewModel injectMapViewModel(MapViewModel instance) {
      TemplateViewModel_MembersInjector.injectConfigPrefs(instance, (IConfigurationPrefs) appComponent.provideManagerPrefsProvider.get());
      return instance;
    }

    private SplashViewModel injectSplashViewModel(SplashViewModel instance) {
      TemplateViewModel_MembersInjector.injectConfigPrefs(instance, (IConfigurationPrefs) appComponent.provideManagerPrefsProvider.get());
      return instance;
    }

    private SplashActivity injectSplashActivity(SplashActivity instance) {
      // The splash screen gets the app-level injector. Its fragments can therefore resolve only
      // the app-level entries and never the tutorial fragments.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
      TemplateActivity_MembersInjector.injectViewModel(instance, splashViewModel());
      TemplateActivity_MembersInjector.injectConfigurationPrefs(instance, (IConfigurationPrefs) appComponent.provideManagerPrefsProvider.get());
      BaseActivity_MembersInjector.injectAppPrefs(instance, (AppPrefs) appComponent.provideAppPrefsProvider.get());
      // Configuration prefs go into the activity twice: once through TemplateActivity's member and
      // once through SplashActivity's own prefs member. The two are the same object only if
      // provideManagerPrefsProvider returns a shared instance.
      SplashActivity_MembersInjector.injectPrefs(instance, (IConfigurationPrefs) appComponent.provideManagerPrefsProvider.get());
      SplashActivity_MembersInjector.injectAnalytics(instance, (Analytics) appComponent.provideSegmentProvider.get());
      return instance;
    }
  }

  // Factory for AddVehicleDialog subcomponents. It holds only the root component, so every dialog
  // injection resolves against app-level bindings.
  private static final class AddVehicleDialogSubcomponentFactory implements DialogModule_ProvideAddVehicleDialog.AddVehicleDialogSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private AddVehicleDialogSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public DialogModule_ProvideAddVehicleDialog.AddVehicleDialogSubcomponent create(AddVehicleDialog instance) {
      // A null dialog fails here with a NullPointerException before any subcomponent is built.
      Preconditions.checkNotNull(instance);
      return new AddVehicleDialogSubcomponentImpl(appComponent, instance);
    }
  }
}
