package com.bellavex.customer.application;
import com.bellavex.common.base.BaseFragment_MembersInjector;
import com.bellavex.common.base.TemplateActivity_MembersInjector;
import com.bellavex.common.base.viewmodel.EmptyViewModel;
import com.bellavex.common.base.viewmodel.EmptyViewModel_Factory;
import com.bellavex.common.base.viewmodel.TemplateViewModel_MembersInjector;
import com.bellavex.common.data.db.CityDao;
import com.bellavex.common.data.preference.IConfigurationPrefs;
import com.bellavex.common.feature.feedback.FeedbackCompleteActivity;
import com.bellavex.common.feature.order.book.BookOrderModule_ContributeCarWashFragment$common_stagingRelease;
import com.bellavex.common.feature.order.book.BookOrderModule_ContributeCompleteFragment$common_stagingRelease;
import com.bellavex.common.feature.order.book.BookOrderModule_ContributeDonateFragment$common_stagingRelease;
import com.bellavex.common.feature.order.book.BookOrderModule_ContributeListServiceFragment$common_stagingRelease;
import com.bellavex.common.feature.order.book.BookOrderModule_ContributeMaintenanceFragment$common_stagingRelease;
import com.bellavex.common.feature.order.book.payment.PaymentViewModel;
import com.bellavex.common.feature.order.book.payment.PaymentViewModel_Factory;
import com.bellavex.common.repository.CarRepository;
import com.bellavex.common.repository.CardRepository;
import com.bellavex.common.repository.ServiceSettingsRepository;
import com.bellavex.common.service.CommonAPIs;
import com.bellavex.customer.base.BaseActivity_MembersInjector;
import com.bellavex.customer.di.ActivityModule_ContributeBookOrderActivity;
import com.bellavex.customer.di.ActivityModule_ContributeFeedbackCompleteActivity;
import com.bellavex.customer.di.ActivityModule_ContributeShopActivity;
import com.bellavex.customer.repository.ProductRepository;
import com.bellavex.customer.service.APIs;
import com.bellavex.customer.ui.shop.BaseShopFragment_MembersInjector;
import com.bellavex.customer.ui.shop.ShopActivity;
import com.bellavex.customer.ui.shop.ShopModule_ContributeProductDetailFragment$app_stagingRelease;
import com.bellavex.customer.ui.shop.ShopModule_ContributeShopHomeFragment$app_stagingRelease;
import com.bellavex.customer.ui.shop.ShopModule_ContributeShopOrderDetailFragment$app_stagingRelease;
import com.bellavex.customer.ui.shop.ShopModule_ContributeShopPaymentFragment$app_stagingRelease;
import com.bellavex.customer.ui.shop.ShopModule_ContributeSpecialProductsFragment$app_stagingRelease;
import com.bellavex.customer.ui.shop.ShopViewModel;
import com.bellavex.customer.ui.shop.home.ShopHomeFragment;
import com.bellavex.customer.ui.shop.home.ShopHomeViewModel;
import com.bellavex.customer.ui.shop.home.ShopHomeViewModel_Factory;
import com.bellavex.customer.ui.shop.home.SpecialProductsFragment;
import com.bellavex.customer.ui.shop.order_detail.OrderDetailViewModel;
import com.bellavex.customer.ui.shop.order_detail.OrderDetailViewModel_Factory;
import com.bellavex.customer.ui.shop.order_detail.ShopOrderDetailFragment;
import com.bellavex.customer.ui.shop.payment.ShopPaymentFragment;
import com.bellavex.customer.ui.shop.product_detail.ProductDetailFragment;
import com.bellavex.customer.ui.shop.product_detail.ProductDetailViewModel;
import com.bellavex.customer.ui.shop.product_detail.ProductDetailViewModel_Factory;
import com.bellavex.customer.utils.AppPrefs;
import com.segment.analytics.Analytics;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

