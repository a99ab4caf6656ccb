package com.bellavex.customer.application;
import com.bellavex.common.base.BaseFragment_MembersInjector;
import com.bellavex.common.base.viewmodel.TemplateViewModel_MembersInjector;
import com.bellavex.common.data.preference.IConfigurationPrefs;
import com.bellavex.common.repository.SubscriptionsRepository;
import com.bellavex.common.service.CommonAPIs;
import com.bellavex.customer.di.ActivityModule_TutorialActivity$app_stagingRelease;
import com.bellavex.customer.repository.ProductRepository;
import com.bellavex.customer.repository.PromotionRepository;
import com.bellavex.customer.repository.ServiceRepository;
import com.bellavex.customer.service.APIs;
import com.bellavex.customer.ui.home.HomeFragment;
import com.bellavex.customer.ui.home.HomeFragment_MembersInjector;
import com.bellavex.customer.ui.home.HomeViewModel;
import com.bellavex.customer.ui.home.HomeViewModel_Factory;
import com.bellavex.customer.ui.main.MainModule_ContributeHomeFragment$app_stagingRelease;
import com.bellavex.customer.ui.main.MainModule_ContributeMyOrderFragment$app_stagingRelease;
import com.bellavex.customer.ui.main.MainModule_ContributeOrderFragment$app_stagingRelease;
import com.bellavex.customer.ui.main.MainModule_ContributePaymentFragment$app_stagingRelease;
import com.bellavex.customer.ui.main.MainModule_ContributeScheduleOrderFragment$app_stagingRelease;
import com.bellavex.customer.ui.main.MainModule_ContributeSpecialOrderFragment$app_stagingRelease;
import com.bellavex.customer.ui.order.list.main.MyOrderFragment;
import com.bellavex.customer.ui.order.list.main.MyOrderViewModel;
import com.bellavex.customer.ui.order.list.main.MyOrderViewModel_Factory;
import com.bellavex.customer.ui.order.list.multi.MultiOrderTypeFragment;
import com.bellavex.customer.ui.order.list.multi.MultiOrderTypeViewModel;
import com.bellavex.customer.ui.order.list.multi.MultiOrderTypeViewModel_Factory;
import com.bellavex.customer.ui.order.list.schedule.ScheduleOrdersFragment;
import com.bellavex.customer.ui.order.list.schedule.ScheduleOrdersViewModel;
import com.bellavex.customer.ui.order.list.schedule.ScheduleOrdersViewModel_Factory;
import com.bellavex.customer.ui.order.list.single.SingleOrderTypeFragment;
import com.bellavex.customer.ui.order.list.single.SingleOrderTypeViewModel;
import com.bellavex.customer.ui.order.list.single.SingleOrderTypeViewModel_Factory;
import com.bellavex.customer.ui.payment.PaymentFragment;
import com.bellavex.customer.ui.tutorial.TutorialActivity;
import com.bellavex.customer.ui.tutorial.TutorialModule_ContributeTutorialOneFragment;
import com.bellavex.customer.ui.tutorial.TutorialModule_ContributeTutorialThreeFragment;
import com.bellavex.customer.ui.tutorial.TutorialModule_ContributeTutorialTwoFragment;
import com.bellavex.customer.utils.AppPrefs;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

/**
 * Root component. The nested subcomponents are static classes with no implicit outer instance, so
 * each one keeps explicit references to this component and, for fragments, to
 * MainActivitySubcomponentImpl.
 */
public final class DaggerAppComponent implements AppComponent {
  private final DaggerAppComponent appComponent = this;

