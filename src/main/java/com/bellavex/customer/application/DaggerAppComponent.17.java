package com.bellavex.customer.application;

import com.google.common.collect.ImmutableMap;
import com.bellavex.common.base.BaseFragment_MembersInjector;
import com.bellavex.common.base.TemplateActivity_MembersInjector;
import com.bellavex.common.base.viewmodel.EmptyViewModel;
import com.bellavex.common.base.viewmodel.EmptyViewModel_Factory;
import com.bellavex.common.base.viewmodel.TemplateViewModel_MembersInjector;
import com.bellavex.common.customize.dialog.AddVehicleDialog;
import com.bellavex.common.customize.dialog.CancelOrderWithReasonDialog;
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
import com.bellavex.common.feature.user_info.select_city.SelectCityFragment;
import com.bellavex.common.feature.user_info.select_city.SelectCityViewModel;
import com.bellavex.common.feature.user_info.select_city.SelectCityViewModel_Factory;
import com.bellavex.common.feature.user_info.select_country.SelectCountryViewModel;
import com.bellavex.common.feature.user_info.select_country.SelectCountryViewModel_Factory;
import com.bellavex.common.feature.web.WebViewActivity;
import com.bellavex.common.repository.CarRepository;
import com.bellavex.common.repository.MapRepository;
import com.bellavex.customer.base.BaseActivity_MembersInjector;
import com.bellavex.customer.di.ActivityModule_ContributeLoginActivity;
import com.bellavex.customer.repository.LoginRepository;
import com.bellavex.customer.ui.chat.ChatMessageActivity;
import com.bellavex.customer.ui.login.LoginActivity;
import com.bellavex.customer.ui.login.LoginActivity_MembersInjector;
import com.bellavex.customer.ui.login.LoginModule_ContributeLoginFragment$app_stagingRelease;
import com.bellavex.customer.ui.login.LoginModule_ContributeSelectCityFragment$app_stagingRelease;
import com.bellavex.customer.ui.login.LoginModule_ContributeSelectCountryFragment$app_stagingRelease;
import com.bellavex.customer.ui.login.LoginModule_ContributeSignUpFragment$app_stagingRelease;
import com.bellavex.customer.ui.login.LoginModule_ContributeVerifyCodeFragment$app_stagingRelease;
import com.bellavex.customer.ui.login.login.LastUserDialog;
import com.bellavex.customer.ui.login.login.LoginFragment;
import com.bellavex.customer.ui.login.select_country.SelectCountryFragment;
import com.bellavex.customer.ui.login.sign_up.SignUpFragment;
import com.bellavex.customer.ui.login.verify.VerifyCodeFragment;
import com.bellavex.customer.ui.login.verify.VerifyCodeViewModel;
import com.bellavex.customer.ui.login.verify.VerifyCodeViewModel_Factory;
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

@SuppressWarnings("unchecked")
public final class DaggerAppComponent implements AppComponent {
  /**
   * Self reference handed to each subcomponent, so that nested subcomponents reach the app-level
   * providers through one shared object.
   */
  private final DaggerAppComponent appComponent = this;

  /**
   * Subcomponent for one LoginActivity instance. It owns the factory providers for the five login
   * fragments and reads every other binding through appComponent. A new instance is made for each
   * activity it injects.
   */
  private static final class LoginActivitySubcomponentImpl implements ActivityModule_ContributeLoginActivity.LoginActivitySubcomponent {
    private final LoginActivitySubcomponentImpl loginActivitySubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private Provider<LoginModule_ContributeLoginFragment$app_stagingRelease.LoginFragmentSubcomponent.Factory> loginFragmentSubcomponentFactoryProvider;

    private Provider<LoginModule_ContributeSignUpFragment$app_stagingRelease.SignUpFragmentSubcomponent.Factory> signUpFragmentSubcomponentFactoryProvider;

    private Provider<LoginModule_ContributeVerifyCodeFragment$app_stagingRelease.VerifyCodeFragmentSubcomponent.Factory> verifyCodeFragmentSubcomponentFactoryProvider;

    private Provider<LoginModule_ContributeSelectCountryFragment$app_stagingRelease.SelectCountryFragmentSubcomponent.Factory> selectCountryFragmentSubcomponentFactoryProvider;

    private Provider<LoginModule_ContributeSelectCityFragment$app_stagingRelease.SelectCityFragmentSubcomponent.Factory> selectCityFragmentSubcomponentFactoryProvider;

    private LoginActivitySubcomponentImpl(DaggerAppComponent appComponent, LoginActivity loginActivityParam) {
      this.appComponent = appComponent;
      initialize(loginActivityParam);

    }

