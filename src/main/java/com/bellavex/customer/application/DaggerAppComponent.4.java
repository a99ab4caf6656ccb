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
import com.bellavex.common.feature.subscription.topups.TopUpsModule_ContributeTopUpsFragment$common_stagingRelease;
import com.bellavex.common.feature.subscription.topups.TopUpsPaymentActivity;
import com.bellavex.common.feature.user_info.UpdateInfoActivity;
import com.bellavex.common.feature.user_info.UpdateInfoFragment;
import com.bellavex.common.feature.user_info.UpdateInfoFragment_MembersInjector;
import com.bellavex.common.feature.user_info.UpdateInfoModule_ContributeSelectCityFragment$common_stagingRelease;
import com.bellavex.common.feature.user_info.UpdateInfoModule_ContributeUpdateInfoFragment$common_stagingRelease;
import com.bellavex.common.feature.user_info.UpdateInfoViewModel;
import com.bellavex.common.feature.user_info.UpdateInfoViewModel_Factory;
import com.bellavex.common.feature.user_info.select_city.SelectCityFragment;
import com.bellavex.common.feature.user_info.select_city.SelectCityViewModel;
import com.bellavex.common.feature.user_info.select_city.SelectCityViewModel_Factory;
import com.bellavex.common.feature.web.WebViewActivity;
import com.bellavex.common.repository.CarRepository;
import com.bellavex.common.repository.CityRepository;
import com.bellavex.common.repository.UpdateInfoRepository;
import com.bellavex.common.service.CommonAPIs;
import com.bellavex.customer.di.ActivityModule_ContributeTopUpsActivity;
import com.bellavex.customer.di.ActivityModule_ContributeUpdateInfoActivity;
import com.bellavex.customer.di.ActivityModule_ProvidesViewVideoActivity$app_stagingRelease;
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
 * Application-wide injector. Each nested subcomponent keeps a reference to this instance and pulls
 * shared providers, context and configuration from it instead of holding its own copies.
 */
public final class DaggerAppComponent implements AppComponent {
  private final DaggerAppComponent appComponent = this;

  /**
   * Child of the UpdateInfoActivity subcomponent, not of the application component. It keeps the
   * parent so the fragment's own injector can resolve the bindings that exist only under that
   * activity.
   */
  private static final class UIM_CSCF$_R_SelectCityFragmentSubcomponentImpl implements UpdateInfoModule_ContributeSelectCityFragment$common_stagingRelease.SelectCityFragmentSubcomponent {
    private final UIM_CSCF$_R_SelectCityFragmentSubcomponentImpl uIM_CSCF$_R_SelectCityFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private final UpdateInfoActivitySubcomponentImpl updateInfoActivitySubcomponentImpl;

    /**
     * The fragment argument is not stored. Nothing in this subcomponent depends on the particular
     * fragment instance.
     */
    private UIM_CSCF$_R_SelectCityFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        UpdateInfoActivitySubcomponentImpl updateInfoActivitySubcomponentImpl, SelectCityFragment fragment) {
      this.appComponent = appComponent;
      this.updateInfoActivitySubcomponentImpl = updateInfoActivitySubcomponentImpl;
    }

    @Override
    public void inject(SelectCityFragment fragment) {
      injectSelectCityFragment(fragment);
    }

    /**
     * Each call builds a new view model and a new CarRepository. Two injections never share a
     * repository through this path.
     */
    private SelectCityViewModel selectCityViewModel() {
      return injectSelectCityViewModel(SelectCityViewModel_Factory.newInstance(carRepository()));
    }

    private CarRepository carRepository() {
      return new CarRepository((CommonAPIs) appComponent.provideApiServiceProvider2.get(), appComponent.context(), (CityDao) appComponent.provideCityDaoProvider.get());
    }

    /**
     * The injector given to the fragment comes from the activity subcomponent. Nested fragments of
     * this one therefore see the UpdateInfoFragment and SelectCityFragment entries as well as the
     * application-level ones.
     */
    private SelectCityFragment injectSelectCityFragment(SelectCityFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, updateInfoActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectViewModel(instance, selectCityViewModel());
      BaseFragment_MembersInjector.injectPrefs(instance, (IConfigurationPrefs) appComponent.provideManagerPrefsProvider.get());
      BaseFragment_MembersInjector.injectBaseConfig(instance, appComponent.baseConfig());
      return instance;
    }

