package com.bellavex.customer.application;

import com.google.common.collect.ImmutableMap;
import com.bellavex.common.base.TemplateActivity_MembersInjector;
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
import com.bellavex.common.feature.order.book.BookOrderActivity_MembersInjector;
import com.bellavex.common.feature.order.book.BookOrderModule_ContributeCarWashFragment$common_stagingRelease;
import com.bellavex.common.feature.order.book.BookOrderModule_ContributeCompleteFragment$common_stagingRelease;
import com.bellavex.common.feature.order.book.BookOrderModule_ContributeDonateFragment$common_stagingRelease;
import com.bellavex.common.feature.order.book.BookOrderModule_ContributeListServiceFragment$common_stagingRelease;
import com.bellavex.common.feature.order.book.BookOrderModule_ContributeMaintenanceFragment$common_stagingRelease;
import com.bellavex.common.feature.order.book.BookOrderModule_ContributePaymentFragment$common_stagingRelease;
import com.bellavex.common.feature.order.book.BookOrderModule_ContributeScheduleFragment$common_stagingRelease;
import com.bellavex.common.feature.order.book.BookOrderModule_ContributeSelectDateTimeFragment$common_stagingRelease;
import com.bellavex.common.feature.order.book.BookOrderModule_ContributeSetupFixScheduleFragment$common_stagingRelease;
import com.bellavex.common.feature.order.book.BookOrderModule_ContributeTintingFragment$common_stagingRelease;
import com.bellavex.common.feature.order.book.OrderViewModel;
import com.bellavex.common.feature.order.book.OrderViewModel_Factory;
import com.bellavex.common.feature.order.book.complete.OrderCompleteFragment;
import com.bellavex.common.feature.order.book.details.BookOrderDetailsFragment;
import com.bellavex.common.feature.order.book.details.ninja.YourNinjaDetailsActivity;
import com.bellavex.common.feature.order.book.payment.OrderPaymentFragment;
import com.bellavex.common.feature.order.book.schedule.ScheduleForLaterFragment;
import com.bellavex.common.feature.order.book.schedule.SelectDateTimeFragment;
import com.bellavex.common.feature.order.book.schedule.SetupScheduleListFragment;
import com.bellavex.common.feature.order.book.service.ViewVideoActivity;
import com.bellavex.common.feature.order.book.service.carwash.CarWashFragment;
import com.bellavex.common.feature.order.book.service.carwash.ServiceInfoFragmentDialog;
import com.bellavex.common.feature.order.book.service.donate.DonateFragment;
import com.bellavex.common.feature.order.book.service.maintenance.MaintenanceFragment;
import com.bellavex.common.feature.order.book.service.tinting.TintingFragment;
import com.bellavex.common.feature.order.rating.SelectCardFragmentDialog;
import com.bellavex.common.feature.order.rating.SendReviewFragmentDialog;
import com.bellavex.common.feature.recovery.RecoveryActivity;
import com.bellavex.common.feature.schedule.DayScheduleDialog;
import com.bellavex.common.feature.schedule.ListCarDialogFragment;
import com.bellavex.common.feature.subscription.SubscriptionActivity;
import com.bellavex.common.feature.subscription.time.TimeScheduleDialog;
import com.bellavex.common.feature.subscription.time.TimeScheduleViewModel;
import com.bellavex.common.feature.subscription.time.TimeScheduleViewModel_Factory;
import com.bellavex.common.feature.subscription.topups.SubscriptionTopUpDialog;
import com.bellavex.common.feature.subscription.topups.TopUpsPaymentActivity;
import com.bellavex.common.feature.user_info.UpdateInfoActivity;
import com.bellavex.common.feature.web.WebViewActivity;
import com.bellavex.common.repository.BookOrderRepository;
import com.bellavex.common.repository.MapRepository;
import com.bellavex.common.repository.SubscriptionsRepository;
import com.bellavex.common.service.CommonAPIs;
import com.bellavex.customer.di.ActivityModule_ContributeBookOrderActivity;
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

import java.util.Map;

import javax.inject.Provider;

/**
 * Root dependency graph for the customer app. It holds the app-wide providers that the nested
 * subcomponents below reach through their appComponent field.
 */
public final class DaggerAppComponent implements AppComponent {
    /**
     * Self-reference handed to nested subcomponents and anonymous providers, so they can read this
     * component's provider fields without capturing an outer instance implicitly.
     */
    private final DaggerAppComponent appComponent = this;