    /**
     * Builds the class-to-injector-factory lookup used for every injection under the login screen.
     * It holds the 35 app-level activity and dialog entries plus this subcomponent's 5 login
     * fragments, so 35 + 5 = 40, which matches the expected size. Adding or removing an entry
     * should keep that figure in step. A repeated class key makes build() throw
     * IllegalArgumentException. A null provider fails at put().
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
        mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      // Each provider is cast to raw Provider because the stored factory types differ from the
      // map's value type. The class-level SuppressWarnings covers these unchecked casts.
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(
              40)
          .put(
              SplashActivity.class,
              ((Provider) appComponent.splashActivitySubcomponentFactoryProvider))
          .put(
              TutorialActivity.class,
              ((Provider) appComponent.tutorialActivitySubcomponentFactoryProvider))
          .put(
              MainActivity.class,
              ((Provider) appComponent.mainActivitySubcomponentFactoryProvider))
          .put(
              CarActivity.class,
              ((Provider) appComponent.carActivitySubcomponentFactoryProvider))
          .put(
              LoginActivity.class,
              ((Provider) appComponent.loginActivitySubcomponentFactoryProvider))
          .put(
              TrackingOrderActivity.class,
              ((Provider) appComponent.trackingOrderActivitySubcomponentFactoryProvider))
          .put(
              PromotionsActivity.class,
              ((Provider) appComponent.promotionsActivitySubcomponentFactoryProvider))
          .put(
              WebViewActivity.class,
              ((Provider) appComponent.webViewActivitySubcomponentFactoryProvider))
          .put(
              ChatMessageActivity.class,
              ((Provider) appComponent.chatMessageActivitySubcomponentFactoryProvider))
          .put(
              OutAppNotificationActivity.class,
              ((Provider) appComponent.outAppNotificationActivitySubcomponentFactoryProvider))
          .put(
              AddressActivity.class,
              ((Provider) appComponent.addressActivitySubcomponentFactoryProvider))
          .put(
              YourNinjaDetailsActivity.class,
              ((Provider) appComponent.yourNinjaDetailsActivitySubcomponentFactoryProvider))
          .put(
              OrderDetailsActivity.class,
              ((Provider) appComponent.orderDetailsActivitySubcomponentFactoryProvider))
          .put(
              NotificationDetailsActivity.class,
              ((Provider) appComponent.notificationDetailsActivitySubcomponentFactoryProvider))
          .put(
              MyOrderActivity.class,
              ((Provider) appComponent.myOrderActivitySubcomponentFactoryProvider))
          .put(
              RecoveryActivity.class,
              ((Provider) appComponent.recoveryActivitySubcomponentFactoryProvider))
          .put(
              BookOrderActivity.class,
              ((Provider) appComponent.bookOrderActivitySubcomponentFactoryProvider))
          .put(
              FeedbackCompleteActivity.class,
              ((Provider) appComponent.feedbackCompleteActivitySubcomponentFactoryProvider))
          .put(
              ShopActivity.class,
              ((Provider) appComponent.shopActivitySubcomponentFactoryProvider))
          .put(
              SubscriptionActivity.class,
              ((Provider) appComponent.subscriptionActivitySubcomponentFactoryProvider))
          .put(
              FAQsActivity.class,
              ((Provider) appComponent.fAQsActivitySubcomponentFactoryProvider))
          .put(
              TopUpsPaymentActivity.class,
              ((Provider) appComponent.topUpsPaymentActivitySubcomponentFactoryProvider))
          .put(
              UpdateInfoActivity.class,
              ((Provider) appComponent.updateInfoActivitySubcomponentFactoryProvider))
          .put(
              ViewVideoActivity.class,
              ((Provider) appComponent.viewVideoActivitySubcomponentFactoryProvider))
          .put(
              SendReviewFragmentDialog.class,
              ((Provider) appComponent.sendReviewFragmentDialogSubcomponentFactoryProvider))
          .put(
              SelectCardFragmentDialog.class,
              ((Provider) appComponent.selectCardFragmentDialogSubcomponentFactoryProvider))
          .put(
              ServiceInfoFragmentDialog.class,
              ((Provider) appComponent.serviceInfoFragmentDialogSubcomponentFactoryProvider))
          .put(
              ListCarDialogFragment.class,
              ((Provider) appComponent.listCarDialogFragmentSubcomponentFactoryProvider))
          .put(
              CancelOrderWithReasonDialog.class,
              ((Provider) appComponent.cancelOrderWithReasonDialogSubcomponentFactoryProvider))
          .put(
              DayScheduleDialog.class,
              ((Provider) appComponent.dayScheduleDialogSubcomponentFactoryProvider))
          .put(
              LastUserDialog.class,
              ((Provider) appComponent.lastUserDialogSubcomponentFactoryProvider))
          .put(
              TimeScheduleDialog.class,
              ((Provider) appComponent.timeScheduleDialogSubcomponentFactoryProvider))
          .put(
              AddressListDialog.class,
              ((Provider) appComponent.addressListDialogSubcomponentFactoryProvider))
          .put(
              SubscriptionTopUpDialog.class,
              ((Provider) appComponent.subscriptionTopUpDialogSubcomponentFactoryProvider))
          .put(
              AddVehicleDialog.class,
              ((Provider) appComponent.addVehicleDialogSubcomponentFactoryProvider))
          .put(
              LoginFragment.class,
              ((Provider) loginFragmentSubcomponentFactoryProvider))
          .put(
              SignUpFragment.class,
              ((Provider) signUpFragmentSubcomponentFactoryProvider))
          .put(
              VerifyCodeFragment.class,
              ((Provider) verifyCodeFragmentSubcomponentFactoryProvider))
          .put(
              SelectCountryFragment.class,
              ((Provider) selectCountryFragmentSubcomponentFactoryProvider))
          .put(
              SelectCityFragment.class,
              ((Provider) selectCityFragmentSubcomponentFactoryProvider))
          .build();
    }

    /**
     * A new map and dispatcher are built on every call, so nothing is cached between the activity
     * and its fragments. The second, string-keyed map is always empty: lookup here is by class
     * only.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(
          mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
    }

    /**
     * A new EmptyViewModel is created on every call; nothing in this subcomponent keeps it.
     */
    private EmptyViewModel emptyViewModel() {
      return injectEmptyViewModel(EmptyViewModel_Factory.newInstance());
    }

