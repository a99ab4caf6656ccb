package com.bellavex.customer.application;

import com.google.common.collect.ImmutableMap;
import com.bellavex.common.customize.dialog.AddVehicleDialog;
import com.bellavex.common.customize.dialog.CancelOrderWithReasonDialog;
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
import com.bellavex.common.feature.raffledraw.PrizeDetailFragment;
import com.bellavex.common.feature.raffledraw.RaffleDrawFragment;
import com.bellavex.common.feature.recovery.RecoveryActivity;
import com.bellavex.common.feature.schedule.DayScheduleDialog;
import com.bellavex.common.feature.schedule.ListCarDialogFragment;
import com.bellavex.common.feature.subscription.MySubscriptionDetailFragment;
import com.bellavex.common.feature.subscription.SubscriptionActivity;
import com.bellavex.common.feature.subscription.SubscriptionCompleteFragment;
import com.bellavex.common.feature.subscription.SubscriptionListFragment;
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
import com.bellavex.common.feature.subscription.SubscriptionViewModel;
import com.bellavex.common.feature.subscription.SubscriptionViewModel_Factory;
import com.bellavex.common.feature.subscription.list.ListSubscribedFragment;
import com.bellavex.common.feature.subscription.payment.SubscriptionPaymentFragment;
import com.bellavex.common.feature.subscription.payment.SubscriptionPaymentHistoryFragment;
import com.bellavex.common.feature.subscription.schedule.ScheduleCreateFragment;
import com.bellavex.common.feature.subscription.schedule.ScheduleEditFragment;
import com.bellavex.common.feature.subscription.schedule.ScheduleFutureFragment;
import com.bellavex.common.feature.subscription.schedule.ScheduleListFragment;
import com.bellavex.common.feature.subscription.schedule.SelectDateTimeScheduleFragment;
import com.bellavex.common.feature.subscription.schedule.SelectServicesFragment;
import com.bellavex.common.feature.subscription.schedule.SelectServicesMySubsFragment;
import com.bellavex.common.feature.subscription.time.TimeScheduleDialog;
import com.bellavex.common.feature.subscription.topups.SubscriptionTopUpDialog;
import com.bellavex.common.feature.subscription.topups.TopUpsPaymentActivity;
import com.bellavex.common.feature.user_info.UpdateInfoActivity;
import com.bellavex.common.feature.web.WebViewActivity;
import com.bellavex.common.repository.SubscriptionsRepository;
import com.bellavex.common.service.CommonAPIs;
import com.bellavex.customer.di.ActivityModule_ContributeSubscriptionActivity;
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