    /**
     * Subcomponent built for one BookOrderActivity injection. It adds the ten booking-flow
     * fragment injectors on top of the app-level ones and builds the activity's OrderViewModel.
     * The class is static, so every link to the root graph goes through the explicit appComponent
     * field.
     */
    private static final class BookOrderActivitySubcomponentImpl implements
            ActivityModule_ContributeBookOrderActivity.BookOrderActivitySubcomponent {

        /**
         * Passed to each fragment subcomponent factory, so fragments injected under this activity
         * can call back into its binding methods, such as subscriptionsRepository().
         */
        private final BookOrderActivitySubcomponentImpl bookOrderActivitySubcomponentImpl =
                this;
        private final DaggerAppComponent appComponent;

        private Provider<BookOrderModule_ContributeCompleteFragment$common_stagingRelease.OrderCompleteFragmentSubcomponent.Factory>
                orderCompleteFragmentSubcomponentFactoryProvider;

        private Provider<BookOrderModule_ContributePaymentFragment$common_stagingRelease.OrderPaymentFragmentSubcomponent.Factory>
                orderPaymentFragmentSubcomponentFactoryProvider;

        private Provider<BookOrderModule_ContributeListServiceFragment$common_stagingRelease.BookOrderDetailsFragmentSubcomponent.Factory>
                bookOrderDetailsFragmentSubcomponentFactoryProvider;

        private Provider<BookOrderModule_ContributeScheduleFragment$common_stagingRelease.ScheduleForLaterFragmentSubcomponent.Factory>
                scheduleForLaterFragmentSubcomponentFactoryProvider;

        private Provider<BookOrderModule_ContributeCarWashFragment$common_stagingRelease.CarWashFragmentSubcomponent.Factory>
                carWashFragmentSubcomponentFactoryProvider;

        private Provider<BookOrderModule_ContributeTintingFragment$common_stagingRelease.TintingFragmentSubcomponent.Factory>
                tintingFragmentSubcomponentFactoryProvider;

        private Provider<BookOrderModule_ContributeDonateFragment$common_stagingRelease.DonateFragmentSubcomponent.Factory>
                donateFragmentSubcomponentFactoryProvider;

        private Provider<BookOrderModule_ContributeMaintenanceFragment$common_stagingRelease.MaintenanceFragmentSubcomponent.Factory>
                maintenanceFragmentSubcomponentFactoryProvider;

        private Provider<BookOrderModule_ContributeSetupFixScheduleFragment$common_stagingRelease.SetupScheduleListFragmentSubcomponent.Factory>
                setupScheduleListFragmentSubcomponentFactoryProvider;

        private Provider<BookOrderModule_ContributeSelectDateTimeFragment$common_stagingRelease.SelectDateTimeFragmentSubcomponent.Factory>
                selectDateTimeFragmentSubcomponentFactoryProvider;

        /**
         * The activity argument is only forwarded to initialize and is not kept as a field. The
         * component reference must be assigned before initialize runs, because the providers
         * created there read it.
         */
        private BookOrderActivitySubcomponentImpl(DaggerAppComponent appComponent,
                                                  BookOrderActivity bookOrderActivityArg) {
            this.appComponent = appComponent;

            initialize(bookOrderActivityArg);
        }

        /**
         * The unchecked warning is suppressed here to match the raw Provider casts used when these
         * providers are put into the injector map. Each provider builds a new factory on every
         * get() and caches nothing.
         */
        @SuppressWarnings("unchecked")
        private void initialize(final BookOrderActivity bookOrderActivityArg) {
            // Every fragment factory gets both the root component and this activity subcomponent.
            // That is how fragment-level bindings resolve against the same parent graph the
            // activity used.
            this.orderCompleteFragmentSubcomponentFactoryProvider =
                    new Provider<BookOrderModule_ContributeCompleteFragment$common_stagingRelease.OrderCompleteFragmentSubcomponent.Factory>() {
                        @Override
                        public
                        BookOrderModule_ContributeCompleteFragment$common_stagingRelease.OrderCompleteFragmentSubcomponent.Factory
                        get() {
                            return new OrderCompleteFragmentSubcomponentFactory(appComponent,
                                    bookOrderActivitySubcomponentImpl);
                        }
                    };
            this.orderPaymentFragmentSubcomponentFactoryProvider =
                    new Provider<BookOrderModule_ContributePaymentFragment$common_stagingRelease.OrderPaymentFragmentSubcomponent.Factory>() {
                        @Override
                        public
                        BookOrderModule_ContributePaymentFragment$common_stagingRelease.OrderPaymentFragmentSubcomponent.Factory
                        get() {
                            return new OrderPaymentFragmentSubcomponentFactory(appComponent,
                                    bookOrderActivitySubcomponentImpl);
                        }
                    };
            this.bookOrderDetailsFragmentSubcomponentFactoryProvider =
                    new Provider<BookOrderModule_ContributeListServiceFragment$common_stagingRelease.BookOrderDetailsFragmentSubcomponent.Factory>() {
                        @Override
                        public
                        BookOrderModule_ContributeListServiceFragment$common_stagingRelease.BookOrderDetailsFragmentSubcomponent.Factory
                        get() {
                            return new BookOrderDetailsFragmentSubcomponentFactory(appComponent,
                                    bookOrderActivitySubcomponentImpl);
                        }
                    };
            this.scheduleForLaterFragmentSubcomponentFactoryProvider =
                    new Provider<BookOrderModule_ContributeScheduleFragment$common_stagingRelease.ScheduleForLaterFragmentSubcomponent.Factory>() {
                        @Override
                        public
                        BookOrderModule_ContributeScheduleFragment$common_stagingRelease.ScheduleForLaterFragmentSubcomponent.Factory
                        get() {
                            return new ScheduleForLaterFragmentSubcomponentFactory(appComponent,
                                    bookOrderActivitySubcomponentImpl);
                        }
                    };
            this.carWashFragmentSubcomponentFactoryProvider =
                    new Provider<BookOrderModule_ContributeCarWashFragment$common_stagingRelease.CarWashFragmentSubcomponent.Factory>() {
                        @Override
                        public
                        BookOrderModule_ContributeCarWashFragment$common_stagingRelease.CarWashFragmentSubcomponent.Factory
                        get() {
                            return new CarWashFragmentSubcomponentFactory(appComponent,
                                    bookOrderActivitySubcomponentImpl);
                        }
                    };
            this.tintingFragmentSubcomponentFactoryProvider =
                    new Provider<BookOrderModule_ContributeTintingFragment$common_stagingRelease.TintingFragmentSubcomponent.Factory>() {
                        @Override
                        public
                        BookOrderModule_ContributeTintingFragment$common_stagingRelease.TintingFragmentSubcomponent.Factory
                        get() {
                            return new TintingFragmentSubcomponentFactory(appComponent,
                                    bookOrderActivitySubcomponentImpl);
                        }
                    };
            this.donateFragmentSubcomponentFactoryProvider =
                    new Provider<BookOrderModule_ContributeDonateFragment$common_stagingRelease.DonateFragmentSubcomponent.Factory>() {
                        @Override
                        public
                        BookOrderModule_ContributeDonateFragment$common_stagingRelease.DonateFragmentSubcomponent.Factory
                        get() {
                            return new DonateFragmentSubcomponentFactory(appComponent,
                                    bookOrderActivitySubcomponentImpl);
                        }
                    };
            this.maintenanceFragmentSubcomponentFactoryProvider =
                    new Provider<BookOrderModule_ContributeMaintenanceFragment$common_stagingRelease.MaintenanceFragmentSubcomponent.Factory>() {
                        @Override
                        public
                        BookOrderModule_ContributeMaintenanceFragment$common_stagingRelease.MaintenanceFragmentSubcomponent.Factory
                        get() {
                            return new MaintenanceFragmentSubcomponentFactory(appComponent,
                                    bookOrderActivitySubcomponentImpl);
                        }
                    };
            this.setupScheduleListFragmentSubcomponentFactoryProvider =
                    new Provider<BookOrderModule_ContributeSetupFixScheduleFragment$common_stagingRelease.SetupScheduleListFragmentSubcomponent.Factory>() {
                        @Override
                        public
                        BookOrderModule_ContributeSetupFixScheduleFragment$common_stagingRelease.SetupScheduleListFragmentSubcomponent.Factory
                        get() {
                            return new SetupScheduleListFragmentSubcomponentFactory(appComponent,
                                    bookOrderActivitySubcomponentImpl);
                        }
                    };
            this.selectDateTimeFragmentSubcomponentFactoryProvider =
                    new Provider<BookOrderModule_ContributeSelectDateTimeFragment$common_stagingRelease.SelectDateTimeFragmentSubcomponent.Factory>() {
                        @Override
                        public
                        BookOrderModule_ContributeSelectDateTimeFragment$common_stagingRelease.SelectDateTimeFragmentSubcomponent.Factory
                        get() {
                            return new SelectDateTimeFragmentSubcomponentFactory(appComponent,
                                    bookOrderActivitySubcomponentImpl);
                        }
                    };
        }

        /**
         * Entry point called when the activity injects itself. All field assignment happens in
         * injectBookOrderActivity.
         */
        @Override
        public void inject(BookOrderActivity activity) {
            injectBookOrderActivity(activity);
        }

        /**
         * The only member injected into MapViewModel here is the configuration prefs from the root
         * component. Constructor arguments are supplied separately in mapViewModel().
         */
        private MapViewModel injectMapViewModel(MapViewModel instance) {
            TemplateViewModel_MembersInjector
                    .injectConfigPrefs(instance,
                            (IConfigurationPrefs) appComponent.provideManagerPrefsProvider.get());
            return instance;
        }

        /**
         * Same member injection as for MapViewModel. It runs after OrderViewModel_Factory has
         * built the instance with its constructor arguments.
         */
        private OrderViewModel injectOrderViewModel(OrderViewModel instance) {
            TemplateViewModel_MembersInjector
                    .injectConfigPrefs(instance,
                            (IConfigurationPrefs) appComponent.provideManagerPrefsProvider.get());
            return instance;
        }

        /**
         * Fills the activity's fields in order: fragment injector, view model, configuration
         * prefs, base config and prefs. Each call to orderViewModel() builds a whole new view
         * model graph, so this method creates one per injected activity. The prefs provider is
         * queried twice, once for the template field and once for the activity's own field.
         */
        private BookOrderActivity injectBookOrderActivity(BookOrderActivity instance) {
            DaggerAppCompatActivity_MembersInjector
                    .injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
            TemplateActivity_MembersInjector.injectViewModel(instance, orderViewModel());
            TemplateActivity_MembersInjector
                    .injectConfigurationPrefs(instance,
                            (IConfigurationPrefs) appComponent.provideManagerPrefsProvider.get());
            BookOrderActivity_MembersInjector
                    .injectBaseConfig(instance, appComponent.baseConfig());
            BookOrderActivity_MembersInjector
                    .injectPrefs(instance, (IConfigurationPrefs) appComponent.provideManagerPrefsProvider.get());
            return instance;
        }

        /**
         * Class-keyed injector map that the dispatching injector searches when a fragment or
         * dialog asks to be injected. The expected size of 45 is 35 app-level entries (24
         * activities and 11 dialogs) plus this subcomponent's 10 booking fragments. Guava's
         * builder throws when build() sees the same key twice. A class added here that is already
         * present would therefore fail every time this activity is injected. The raw Provider
         * casts let the typed factory providers fit the wildcard value type.
         */
        private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
        mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
            return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(
                    45)
                    .put(SplashActivity.class, (Provider) appComponent.splashActivitySubcomponentFactoryProvider)
                    .put(TutorialActivity.class, (Provider) appComponent.tutorialActivitySubcomponentFactoryProvider)
                    .put(MainActivity.class, (Provider) appComponent.mainActivitySubcomponentFactoryProvider)
                    .put(CarActivity.class, (Provider) appComponent.carActivitySubcomponentFactoryProvider)
                    .put(LoginActivity.class, (Provider) appComponent.loginActivitySubcomponentFactoryProvider)
                    .put(TrackingOrderActivity.class,
                            (Provider) appComponent.trackingOrderActivitySubcomponentFactoryProvider)
                    .put(PromotionsActivity.class, (Provider) appComponent.promotionsActivitySubcomponentFactoryProvider)
                    .put(WebViewActivity.class, (Provider) appComponent.webViewActivitySubcomponentFactoryProvider)
                    .put(ChatMessageActivity.class,
                            (Provider) appComponent.chatMessageActivitySubcomponentFactoryProvider)
                    .put(OutAppNotificationActivity.class,
                            (Provider) appComponent.outAppNotificationActivitySubcomponentFactoryProvider)
                    .put(AddressActivity.class, (Provider) appComponent.addressActivitySubcomponentFactoryProvider)
                    .put(YourNinjaDetailsActivity.class,
                            (Provider) appComponent.yourNinjaDetailsActivitySubcomponentFactoryProvider)
                    .put(OrderDetailsActivity.class,
                            (Provider) appComponent.orderDetailsActivitySubcomponentFactoryProvider)
                    .put(NotificationDetailsActivity.class,
                            (Provider) appComponent.notificationDetailsActivitySubcomponentFactoryProvider)
                    .put(MyOrderActivity.class, (Provider) appComponent.myOrderActivitySubcomponentFactoryProvider)
                    .put(RecoveryActivity.class, (Provider) appComponent.recoveryActivitySubcomponentFactoryProvider)
                    .put(BookOrderActivity.class, (Provider) appComponent.bookOrderActivitySubcomponentFactoryProvider)
                    .put(FeedbackCompleteActivity.class,
                            (Provider) appComponent.feedbackCompleteActivitySubcomponentFactoryProvider)
                    .put(ShopActivity.class, (Provider) appComponent.shopActivitySubcomponentFactoryProvider)
                    .put(SubscriptionActivity.class,
                            (Provider) appComponent.subscriptionActivitySubcomponentFactoryProvider)
                    .put(FAQsActivity.class, (Provider) appComponent.fAQsActivitySubcomponentFactoryProvider)
                    .put(TopUpsPaymentActivity.class,
                            (Provider) appComponent.topUpsPaymentActivitySubcomponentFactoryProvider)
                    .put(UpdateInfoActivity.class, (Provider) appComponent.updateInfoActivitySubcomponentFactoryProvider)
                    .put(ViewVideoActivity.class, (Provider) appComponent.viewVideoActivitySubcomponentFactoryProvider)
                    .put(SendReviewFragmentDialog.class,
                            (Provider) appComponent.sendReviewFragmentDialogSubcomponentFactoryProvider)
                    .put(SelectCardFragmentDialog.class,
                            (Provider) appComponent.selectCardFragmentDialogSubcomponentFactoryProvider)
                    .put(ServiceInfoFragmentDialog.class,
                            (Provider) appComponent.serviceInfoFragmentDialogSubcomponentFactoryProvider)
                    .put(ListCarDialogFragment.class,
                            (Provider) appComponent.listCarDialogFragmentSubcomponentFactoryProvider)
                    .put(CancelOrderWithReasonDialog.class,
                            (Provider) appComponent.cancelOrderWithReasonDialogSubcomponentFactoryProvider)
                    .put(DayScheduleDialog.class, (Provider) appComponent.dayScheduleDialogSubcomponentFactoryProvider)
                    .put(LastUserDialog.class, (Provider) appComponent.lastUserDialogSubcomponentFactoryProvider)
                    .put(TimeScheduleDialog.class, (Provider) appComponent.timeScheduleDialogSubcomponentFactoryProvider)
                    .put(AddressListDialog.class, (Provider) appComponent.addressListDialogSubcomponentFactoryProvider)
                    .put(SubscriptionTopUpDialog.class,
                            (Provider) appComponent.subscriptionTopUpDialogSubcomponentFactoryProvider)
                    .put(AddVehicleDialog.class, (Provider) appComponent.addVehicleDialogSubcomponentFactoryProvider)
                    .put(OrderCompleteFragment.class,
                            (Provider) orderCompleteFragmentSubcomponentFactoryProvider)
                    .put(OrderPaymentFragment.class,
                            (Provider) orderPaymentFragmentSubcomponentFactoryProvider)
                    .put(BookOrderDetailsFragment.class,
                            (Provider) bookOrderDetailsFragmentSubcomponentFactoryProvider)
                    .put(ScheduleForLaterFragment.class,
                            (Provider) scheduleForLaterFragmentSubcomponentFactoryProvider)
                    .put(CarWashFragment.class, (Provider) carWashFragmentSubcomponentFactoryProvider)
                    .put(TintingFragment.class, (Provider) tintingFragmentSubcomponentFactoryProvider)
                    .put(DonateFragment.class, (Provider) donateFragmentSubcomponentFactoryProvider)
                    .put(MaintenanceFragment.class, (Provider) maintenanceFragmentSubcomponentFactoryProvider)
                    .put(SetupScheduleListFragment.class,
                            (Provider) setupScheduleListFragmentSubcomponentFactoryProvider)
                    .put(SelectDateTimeFragment.class,
                            (Provider) selectDateTimeFragmentSubcomponentFactoryProvider)
                    .build();
        }