    /**
     * Config prefs are set by field injection after construction, so the view model's constructor
     * cannot rely on them.
     */
    private SelectCityViewModel injectSelectCityViewModel(SelectCityViewModel instance) {
      TemplateViewModel_MembersInjector.injectConfigPrefs(instance, (IConfigurationPrefs) appComponent.provideManagerPrefsProvider.get());
      return instance;
    }
  }

  /**
   * Same parent wiring as the SelectCityFragment subcomponent. It additionally injects the Segment
   * Analytics instance into the fragment.
   */
  private static final class UpdateInfoFragmentSubcomponentImpl implements UpdateInfoModule_ContributeUpdateInfoFragment$common_stagingRelease.UpdateInfoFragmentSubcomponent {
    private final UpdateInfoFragmentSubcomponentImpl updateInfoFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private final UpdateInfoActivitySubcomponentImpl updateInfoActivitySubcomponentImpl;

    private UpdateInfoFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        UpdateInfoActivitySubcomponentImpl updateInfoActivitySubcomponentImpl, UpdateInfoFragment fragment) {
      this.appComponent = appComponent;
      this.updateInfoActivitySubcomponentImpl = updateInfoActivitySubcomponentImpl;
    }

    @Override
    public void inject(UpdateInfoFragment fragment) {
      injectUpdateInfoFragment(fragment);
    }

    private UpdateInfoRepository updateInfoRepository() {
      return new UpdateInfoRepository((CommonAPIs) appComponent.provideApiServiceProvider2.get());
    }

    private CityRepository cityRepository() {
      return new CityRepository((CommonAPIs) appComponent.provideApiServiceProvider2.get(), appComponent.context(), (CityDao) appComponent.provideCityDaoProvider.get());
    }

    private UpdateInfoViewModel updateInfoViewModel() {
      // Arguments must stay in the order of UpdateInfoViewModel_Factory.newInstance: repository,
      // prefs, city repository, context. Each call gets fresh repositories.
      return injectUpdateInfoViewModel(UpdateInfoViewModel_Factory.newInstance(updateInfoRepository(), (IConfigurationPrefs) appComponent.provideManagerPrefsProvider.get(), cityRepository(), appComponent.context()));
    }

    private UpdateInfoFragment injectUpdateInfoFragment(UpdateInfoFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, updateInfoActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectViewModel(instance, updateInfoViewModel());
      BaseFragment_MembersInjector.injectPrefs(instance, (IConfigurationPrefs) appComponent.provideManagerPrefsProvider.get());
      BaseFragment_MembersInjector.injectBaseConfig(instance, appComponent.baseConfig());
      UpdateInfoFragment_MembersInjector.injectAnalytics(instance, (Analytics) appComponent.provideSegmentProvider.get());
      return instance;
    }

    private UpdateInfoViewModel injectUpdateInfoViewModel(UpdateInfoViewModel instance) {
      TemplateViewModel_MembersInjector.injectConfigPrefs(instance, (IConfigurationPrefs) appComponent.provideManagerPrefsProvider.get());
      return instance;
    }
  }

  /**
   * Subcomponent created per UpdateInfoActivity. It adds two fragment bindings on top of the
   * application map, and those bindings are visible only to injectors built here.
   */
  private static final class UpdateInfoActivitySubcomponentImpl implements ActivityModule_ContributeUpdateInfoActivity.UpdateInfoActivitySubcomponent {
    private Provider<UpdateInfoModule_ContributeSelectCityFragment$common_stagingRelease.SelectCityFragmentSubcomponent.Factory> selectCityFragmentSubcomponentFactoryProvider;

    private Provider<UpdateInfoModule_ContributeUpdateInfoFragment$common_stagingRelease.UpdateInfoFragmentSubcomponent.Factory> updateInfoFragmentSubcomponentFactoryProvider;

    private final UpdateInfoActivitySubcomponentImpl updateInfoActivitySubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private UpdateInfoActivitySubcomponentImpl(DaggerAppComponent appComponent,
        UpdateInfoActivity activity) {
      this.appComponent = appComponent;
      // Must run in the constructor. The injector map reads both fragment provider fields, which
      // stay null until initialize has assigned them.
      initialize(activity);
    }

    /**
     * The activity argument is not used by either provider.
     */
    private void initialize(final UpdateInfoActivity activity) {
      // The anonymous providers read updateInfoActivitySubcomponentImpl. That field is assigned by
      // its initializer before the constructor body runs, so it is already non-null here. Every
      // get() returns a new factory.
      this.updateInfoFragmentSubcomponentFactoryProvider = new Provider<UpdateInfoModule_ContributeUpdateInfoFragment$common_stagingRelease.UpdateInfoFragmentSubcomponent.Factory>() {
        @Override
        public UpdateInfoModule_ContributeUpdateInfoFragment$common_stagingRelease.UpdateInfoFragmentSubcomponent.Factory get() {
          return new UpdateInfoFragmentSubcomponentFactory(appComponent, updateInfoActivitySubcomponentImpl);
        }
      };
      this.selectCityFragmentSubcomponentFactoryProvider = new Provider<UpdateInfoModule_ContributeSelectCityFragment$common_stagingRelease.SelectCityFragmentSubcomponent.Factory>() {
        @Override
        public UpdateInfoModule_ContributeSelectCityFragment$common_stagingRelease.SelectCityFragmentSubcomponent.Factory get() {
          return new UIM_CSCF$_R_SelectCityFragmentSubcomponentFactory(appComponent, updateInfoActivitySubcomponentImpl);
        }
      };
    }

    @Override
    public void inject(UpdateInfoActivity activity) {
      injectUpdateInfoActivity(activity);
    }

    /**
     * A new EmptyViewModel per injection, with prefs applied before it is handed to the activity.
     */
    private EmptyViewModel emptyViewModel() {
      return injectEmptyViewModel(EmptyViewModel_Factory.newInstance());
    }

    private UpdateInfoActivity injectUpdateInfoActivity(UpdateInfoActivity instance) {
      // Unlike ViewVideoActivity, this activity receives the subcomponent's own injector. Its
      // fragments can then reach the two fragment factories registered below.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      TemplateActivity_MembersInjector.injectViewModel(instance, emptyViewModel());
      TemplateActivity_MembersInjector.injectConfigurationPrefs(instance, (IConfigurationPrefs) appComponent.provideManagerPrefsProvider.get());
      return instance;
    }

    private EmptyViewModel injectEmptyViewModel(EmptyViewModel instance) {
      TemplateViewModel_MembersInjector.injectConfigPrefs(instance, (IConfigurationPrefs) appComponent.provideManagerPrefsProvider.get());
      return instance;
    }

    /**
     * The map holds the 35 application-level entries plus the 2 fragment entries of this activity:
     * 35 + 2 = 37, the expected size. The size is only a capacity hint, but a repeated class key
     * makes build() throw IllegalArgumentException. The raw Provider casts are needed because a
     * Provider of a specific factory type is not assignable to
     * Provider<AndroidInjector.Factory<?>>.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(37)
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
      .put(UpdateInfoFragment.class, (Provider) updateInfoFragmentSubcomponentFactoryProvider)
      .put(SelectCityFragment.class, (Provider) selectCityFragmentSubcomponentFactoryProvider)
      .build();
    }

    /**
     * The map is rebuilt on every call, so each injected activity or fragment gets its own
     * dispatching injector. The string-keyed map is always empty, so lookup is by class only.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
    }
  }

  /**
   * Subcomponent created per TopUpsPaymentActivity. Its provider field is filled by initialize
   * during construction, following the same pattern as UpdateInfoActivity.
   */
  private static final class TopUpsPaymentActivitySubcomponentImpl implements ActivityModule_ContributeTopUpsActivity.TopUpsPaymentActivitySubcomponent {
    private Provider<TopUpsModule_ContributeTopUpsFragment$common_stagingRelease.TopUpsPaymentFragmentSubcomponent.Factory> topUpsPaymentFragmentSubcomponentFactoryProvider;

    private final TopUpsPaymentActivitySubcomponentImpl topUpsPaymentActivitySubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private TopUpsPaymentActivitySubcomponentImpl(DaggerAppComponent appComponent,
        TopUpsPaymentActivity activity) {
      this.appComponent = appComponent;
      initialize(activity);
    }
  }

  /**
   * Subcomponent with no child bindings of its own. The activity argument is ignored and nothing
   * is initialized beyond the parent reference.
   */
  private static final class ViewVideoActivitySubcomponentImpl implements ActivityModule_ProvidesViewVideoActivity$app_stagingRelease.ViewVideoActivitySubcomponent {
    private final DaggerAppComponent appComponent;

    private ViewVideoActivitySubcomponentImpl(DaggerAppComponent appComponent,
        ViewVideoActivity activity) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(ViewVideoActivity activity) {
      injectViewVideoActivity(activity);
    }

    private EmptyViewModel emptyViewModel() {
      return injectEmptyViewModel(EmptyViewModel_Factory.newInstance());
    }

    private ViewVideoActivity injectViewVideoActivity(ViewVideoActivity instance) {
      // Uses the application-level injector, so fragments hosted in this activity resolve only
      // against the application map.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
      TemplateActivity_MembersInjector.injectViewModel(instance, emptyViewModel());
      TemplateActivity_MembersInjector.injectConfigurationPrefs(instance, (IConfigurationPrefs) appComponent.provideManagerPrefsProvider.get());
      return instance;
    }

    /**
     * Prefs are applied after construction, the same as for the other EmptyViewModel instances.
     * Each injection gets a separate view model.
     */
    private EmptyViewModel injectEmptyViewModel(EmptyViewModel instance) {
      TemplateViewModel_MembersInjector.injectConfigPrefs(instance, (IConfigurationPrefs) appComponent.provideManagerPrefsProvider.get());
      return instance;
    }
  }
}
