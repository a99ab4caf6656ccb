package com.bellavex.customer.application;
import com.bellavex.common.feature.address.AddressActivity;
import com.bellavex.common.feature.car.CarActivity;
import com.bellavex.common.feature.car.CarModule_ContributeEditVehicleFragment$common_stagingRelease;
import com.bellavex.common.feature.car.CarModule_ContributePlateCodeFragment$common_stagingRelease;
import com.bellavex.common.feature.car.CarModule_ContributeSelectManufacturerFragment$common_stagingRelease;
import com.bellavex.common.feature.car.CarModule_ContributeSelectModelYearFragment$common_stagingRelease;
import com.bellavex.common.feature.car.edit.EditVehicleFragment;
import com.bellavex.common.feature.car.manufacturer.SelectManufacturerFragment;
import com.bellavex.common.feature.car.model_year.SelectModelYearFragment;
import com.bellavex.common.feature.car.plate_code.PlateCodeFragment;
import com.bellavex.common.feature.map.MapFragment;
import com.bellavex.common.feature.map.MapModule_ContributeMapFragment$common_stagingRelease;
import com.bellavex.common.feature.notification.NotificationDetailsFragment;
import com.bellavex.common.feature.notification.NotificationListFragment;
import com.bellavex.common.feature.notification.NotificationModule_ContributeNotificationDetailsFragment$common_stagingRelease;
import com.bellavex.common.feature.notification.NotificationModule_ContributeNotificationListFragment$common_stagingRelease;
import com.bellavex.common.feature.user_info.select_city.SelectCityFragment;
import com.bellavex.common.feature.web.WebViewActivity;
import com.bellavex.customer.di.ActivityModule_ContributeCarActivity;
import com.bellavex.customer.di.ActivityModule_ContributeChatMessageActivity;
import com.bellavex.customer.di.ActivityModule_ContributeConfirmLocationActivity;
import com.bellavex.customer.di.ActivityModule_ContributeLoginActivity;
import com.bellavex.customer.di.ActivityModule_ContributeOrderServiceActivity;
import com.bellavex.customer.di.ActivityModule_ContributeOutAppNotificationActivity;
import com.bellavex.customer.di.ActivityModule_ContributePromotionsActivity;
import com.bellavex.customer.di.ActivityModule_ContributeWebViewActivity;
import com.bellavex.customer.ui.chat.ChatMessageActivity;
import com.bellavex.customer.ui.login.LoginActivity;
import com.bellavex.customer.ui.login.LoginModule_ContributeLoginFragment$app_stagingRelease;
import com.bellavex.customer.ui.login.LoginModule_ContributeSelectCityFragment$app_stagingRelease;
import com.bellavex.customer.ui.login.LoginModule_ContributeSelectCountryFragment$app_stagingRelease;
import com.bellavex.customer.ui.login.LoginModule_ContributeSignUpFragment$app_stagingRelease;
import com.bellavex.customer.ui.login.LoginModule_ContributeVerifyCodeFragment$app_stagingRelease;
import com.bellavex.customer.ui.login.login.LoginFragment;
import com.bellavex.customer.ui.login.select_country.SelectCountryFragment;
import com.bellavex.customer.ui.login.sign_up.SignUpFragment;
import com.bellavex.customer.ui.login.verify.VerifyCodeFragment;
import com.bellavex.customer.ui.main.MainModule_ContributeMySubscriptionFragment$app_stagingRelease;
import com.bellavex.customer.ui.main.MainModule_ContributeNotificationFragment$app_stagingRelease;
import com.bellavex.customer.ui.order.tracking.TrackingOrderActivity;
import com.bellavex.customer.ui.order.tracking.TrackingOrderFragment;
import com.bellavex.customer.ui.order.tracking.TrackingOrderModule_ContributeTrackingOrderFragment$app_stagingRelease;
import com.bellavex.customer.ui.promotions.PromotionsActivity;
import com.bellavex.customer.ui.push.OutAppNotificationActivity;
import com.bellavex.customer.ui.subscription.MySubscriptionFragment;
import dagger.internal.Preconditions;