        /**
         * Builds a new DispatchingAndroidInjector, and with it the full map, on each call. The
         * second, string-keyed map is empty, so lookups depend only on the class keys above. Any
         * fragment class missing from the class map cannot be injected under this activity.
         */
        private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
            return DispatchingAndroidInjector_Factory
                    .newInstance(
                            mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(),
                            ImmutableMap.of());
        }

        /**
         * Builds a new repository on each call, using the root component's API service and base
         * config. Nothing here caches it, so every OrderViewModel gets its own instance.
         */
        private BookOrderRepository bookOrderRepository() {
            return new BookOrderRepository((CommonAPIs) appComponent.provideApiServiceProvider2.get(),
                    appComponent.baseConfig());
        }

        /**
         * Uses the same API service provider as the other repositories. A new instance is created
         * per call.
         */
        private MapRepository mapRepository() {
            return new MapRepository((CommonAPIs) appComponent.provideApiServiceProvider2.get());
        }

        /**
         * Built fresh each time orderViewModel() runs and passed into it as a constructor
         * argument. MapViewModel is not looked up from any existing owner here.
         */
        private MapViewModel mapViewModel() {
            return injectMapViewModel(
                    MapViewModel_Factory.newInstance(appComponent.context(), mapRepository()));
        }

        /**
         * Not private in effect for nested classes of this component. The date-time fragment
         * subcomponent calls it through its parent reference, so each of its view models gets a
         * new repository rather than the one OrderViewModel holds.
         */
        private SubscriptionsRepository subscriptionsRepository() {
            return new SubscriptionsRepository((CommonAPIs) appComponent.provideApiServiceProvider2.get());
        }

        /**
         * The arguments must stay in the order OrderViewModel_Factory.newInstance declares:
         * booking repository, map view model, base config, analytics client, subscriptions
         * repository. Calling this method creates five new objects and reuses only what the root
         * providers return.
         */
        private OrderViewModel orderViewModel() {
            return injectOrderViewModel(OrderViewModel_Factory.newInstance(bookOrderRepository(),
                    mapViewModel(), appComponent.baseConfig(), (Analytics) appComponent.provideSegmentProvider.get(),
                    subscriptionsRepository()));
        }
    }

    /**
     * Subcomponent for one SelectDateTimeFragment injection inside a booking activity. It keeps a
     * link to its parent activity subcomponent so it can build repositories through the parent.
     * The fragment argument is not stored as a field.
     */
    private static final class SelectDateTimeFragmentSubcomponentImpl implements
            BookOrderModule_ContributeSelectDateTimeFragment$common_stagingRelease.SelectDateTimeFragmentSubcomponent {

        /**
         * Self-reference kept the same way as in the activity subcomponent. It gives any anonymous
         * provider inside this class an explicit handle on this instance.
         */
        private final SelectDateTimeFragmentSubcomponentImpl selectDateTimeFragmentSubcomponentImpl =
                this;
        private final DaggerAppComponent appComponent;

        private final BookOrderActivitySubcomponentImpl bookOrderActivitySubcomponentImpl;

        /**
         * The parent subcomponent must be the one that created this factory. Otherwise the
         * fragment would resolve its bindings against a different activity graph.
         */
        private SelectDateTimeFragmentSubcomponentImpl(DaggerAppComponent appComponent,
                                                       BookOrderActivitySubcomponentImpl
                                                               bookOrderActivitySubcomponentImpl,
                                                       SelectDateTimeFragment selectDateTimeFragmentArg) {
            this.appComponent = appComponent;
            this.bookOrderActivitySubcomponentImpl = bookOrderActivitySubcomponentImpl;
        }

        /**
         * Entry point called when the fragment injects itself. The work is done in
         * injectSelectDateTimeFragment.
         */
        @Override
        public void inject(SelectDateTimeFragment fragment) {
            injectSelectDateTimeFragment(fragment);
        }

        /**
         * Each call builds a new TimeScheduleViewModel with its own subscriptions repository,
         * obtained through the parent activity subcomponent. Member injection runs after
         * construction.
         */
        private TimeScheduleViewModel timeScheduleViewModel() {
            return injectTimeScheduleViewModel(TimeScheduleViewModel_Factory
                    .newInstance(bookOrderActivitySubcomponentImpl.subscriptionsRepository()));
        }
    }
}