  /**
   * Tutorial activity subcomponent. Its three fragment factory providers are non-final because
   * they are assigned in initialize, not where they are declared.
   */
  private static final class TutorialActivitySubcomponentImpl
      implements ActivityModule_TutorialActivity$app_stagingRelease.TutorialActivitySubcomponent {
    private Provider<
            TutorialModule_ContributeTutorialOneFragment.TutorialOneFragmentSubcomponent.Factory>
        tutorialOneFragmentSubcomponentFactoryProvider;

    private Provider<
            TutorialModule_ContributeTutorialThreeFragment.TutorialThreeFragmentSubcomponent
                .Factory>
        tutorialThreeFragmentSubcomponentFactoryProvider;

    private Provider<
            TutorialModule_ContributeTutorialTwoFragment.TutorialTwoFragmentSubcomponent.Factory>
        tutorialTwoFragmentSubcomponentFactoryProvider;

    private final TutorialActivitySubcomponentImpl tutorialActivitySubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private TutorialActivitySubcomponentImpl(DaggerAppComponent appComponent, TutorialActivity activity) {
      this.appComponent=appComponent;
      // appComponent is set on the line above, before initialize runs. Anything initialize reads
      // from it depends on keeping that order.
      initialize(activity);
    }
  }

  private static final class HomeFragmentSubcomponentImpl
      implements MainModule_ContributeHomeFragment$app_stagingRelease.HomeFragmentSubcomponent {
    private final DaggerAppComponent appComponent;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final HomeFragmentSubcomponentImpl homeFragmentSubcomponentImpl = this;

    /**
     * The fragment argument is not stored. Only the two parent references are kept, and every
     * dependency is resolved through them when inject runs.
     */
    private HomeFragmentSubcomponentImpl(DaggerAppComponent appComponent,MainActivitySubcomponentImpl mainActivitySubcomponentImpl, HomeFragment homeFragment) {
      this.appComponent=appComponent;
      this.mainActivitySubcomponentImpl=mainActivitySubcomponentImpl;
    }

    /**
     * Nothing here caches the result. Each call builds a new repository, and the repositories
     * built by separate calls share only what provideApiServiceProvider returns.
     */
    private PromotionRepository promotionRepository() {
      // provideApiServiceProvider is cast to APIs. provideApiServiceProvider2, used for
      // SubscriptionsRepository, is cast to CommonAPIs instead.
      return new PromotionRepository((APIs) appComponent.provideApiServiceProvider.get());
    }

    private ProductRepository productRepository() {
      return new ProductRepository((APIs) appComponent.provideApiServiceProvider.get());
    }

    /**
     * The arguments follow HomeViewModel_Factory.newInstance's parameter order: context, service
     * repository, promotion, product, map view model, app prefs. Config prefs are set only after
     * construction, so the HomeViewModel constructor cannot use them.
     */
    private HomeViewModel homeViewModel() {
      return injectHomeViewModel(
          HomeViewModel_Factory.newInstance(
              appComponent.context(),
              (ServiceRepository) appComponent.serviceRepositoryProvider.get(),
              promotionRepository(),
              productRepository(),
              mainActivitySubcomponentImpl.mapViewModel(),
              (AppPrefs) appComponent.provideAppPrefsProvider.get()));
    }

    @Override
    public void inject(HomeFragment homeFragment) {
      injectHomeFragment(homeFragment);
    }

    /**
     * Sets the TemplateViewModel config prefs on an already constructed view model, then returns
     * that same instance so calls can be chained.
     */
    private HomeViewModel injectHomeViewModel(HomeViewModel instance) {
      TemplateViewModel_MembersInjector.injectConfigPrefs(
          instance,
          (IConfigurationPrefs) appComponent.provideManagerPrefsProvider.get());
      return instance;
    }

    /**
     * The view model passed to injectViewModel has already had its config prefs set inside
     * homeViewModel. The fragment never receives a view model that is only partly injected.
     */
    private HomeFragment injectHomeFragment(HomeFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(
          instance,
          mainActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectViewModel(instance, homeViewModel());
      BaseFragment_MembersInjector.injectPrefs(
          instance,
          (IConfigurationPrefs) appComponent.provideManagerPrefsProvider.get());
      BaseFragment_MembersInjector.injectBaseConfig(instance, appComponent.baseConfig());
      // mapViewModel() is called a second time here. HomeViewModel and the fragment hold the same
      // map view model only if that method returns the same instance on each call.
      HomeFragment_MembersInjector.injectMapViewModel(
          instance, mainActivitySubcomponentImpl.mapViewModel());
      // Config prefs reach this fragment twice, through the BaseFragment field and through
      // HomeFragment's own field. Both values come from provideManagerPrefsProvider.
      HomeFragment_MembersInjector.injectConfigPrefs(
          instance,
          (IConfigurationPrefs) appComponent.provideManagerPrefsProvider.get());
      return instance;
    }
  }

  /**
   * Subcomponent for SingleOrderTypeFragment. Its view model depends only on ServiceRepository
   * plus member-injected config prefs.
   */
  private static final class MM_COF$_R_SingleOrderTypeFragmentSubcomponentImpl
      implements
          MainModule_ContributeOrderFragment$app_stagingRelease.SingleOrderTypeFragmentSubcomponent {
    private final DaggerAppComponent appComponent;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final MM_COF$_R_SingleOrderTypeFragmentSubcomponentImpl
        mM_COF$_R_SingleOrderTypeFragmentSubcomponentImpl = this;

    private MM_COF$_R_SingleOrderTypeFragmentSubcomponentImpl(DaggerAppComponent appComponent,MainActivitySubcomponentImpl mainActivitySubcomponentImpl, SingleOrderTypeFragment singleOrderTypeFragment) {
      this.appComponent=appComponent;
      this.mainActivitySubcomponentImpl=mainActivitySubcomponentImpl;
    }

    /**
     * A new view model is created on every call. Nothing in this subcomponent keeps it between
     * inject calls.
     */
    private SingleOrderTypeViewModel singleOrderTypeViewModel() {
      return injectSingleOrderTypeViewModel(
          SingleOrderTypeViewModel_Factory.newInstance(
              (ServiceRepository) appComponent.serviceRepositoryProvider.get()));
    }

    @Override
    public void inject(SingleOrderTypeFragment singleOrderTypeFragment) {
      injectSingleOrderTypeFragment(singleOrderTypeFragment);
    }

    private SingleOrderTypeViewModel injectSingleOrderTypeViewModel(
        SingleOrderTypeViewModel instance) {
      TemplateViewModel_MembersInjector.injectConfigPrefs(
          instance,
          (IConfigurationPrefs) appComponent.provideManagerPrefsProvider.get());
      return instance;
    }

    private SingleOrderTypeFragment injectSingleOrderTypeFragment(
        SingleOrderTypeFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(
          instance,
          mainActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectViewModel(instance, singleOrderTypeViewModel());
      BaseFragment_MembersInjector.injectPrefs(
          instance,
          (IConfigurationPrefs) appComponent.provideManagerPrefsProvider.get());
      BaseFragment_MembersInjector.injectBaseConfig(instance, appComponent.baseConfig());
      return instance;
    }
  }

  /**
   * Subcomponent for MultiOrderTypeFragment. It has the same dependency set as the single order
   * type subcomponent.
   */
  private static final class MM_CSOF$_R_MultiOrderTypeFragmentSubcomponentImpl
      implements
          MainModule_ContributeSpecialOrderFragment$app_stagingRelease.MultiOrderTypeFragmentSubcomponent {
    private final DaggerAppComponent appComponent;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final MM_CSOF$_R_MultiOrderTypeFragmentSubcomponentImpl
        mM_CSOF$_R_MultiOrderTypeFragmentSubcomponentImpl = this;

    private MM_CSOF$_R_MultiOrderTypeFragmentSubcomponentImpl(DaggerAppComponent appComponent,MainActivitySubcomponentImpl mainActivitySubcomponentImpl, MultiOrderTypeFragment multiOrderTypeFragment) {
      this.appComponent=appComponent;
      this.mainActivitySubcomponentImpl=mainActivitySubcomponentImpl;
    }

    private MultiOrderTypeViewModel multiOrderTypeViewModel() {
      return injectMultiOrderTypeViewModel(
          MultiOrderTypeViewModel_Factory.newInstance(
              (ServiceRepository) appComponent.serviceRepositoryProvider.get()));
    }

    @Override
    public void inject(MultiOrderTypeFragment multiOrderTypeFragment) {
      injectMultiOrderTypeFragment(multiOrderTypeFragment);
    }

    private MultiOrderTypeViewModel injectMultiOrderTypeViewModel(
        MultiOrderTypeViewModel instance) {
      TemplateViewModel_MembersInjector.injectConfigPrefs(
          instance,
          (IConfigurationPrefs) appComponent.provideManagerPrefsProvider.get());
      return instance;
    }

    private MultiOrderTypeFragment injectMultiOrderTypeFragment(MultiOrderTypeFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(
          instance,
          mainActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectViewModel(instance, multiOrderTypeViewModel());
      BaseFragment_MembersInjector.injectPrefs(
          instance,
          (IConfigurationPrefs) appComponent.provideManagerPrefsProvider.get());
      BaseFragment_MembersInjector.injectBaseConfig(instance, appComponent.baseConfig());
      return instance;
    }
  }

  /**
   * Subcomponent for ScheduleOrdersFragment. Unlike the other order lists, it also needs
   * SubscriptionsRepository.
   */
  private static final class MM_CSOF$_R_ScheduleOrdersFragmentSubcomponentImpl
      implements
          MainModule_ContributeScheduleOrderFragment$app_stagingRelease.ScheduleOrdersFragmentSubcomponent {
    private final DaggerAppComponent appComponent;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final MM_CSOF$_R_ScheduleOrdersFragmentSubcomponentImpl
        mM_CSOF$_R_ScheduleOrdersFragmentSubcomponentImpl = this;

    private MM_CSOF$_R_ScheduleOrdersFragmentSubcomponentImpl(DaggerAppComponent appComponent,MainActivitySubcomponentImpl mainActivitySubcomponentImpl, ScheduleOrdersFragment scheduleOrdersFragment) {
      this.appComponent=appComponent;
      this.mainActivitySubcomponentImpl=mainActivitySubcomponentImpl;
    }

    private SubscriptionsRepository subscriptionsRepository() {
      // Uses provideApiServiceProvider2 cast to CommonAPIs, not the APIs provider used by the
      // other repositories.
      return new SubscriptionsRepository((CommonAPIs) appComponent.provideApiServiceProvider2.get());
    }

    /**
     * The argument order, service repository first and subscriptions repository second, must match
     * ScheduleOrdersViewModel_Factory.newInstance.
     */
    private ScheduleOrdersViewModel scheduleOrdersViewModel() {
      return injectScheduleOrdersViewModel(
          ScheduleOrdersViewModel_Factory.newInstance(
              (ServiceRepository) appComponent.serviceRepositoryProvider.get(),
              subscriptionsRepository()));
    }

    @Override
    public void inject(ScheduleOrdersFragment scheduleOrdersFragment) {
      injectScheduleOrdersFragment(scheduleOrdersFragment);
    }

    private ScheduleOrdersViewModel injectScheduleOrdersViewModel(
        ScheduleOrdersViewModel instance) {
      TemplateViewModel_MembersInjector.injectConfigPrefs(
          instance,
          (IConfigurationPrefs) appComponent.provideManagerPrefsProvider.get());
      return instance;
    }

    private ScheduleOrdersFragment injectScheduleOrdersFragment(ScheduleOrdersFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(
          instance,
          mainActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectViewModel(instance, scheduleOrdersViewModel());
      BaseFragment_MembersInjector.injectPrefs(
          instance,
          (IConfigurationPrefs) appComponent.provideManagerPrefsProvider.get());
      BaseFragment_MembersInjector.injectBaseConfig(instance, appComponent.baseConfig());
      return instance;
    }
  }

  /**
   * Subcomponent for MyOrderFragment. It uses the parent references only, for the android
   * injector, prefs and base config.
   */
  private static final class MyOrderFragmentSubcomponentImpl
      implements MainModule_ContributeMyOrderFragment$app_stagingRelease.MyOrderFragmentSubcomponent {
    private final DaggerAppComponent appComponent;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final MyOrderFragmentSubcomponentImpl myOrderFragmentSubcomponentImpl = this;

    private MyOrderFragmentSubcomponentImpl(DaggerAppComponent appComponent,MainActivitySubcomponentImpl mainActivitySubcomponentImpl, MyOrderFragment myOrderFragment) {
      this.appComponent=appComponent;
      this.mainActivitySubcomponentImpl=mainActivitySubcomponentImpl;
    }

    private MyOrderViewModel myOrderViewModel() {
      // MyOrderViewModel takes no constructor arguments. Its only dependency, config prefs, is set
      // afterwards by injectMyOrderViewModel.
      return injectMyOrderViewModel(MyOrderViewModel_Factory.newInstance());
    }

    @Override
    public void inject(MyOrderFragment myOrderFragment) {
      injectMyOrderFragment(myOrderFragment);
    }

    private MyOrderViewModel injectMyOrderViewModel(MyOrderViewModel instance) {
      TemplateViewModel_MembersInjector.injectConfigPrefs(
          instance,
          (IConfigurationPrefs) appComponent.provideManagerPrefsProvider.get());
      return instance;
    }

    private MyOrderFragment injectMyOrderFragment(MyOrderFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(
          instance,
          mainActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectViewModel(instance, myOrderViewModel());
      BaseFragment_MembersInjector.injectPrefs(
          instance,
          (IConfigurationPrefs) appComponent.provideManagerPrefsProvider.get());
      BaseFragment_MembersInjector.injectBaseConfig(instance, appComponent.baseConfig());
      return instance;
    }
  }

  private static final class PaymentFragmentSubcomponentImpl
      implements MainModule_ContributePaymentFragment$app_stagingRelease.PaymentFragmentSubcomponent {
    private final DaggerAppComponent appComponent;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    /**
     * PaymentViewModel receives config prefs twice: once as a constructor argument, and again
     * through TemplateViewModel member injection in injectPaymentViewModel.
     */
    private com.bellavex.customer.ui.payment.PaymentViewModel paymentViewModel() {
      return injectPaymentViewModel(
          com.bellavex.customer.ui.payment.PaymentViewModel_Factory.newInstance(
              cardRepository(),
              (IConfigurationPrefs) appComponent.provideManagerPrefsProvider.get()));
    }

    @Override
    public void inject(PaymentFragment paymentFragment) {
      injectPaymentFragment(paymentFragment);
    }

    private com.bellavex.customer.ui.payment.PaymentViewModel injectPaymentViewModel(
        com.bellavex.customer.ui.payment.PaymentViewModel instance) {
      TemplateViewModel_MembersInjector.injectConfigPrefs(
          instance,
          (IConfigurationPrefs) appComponent.provideManagerPrefsProvider.get());
      return instance;
    }

    /**
     * Same step order as the other fragments: android injector, fully injected view model, prefs,
     * base config.
     */
    private PaymentFragment injectPaymentFragment(PaymentFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(
          instance,
          mainActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectViewModel(instance, paymentViewModel());
      BaseFragment_MembersInjector.injectPrefs(
          instance,
          (IConfigurationPrefs) appComponent.provideManagerPrefsProvider.get());
      BaseFragment_MembersInjector.injectBaseConfig(instance, appComponent.baseConfig());
      return instance;
    }
  }
}