/**
 * App-level component. It holds the shared providers (prefs, API services, DAOs, Segment
 * Analytics). The activity and fragment subcomponents below read them through their appComponent
 * field.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Nested subcomponent classes are static and have no implicit outer instance. They are handed
   * this reference and read app-wide providers through it.
   */
  private final DaggerAppComponent appComponent = this;

  /**
   * Subcomponent for one ShopActivity injection. It owns the factory providers for the five shop
   * fragments, which makes it the parent of their subcomponents.
   */
  private static final class ShopActivitySubcomponentImpl
      implements ActivityModule_ContributeShopActivity.ShopActivitySubcomponent {

    private Provider<ShopModule_ContributeProductDetailFragment$app_stagingRelease.ProductDetailFragmentSubcomponent.Factory> productDetailFragmentSubcomponentFactoryProvider;

    private Provider<ShopModule_ContributeShopHomeFragment$app_stagingRelease.ShopHomeFragmentSubcomponent.Factory> shopHomeFragmentSubcomponentFactoryProvider;

    private Provider<ShopModule_ContributeShopOrderDetailFragment$app_stagingRelease.ShopOrderDetailFragmentSubcomponent.Factory> shopOrderDetailFragmentSubcomponentFactoryProvider;

    private Provider<ShopModule_ContributeShopPaymentFragment$app_stagingRelease.ShopPaymentFragmentSubcomponent.Factory> shopPaymentFragmentSubcomponentFactoryProvider;

    private Provider<ShopModule_ContributeSpecialProductsFragment$app_stagingRelease.SpecialProductsFragmentSubcomponent.Factory> specialProductsFragmentSubcomponentFactoryProvider;

    private final ShopActivitySubcomponentImpl shopActivitySubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    /**
     * Every provider here returns a new factory on each get(); nothing is cached. Each factory is
     * handed this activity subcomponent, so the fragment subcomponents it creates share the
     * activity's bindings. The assignments do not read one another, so their order does not
     * matter.
     */
    private void initialize(final ShopActivity shopActivity) {
      this.productDetailFragmentSubcomponentFactoryProvider = new Provider<ShopModule_ContributeProductDetailFragment$app_stagingRelease.ProductDetailFragmentSubcomponent.Factory>() {
        @Override
        public ShopModule_ContributeProductDetailFragment$app_stagingRelease.ProductDetailFragmentSubcomponent.Factory get() {
          // The app component and this activity subcomponent are passed explicitly, since the
          // factory cannot reach them otherwise.
          return new ProductDetailFragmentSubcomponentFactory(appComponent, shopActivitySubcomponentImpl);
        }
      };
      this.shopHomeFragmentSubcomponentFactoryProvider = new Provider<ShopModule_ContributeShopHomeFragment$app_stagingRelease.ShopHomeFragmentSubcomponent.Factory>() {
        @Override
        public ShopModule_ContributeShopHomeFragment$app_stagingRelease.ShopHomeFragmentSubcomponent.Factory get() {
          return new ShopHomeFragmentSubcomponentFactory(appComponent, shopActivitySubcomponentImpl);
        }
      };
      this.specialProductsFragmentSubcomponentFactoryProvider = new Provider<ShopModule_ContributeSpecialProductsFragment$app_stagingRelease.SpecialProductsFragmentSubcomponent.Factory>() {
        @Override
        public ShopModule_ContributeSpecialProductsFragment$app_stagingRelease.SpecialProductsFragmentSubcomponent.Factory get() {
          return new SpecialProductsFragmentSubcomponentFactory(appComponent, shopActivitySubcomponentImpl);
        }
      };
      this.shopPaymentFragmentSubcomponentFactoryProvider = new Provider<ShopModule_ContributeShopPaymentFragment$app_stagingRelease.ShopPaymentFragmentSubcomponent.Factory>() {
        @Override
        public ShopModule_ContributeShopPaymentFragment$app_stagingRelease.ShopPaymentFragmentSubcomponent.Factory get() {
          return new ShopPaymentFragmentSubcomponentFactory(appComponent, shopActivitySubcomponentImpl);
        }
      };
      this.shopOrderDetailFragmentSubcomponentFactoryProvider = new Provider<ShopModule_ContributeShopOrderDetailFragment$app_stagingRelease.ShopOrderDetailFragmentSubcomponent.Factory>() {
        @Override
        public ShopModule_ContributeShopOrderDetailFragment$app_stagingRelease.ShopOrderDetailFragmentSubcomponent.Factory get() {
          return new ShopOrderDetailFragmentSubcomponentFactory(appComponent, shopActivitySubcomponentImpl);
        }
      };
    }

    @Override
    public void inject(ShopActivity activity) {
      injectShopActivity(activity);
    }

    private ShopViewModel injectShopViewModel(ShopViewModel instance) {
      // Members are injected only after the factory has built the instance, so the view model's
      // constructor cannot read configPrefs yet. Anything that needs it must wait until after
      // injection.
      TemplateViewModel_MembersInjector.injectConfigPrefs(instance, (IConfigurationPrefs) appComponent.provideManagerPrefsProvider.get());
      return instance;
    }

    /**
     * The android injector is set first, so the activity can inject its fragments once its own
     * injection is complete.
     */
    private ShopActivity injectShopActivity(ShopActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      TemplateActivity_MembersInjector.injectViewModel(instance, shopViewModel());
      TemplateActivity_MembersInjector.injectConfigurationPrefs(instance, (IConfigurationPrefs) appComponent.provideManagerPrefsProvider.get());
      // Only ShopActivity receives AppPrefs among the activities here. FeedbackCompleteActivity
      // does not.
      BaseActivity_MembersInjector.injectAppPrefs(instance, (AppPrefs) appComponent.provideAppPrefsProvider.get());
      return instance;
    }
  }

  /**
   * One instance serves a single ShopOrderDetailFragment injection. The fragment argument is not
   * retained. Only the app and shop-activity subcomponents are kept.
   */
  private static final class ShopOrderDetailFragmentSubcomponentImpl
      implements ShopModule_ContributeShopOrderDetailFragment$app_stagingRelease.ShopOrderDetailFragmentSubcomponent {

    private final ShopOrderDetailFragmentSubcomponentImpl shopOrderDetailFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private final ShopActivitySubcomponentImpl shopActivitySubcomponentImpl;

    private ShopOrderDetailFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        ShopActivitySubcomponentImpl shopActivitySubcomponentImpl,
          ShopOrderDetailFragment shopOrderDetailFragment) {
      this.appComponent = appComponent;
      this.shopActivitySubcomponentImpl = shopActivitySubcomponentImpl;


    }

    /**
     * A new view model is created on every call. Injecting the same fragment twice gives it two
     * different instances.
     */
    private OrderDetailViewModel orderDetailViewModel() {
      return injectOrderDetailViewModel(OrderDetailViewModel_Factory.newInstance());
    }

    @Override
    public void inject(ShopOrderDetailFragment fragment) {
      injectShopOrderDetailFragment(fragment);
    }

    private OrderDetailViewModel injectOrderDetailViewModel(OrderDetailViewModel instance) {
      TemplateViewModel_MembersInjector.injectConfigPrefs(instance, (IConfigurationPrefs) appComponent.provideManagerPrefsProvider.get());
      return instance;
    }

    private ShopOrderDetailFragment injectShopOrderDetailFragment(ShopOrderDetailFragment instance) {
      // The fragment gets the shop activity's injector rather than the app component's, so child
      // fragments it injects resolve against the shop activity subcomponent's bindings. All four
      // fragment subcomponents here keep that pairing.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, shopActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectViewModel(instance, orderDetailViewModel());
      BaseFragment_MembersInjector.injectPrefs(instance, (IConfigurationPrefs) appComponent.provideManagerPrefsProvider.get());
      BaseFragment_MembersInjector.injectBaseConfig(instance, appComponent.baseConfig());
      // Only the shop fragments that are injected through BaseShopFragment_MembersInjector receive
      // Analytics.
      BaseShopFragment_MembersInjector.injectAnalytics(instance, (Analytics) appComponent.provideSegmentProvider.get());
      return instance;
    }
  }

  /**
   * Subcomponent for ShopPaymentFragment. It reuses PaymentViewModel and its repositories from the
   * common order-booking feature.
   */
  private static final class ShopPaymentFragmentSubcomponentImpl
      implements ShopModule_ContributeShopPaymentFragment$app_stagingRelease.ShopPaymentFragmentSubcomponent {

    private final ShopPaymentFragmentSubcomponentImpl shopPaymentFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private final ShopActivitySubcomponentImpl shopActivitySubcomponentImpl;

    private ShopPaymentFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        ShopActivitySubcomponentImpl shopActivitySubcomponentImpl,
          ShopPaymentFragment shopPaymentFragment) {
      this.appComponent = appComponent;
      this.shopActivitySubcomponentImpl = shopActivitySubcomponentImpl;


    }

    /**
     * Each call builds a new repository, so every paymentViewModel() call creates three
     * repositories. No repository is shared between two payment fragment injections.
     */
    private CarRepository carRepository() {
      // Car, service-settings and card repositories all use provideApiServiceProvider2
      // (CommonAPIs). ProductRepository uses provideApiServiceProvider (APIs). Swapping the two
      // yields a ClassCastException at the cast.
      return new CarRepository((CommonAPIs) appComponent.provideApiServiceProvider2.get(), appComponent.context(), (CityDao) appComponent.provideCityDaoProvider.get());
    }

    private ServiceSettingsRepository serviceSettingsRepository() {
      return new ServiceSettingsRepository((CommonAPIs) appComponent.provideApiServiceProvider2.get(), appComponent.context());
    }

    private CardRepository cardRepository() {
      // CardRepository also takes the configuration prefs and the base config from the app
      // component, in addition to the API service.
      return new CardRepository((CommonAPIs) appComponent.provideApiServiceProvider2.get(), (IConfigurationPrefs) appComponent.provideManagerPrefsProvider.get(), appComponent.baseConfig());
    }

    private PaymentViewModel paymentViewModel() {
      // PaymentViewModel receives the configuration prefs twice: once as a constructor argument
      // and again through member injection. Whether both are the same object depends on the scope
      // of provideManagerPrefsProvider.
      return injectPaymentViewModel(PaymentViewModel_Factory.newInstance(carRepository(), serviceSettingsRepository(), cardRepository(), (IConfigurationPrefs) appComponent.provideManagerPrefsProvider.get()));
    }

    @Override
    public void inject(ShopPaymentFragment fragment) {
      injectShopPaymentFragment(fragment);
    }

    private PaymentViewModel injectPaymentViewModel(PaymentViewModel instance) {
      TemplateViewModel_MembersInjector.injectConfigPrefs(instance, (IConfigurationPrefs) appComponent.provideManagerPrefsProvider.get());
      return instance;
    }

    /**
     * This fragment gets no Analytics, unlike the other shop fragments here. Code in it cannot
     * assume an analytics field was set by this subcomponent.
     */
    private ShopPaymentFragment injectShopPaymentFragment(ShopPaymentFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, shopActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectViewModel(instance, paymentViewModel());
      BaseFragment_MembersInjector.injectPrefs(instance, (IConfigurationPrefs) appComponent.provideManagerPrefsProvider.get());
      BaseFragment_MembersInjector.injectBaseConfig(instance, appComponent.baseConfig());
      return instance;
    }
  }

  /**
   * Subcomponent for SpecialProductsFragment, parented by the shop activity subcomponent.
   */
  private static final class SpecialProductsFragmentSubcomponentImpl
      implements ShopModule_ContributeSpecialProductsFragment$app_stagingRelease.SpecialProductsFragmentSubcomponent {

    private final SpecialProductsFragmentSubcomponentImpl specialProductsFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private final ShopActivitySubcomponentImpl shopActivitySubcomponentImpl;

    private SpecialProductsFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        ShopActivitySubcomponentImpl shopActivitySubcomponentImpl,
          SpecialProductsFragment specialProductsFragment) {
      this.appComponent = appComponent;
      this.shopActivitySubcomponentImpl = shopActivitySubcomponentImpl;


    }

    /**
     * This duplicates ShopHomeFragmentSubcomponentImpl.productRepository(). Each subcomponent
     * builds its own ProductRepository, so the two fragments never share one.
     */
    private ProductRepository productRepository() {
      return new ProductRepository((APIs) appComponent.provideApiServiceProvider.get());
    }

    /**
     * SpecialProductsFragment is given a ShopHomeViewModel, not a view model of its own type. It
     * is a fresh instance, separate from the one ShopHomeFragment receives.
     */
    private ShopHomeViewModel shopHomeViewModel() {
      return injectShopHomeViewModel(ShopHomeViewModel_Factory.newInstance(appComponent.context(), productRepository()));
    }

    @Override
    public void inject(SpecialProductsFragment fragment) {
      injectSpecialProductsFragment(fragment);
    }

    private ShopHomeViewModel injectShopHomeViewModel(ShopHomeViewModel instance) {
      TemplateViewModel_MembersInjector.injectConfigPrefs(instance, (IConfigurationPrefs) appComponent.provideManagerPrefsProvider.get());
      return instance;
    }

    private SpecialProductsFragment injectSpecialProductsFragment(SpecialProductsFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, shopActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectViewModel(instance, shopHomeViewModel());
      BaseFragment_MembersInjector.injectPrefs(instance, (IConfigurationPrefs) appComponent.provideManagerPrefsProvider.get());
      BaseFragment_MembersInjector.injectBaseConfig(instance, appComponent.baseConfig());
      BaseShopFragment_MembersInjector.injectAnalytics(instance, (Analytics) appComponent.provideSegmentProvider.get());
      return instance;
    }
  }

  /**
   * Subcomponent for ShopHomeFragment, parented by the shop activity subcomponent.
   */
  private static final class ShopHomeFragmentSubcomponentImpl
      implements ShopModule_ContributeShopHomeFragment$app_stagingRelease.ShopHomeFragmentSubcomponent {

    private final ShopHomeFragmentSubcomponentImpl shopHomeFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private final ShopActivitySubcomponentImpl shopActivitySubcomponentImpl;

    private ShopHomeFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        ShopActivitySubcomponentImpl shopActivitySubcomponentImpl,
          ShopHomeFragment shopHomeFragment) {
      this.appComponent = appComponent;
      this.shopActivitySubcomponentImpl = shopActivitySubcomponentImpl;


    }

    private ProductRepository productRepository() {
      return new ProductRepository((APIs) appComponent.provideApiServiceProvider.get());
    }

    private ShopHomeViewModel shopHomeViewModel() {
      // The context comes from the app component, not from the fragment or activity being
      // injected.
      return injectShopHomeViewModel(ShopHomeViewModel_Factory.newInstance(appComponent.context(), productRepository()));
    }

    @Override
    public void inject(ShopHomeFragment fragment) {
      injectShopHomeFragment(fragment);
    }

    private ShopHomeViewModel injectShopHomeViewModel(ShopHomeViewModel instance) {
      TemplateViewModel_MembersInjector.injectConfigPrefs(instance, (IConfigurationPrefs) appComponent.provideManagerPrefsProvider.get());
      return instance;
    }

    private ShopHomeFragment injectShopHomeFragment(ShopHomeFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, shopActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectViewModel(instance, shopHomeViewModel());
      BaseFragment_MembersInjector.injectPrefs(instance, (IConfigurationPrefs) appComponent.provideManagerPrefsProvider.get());
      BaseFragment_MembersInjector.injectBaseConfig(instance, appComponent.baseConfig());
      BaseShopFragment_MembersInjector.injectAnalytics(instance, (Analytics) appComponent.provideSegmentProvider.get());
      return instance;
    }
  }

  /**
   * Subcomponent for ProductDetailFragment. Its view model is built with no constructor arguments,
   * so configPrefs, set afterwards, is its only injected dependency.
   */
  private static final class ProductDetailFragmentSubcomponentImpl
      implements ShopModule_ContributeProductDetailFragment$app_stagingRelease.ProductDetailFragmentSubcomponent {

    private final ProductDetailFragmentSubcomponentImpl productDetailFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private final ShopActivitySubcomponentImpl shopActivitySubcomponentImpl;

    private ProductDetailFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        ShopActivitySubcomponentImpl shopActivitySubcomponentImpl,
          ProductDetailFragment productDetailFragment) {
      this.appComponent = appComponent;
      this.shopActivitySubcomponentImpl = shopActivitySubcomponentImpl;


    }

    private ProductDetailViewModel productDetailViewModel() {
      return injectProductDetailViewModel(ProductDetailViewModel_Factory.newInstance());
    }

    @Override
    public void inject(ProductDetailFragment fragment) {
      injectProductDetailFragment(fragment);
    }

    private ProductDetailViewModel injectProductDetailViewModel(ProductDetailViewModel instance) {
      TemplateViewModel_MembersInjector.injectConfigPrefs(instance, (IConfigurationPrefs) appComponent.provideManagerPrefsProvider.get());
      return instance;
    }

    private ProductDetailFragment injectProductDetailFragment(ProductDetailFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, shopActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectViewModel(instance, productDetailViewModel());
      BaseFragment_MembersInjector.injectPrefs(instance, (IConfigurationPrefs) appComponent.provideManagerPrefsProvider.get());
      BaseFragment_MembersInjector.injectBaseConfig(instance, appComponent.baseConfig());
      BaseShopFragment_MembersInjector.injectAnalytics(instance, (Analytics) appComponent.provideSegmentProvider.get());
      return instance;
    }
  }

  /**
   * Subcomponent for FeedbackCompleteActivity. It injects an EmptyViewModel, so the activity
   * receives a view model carrying only the configuration prefs.
   */
  private static final class FeedbackCompleteActivitySubcomponentImpl
      implements ActivityModule_ContributeFeedbackCompleteActivity.FeedbackCompleteActivitySubcomponent {

    private final FeedbackCompleteActivitySubcomponentImpl feedbackCompleteActivitySubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private FeedbackCompleteActivitySubcomponentImpl(DaggerAppComponent appComponent,
        FeedbackCompleteActivity feedbackCompleteActivity) {
      this.appComponent = appComponent;


    }

    private EmptyViewModel emptyViewModel() {
      return injectEmptyViewModel(EmptyViewModel_Factory.newInstance());
    }

    @Override
    public void inject(FeedbackCompleteActivity activity) {
      injectFeedbackCompleteActivity(activity);
    }

    private EmptyViewModel injectEmptyViewModel(EmptyViewModel instance) {
      TemplateViewModel_MembersInjector.injectConfigPrefs(instance, (IConfigurationPrefs) appComponent.provideManagerPrefsProvider.get());
      return instance;
    }

    private FeedbackCompleteActivity injectFeedbackCompleteActivity(FeedbackCompleteActivity instance) {
      // Unlike ShopActivity, this activity's injector comes straight from the app component,
      // because it has no activity subcomponent of its own that binds fragments.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
      TemplateActivity_MembersInjector.injectViewModel(instance, emptyViewModel());
      TemplateActivity_MembersInjector.injectConfigurationPrefs(instance, (IConfigurationPrefs) appComponent.provideManagerPrefsProvider.get());
      return instance;
    }
  }

  /**
   * Subcomponent for the order-booking activity. It holds factory providers for five fragments
   * whose subcomponent types are declared in the common module.
   */
  private static final class BookOrderActivitySubcomponentImpl
      implements ActivityModule_ContributeBookOrderActivity.BookOrderActivitySubcomponent {

    /**
     * The module method is named ContributeListServiceFragment, while the subcomponent is
     * BookOrderDetailsFragmentSubcomponent. Search by both names when tracing this binding.
     */
    private Provider<BookOrderModule_ContributeListServiceFragment$common_stagingRelease.BookOrderDetailsFragmentSubcomponent.Factory> bookOrderDetailsFragmentSubcomponentFactoryProvider;

    private Provider<BookOrderModule_ContributeCarWashFragment$common_stagingRelease.CarWashFragmentSubcomponent.Factory> carWashFragmentSubcomponentFactoryProvider;

    private Provider<BookOrderModule_ContributeDonateFragment$common_stagingRelease.DonateFragmentSubcomponent.Factory> donateFragmentSubcomponentFactoryProvider;

    private Provider<BookOrderModule_ContributeMaintenanceFragment$common_stagingRelease.MaintenanceFragmentSubcomponent.Factory> maintenanceFragmentSubcomponentFactoryProvider;

    private Provider<BookOrderModule_ContributeCompleteFragment$common_stagingRelease.OrderCompleteFragmentSubcomponent.Factory> orderCompleteFragmentSubcomponentFactoryProvider;

  }
}