    /**
     * Must run from the constructor, before any inject call. Until it runs, the five fragment
     * provider fields are null, and building the lookup map would fail on them. Each get() returns
     * a new factory bound to this login subcomponent, so fragments created through it can read the
     * login-level providers.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final LoginActivity loginActivityParam) {
      this.loginFragmentSubcomponentFactoryProvider =
          new Provider<LoginModule_ContributeLoginFragment$app_stagingRelease.LoginFragmentSubcomponent.Factory>() {
            @Override
            public LoginModule_ContributeLoginFragment$app_stagingRelease.LoginFragmentSubcomponent.Factory get() {
              return new LoginFragmentSubcomponentFactory(appComponent, loginActivitySubcomponentImpl);
            }
          };
      this.signUpFragmentSubcomponentFactoryProvider =
          new Provider<LoginModule_ContributeSignUpFragment$app_stagingRelease.SignUpFragmentSubcomponent.Factory>() {
            @Override
            public LoginModule_ContributeSignUpFragment$app_stagingRelease.SignUpFragmentSubcomponent.Factory get() {
              return new SignUpFragmentSubcomponentFactory(appComponent, loginActivitySubcomponentImpl);
            }
          };
      this.verifyCodeFragmentSubcomponentFactoryProvider =
          new Provider<LoginModule_ContributeVerifyCodeFragment$app_stagingRelease.VerifyCodeFragmentSubcomponent.Factory>() {
            @Override
            public LoginModule_ContributeVerifyCodeFragment$app_stagingRelease.VerifyCodeFragmentSubcomponent.Factory get() {
              return new VerifyCodeFragmentSubcomponentFactory(appComponent, loginActivitySubcomponentImpl);
            }
          };
      this.selectCountryFragmentSubcomponentFactoryProvider =
          new Provider<LoginModule_ContributeSelectCountryFragment$app_stagingRelease.SelectCountryFragmentSubcomponent.Factory>() {
            @Override
            public LoginModule_ContributeSelectCountryFragment$app_stagingRelease.SelectCountryFragmentSubcomponent.Factory get() {
              return new SelectCountryFragmentSubcomponentFactory(appComponent, loginActivitySubcomponentImpl);
            }
          };
      this.selectCityFragmentSubcomponentFactoryProvider =
          new Provider<LoginModule_ContributeSelectCityFragment$app_stagingRelease.SelectCityFragmentSubcomponent.Factory>() {
            @Override
            public LoginModule_ContributeSelectCityFragment$app_stagingRelease.SelectCityFragmentSubcomponent.Factory get() {
              return new LM_CSCF$_R_SelectCityFragmentSubcomponentFactory(appComponent, loginActivitySubcomponentImpl);
            }
          };
    }

    @Override
    public void inject(LoginActivity activity) {
      injectLoginActivity(activity);
    }

    /**
     * Config prefs are set after construction, so the EmptyViewModel constructor must not rely on
     * them.
     */
    private EmptyViewModel injectEmptyViewModel(EmptyViewModel instance) {
      TemplateViewModel_MembersInjector.injectConfigPrefs(
          instance,
          appComponent.provideManagerPrefsProvider.get());
      return instance;
    }

