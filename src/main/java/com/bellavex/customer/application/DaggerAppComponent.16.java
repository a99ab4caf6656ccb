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
import com.bellavex.common.feature.map.MapFragment;
import com.bellavex.common.feature.map.MapModule_ContributeMapFragment$common_stagingRelease;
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
import com.bellavex.common.repository.MapRepository;
import com.bellavex.common.repository.SubscriptionsRepository;
import com.bellavex.customer.base.BaseActivity_MembersInjector;
import com.bellavex.customer.di.ActivityModule_ContributeChatMessageActivity;
import com.bellavex.customer.di.ActivityModule_ContributeLoginActivity;
import com.bellavex.customer.di.ActivityModule_ContributeOrderServiceActivity;
import com.bellavex.customer.di.ActivityModule_ContributePromotionsActivity;
import com.bellavex.customer.di.ActivityModule_ContributeWebViewActivity;
import com.bellavex.customer.repository.PromotionRepository;
import com.bellavex.customer.ui.chat.ChatMessageActivity;
import com.bellavex.customer.ui.chat.ChatMessageViewModel;
import com.bellavex.customer.ui.chat.ChatMessageViewModel_Factory;
import com.bellavex.customer.ui.login.LoginActivity;
import com.bellavex.customer.ui.login.LoginModule_ContributeLoginFragment$app_stagingRelease;
import com.bellavex.customer.ui.login.LoginModule_ContributeSelectCityFragment$app_stagingRelease;
import com.bellavex.customer.ui.login.login.LastUserDialog;
import com.bellavex.customer.ui.main.MainActivity;
import com.bellavex.customer.ui.order.details.OrderDetailsActivity;
import com.bellavex.customer.ui.order.list.main.MyOrderActivity;
import com.bellavex.customer.ui.order.tracking.TrackingOrderActivity;
import com.bellavex.customer.ui.order.tracking.TrackingOrderFragment;
import com.bellavex.customer.ui.order.tracking.TrackingOrderModule_ContributeTrackingOrderFragment$app_stagingRelease;
import com.bellavex.customer.ui.order.tracking.TrackingOrderViewModel;
import com.bellavex.customer.ui.order.tracking.TrackingOrderViewModel_Factory;
import com.bellavex.customer.ui.promotions.AllPromotionsViewModel;
import com.bellavex.customer.ui.promotions.AllPromotionsViewModel_Factory;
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

