package com.bellavex.customer.di

import com.bellavex.common.di.scope.ActivityScoped
import com.bellavex.common.feature.address.AddressActivity
import com.bellavex.common.feature.car.CarActivity
import com.bellavex.common.feature.car.CarModule
import com.bellavex.common.feature.faq.FAQsActivity
import com.bellavex.common.feature.feedback.FeedbackCompleteActivity
import com.bellavex.common.feature.map.MapModule
import com.bellavex.common.feature.notification.NotificationDetailsActivity
import com.bellavex.common.feature.order.book.BookOrderActivity
import com.bellavex.common.feature.order.book.BookOrderModule
import com.bellavex.common.feature.order.book.details.ninja.YourNinjaDetailsActivity
import com.bellavex.common.feature.order.book.service.ViewVideoActivity
import com.bellavex.common.feature.raffledraw.RaffleDrawActivity
import com.bellavex.common.feature.raffledraw.RaffleDrawModule
import com.bellavex.common.feature.recovery.RecoveryActivity
import com.bellavex.common.feature.recovery.RecoveryModule
import com.bellavex.common.feature.subscription.SubscriptionActivity
import com.bellavex.common.feature.subscription.SubscriptionModule
import com.bellavex.common.feature.subscription.topups.TopUpsModule
import com.bellavex.common.feature.subscription.topups.TopUpsPaymentActivity
import com.bellavex.common.feature.user_info.UpdateInfoActivity
import com.bellavex.common.feature.user_info.UpdateInfoModule
import com.bellavex.common.feature.web.WebViewActivity
import com.bellavex.customer.ui.chat.ChatMessageActivity
import com.bellavex.customer.ui.login.LoginActivity
import com.bellavex.customer.ui.login.LoginModule
import com.bellavex.customer.ui.main.MainActivity
import com.bellavex.customer.ui.main.MainModule
import com.bellavex.customer.ui.order.details.OrderDetailsActivity
import com.bellavex.customer.ui.order.list.main.MyOrderActivity
import com.bellavex.customer.ui.order.list.main.MyOrderModule
import com.bellavex.customer.ui.order.tracking.TrackingOrderActivity
import com.bellavex.customer.ui.order.tracking.TrackingOrderModule
import com.bellavex.customer.ui.promotions.PromotionsActivity
import com.bellavex.customer.ui.push.OutAppNotificationActivity
import com.bellavex.customer.ui.shop.ShopActivity
import com.bellavex.customer.ui.shop.ShopModule
import com.bellavex.customer.ui.splash.SplashActivity
import com.bellavex.customer.ui.tutorial.TutorialActivity
import com.bellavex.customer.ui.tutorial.TutorialModule
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class ActivityModule {
    /**
     * The launcher activity gets a subcomponent with no extra modules, so it only sees bindings
     * from parent components.
     */
    @ActivityScoped
    @ContributesAndroidInjector
    internal abstract fun launcherActivity(): SplashActivity

    /**
     * LoginModule bindings are visible to LoginActivity and to anything injected within its
     * subcomponent.
     */
    @ActivityScoped
    @ContributesAndroidInjector(modules = [LoginModule::class])
    abstract fun contributeLoginActivity(): LoginActivity

    @ActivityScoped
    @ContributesAndroidInjector(modules = [MainModule::class])
    @Suppress("unused")
    abstract fun contributeMainActivity(): MainActivity

    @ActivityScoped
    @ContributesAndroidInjector
    abstract fun contributeChatMessageActivity(): ChatMessageActivity

    @ActivityScoped
    @ContributesAndroidInjector
    abstract fun contributeNinjaDetailsActivity(): YourNinjaDetailsActivity

    /**
     * TrackingOrderActivity combines its own module with MapModule. Map bindings are installed
     * separately in every activity that lists MapModule, with no instance shared across
     * activities.
     */
    @ActivityScoped
    @ContributesAndroidInjector(modules = [TrackingOrderModule::class, MapModule::class])
    abstract fun contributeOrderServiceActivity(): TrackingOrderActivity

    /**
     * No activity-specific module is installed, so only parent bindings are injectable.
     */
    @ActivityScoped
    @ContributesAndroidInjector
    abstract fun contributeOrderDetailsActivity(): OrderDetailsActivity

    @ActivityScoped
    @ContributesAndroidInjector(modules = [UpdateInfoModule::class])
    abstract fun contributeUpdateInfoActivity(): UpdateInfoActivity

    @ActivityScoped
    @ContributesAndroidInjector
    abstract fun contributeOutAppNotificationActivity(): OutAppNotificationActivity

    @ActivityScoped
    @ContributesAndroidInjector
    abstract fun contributeFeedbackCompleteActivity(): FeedbackCompleteActivity

    /**
     * BookOrderModule is installed in this subcomponent.
     */
    @ActivityScoped
    @ContributesAndroidInjector(modules = [BookOrderModule::class])
    abstract fun contributeBookOrderActivity(): BookOrderActivity

    @ActivityScoped
    @ContributesAndroidInjector
    abstract fun contributeWebViewActivity(): WebViewActivity

    @ActivityScoped
    @ContributesAndroidInjector
    abstract fun contributeFAQsActivity(): FAQsActivity

    /**
     * The order list activity receives MyOrderModule.
     */
    @ActivityScoped
    @ContributesAndroidInjector(modules = [MyOrderModule::class])
    abstract fun contributeMyOrderActivity(): MyOrderActivity

    @ActivityScoped
    @ContributesAndroidInjector(modules = [ShopModule::class])
    abstract fun contributeShopActivity(): ShopActivity

    @ActivityScoped
    @ContributesAndroidInjector
    abstract fun contributeNotificationActivity(): NotificationDetailsActivity

    /**
     * Declared internal, which does not affect how Dagger generates the injector.
     */
    @ActivityScoped
    @ContributesAndroidInjector(modules = [TutorialModule::class])
    internal abstract fun tutorialActivity(): TutorialActivity

    /**
     * Both subscription entries install their own module, SubscriptionModule and TopUpsModule
     * respectively.
     */
    @ActivityScoped
    @ContributesAndroidInjector(modules = [SubscriptionModule::class])
    @Suppress("unused")
    abstract fun contributeSubscriptionActivity(): SubscriptionActivity

    @ActivityScoped
    @ContributesAndroidInjector(modules = [TopUpsModule::class])
    @Suppress("unused")
    abstract fun contributeTopUpsActivity(): TopUpsPaymentActivity

    /**
     * AddressActivity reuses MapModule without a feature module of its own.
     */
    @ActivityScoped
    @ContributesAndroidInjector(modules = [MapModule::class])
    @Suppress("unused")
    abstract fun contributeConfirmLocationActivity(): AddressActivity

    /**
     * RecoveryActivity gets map bindings alongside RecoveryModule, each in its own subcomponent.
     */
    @ActivityScoped
    @ContributesAndroidInjector(modules = [MapModule::class, RecoveryModule::class])
    @Suppress("unused")
    abstract fun contributeRecoveryActivity(): RecoveryActivity

    /**
     * CarModule is installed only for CarActivity.
     */
    @ActivityScoped
    @ContributesAndroidInjector(modules = [CarModule::class])
    @Suppress("unused")
    abstract fun contributeCarActivity(): CarActivity

    /**
     * The video activity has no extra modules.
     */
    @ActivityScoped
    @ContributesAndroidInjector
    internal abstract fun providesViewVideoActivity() : ViewVideoActivity

    @ActivityScoped
    @ContributesAndroidInjector
    @Suppress("unused")
    abstract fun contributePromotionsActivity(): PromotionsActivity

    /**
     * The raffle draw activity is registered with RaffleDrawModule.
     */
    @ActivityScoped
    @ContributesAndroidInjector(modules = [RaffleDrawModule::class])
    @Suppress("unused")
    abstract fun contributeRaffleDrawActivity(): RaffleDrawActivity
}