    /**
     * Members are set from the top of the class hierarchy downward: the Dagger activity base, then
     * TemplateActivity, then BaseActivity, then LoginActivity's own fields. The view model handed
     * to TemplateActivity is a new EmptyViewModel with its config prefs already set. Whether the
     * three provideManagerPrefsProvider.get() calls return one instance depends on that binding's
     * scope.
     */
    private LoginActivity injectLoginActivity(LoginActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(
          instance, dispatchingAndroidInjectorOfObject());
      TemplateActivity_MembersInjector.injectViewModel(
          instance, emptyViewModel());
      TemplateActivity_MembersInjector.injectConfigurationPrefs(
          instance,
          appComponent.provideManagerPrefsProvider.get());
      BaseActivity_MembersInjector.injectAppPrefs(
          instance,
          appComponent.provideAppPrefsProvider.get());
      LoginActivity_MembersInjector.injectPrefs(
          instance,
          appComponent.provideManagerPrefsProvider.get());
      LoginActivity_MembersInjector.injectAnalytics(
          instance,
          appComponent.provideSegmentProvider.get());
      LoginActivity_MembersInjector.injectSocketManager(
          instance,
          appComponent.socketManagerProvider.get());
      return instance;
    }
  }

  /**
   * Subcomponent for one SelectCityFragment, created as a child of the login subcomponent. It
   * keeps a reference to that parent so the fragment can use the login-level dispatcher.
   */
  private static final class LM_CSCF$_R_SelectCityFragmentSubcomponentImpl implements LoginModule_ContributeSelectCityFragment$app_stagingRelease.SelectCityFragmentSubcomponent {
    private final LM_CSCF$_R_SelectCityFragmentSubcomponentImpl lM_CSCF$_R_SelectCityFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private final LoginActivitySubcomponentImpl loginActivitySubcomponentImpl;

    private LM_CSCF$_R_SelectCityFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        LoginActivitySubcomponentImpl loginActivitySubcomponentImpl, SelectCityFragment instance) {
      this.appComponent = appComponent;
      this.loginActivitySubcomponentImpl = loginActivitySubcomponentImpl;

    }

    /**
     * A new CarRepository is built for each SelectCityViewModel. It takes the second API service,
     * the app context and the city DAO from the app component.
     */
    private CarRepository carRepository() {
      return new CarRepository(appComponent.provideApiServiceProvider2.get(), appComponent.context(), appComponent.provideCityDaoProvider.get());
    }

    /**
     * A new view model is made for each injected fragment. Its config prefs are set before it is
     * returned.
     */
    private SelectCityViewModel selectCityViewModel() {
      return injectSelectCityViewModel(SelectCityViewModel_Factory.newInstance(carRepository()));
    }

    @Override
    public void inject(SelectCityFragment fragment) {
      injectSelectCityFragment(fragment);
    }

    private SelectCityViewModel injectSelectCityViewModel(SelectCityViewModel instance) {
      TemplateViewModel_MembersInjector.injectConfigPrefs(
          instance,
          appComponent.provideManagerPrefsProvider.get());
      return instance;
    }

    /**
     * The fragment receives the dispatcher from the enclosing login subcomponent, not from the app
     * component. This lets a nested fragment or dialog resolve both the login fragments and the
     * app-level entries. Superclass members are set first, and the view model before prefs and
     * config.
     */
    private SelectCityFragment injectSelectCityFragment(SelectCityFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(
          instance, loginActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectViewModel(
          instance, selectCityViewModel());
      BaseFragment_MembersInjector.injectPrefs(
          instance,
          appComponent.provideManagerPrefsProvider.get());
      BaseFragment_MembersInjector.injectBaseConfig(
          instance,
          appComponent.baseConfig());
      return instance;
    }
  }