/**
 * Root graph of the app. Each activity, dialog and fragment subcomponent is a static nested class
 * that keeps a reference to this instance to reach the shared providers.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Self-reference that subcomponents receive in place of an outer-instance link, since the nested
   * classes are static.
   */
  private final DaggerAppComponent appComponent = this;

  /**
   * Injects ChatMessageActivity, building a new ChatMessageViewModel for each injection.
   */
  private static final class ChatMessageActivitySubcomponentImpl implements ActivityModule_ContributeChatMessageActivity.ChatMessageActivitySubcomponent {
    
    private final DaggerAppComponent appComponent;
    private ChatMessageActivitySubcomponentImpl(DaggerAppComponent appComponent, ChatMessageActivity activity) {
        this.appComponent = appComponent;
    }
    
    /**
     * Not cached. Every call constructs a view model from the shared service repository, then
     * field-injects its prefs.
     */
    private ChatMessageViewModel chatMessageViewModel() {
      return injectChatMessageViewModel(ChatMessageViewModel_Factory.newInstance(appComponent.serviceRepositoryProvider.get()));
    }

    @Override
    public void inject(ChatMessageActivity activity) {
      injectChatMessageActivity(activity);
    }

    /**
     * Constructor injection happens first; config prefs are set afterwards, so they are not
     * available inside the view model's constructor.
     */
    private ChatMessageViewModel injectChatMessageViewModel(ChatMessageViewModel instance) {
      TemplateViewModel_MembersInjector.injectConfigPrefs(instance, appComponent.provideManagerPrefsProvider.get());
      return instance;
    }

    private ChatMessageActivity injectChatMessageActivity(ChatMessageActivity instance) {
      // ChatMessageActivity gets the app-level dispatcher, so its fragments can only resolve
      // app-level factories. Fragments bound only inside TrackingOrderActivity are not reachable
      // here.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
      // The view model is injected before the configuration and app prefs; all three are set
      // before inject returns.
      TemplateActivity_MembersInjector.injectViewModel(instance, chatMessageViewModel());
      TemplateActivity_MembersInjector.injectConfigurationPrefs(instance, appComponent.provideManagerPrefsProvider.get());
      BaseActivity_MembersInjector.injectAppPrefs(instance, appComponent.provideAppPrefsProvider.get());
      return instance;
    }
  }

  /**
   * Injects WebViewActivity with an EmptyViewModel. Unlike the chat and promotions activities, no
   * app prefs are injected.
   */
  private static final class WebViewActivitySubcomponentImpl implements ActivityModule_ContributeWebViewActivity.WebViewActivitySubcomponent {
    private final WebViewActivitySubcomponentImpl webViewActivitySubcomponentImpl = this;
    
    private final DaggerAppComponent appComponent;
    private WebViewActivitySubcomponentImpl(DaggerAppComponent appComponent, WebViewActivity activity) {
        this.appComponent = appComponent;
    }
    
    private EmptyViewModel emptyViewModel() {
      return injectEmptyViewModel(EmptyViewModel_Factory.newInstance());
    }

    @Override
    public void inject(WebViewActivity activity) {
      injectWebViewActivity(activity);
    }

    /**
     * Even the empty view model receives config prefs, keeping every view model's prefs field set
     * after injection.
     */
    private EmptyViewModel injectEmptyViewModel(EmptyViewModel instance) {
      TemplateViewModel_MembersInjector.injectConfigPrefs(instance, appComponent.provideManagerPrefsProvider.get());
      return instance;
    }

    private WebViewActivity injectWebViewActivity(WebViewActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
      TemplateActivity_MembersInjector.injectViewModel(instance, emptyViewModel());
      TemplateActivity_MembersInjector.injectConfigurationPrefs(instance, appComponent.provideManagerPrefsProvider.get());
      return instance;
    }
  }

  /**
   * Injects PromotionsActivity with a view model backed by a new PromotionRepository.
   */
  private static final class PromotionsActivitySubcomponentImpl implements ActivityModule_ContributePromotionsActivity.PromotionsActivitySubcomponent {
    private final PromotionsActivitySubcomponentImpl promotionsActivitySubcomponentImpl = this;
    
    private final DaggerAppComponent appComponent;
    private PromotionsActivitySubcomponentImpl(DaggerAppComponent appComponent, PromotionsActivity activity) {
        this.appComponent = appComponent;
    }
    
    /**
     * Built per call from provideApiServiceProvider, not provideApiServiceProvider2, which the
     * tracking and map repositories use.
     */
    private PromotionRepository promotionRepository() {
      return new PromotionRepository(appComponent.provideApiServiceProvider.get());
    }

    private AllPromotionsViewModel allPromotionsViewModel() {
      return injectAllPromotionsViewModel(AllPromotionsViewModel_Factory.newInstance(promotionRepository()));
    }

    @Override
    public void inject(PromotionsActivity activity) {
      injectPromotionsActivity(activity);
    }

    private AllPromotionsViewModel injectAllPromotionsViewModel(AllPromotionsViewModel instance) {
      TemplateViewModel_MembersInjector.injectConfigPrefs(instance, appComponent.provideManagerPrefsProvider.get());
      return instance;
    }

    private PromotionsActivity injectPromotionsActivity(PromotionsActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
      TemplateActivity_MembersInjector.injectViewModel(instance, allPromotionsViewModel());
      TemplateActivity_MembersInjector.injectConfigurationPrefs(instance, appComponent.provideManagerPrefsProvider.get());
      BaseActivity_MembersInjector.injectAppPrefs(instance, appComponent.provideAppPrefsProvider.get());
      return instance;
    }
  }

  /**
   * Activity-scoped graph that adds fragment factories for TrackingOrderFragment and MapFragment
   * on top of the app-level ones.
   */
  private static final class TrackingOrderActivitySubcomponentImpl implements ActivityModule_ContributeOrderServiceActivity.TrackingOrderActivitySubcomponent {
    private Provider<MapModule_ContributeMapFragment$common_stagingRelease.MapFragmentSubcomponent.Factory> mapFragmentSubcomponentFactoryProvider;

    private Provider<TrackingOrderModule_ContributeTrackingOrderFragment$app_stagingRelease.TrackingOrderFragmentSubcomponent.Factory> trackingOrderFragmentSubcomponentFactoryProvider;

    private final TrackingOrderActivitySubcomponentImpl trackingOrderActivitySubcomponentImpl = this;
    
    private final DaggerAppComponent appComponent;
    private TrackingOrderActivitySubcomponentImpl(DaggerAppComponent appComponent, TrackingOrderActivity activity) {
        this.appComponent = appComponent;
        // Must run in the constructor, before any inject call. The injector map reads the two
        // fragment provider fields, and ImmutableMap rejects null values, so building the map
        // while those fields are unset would throw.
        initialize(activity);
    }

    @SuppressWarnings("unchecked")
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      // Holds 37 entries: the 35 app-level factories plus TrackingOrderFragment and MapFragment,
      // which only this activity's graph can build. ImmutableMap.build() throws on a duplicate
      // class key, so a class added here and in the app-level map fails at build time. The raw
      // Provider casts are why unchecked warnings are suppressed.
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(37).put(SplashActivity.class, (Provider) appComponent.splashActivitySubcomponentFactoryProvider).put(TutorialActivity.class, (Provider) appComponent.tutorialActivitySubcomponentFactoryProvider).put(MainActivity.class, (Provider) appComponent.mainActivitySubcomponentFactoryProvider).put(CarActivity.class, (Provider) appComponent.carActivitySubcomponentFactoryProvider).put(LoginActivity.class, (Provider) appComponent.loginActivitySubcomponentFactoryProvider).put(TrackingOrderActivity.class, (Provider) appComponent.trackingOrderActivitySubcomponentFactoryProvider).put(PromotionsActivity.class, (Provider) appComponent.promotionsActivitySubcomponentFactoryProvider).put(WebViewActivity.class, (Provider) appComponent.webViewActivitySubcomponentFactoryProvider).put(ChatMessageActivity.class, (Provider) appComponent.chatMessageActivitySubcomponentFactoryProvider).put(OutAppNotificationActivity.class, (Provider) appComponent.outAppNotificationActivitySubcomponentFactoryProvider).put(AddressActivity.class, (Provider) appComponent.addressActivitySubcomponentFactoryProvider).put(YourNinjaDetailsActivity.class, (Provider) appComponent.yourNinjaDetailsActivitySubcomponentFactoryProvider).put(OrderDetailsActivity.class, (Provider) appComponent.orderDetailsActivitySubcomponentFactoryProvider).put(NotificationDetailsActivity.class, (Provider) appComponent.notificationDetailsActivitySubcomponentFactoryProvider).put(MyOrderActivity.class, (Provider) appComponent.myOrderActivitySubcomponentFactoryProvider).put(RecoveryActivity.class, (Provider) appComponent.recoveryActivitySubcomponentFactoryProvider).put(BookOrderActivity.class, (Provider) appComponent.bookOrderActivitySubcomponentFactoryProvider).put(FeedbackCompleteActivity.class, (Provider) appComponent.feedbackCompleteActivitySubcomponentFactoryProvider).put(ShopActivity.class, (Provider) appComponent.shopActivitySubcomponentFactoryProvider).put(SubscriptionActivity.class, (Provider) appComponent.subscriptionActivitySubcomponentFactoryProvider).put(FAQsActivity.class, (Provider) appComponent.fAQsActivitySubcomponentFactoryProvider).put(TopUpsPaymentActivity.class, (Provider) appComponent.topUpsPaymentActivitySubcomponentFactoryProvider).put(UpdateInfoActivity.class, (Provider) appComponent.updateInfoActivitySubcomponentFactoryProvider).put(ViewVideoActivity.class, (Provider) appComponent.viewVideoActivitySubcomponentFactoryProvider).put(SendReviewFragmentDialog.class, (Provider) appComponent.sendReviewFragmentDialogSubcomponentFactoryProvider).put(SelectCardFragmentDialog.class, (Provider) appComponent.selectCardFragmentDialogSubcomponentFactoryProvider).put(ServiceInfoFragmentDialog.class, (Provider) appComponent.serviceInfoFragmentDialogSubcomponentFactoryProvider).put(ListCarDialogFragment.class, (Provider) appComponent.listCarDialogFragmentSubcomponentFactoryProvider).put(CancelOrderWithReasonDialog.class, (Provider) appComponent.cancelOrderWithReasonDialogSubcomponentFactoryProvider).put(DayScheduleDialog.class, (Provider) appComponent.dayScheduleDialogSubcomponentFactoryProvider).put(LastUserDialog.class, (Provider) appComponent.lastUserDialogSubcomponentFactoryProvider).put(TimeScheduleDialog.class, (Provider) appComponent.timeScheduleDialogSubcomponentFactoryProvider).put(AddressListDialog.class, (Provider) appComponent.addressListDialogSubcomponentFactoryProvider).put(SubscriptionTopUpDialog.class, (Provider) appComponent.subscriptionTopUpDialogSubcomponentFactoryProvider).put(AddVehicleDialog.class, (Provider) appComponent.addVehicleDialogSubcomponentFactoryProvider).put(TrackingOrderFragment.class, (Provider) trackingOrderFragmentSubcomponentFactoryProvider).put(MapFragment.class, (Provider) mapFragmentSubcomponentFactoryProvider).build();
    }

    /**
     * Builds a fresh map and dispatcher on every call, so nothing is cached between injections.
     * The second map is empty, so lookups rely only on the class-keyed map.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>of());
    }

    /**
     * New repository per call, backed by the second API service provider.
     */
    private SubscriptionsRepository subscriptionsRepository() {
      return new SubscriptionsRepository(appComponent.provideApiServiceProvider2.get());
    }

    /**
     * Also takes the app's base config alongside the second API service.
     */
    private BookOrderRepository bookOrderRepository() {
      return new BookOrderRepository(appComponent.provideApiServiceProvider2.get(), appComponent.baseConfig());
    }

    private TrackingOrderViewModel trackingOrderViewModel() {
      // Arguments must stay in TrackingOrderViewModel's constructor order: service repository,
      // subscriptions repository, segment, then book-order repository. Each injection builds new
      // repositories, while the service repository and segment come from app-level providers.
      return injectTrackingOrderViewModel(TrackingOrderViewModel_Factory.newInstance(appComponent.serviceRepositoryProvider.get(), subscriptionsRepository(), appComponent.provideSegmentProvider.get(), bookOrderRepository()));
    }

    @SuppressWarnings("unchecked")
    private void initialize(final TrackingOrderActivity activity) {
        this.trackingOrderFragmentSubcomponentFactoryProvider = new Provider<TrackingOrderModule_ContributeTrackingOrderFragment$app_stagingRelease.TrackingOrderFragmentSubcomponent.Factory>() {
        @Override
        public TrackingOrderModule_ContributeTrackingOrderFragment$app_stagingRelease.TrackingOrderFragmentSubcomponent.Factory get() {
          return new TrackingOrderFragmentSubcomponentFactory(appComponent, trackingOrderActivitySubcomponentImpl);
        }
      }
      ;
        this.mapFragmentSubcomponentFactoryProvider = new Provider<MapModule_ContributeMapFragment$common_stagingRelease.MapFragmentSubcomponent.Factory>() {
        @Override
        public MapModule_ContributeMapFragment$common_stagingRelease.MapFragmentSubcomponent.Factory get() {
          return new MM_CMF$_R_MapFragmentSubcomponentFactory(appComponent, trackingOrderActivitySubcomponentImpl);
        }
      }
      ;
    }

    @Override
    public void inject(TrackingOrderActivity activity) {
      injectTrackingOrderActivity(activity);
    }

    private TrackingOrderViewModel injectTrackingOrderViewModel(TrackingOrderViewModel instance) {
      TemplateViewModel_MembersInjector.injectConfigPrefs(instance, appComponent.provideManagerPrefsProvider.get());
      return instance;
    }

    private TrackingOrderActivity injectTrackingOrderActivity(TrackingOrderActivity instance) {
      // The activity gets this subcomponent's dispatcher rather than the app-level one. Without
      // it, TrackingOrderFragment and MapFragment would find no factory when they inject
      // themselves.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      TemplateActivity_MembersInjector.injectViewModel(instance, trackingOrderViewModel());
      TemplateActivity_MembersInjector.injectConfigurationPrefs(instance, appComponent.provideManagerPrefsProvider.get());
      return instance;
    }
  }

  /**
   * MapFragment subcomponent created under TrackingOrderActivity. It keeps both the root graph and
   * that activity's subcomponent so it can reuse the activity's dispatcher.
   */
  private static final class MM_CMF$_R_MapFragmentSubcomponentImpl implements MapModule_ContributeMapFragment$common_stagingRelease.MapFragmentSubcomponent {
    private final MM_CMF$_R_MapFragmentSubcomponentImpl mM_CMF$_R_MapFragmentSubcomponentImpl = this;
    
    private final DaggerAppComponent appComponent;
    private final TrackingOrderActivitySubcomponentImpl trackingOrderActivitySubcomponentImpl;
    private MM_CMF$_R_MapFragmentSubcomponentImpl(DaggerAppComponent appComponent, TrackingOrderActivitySubcomponentImpl trackingOrderActivitySubcomponentImpl, MapFragment fragment) {
        this.appComponent = appComponent;
        this.trackingOrderActivitySubcomponentImpl = trackingOrderActivitySubcomponentImpl;
    }
    
    private MapRepository mapRepository() {
      return new MapRepository(appComponent.provideApiServiceProvider2.get());
    }

    /**
     * The view model receives the component's context and a new MapRepository on each injection.
     */
    private MapViewModel mapViewModel() {
      return injectMapViewModel(MapViewModel_Factory.newInstance(appComponent.context(), mapRepository()));
    }

    @Override
    public void inject(MapFragment fragment) {
      injectMapFragment(fragment);
    }

    private MapViewModel injectMapViewModel(MapViewModel instance) {
      TemplateViewModel_MembersInjector.injectConfigPrefs(instance, appComponent.provideManagerPrefsProvider.get());
      return instance;
    }

    private MapFragment injectMapFragment(MapFragment instance) {
      // The fragment shares the tracking activity's dispatcher, so fragments nested inside it
      // resolve against the same 37 entries, including MapFragment and TrackingOrderFragment.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, trackingOrderActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectViewModel(instance, mapViewModel());
      BaseFragment_MembersInjector.injectPrefs(instance, appComponent.provideManagerPrefsProvider.get());
      // Base config is fetched from the root graph on each injection.
      BaseFragment_MembersInjector.injectBaseConfig(instance, appComponent.baseConfig());
      return instance;
    }
  }

  /**
   * TrackingOrderFragment subcomponent, also nested under TrackingOrderActivity, injecting an
   * EmptyViewModel.
   */
  private static final class TrackingOrderFragmentSubcomponentImpl implements TrackingOrderModule_ContributeTrackingOrderFragment$app_stagingRelease.TrackingOrderFragmentSubcomponent {
    private final TrackingOrderFragmentSubcomponentImpl trackingOrderFragmentSubcomponentImpl = this;
    
    private final DaggerAppComponent appComponent;
    private final TrackingOrderActivitySubcomponentImpl trackingOrderActivitySubcomponentImpl;
    private TrackingOrderFragmentSubcomponentImpl(DaggerAppComponent appComponent, TrackingOrderActivitySubcomponentImpl trackingOrderActivitySubcomponentImpl, TrackingOrderFragment fragment) {
        this.appComponent = appComponent;
        this.trackingOrderActivitySubcomponentImpl = trackingOrderActivitySubcomponentImpl;
    }
    
    private EmptyViewModel emptyViewModel() {
      return injectEmptyViewModel(EmptyViewModel_Factory.newInstance());
    }

    @Override
    public void inject(TrackingOrderFragment fragment) {
      injectTrackingOrderFragment(fragment);
    }

    private EmptyViewModel injectEmptyViewModel(EmptyViewModel instance) {
      TemplateViewModel_MembersInjector.injectConfigPrefs(instance, appComponent.provideManagerPrefsProvider.get());
      return instance;
    }

    private TrackingOrderFragment injectTrackingOrderFragment(TrackingOrderFragment instance) {
      // Same dispatcher as the parent activity, so nested fragments see the activity-scoped
      // fragment factories and every app-level one.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, trackingOrderActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectViewModel(instance, emptyViewModel());
      BaseFragment_MembersInjector.injectPrefs(instance, appComponent.provideManagerPrefsProvider.get());
      BaseFragment_MembersInjector.injectBaseConfig(instance, appComponent.baseConfig());
      return instance;
    }
  }

  /**
   * Login activity graph, holding providers for the login and city-selection fragment factories.
   */
  private static final class LoginActivitySubcomponentImpl implements ActivityModule_ContributeLoginActivity.LoginActivitySubcomponent {
    private Provider<LoginModule_ContributeLoginFragment$app_stagingRelease.LoginFragmentSubcomponent.Factory> loginFragmentSubcomponentFactoryProvider;

    private Provider<LoginModule_ContributeSelectCityFragment$app_stagingRelease.SelectCityFragmentSubcomponent.Factory> selectCityFragmentSubcomponentFactoryProvider;
  }
}