/**
 * Root of the dependency graph behind AppComponent. It holds one factory type per contributed
 * activity. Each fragment factory is tied to the activity subcomponent, and sometimes the fragment
 * subcomponent, that encloses it.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * The nested factory classes are static, so they cannot reach the enclosing instance on their
   * own. This self-reference is what gets handed to each of them.
   */
  private final DaggerAppComponent appComponent = this;


  /**
   * Builds a subcomponent for one AddressActivity, registered under the
   * ActivityModule_ContributeConfirmLocationActivity binding. It needs nothing but the root
   * component.
   */
  private static final class AddressActivitySubcomponentFactory implements ActivityModule_ContributeConfirmLocationActivity.AddressActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    /**
     * The constructor is private, so only code inside DaggerAppComponent can make one of these
     * factories.
     */
    private AddressActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityModule_ContributeConfirmLocationActivity.AddressActivitySubcomponent create(
        AddressActivity activity) {
      // A null activity throws NullPointerException here, before any subcomponent object exists.
      Preconditions.checkNotNull(activity);
      // Nothing is cached. Every call returns a new subcomponent, so two activity instances never
      // share one.
      return new AddressActivitySubcomponentImpl(appComponent, activity);
    }
  }

  /**
   * Same pattern as the address factory: it needs only the root component and is keyed by
   * OutAppNotificationActivity.
   */
  private static final class OutAppNotificationActivitySubcomponentFactory implements ActivityModule_ContributeOutAppNotificationActivity.OutAppNotificationActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private OutAppNotificationActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityModule_ContributeOutAppNotificationActivity.OutAppNotificationActivitySubcomponent create(
        OutAppNotificationActivity activity) {
      Preconditions.checkNotNull(activity);
      return new OutAppNotificationActivitySubcomponentImpl(appComponent, activity);
    }
  }

  /**
   * Top-level factory for ChatMessageActivity. No parent subcomponent is involved.
   */
  private static final class ChatMessageActivitySubcomponentFactory implements ActivityModule_ContributeChatMessageActivity.ChatMessageActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private ChatMessageActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityModule_ContributeChatMessageActivity.ChatMessageActivitySubcomponent create(
        ChatMessageActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ChatMessageActivitySubcomponentImpl(appComponent, activity);
    }
  }

  /**
   * Top-level factory for the WebViewActivity from the common package, registered through this
   * app's ActivityModule.
   */
  private static final class WebViewActivitySubcomponentFactory implements ActivityModule_ContributeWebViewActivity.WebViewActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private WebViewActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityModule_ContributeWebViewActivity.WebViewActivitySubcomponent create(
        WebViewActivity activity) {
      Preconditions.checkNotNull(activity);
      return new WebViewActivitySubcomponentImpl(appComponent, activity);
    }
  }

  /**
   * Top-level factory for PromotionsActivity.
   */
  private static final class PromotionsActivitySubcomponentFactory implements ActivityModule_ContributePromotionsActivity.PromotionsActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private PromotionsActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityModule_ContributePromotionsActivity.PromotionsActivitySubcomponent create(
        PromotionsActivity activity) {
      Preconditions.checkNotNull(activity);
      return new PromotionsActivitySubcomponentImpl(appComponent, activity);
    }
  }

  /**
   * Map fragment factory bound to one tracking-order activity subcomponent. Every MapFragment it
   * builds for is placed under that same parent.
   */
  private static final class MM_CMF$_R_MapFragmentSubcomponentFactory implements MapModule_ContributeMapFragment$common_stagingRelease.MapFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    /**
     * This parent is fixed at construction and never reassigned. A factory instance therefore
     * serves exactly one activity subcomponent.
     */
    private final TrackingOrderActivitySubcomponentImpl trackingOrderActivitySubcomponentImpl;

    private MM_CMF$_R_MapFragmentSubcomponentFactory(DaggerAppComponent appComponent,

        TrackingOrderActivitySubcomponentImpl trackingOrderActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.trackingOrderActivitySubcomponentImpl = trackingOrderActivitySubcomponentImpl;
    }

    @Override
    public MapModule_ContributeMapFragment$common_stagingRelease.MapFragmentSubcomponent create(
        MapFragment fragment) {
      // A null fragment fails here, and the held parent references are left untouched.
      Preconditions.checkNotNull(fragment);
      // Arguments run from the outermost graph to the innermost: root, then activity, then the
      // fragment being bound.
      return new MM_CMF$_R_MapFragmentSubcomponentImpl(appComponent, trackingOrderActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * Fragment factory under the tracking-order activity, keyed by TrackingOrderFragment. It has the
   * same two-level shape as the map factory above.
   */
  private static final class TrackingOrderFragmentSubcomponentFactory implements TrackingOrderModule_ContributeTrackingOrderFragment$app_stagingRelease.TrackingOrderFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final TrackingOrderActivitySubcomponentImpl trackingOrderActivitySubcomponentImpl;

    private TrackingOrderFragmentSubcomponentFactory(DaggerAppComponent appComponent,

        TrackingOrderActivitySubcomponentImpl trackingOrderActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.trackingOrderActivitySubcomponentImpl = trackingOrderActivitySubcomponentImpl;
    }

    @Override
    public TrackingOrderModule_ContributeTrackingOrderFragment$app_stagingRelease.TrackingOrderFragmentSubcomponent create(
        TrackingOrderFragment fragment) {
      Preconditions.checkNotNull(fragment);
      // Every TrackingOrderFragment created through this factory shares the one activity
      // subcomponent held in the field.
      return new TrackingOrderFragmentSubcomponentImpl(appComponent, trackingOrderActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * Registered under ActivityModule_ContributeOrderServiceActivity, yet it binds
   * TrackingOrderActivity. Go by the binding types, not the module method name.
   */
  private static final class TrackingOrderActivitySubcomponentFactory implements ActivityModule_ContributeOrderServiceActivity.TrackingOrderActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private TrackingOrderActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityModule_ContributeOrderServiceActivity.TrackingOrderActivitySubcomponent create(
        TrackingOrderActivity activity) {
      Preconditions.checkNotNull(activity);
      return new TrackingOrderActivitySubcomponentImpl(appComponent, activity);
    }
  }

  /**
   * Binds SelectCityFragment from the common user_info package, but only under the login activity
   * subcomponent given at construction.
   */
  private static final class LM_CSCF$_R_SelectCityFragmentSubcomponentFactory implements LoginModule_ContributeSelectCityFragment$app_stagingRelease.SelectCityFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final LoginActivitySubcomponentImpl loginActivitySubcomponentImpl;

    private LM_CSCF$_R_SelectCityFragmentSubcomponentFactory(DaggerAppComponent appComponent,

        LoginActivitySubcomponentImpl loginActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.loginActivitySubcomponentImpl = loginActivitySubcomponentImpl;
    }

    @Override
    public LoginModule_ContributeSelectCityFragment$app_stagingRelease.SelectCityFragmentSubcomponent create(
        SelectCityFragment fragment) {
      Preconditions.checkNotNull(fragment);
      // Order is root, login activity, then fragment, matching the nesting depth.
      return new LM_CSCF$_R_SelectCityFragmentSubcomponentImpl(appComponent, loginActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * One of several login-flow fragment factories. Each holds the same kind of
   * LoginActivitySubcomponentImpl parent and differs only in the fragment type it accepts.
   */
  private static final class SelectCountryFragmentSubcomponentFactory implements LoginModule_ContributeSelectCountryFragment$app_stagingRelease.SelectCountryFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final LoginActivitySubcomponentImpl loginActivitySubcomponentImpl;

    private SelectCountryFragmentSubcomponentFactory(DaggerAppComponent appComponent,

        LoginActivitySubcomponentImpl loginActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.loginActivitySubcomponentImpl = loginActivitySubcomponentImpl;
    }

    @Override
    public LoginModule_ContributeSelectCountryFragment$app_stagingRelease.SelectCountryFragmentSubcomponent create(
        SelectCountryFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new SelectCountryFragmentSubcomponentImpl(appComponent, loginActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * Factory for VerifyCodeFragment inside the login flow. It needs the login activity subcomponent
   * as its parent.
   */
  private static final class VerifyCodeFragmentSubcomponentFactory implements LoginModule_ContributeVerifyCodeFragment$app_stagingRelease.VerifyCodeFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final LoginActivitySubcomponentImpl loginActivitySubcomponentImpl;

    private VerifyCodeFragmentSubcomponentFactory(DaggerAppComponent appComponent,

        LoginActivitySubcomponentImpl loginActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.loginActivitySubcomponentImpl = loginActivitySubcomponentImpl;
    }

    @Override
    public LoginModule_ContributeVerifyCodeFragment$app_stagingRelease.VerifyCodeFragmentSubcomponent create(
        VerifyCodeFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new VerifyCodeFragmentSubcomponentImpl(appComponent, loginActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * Factory for SignUpFragment inside the login flow, with the same parent as the other login
   * fragment factories.
   */
  private static final class SignUpFragmentSubcomponentFactory implements LoginModule_ContributeSignUpFragment$app_stagingRelease.SignUpFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final LoginActivitySubcomponentImpl loginActivitySubcomponentImpl;

    private SignUpFragmentSubcomponentFactory(DaggerAppComponent appComponent,

        LoginActivitySubcomponentImpl loginActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.loginActivitySubcomponentImpl = loginActivitySubcomponentImpl;
    }

    @Override
    public LoginModule_ContributeSignUpFragment$app_stagingRelease.SignUpFragmentSubcomponent create(
        SignUpFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new SignUpFragmentSubcomponentImpl(appComponent, loginActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * Factory for LoginFragment. The fragment type and the module method name match here.
   */
  private static final class LoginFragmentSubcomponentFactory implements LoginModule_ContributeLoginFragment$app_stagingRelease.LoginFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final LoginActivitySubcomponentImpl loginActivitySubcomponentImpl;

    private LoginFragmentSubcomponentFactory(DaggerAppComponent appComponent,

        LoginActivitySubcomponentImpl loginActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.loginActivitySubcomponentImpl = loginActivitySubcomponentImpl;
    }

    @Override
    public LoginModule_ContributeLoginFragment$app_stagingRelease.LoginFragmentSubcomponent create(
        LoginFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new LoginFragmentSubcomponentImpl(appComponent, loginActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * Top-level factory for LoginActivity. Its subcomponent is the parent that the login fragment
   * factories above expect.
   */
  private static final class LoginActivitySubcomponentFactory implements ActivityModule_ContributeLoginActivity.LoginActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private LoginActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityModule_ContributeLoginActivity.LoginActivitySubcomponent create(
        LoginActivity activity) {
      Preconditions.checkNotNull(activity);
      return new LoginActivitySubcomponentImpl(appComponent, activity);
    }
  }

  /**
   * Car-flow fragment factory. The fragment type comes from the common car package, and the parent
   * is a CarActivitySubcomponentImpl.
   */
  private static final class EditVehicleFragmentSubcomponentFactory implements CarModule_ContributeEditVehicleFragment$common_stagingRelease.EditVehicleFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final CarActivitySubcomponentImpl carActivitySubcomponentImpl;

    private EditVehicleFragmentSubcomponentFactory(DaggerAppComponent appComponent,

        CarActivitySubcomponentImpl carActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.carActivitySubcomponentImpl = carActivitySubcomponentImpl;
    }

    @Override
    public CarModule_ContributeEditVehicleFragment$common_stagingRelease.EditVehicleFragmentSubcomponent create(
        EditVehicleFragment fragment) {
      Preconditions.checkNotNull(fragment);
      // All EditVehicleFragment instances created here share the car activity subcomponent held by
      // this factory.
      return new EditVehicleFragmentSubcomponentImpl(appComponent, carActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * Factory for PlateCodeFragment under the car activity subcomponent.
   */
  private static final class PlateCodeFragmentSubcomponentFactory implements CarModule_ContributePlateCodeFragment$common_stagingRelease.PlateCodeFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final CarActivitySubcomponentImpl carActivitySubcomponentImpl;

    private PlateCodeFragmentSubcomponentFactory(DaggerAppComponent appComponent,

        CarActivitySubcomponentImpl carActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.carActivitySubcomponentImpl = carActivitySubcomponentImpl;
    }

    @Override
    public CarModule_ContributePlateCodeFragment$common_stagingRelease.PlateCodeFragmentSubcomponent create(
        PlateCodeFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new PlateCodeFragmentSubcomponentImpl(appComponent, carActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * Factory for SelectManufacturerFragment under the car activity subcomponent.
   */
  private static final class SelectManufacturerFragmentSubcomponentFactory implements CarModule_ContributeSelectManufacturerFragment$common_stagingRelease.SelectManufacturerFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final CarActivitySubcomponentImpl carActivitySubcomponentImpl;

    private SelectManufacturerFragmentSubcomponentFactory(DaggerAppComponent appComponent,

        CarActivitySubcomponentImpl carActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.carActivitySubcomponentImpl = carActivitySubcomponentImpl;
    }

    @Override
    public CarModule_ContributeSelectManufacturerFragment$common_stagingRelease.SelectManufacturerFragmentSubcomponent create(
        SelectManufacturerFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new SelectManufacturerFragmentSubcomponentImpl(appComponent, carActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * Factory for SelectModelYearFragment under the car activity subcomponent.
   */
  private static final class SelectModelYearFragmentSubcomponentFactory implements CarModule_ContributeSelectModelYearFragment$common_stagingRelease.SelectModelYearFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final CarActivitySubcomponentImpl carActivitySubcomponentImpl;

    private SelectModelYearFragmentSubcomponentFactory(DaggerAppComponent appComponent,

        CarActivitySubcomponentImpl carActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.carActivitySubcomponentImpl = carActivitySubcomponentImpl;
    }

    @Override
    public CarModule_ContributeSelectModelYearFragment$common_stagingRelease.SelectModelYearFragmentSubcomponent create(
        SelectModelYearFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new SelectModelYearFragmentSubcomponentImpl(appComponent, carActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * Top-level factory for CarActivity. It takes only the root component.
   */
  private static final class CarActivitySubcomponentFactory implements ActivityModule_ContributeCarActivity.CarActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private CarActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityModule_ContributeCarActivity.CarActivitySubcomponent create(CarActivity activity) {
      Preconditions.checkNotNull(activity);
      return new CarActivitySubcomponentImpl(appComponent, activity);
    }
  }

  /**
   * Fragment factory under a MainActivitySubcomponentImpl, keyed by MySubscriptionFragment.
   */
  private static final class MySubscriptionFragmentSubcomponentFactory implements MainModule_ContributeMySubscriptionFragment$app_stagingRelease.MySubscriptionFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private MySubscriptionFragmentSubcomponentFactory(DaggerAppComponent appComponent,

        MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public MainModule_ContributeMySubscriptionFragment$app_stagingRelease.MySubscriptionFragmentSubcomponent create(
        MySubscriptionFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new MySubscriptionFragmentSubcomponentImpl(appComponent, mainActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * Three-level factory: root, main activity, then the notification fragment subcomponent. A
   * details fragment built here sits below both of the parents it holds.
   */
  private static final class NotificationDetailsFragmentSubcomponentFactory implements NotificationModule_ContributeNotificationDetailsFragment$common_stagingRelease.NotificationDetailsFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final NotificationFragmentSubcomponentImpl notificationFragmentSubcomponentImpl;

    /**
     * The two parent arguments should belong to one chain, with the notification fragment
     * subcomponent created under this same main activity subcomponent. The constructor does not
     * check this.
     */
    private NotificationDetailsFragmentSubcomponentFactory(DaggerAppComponent appComponent,

        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,

        NotificationFragmentSubcomponentImpl notificationFragmentSubcomponentImpl) {
      this.appComponent = appComponent;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      this.notificationFragmentSubcomponentImpl = notificationFragmentSubcomponentImpl;
    }

    @Override
    public NotificationModule_ContributeNotificationDetailsFragment$common_stagingRelease.NotificationDetailsFragmentSubcomponent create(
        NotificationDetailsFragment fragment) {
      Preconditions.checkNotNull(fragment);
      // Outermost first: root, main activity, notification fragment, then the
      // NotificationDetailsFragment being bound.
      return new NotificationDetailsFragmentSubcomponentImpl(appComponent, mainActivitySubcomponentImpl, notificationFragmentSubcomponentImpl, fragment);
    }
  }

  /**
   * Same three-level shape as the details factory, but keyed by NotificationListFragment.
   */
  private static final class NotificationListFragmentSubcomponentFactory implements NotificationModule_ContributeNotificationListFragment$common_stagingRelease.NotificationListFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final NotificationFragmentSubcomponentImpl notificationFragmentSubcomponentImpl;

    private NotificationListFragmentSubcomponentFactory(DaggerAppComponent appComponent,

        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,

        NotificationFragmentSubcomponentImpl notificationFragmentSubcomponentImpl) {
      this.appComponent = appComponent;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      this.notificationFragmentSubcomponentImpl = notificationFragmentSubcomponentImpl;
    }

    @Override
    public NotificationModule_ContributeNotificationListFragment$common_stagingRelease.NotificationListFragmentSubcomponent create(
        NotificationListFragment fragment) {
      Preconditions.checkNotNull(fragment);
      // The list fragment receives the same pair of parents as the details fragment. Both
      // therefore see one shared notification fragment subcomponent when built from the same
      // factories.
      return new NotificationListFragmentSubcomponentImpl(appComponent, mainActivitySubcomponentImpl, notificationFragmentSubcomponentImpl, fragment);
    }
  }

  private static final class NotificationFragmentSubcomponentFactory implements MainModule_ContributeNotificationFragment$app_stagingRelease.NotificationFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private NotificationFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }
  }
}