  /**
   * Subcomponent for one SelectCountryFragment. Like the city subcomponent, it keeps the login
   * subcomponent so the fragment shares the login-level dispatcher.
   */
  private static final class SelectCountryFragmentSubcomponentImpl implements LoginModule_ContributeSelectCountryFragment$app_stagingRelease.SelectCountryFragmentSubcomponent {
    private final SelectCountryFragmentSubcomponentImpl selectCountryFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private final LoginActivitySubcomponentImpl loginActivitySubcomponentImpl;

    private SelectCountryFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        LoginActivitySubcomponentImpl loginActivitySubcomponentImpl,
        SelectCountryFragment instance) {
      this.appComponent = appComponent;
      this.loginActivitySubcomponentImpl = loginActivitySubcomponentImpl;

    }

    /**
     * The country view model depends only on the app context, then has its config prefs set. A new
     * one is made for each fragment.
     */
    private SelectCountryViewModel selectCountryViewModel() {
      return injectSelectCountryViewModel(SelectCountryViewModel_Factory.newInstance(appComponent.context()));
    }

    @Override
    public void inject(SelectCountryFragment fragment) {
      injectSelectCountryFragment(fragment);
    }

    private SelectCountryViewModel injectSelectCountryViewModel(SelectCountryViewModel instance) {
      TemplateViewModel_MembersInjector.injectConfigPrefs(
          instance,
          appComponent.provideManagerPrefsProvider.get());
      return instance;
    }

    /**
     * The order matches the city fragment: dispatcher from the login subcomponent, then a new view
     * model, then prefs and base config from the app component.
     */
    private SelectCountryFragment injectSelectCountryFragment(SelectCountryFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(
          instance, loginActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectViewModel(
          instance, selectCountryViewModel());
      BaseFragment_MembersInjector.injectPrefs(
          instance,
          appComponent.provideManagerPrefsProvider.get());
      BaseFragment_MembersInjector.injectBaseConfig(
          instance,
          appComponent.baseConfig());
      return instance;
    }
  }

  /**
   * Subcomponent for one VerifyCodeFragment under the login subcomponent. Each view model it
   * builds gets its own repositories; none are cached here.
   */
  private static final class VerifyCodeFragmentSubcomponentImpl implements LoginModule_ContributeVerifyCodeFragment$app_stagingRelease.VerifyCodeFragmentSubcomponent {
    private final VerifyCodeFragmentSubcomponentImpl verifyCodeFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private final LoginActivitySubcomponentImpl loginActivitySubcomponentImpl;

    private VerifyCodeFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        LoginActivitySubcomponentImpl loginActivitySubcomponentImpl,
        VerifyCodeFragment instance) {
      this.appComponent = appComponent;
      this.loginActivitySubcomponentImpl = loginActivitySubcomponentImpl;

    }

    /**
     * This repository uses provideApiServiceProvider. The map and car repositories use
     * provideApiServiceProvider2. These are separate bindings, and swapping them changes which API
     * service the repository talks to.
     */
    private LoginRepository loginRepository() {
      return new LoginRepository(appComponent.provideApiServiceProvider.get(), appComponent.context());
    }

    /**
     * The second API service is used here, the same binding the car repository uses.
     */
    private MapRepository mapRepository() {
      return new MapRepository(appComponent.provideApiServiceProvider2.get());
    }

    private MapViewModel mapViewModel() {
      return injectMapViewModel(MapViewModel_Factory.newInstance(appComponent.context(), mapRepository()));
    }

    /**
     * Builds a new MapViewModel for each VerifyCodeViewModel; no other view model shares it. It
     * already has its config prefs set when passed in. The arguments are evaluated left to right,
     * so the login repository is created before the map view model.
     */
    private VerifyCodeViewModel verifyCodeViewModel() {
      return injectVerifyCodeViewModel(VerifyCodeViewModel_Factory.newInstance(loginRepository(), appComponent.context(), appComponent.provideAppPrefsProvider.get(), mapViewModel(), appComponent.provideSegmentProvider.get()));
    }

    @Override
    public void inject(VerifyCodeFragment fragment) {
      injectVerifyCodeFragment(fragment);
    }

    /**
     * Only config prefs are set here. The context and repository come in through the factory call
     * in mapViewModel().
     */
    private MapViewModel injectMapViewModel(MapViewModel instance) {
      TemplateViewModel_MembersInjector.injectConfigPrefs(
          instance,
          appComponent.provideManagerPrefsProvider.get());
      return instance;
    }

    private VerifyCodeViewModel injectVerifyCodeViewModel(VerifyCodeViewModel instance) {
      TemplateViewModel_MembersInjector.injectConfigPrefs(
          instance,
          appComponent.provideManagerPrefsProvider.get());
      return instance;
    }

  }

}