import java.util.Map;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
    /**
     * This is always this same instance, kept as a named field. Nested code can then read parent
     * providers through a reference with the same name as the one used inside the subcomponent.
     */
    private final DaggerAppComponent appComponent = this;

    /**
     * The class is static, so it keeps no implicit outer reference. Every parent-scoped provider
     * is reached through the explicit appComponent field, which must point at the parent that owns
     * those providers.
     */
    private static final class SubscriptionActivitySubcomponentImpl implements ActivityModule_ContributeSubscriptionActivity.SubscriptionActivitySubcomponent {
        private final DaggerAppComponent appComponent;

        /**
         * These provider fields are not final, and the map method reads them each time it is
         * called. Each must hold its factory before the first map is built, or the ImmutableMap
         * rejects the null value.
         */
        private javax.inject.Provider<SubscriptionModule_ContributeSubscriptionListFragment$common_stagingRelease.SubscriptionListFragmentSubcomponent.Factory> subscriptionListFragmentSubcomponentFactoryProvider;

        /**
         * This is stored under ContributeSubscriptionDetailFragment, and the map pairs it with
         * MySubscriptionDetailFragment.class.
         */
        private javax.inject.Provider<SubscriptionModule_ContributeSubscriptionDetailFragment$common_stagingRelease.MySubscriptionDetailFragmentSubcomponent.Factory> mySubscriptionDetailFragmentSubcomponentFactoryProvider;

        private javax.inject.Provider<SubscriptionModule_ContributeSubscriptionPaymentFragment$common_stagingRelease.SubscriptionPaymentFragmentSubcomponent.Factory> subscriptionPaymentFragmentSubcomponentFactoryProvider;

        private javax.inject.Provider<SubscriptionModule_ContributeSubscriptionPaymentHistoryFragment$common_stagingRelease.SubscriptionPaymentHistoryFragmentSubcomponent.Factory> subscriptionPaymentHistoryFragmentSubcomponentFactoryProvider;

        private javax.inject.Provider<SubscriptionModule_ContributePrizeDetailFragment$common_stagingRelease.PrizeDetailFragmentSubcomponent.Factory> prizeDetailFragmentSubcomponentFactoryProvider;

        private javax.inject.Provider<SubscriptionModule_ContributeRaffleDrawFragment$common_stagingRelease.RaffleDrawFragmentSubcomponent.Factory> raffleDrawFragmentSubcomponentFactoryProvider;

        private javax.inject.Provider<SubscriptionModule_ContributeListSubscribedFragment$common_stagingRelease.ListSubscribedFragmentSubcomponent.Factory> listSubscribedFragmentSubcomponentFactoryProvider;

        /**
         * This is stored under ContributeScheduleFragment but produces a ScheduleFutureFragment
         * subcomponent. The map key is ScheduleFutureFragment.class, so that is the class this
         * provider serves.
         */
        private javax.inject.Provider<SubscriptionModule_ContributeScheduleFragment$common_stagingRelease.ScheduleFutureFragmentSubcomponent.Factory> scheduleFutureFragmentSubcomponentFactoryProvider;

        private javax.inject.Provider<SubscriptionModule_ContributeSelectDateTimeScheduleFragment$common_stagingRelease.SelectDateTimeScheduleFragmentSubcomponent.Factory> selectDateTimeScheduleFragmentSubcomponentFactoryProvider;

        private javax.inject.Provider<SubscriptionModule_ContributeSelectServicesFragment$common_stagingRelease.SelectServicesFragmentSubcomponent.Factory> selectServicesFragmentSubcomponentFactoryProvider;

        private javax.inject.Provider<SubscriptionModule_ContributeScheduleEditFragment$common_stagingRelease.ScheduleEditFragmentSubcomponent.Factory> scheduleEditFragmentSubcomponentFactoryProvider;

        private javax.inject.Provider<SubscriptionModule_ContributeSelectServicesMySubsFragment$common_stagingRelease.SelectServicesMySubsFragmentSubcomponent.Factory> selectServicesMySubsFragmentSubcomponentFactoryProvider;

        private javax.inject.Provider<SubscriptionModule_ContributeScheduleCreateFragment$common_stagingRelease.ScheduleCreateFragmentSubcomponent.Factory> scheduleCreateFragmentSubcomponentFactoryProvider;

        private javax.inject.Provider<SubscriptionModule_ContributeSubscriptionCompleteFragment$common_stagingRelease.SubscriptionCompleteFragmentSubcomponent.Factory> subscriptionCompleteFragmentSubcomponentFactoryProvider;

        /**
         * This is stored under ContributeScheduleListCarFragment, and the map pairs it with
         * ScheduleListFragment.class. That is different from ListCarDialogFragment, which comes
         * from the parent's provider.
         */
        private javax.inject.Provider<SubscriptionModule_ContributeScheduleListCarFragment$common_stagingRelease.ScheduleListFragmentSubcomponent.Factory> scheduleListFragmentSubcomponentFactoryProvider;

        private Map<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
            // Every entry must have a distinct class key, because Guava's ImmutableMap builder
            // throws IllegalArgumentException from build() on a duplicate key. It also rejects
            // null values with a NullPointerException, so every provider field read here must
            // already be assigned when this runs. The size hint of 50 is 35 entries taken from the
            // parent component plus the 15 fragment entries of this activity. A wrong count only
            // changes presizing, not the result.
            return ImmutableMap.<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(50).put(SplashActivity.class, (javax.inject.Provider) appComponent.splashActivitySubcomponentFactoryProvider).put(TutorialActivity.class, (javax.inject.Provider) appComponent.tutorialActivitySubcomponentFactoryProvider).put(MainActivity.class, (javax.inject.Provider) appComponent.mainActivitySubcomponentFactoryProvider).put(CarActivity.class, (javax.inject.Provider) appComponent.carActivitySubcomponentFactoryProvider).put(LoginActivity.class, (javax.inject.Provider) appComponent.loginActivitySubcomponentFactoryProvider).put(TrackingOrderActivity.class, (javax.inject.Provider) appComponent.trackingOrderActivitySubcomponentFactoryProvider).put(PromotionsActivity.class, (javax.inject.Provider) appComponent.promotionsActivitySubcomponentFactoryProvider).put(WebViewActivity.class, (javax.inject.Provider) appComponent.webViewActivitySubcomponentFactoryProvider).put(ChatMessageActivity.class, (javax.inject.Provider) appComponent.chatMessageActivitySubcomponentFactoryProvider).put(OutAppNotificationActivity.class, (javax.inject.Provider) appComponent.outAppNotificationActivitySubcomponentFactoryProvider).put(AddressActivity.class, (javax.inject.Provider) appComponent.addressActivitySubcomponentFactoryProvider).put(YourNinjaDetailsActivity.class, (javax.inject.Provider) appComponent.yourNinjaDetailsActivitySubcomponentFactoryProvider).put(OrderDetailsActivity.class, (javax.inject.Provider) appComponent.orderDetailsActivitySubcomponentFactoryProvider).put(NotificationDetailsActivity.class, (javax.inject.Provider) appComponent.notificationDetailsActivitySubcomponentFactoryProvider).put(MyOrderActivity.class, (javax.inject.Provider) appComponent.myOrderActivitySubcomponentFactoryProvider).put(RecoveryActivity.class, (javax.inject.Provider) appComponent.recoveryActivitySubcomponentFactoryProvider).put(BookOrderActivity.class, (javax.inject.Provider) appComponent.bookOrderActivitySubcomponentFactoryProvider).put(FeedbackCompleteActivity.class, (javax.inject.Provider) appComponent.feedbackCompleteActivitySubcomponentFactoryProvider).put(ShopActivity.class, (javax.inject.Provider) appComponent.shopActivitySubcomponentFactoryProvider).put(SubscriptionActivity.class, (javax.inject.Provider) appComponent.subscriptionActivitySubcomponentFactoryProvider).put(FAQsActivity.class, (javax.inject.Provider) appComponent.fAQsActivitySubcomponentFactoryProvider).put(TopUpsPaymentActivity.class, (javax.inject.Provider) appComponent.topUpsPaymentActivitySubcomponentFactoryProvider).put(UpdateInfoActivity.class, (javax.inject.Provider) appComponent.updateInfoActivitySubcomponentFactoryProvider).put(ViewVideoActivity.class, (javax.inject.Provider) appComponent.viewVideoActivitySubcomponentFactoryProvider).put(SendReviewFragmentDialog.class, (javax.inject.Provider) appComponent.sendReviewFragmentDialogSubcomponentFactoryProvider).put(SelectCardFragmentDialog.class, (javax.inject.Provider) appComponent.selectCardFragmentDialogSubcomponentFactoryProvider).put(ServiceInfoFragmentDialog.class, (javax.inject.Provider) appComponent.serviceInfoFragmentDialogSubcomponentFactoryProvider).put(ListCarDialogFragment.class, (javax.inject.Provider) appComponent.listCarDialogFragmentSubcomponentFactoryProvider).put(CancelOrderWithReasonDialog.class, (javax.inject.Provider) appComponent.cancelOrderWithReasonDialogSubcomponentFactoryProvider).put(DayScheduleDialog.class, (javax.inject.Provider) appComponent.dayScheduleDialogSubcomponentFactoryProvider).put(LastUserDialog.class, (javax.inject.Provider) appComponent.lastUserDialogSubcomponentFactoryProvider).put(TimeScheduleDialog.class, (javax.inject.Provider) appComponent.timeScheduleDialogSubcomponentFactoryProvider).put(AddressListDialog.class, (javax.inject.Provider) appComponent.addressListDialogSubcomponentFactoryProvider).put(SubscriptionTopUpDialog.class, (javax.inject.Provider) appComponent.subscriptionTopUpDialogSubcomponentFactoryProvider).put(AddVehicleDialog.class, (javax.inject.Provider) appComponent.addVehicleDialogSubcomponentFactoryProvider).put(ListSubscribedFragment.class, (javax.inject.Provider) listSubscribedFragmentSubcomponentFactoryProvider).put(PrizeDetailFragment.class, (javax.inject.Provider) prizeDetailFragmentSubcomponentFactoryProvider).put(RaffleDrawFragment.class, (javax.inject.Provider) raffleDrawFragmentSubcomponentFactoryProvider).put(SubscriptionPaymentFragment.class, (javax.inject.Provider) subscriptionPaymentFragmentSubcomponentFactoryProvider).put(MySubscriptionDetailFragment.class, (javax.inject.Provider) mySubscriptionDetailFragmentSubcomponentFactoryProvider).put(SubscriptionListFragment.class, (javax.inject.Provider) subscriptionListFragmentSubcomponentFactoryProvider).put(ScheduleFutureFragment.class, (javax.inject.Provider) scheduleFutureFragmentSubcomponentFactoryProvider).put(ScheduleEditFragment.class, (javax.inject.Provider) scheduleEditFragmentSubcomponentFactoryProvider).put(ScheduleCreateFragment.class, (javax.inject.Provider) scheduleCreateFragmentSubcomponentFactoryProvider).put(SubscriptionCompleteFragment.class, (javax.inject.Provider) subscriptionCompleteFragmentSubcomponentFactoryProvider).put(ScheduleListFragment.class, (javax.inject.Provider) scheduleListFragmentSubcomponentFactoryProvider).put(SubscriptionPaymentHistoryFragment.class, (javax.inject.Provider) subscriptionPaymentHistoryFragmentSubcomponentFactoryProvider).put(SelectDateTimeScheduleFragment.class, (javax.inject.Provider) selectDateTimeScheduleFragmentSubcomponentFactoryProvider).put(SelectServicesFragment.class, (javax.inject.Provider) selectServicesFragmentSubcomponentFactoryProvider).put(SelectServicesMySubsFragment.class, (javax.inject.Provider) selectServicesMySubsFragmentSubcomponentFactoryProvider).build();
        }

        /**
         * The resulting injector maps each fragment or dialog class to its subcomponent factory.
         * Asking it for a class absent from the map finds no factory there.
         */
        private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
            // The second map is always empty, so every lookup depends only on the class-keyed map
            // above. Each call builds a new map and a new injector. Nothing is cached between
            // calls.
            return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>>of());
        }

        /**
         * This is scoped to this activity subcomponent but holds no state of its own. The
         * repository's lifetime is whatever the caller keeps.
         */
        private SubscriptionsRepository subscriptionsRepository() {
            // A new repository is created on every call. Two view models built from here never
            // share one, although both take their CommonAPIs from the same parent provider.
            return new SubscriptionsRepository((CommonAPIs) appComponent.provideApiServiceProvider2.get());
        }

        /**
         * Each call produces a separate view model. Sharing one instance has to be done by whoever
         * calls this.
         */
        private SubscriptionViewModel subscriptionViewModel() {
            // The arguments are evaluated left to right, so preferences, then a fresh repository,
            // then Analytics. The instance returned by the factory goes through
            // injectSubscriptionViewModel before being handed back, so callers always get the
            // result of that step and never the bare factory instance.
            return injectSubscriptionViewModel(SubscriptionViewModel_Factory.newInstance((IConfigurationPrefs) appComponent.provideManagerPrefsProvider.get(), subscriptionsRepository(), (Analytics) appComponent.provideSegmentProvider.get()));
        }
    }
}
