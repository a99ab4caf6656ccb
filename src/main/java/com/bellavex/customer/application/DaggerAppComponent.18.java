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
import com.bellavex.common.feature.car.CarActivity;
import com.bellavex.common.feature.car.CarModule_ContributeEditVehicleFragment$common_stagingRelease;
import com.bellavex.common.feature.car.CarModule_ContributePlateCodeFragment$common_stagingRelease;
import com.bellavex.common.feature.car.CarModule_ContributeSelectManufacturerFragment$common_stagingRelease;
import com.bellavex.common.feature.car.CarModule_ContributeSelectModelYearFragment$common_stagingRelease;
import com.bellavex.common.feature.car.edit.EditVehicleFragment;
import com.bellavex.common.feature.car.manufacturer.SelectManufacturerFragment;
import com.bellavex.common.feature.car.model_year.SelectModelYearFragment;
import com.bellavex.common.feature.car.plate_code.PlateCodeFragment;
import com.bellavex.common.feature.car.plate_code.PlateCodeViewModel;
import com.bellavex.common.feature.car.plate_code.PlateCodeViewModel_Factory;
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
import com.bellavex.common.repository.BookOrderRepository;
import com.bellavex.common.repository.CarRepository;
import com.bellavex.common.repository.CityRepository;
import com.bellavex.customer.di.ActivityModule_ContributeCarActivity;
import com.bellavex.customer.repository.LoginRepository;
import com.bellavex.customer.ui.chat.ChatMessageActivity;
import com.bellavex.customer.ui.login.LoginActivity;
import com.bellavex.customer.ui.login.LoginModule_ContributeLoginFragment$app_stagingRelease;
import com.bellavex.customer.ui.login.LoginModule_ContributeSignUpFragment$app_stagingRelease;
import com.bellavex.customer.ui.login.LoginModule_ContributeVerifyCodeFragment$app_stagingRelease;
import com.bellavex.customer.ui.login.login.LastUserDialog;
import com.bellavex.customer.ui.login.login.LoginFragment;
import com.bellavex.customer.ui.login.login.LoginFragment_MembersInjector;
import com.bellavex.customer.ui.login.login.LoginViewModel;
import com.bellavex.customer.ui.login.login.LoginViewModel_Factory;
import com.bellavex.customer.ui.login.sign_up.SignUpFragment;
import com.bellavex.customer.ui.login.sign_up.SignUpFragment_MembersInjector;
import com.bellavex.customer.ui.login.sign_up.SignUpViewModel;
import com.bellavex.customer.ui.login.sign_up.SignUpViewModel_Factory;
import com.bellavex.customer.ui.login.verify.VerifyCodeFragment;
import com.bellavex.customer.ui.login.verify.VerifyCodeFragment_MembersInjector;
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
   * The root keeps a reference to itself so that the static nested subcomponents can be handed the
   * same instance and read its root-level providers and helpers through a plain field.
   */
  private final DaggerAppComponent appComponent = this;

  /**
   * Fragment injection goes through the login activity subcomponent's injector, so anything this
   * fragment hosts must be registered in that activity's map. Analytics are injected last, after
   * the base fragment fields.
   */
  private static final class VerifyCodeFragmentSubcomponentImpl
      implements LoginModule_ContributeVerifyCodeFragment$app_stagingRelease.VerifyCodeFragmentSubcomponent {
    private final DaggerAppComponent appComponent;

    private final LoginActivitySubcomponentImpl loginActivitySubcomponentImpl;

    private VerifyCodeFragment injectVerifyCodeFragment(VerifyCodeFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(
          instance, loginActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectViewModel(instance, verifyCodeViewModel());
      BaseFragment_MembersInjector.injectPrefs(
          instance, appComponent.provideManagerPrefsProvider.get());
      BaseFragment_MembersInjector.injectBaseConfig(instance, appComponent.baseConfig());
      VerifyCodeFragment_MembersInjector.injectAnalytics(
          instance, appComponent.provideSegmentProvider.get());
      return instance;
    }
  }

  /**
   * Scope for a single LoginFragment injection. The repository and view model are created on each
   * inject call and are not shared with other fragments.
   */
  private static final class LoginFragmentSubcomponentImpl
      implements LoginModule_ContributeLoginFragment$app_stagingRelease.LoginFragmentSubcomponent {
    private final LoginFragmentSubcomponentImpl loginFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private final LoginActivitySubcomponentImpl loginActivitySubcomponentImpl;

    private LoginFragmentSubcomponentImpl(
        DaggerAppComponent appComponent,
        LoginActivitySubcomponentImpl loginActivitySubcomponentImpl,
        LoginFragment fragment) {
      this.appComponent = appComponent;
      this.loginActivitySubcomponentImpl = loginActivitySubcomponentImpl;
    }

    /**
     * Creates a new LoginRepository on every call. It uses the first API service binding, while
     * CityRepository below uses the second, so the two are separate bindings.
     */
    private LoginRepository loginRepository() {
      return new LoginRepository(appComponent.provideApiServiceProvider.get(), appComponent.context());
    }

    @Override
    public void inject(LoginFragment fragment) {
      injectLoginFragment(fragment);
    }

    /**
     * Config prefs are injected after LoginViewModel_Factory has constructed the instance, so the
     * constructor cannot read them.
     */
    private LoginViewModel injectLoginViewModel(LoginViewModel instance) {
      TemplateViewModel_MembersInjector.injectConfigPrefs(
          instance, appComponent.provideManagerPrefsProvider.get());
      return instance;
    }

    private LoginViewModel loginViewModel() {
      return injectLoginViewModel(LoginViewModel_Factory.newInstance(loginRepository(), appComponent.context()));
    }

    /**
     * The view model passed to BaseFragment is created here, so every injection of a LoginFragment
     * gets its own LoginViewModel and LoginRepository.
     */
    private LoginFragment injectLoginFragment(LoginFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(
          instance, loginActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectViewModel(instance, loginViewModel());
      BaseFragment_MembersInjector.injectPrefs(
          instance, appComponent.provideManagerPrefsProvider.get());
      BaseFragment_MembersInjector.injectBaseConfig(instance, appComponent.baseConfig());
      LoginFragment_MembersInjector.injectAnalytics(
          instance, appComponent.provideSegmentProvider.get());
      return instance;
    }
  }

  /**
   * Scope for a single SignUpFragment injection. It needs both a login and a city repository and
   * creates a fresh copy of each per injection.
   */
  private static final class SignUpFragmentSubcomponentImpl
      implements LoginModule_ContributeSignUpFragment$app_stagingRelease.SignUpFragmentSubcomponent {
    private final SignUpFragmentSubcomponentImpl signUpFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private final LoginActivitySubcomponentImpl loginActivitySubcomponentImpl;

    private SignUpFragmentSubcomponentImpl(
        DaggerAppComponent appComponent,
        LoginActivitySubcomponentImpl loginActivitySubcomponentImpl,
        SignUpFragment fragment) {
      this.appComponent = appComponent;
      this.loginActivitySubcomponentImpl = loginActivitySubcomponentImpl;
    }

    private LoginRepository loginRepository() {
      return new LoginRepository(appComponent.provideApiServiceProvider.get(), appComponent.context());
    }

    /**
     * Unlike LoginRepository, this takes the second API service binding plus the city DAO from the
     * root component.
     */
    private CityRepository cityRepository() {
      return new CityRepository(
          appComponent.provideApiServiceProvider2.get(),
          appComponent.context(),
          appComponent.provideCityDaoProvider.get());
    }

    private SignUpViewModel injectSignUpViewModel(SignUpViewModel instance) {
      TemplateViewModel_MembersInjector.injectConfigPrefs(
          instance, appComponent.provideManagerPrefsProvider.get());
      return instance;
    }

    /**
     * The argument order (context, login repository, city repository) has to match what
     * SignUpViewModel_Factory.newInstance expects. Config prefs are only set after construction.
     */
    private SignUpViewModel signUpViewModel() {
      return injectSignUpViewModel(SignUpViewModel_Factory.newInstance(appComponent.context(), loginRepository(), cityRepository()));
    }

    @Override
    public void inject(SignUpFragment fragment) {
      injectSignUpFragment(fragment);
    }

    /**
     * The fields are filled in the same order as in the other login fragments: Android injector,
     * view model, prefs, base config, then analytics.
     */
    private SignUpFragment injectSignUpFragment(SignUpFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(
          instance, loginActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectViewModel(instance, signUpViewModel());
      BaseFragment_MembersInjector.injectPrefs(
          instance, appComponent.provideManagerPrefsProvider.get());
      BaseFragment_MembersInjector.injectBaseConfig(instance, appComponent.baseConfig());
      SignUpFragment_MembersInjector.injectAnalytics(
          instance, appComponent.provideSegmentProvider.get());
      return instance;
    }
  }

  /**
   * Subcomponent for a single CarActivity. It owns the providers for the car flow fragments, which
   * are not visible from the root map.
   */
  private static final class CarActivitySubcomponentImpl
      implements ActivityModule_ContributeCarActivity.CarActivitySubcomponent {
    private Provider<CarModule_ContributeSelectModelYearFragment$common_stagingRelease.SelectModelYearFragmentSubcomponent.Factory>
        selectModelYearFragmentSubcomponentFactoryProvider;

    private Provider<CarModule_ContributeSelectManufacturerFragment$common_stagingRelease.SelectManufacturerFragmentSubcomponent.Factory>
        selectManufacturerFragmentSubcomponentFactoryProvider;

    private Provider<CarModule_ContributePlateCodeFragment$common_stagingRelease.PlateCodeFragmentSubcomponent.Factory>
        plateCodeFragmentSubcomponentFactoryProvider;

    private Provider<CarModule_ContributeEditVehicleFragment$common_stagingRelease.EditVehicleFragmentSubcomponent.Factory>
        editVehicleFragmentSubcomponentFactoryProvider;

    private final CarActivitySubcomponentImpl carActivitySubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    /**
     * initialize must run before dispatchingAndroidInjectorOfObject is used, because the map reads
     * the four provider fields it assigns.
     */
    private CarActivitySubcomponentImpl(DaggerAppComponent appComponent, CarActivity activity) {
      this.appComponent = appComponent;
      initialize(activity);
    }

    /**
     * Combines the app-wide activity and dialog factories with the four car fragment factories
     * that exist only in this subcomponent, 39 keys in all (35 from the root plus 4 local). The
     * expected size only presizes the builder, but ImmutableMap.build() throws
     * IllegalArgumentException if the same class is put twice, so each class may appear once.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
        mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(
              39)
          .put(SplashActivity.class, appComponent.splashActivitySubcomponentFactoryProvider)
          .put(TutorialActivity.class, appComponent.tutorialActivitySubcomponentFactoryProvider)
          .put(MainActivity.class, appComponent.mainActivitySubcomponentFactoryProvider)
          .put(CarActivity.class, appComponent.carActivitySubcomponentFactoryProvider)
          .put(LoginActivity.class, appComponent.loginActivitySubcomponentFactoryProvider)
          .put(
              TrackingOrderActivity.class,
              appComponent.trackingOrderActivitySubcomponentFactoryProvider)
          .put(
              PromotionsActivity.class, appComponent.promotionsActivitySubcomponentFactoryProvider)
          .put(WebViewActivity.class, appComponent.webViewActivitySubcomponentFactoryProvider)
          .put(
              ChatMessageActivity.class,
              appComponent.chatMessageActivitySubcomponentFactoryProvider)
          .put(
              OutAppNotificationActivity.class,
              appComponent.outAppNotificationActivitySubcomponentFactoryProvider)
          .put(AddressActivity.class, appComponent.addressActivitySubcomponentFactoryProvider)
          .put(
              YourNinjaDetailsActivity.class,
              appComponent.yourNinjaDetailsActivitySubcomponentFactoryProvider)
          .put(
              OrderDetailsActivity.class, appComponent.orderDetailsActivitySubcomponentFactoryProvider)
          .put(
              NotificationDetailsActivity.class,
              appComponent.notificationDetailsActivitySubcomponentFactoryProvider)
          .put(MyOrderActivity.class, appComponent.myOrderActivitySubcomponentFactoryProvider)
          .put(
              RecoveryActivity.class, appComponent.recoveryActivitySubcomponentFactoryProvider)
          .put(BookOrderActivity.class, appComponent.bookOrderActivitySubcomponentFactoryProvider)
          .put(
              FeedbackCompleteActivity.class,
              appComponent.feedbackCompleteActivitySubcomponentFactoryProvider)
          .put(ShopActivity.class, appComponent.shopActivitySubcomponentFactoryProvider)
          .put(SubscriptionActivity.class, appComponent.subscriptionActivitySubcomponentFactoryProvider)
          .put(FAQsActivity.class, appComponent.fAQsActivitySubcomponentFactoryProvider)
          .put(
              TopUpsPaymentActivity.class,
              appComponent.topUpsPaymentActivitySubcomponentFactoryProvider)
          .put(
              UpdateInfoActivity.class, appComponent.updateInfoActivitySubcomponentFactoryProvider)
          .put(
              ViewVideoActivity.class, appComponent.viewVideoActivitySubcomponentFactoryProvider)
          .put(
              SendReviewFragmentDialog.class,
              appComponent.sendReviewFragmentDialogSubcomponentFactoryProvider)
          .put(
              SelectCardFragmentDialog.class,
              appComponent.selectCardFragmentDialogSubcomponentFactoryProvider)
          .put(
              ServiceInfoFragmentDialog.class,
              appComponent.serviceInfoFragmentDialogSubcomponentFactoryProvider)
          .put(
              ListCarDialogFragment.class,
              appComponent.listCarDialogFragmentSubcomponentFactoryProvider)
          .put(
              CancelOrderWithReasonDialog.class,
              appComponent.cancelOrderWithReasonDialogSubcomponentFactoryProvider)
          .put(
              DayScheduleDialog.class, appComponent.dayScheduleDialogSubcomponentFactoryProvider)
          .put(LastUserDialog.class, appComponent.lastUserDialogSubcomponentFactoryProvider)
          .put(
              TimeScheduleDialog.class, appComponent.timeScheduleDialogSubcomponentFactoryProvider)
          .put(
              AddressListDialog.class, appComponent.addressListDialogSubcomponentFactoryProvider)
          .put(
              SubscriptionTopUpDialog.class,
              appComponent.subscriptionTopUpDialogSubcomponentFactoryProvider)
          .put(
              AddVehicleDialog.class, appComponent.addVehicleDialogSubcomponentFactoryProvider)
          .put(SelectModelYearFragment.class, selectModelYearFragmentSubcomponentFactoryProvider)
          .put(
              SelectManufacturerFragment.class,
              selectManufacturerFragmentSubcomponentFactoryProvider)
          .put(PlateCodeFragment.class, plateCodeFragmentSubcomponentFactoryProvider)
          .put(EditVehicleFragment.class, editVehicleFragmentSubcomponentFactoryProvider)
          .build();
    }

    /**
     * A new map and a new injector are built on every call. The second, empty map means no
     * injectors are looked up by class name. A class with no entry in the first map cannot be
     * injected through this injector, so a fragment hosted by CarActivity must be listed above.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(
          mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }

    private EmptyViewModel emptyViewModel() {
      return injectEmptyViewModel(EmptyViewModel_Factory.newInstance());
    }

    /**
     * Runs from the constructor before any injection. Each provider captures this subcomponent and
     * returns a new factory on every get(), so nothing is cached between fragment injections.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final CarActivity activity) {
      this.selectModelYearFragmentSubcomponentFactoryProvider =
          new Provider<CarModule_ContributeSelectModelYearFragment$common_stagingRelease.SelectModelYearFragmentSubcomponent.Factory>() {
            @Override
            public CarModule_ContributeSelectModelYearFragment$common_stagingRelease.SelectModelYearFragmentSubcomponent.Factory get() {
              return new SelectModelYearFragmentSubcomponentFactory(
                  appComponent, carActivitySubcomponentImpl);
            }
          };
      this.selectManufacturerFragmentSubcomponentFactoryProvider =
          new Provider<CarModule_ContributeSelectManufacturerFragment$common_stagingRelease.SelectManufacturerFragmentSubcomponent.Factory>() {
            @Override
            public CarModule_ContributeSelectManufacturerFragment$common_stagingRelease.SelectManufacturerFragmentSubcomponent.Factory get() {
              return new SelectManufacturerFragmentSubcomponentFactory(
                  appComponent, carActivitySubcomponentImpl);
            }
          };
      this.plateCodeFragmentSubcomponentFactoryProvider =
          new Provider<CarModule_ContributePlateCodeFragment$common_stagingRelease.PlateCodeFragmentSubcomponent.Factory>() {
            @Override
            public CarModule_ContributePlateCodeFragment$common_stagingRelease.PlateCodeFragmentSubcomponent.Factory get() {
              return new PlateCodeFragmentSubcomponentFactory(
                  appComponent, carActivitySubcomponentImpl);
            }
          };
      this.editVehicleFragmentSubcomponentFactoryProvider =
          new Provider<CarModule_ContributeEditVehicleFragment$common_stagingRelease.EditVehicleFragmentSubcomponent.Factory>() {
            @Override
            public CarModule_ContributeEditVehicleFragment$common_stagingRelease.EditVehicleFragmentSubcomponent.Factory get() {
              return new EditVehicleFragmentSubcomponentFactory(
                  appComponent, carActivitySubcomponentImpl);
            }
          };
    }

    @Override
    public void inject(CarActivity activity) {
      injectCarActivity(activity);
    }

    /**
     * Config prefs are set after the constructor has returned, so they are not yet available
     * inside the EmptyViewModel constructor.
     */
    private EmptyViewModel injectEmptyViewModel(EmptyViewModel instance) {
      TemplateViewModel_MembersInjector.injectConfigPrefs(
          instance, appComponent.provideManagerPrefsProvider.get());
      return instance;
    }

    /**
     * CarActivity receives this subcomponent's injector rather than the root one, because only
     * this map registers the four car fragments. Its view model is an EmptyViewModel built fresh
     * for each injection.
     */
    private CarActivity injectCarActivity(CarActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(
          instance, dispatchingAndroidInjectorOfObject());
      TemplateActivity_MembersInjector.injectViewModel(instance, emptyViewModel());
      TemplateActivity_MembersInjector.injectConfigurationPrefs(
          instance, appComponent.provideManagerPrefsProvider.get());
      return instance;
    }
  }

  /**
   * Scope for a single EditVehicleFragment injection. It reaches root bindings through
   * appComponent and the car activity subcomponent through carActivitySubcomponentImpl.
   */
  private static final class EditVehicleFragmentSubcomponentImpl
      implements CarModule_ContributeEditVehicleFragment$common_stagingRelease.EditVehicleFragmentSubcomponent {
    private final EditVehicleFragmentSubcomponentImpl editVehicleFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private final CarActivitySubcomponentImpl carActivitySubcomponentImpl;

    private EditVehicleFragmentSubcomponentImpl(
        DaggerAppComponent appComponent,
        CarActivitySubcomponentImpl carActivitySubcomponentImpl,
        EditVehicleFragment fragment) {
      this.appComponent = appComponent;
      this.carActivitySubcomponentImpl = carActivitySubcomponentImpl;
    }

    /**
     * Takes the same inputs as CityRepository (second API service, context, city DAO) and is
     * created anew on each call.
     */
    private CarRepository carRepository() {
      return new CarRepository(
          appComponent.provideApiServiceProvider2.get(),
          appComponent.context(),
          appComponent.provideCityDaoProvider.get());
    }

    /**
     * Unlike the other repositories here, this one takes the base config instead of the context.
     */
    private BookOrderRepository bookOrderRepository() {
      return new BookOrderRepository(
          appComponent.provideApiServiceProvider2.get(), appComponent.baseConfig());
    }

    /**
     * Builds a PlateCodeViewModel with fresh car and book order repositories, while the photo
     * repository comes from a root provider. Config prefs are set only after the constructor has
     * run.
     */
    private PlateCodeViewModel plateCodeViewModel() {
      return injectPlateCodeViewModel(
          PlateCodeViewModel_Factory.newInstance(
              appComponent.context(),
              carRepository(),
              appComponent.photoRepositoryProvider.get(),
              bookOrderRepository()));
    }

    @Override
    public void inject(EditVehicleFragment fragment) {
      injectEditVehicleFragment(fragment);
    }

    /**
     * Like the other view model injectors here, this sets the config prefs only after the instance
     * exists, so they are absent during construction.
     */
    private PlateCodeViewModel injectPlateCodeViewModel(PlateCodeViewModel instance) {
      TemplateViewModel_MembersInjector.injectConfigPrefs(
          instance, appComponent.provideManagerPrefsProvider.get());
      return instance;
    }

  }
}
