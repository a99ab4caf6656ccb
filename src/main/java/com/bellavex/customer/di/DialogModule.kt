/*
 * Registers dialog fragments for dagger.android injection. Each @ContributesAndroidInjector method
 * generates a fragment-level subcomponent for the returned dialog type, and @FragmentScoped
 * bindings live as long as one dialog instance. None of these entries lists extra modules, so each
 * dialog sees only the bindings of the components its subcomponent hangs under.
 */
package com.bellavex.customer.di

import com.bellavex.common.customize.dialog.AddVehicleDialog
import com.bellavex.common.customize.dialog.CancelOrderWithReasonDialog
import com.bellavex.common.di.scope.FragmentScoped
import com.bellavex.common.feature.address.AddressListDialog
import com.bellavex.common.feature.order.book.service.carwash.ServiceInfoFragmentDialog
import com.bellavex.common.feature.order.rating.SelectCardFragmentDialog
import com.bellavex.common.feature.order.rating.SendReviewFragmentDialog
import com.bellavex.common.feature.schedule.DayScheduleDialog
import com.bellavex.common.feature.schedule.ListCarDialogFragment
import com.bellavex.common.feature.subscription.time.TimeScheduleDialog
import com.bellavex.common.feature.subscription.topups.SubscriptionTopUpDialog
import com.bellavex.customer.ui.login.login.LastUserDialog
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class DialogModule {

    /**
     * LastUserDialog is the one dialog taken from the customer login package. The rest come from
     * the common feature packages.
     */
    @FragmentScoped
    @ContributesAndroidInjector
    @Suppress("unused")
    abstract fun provideLastUserDialog(): LastUserDialog?

    @FragmentScoped
    @ContributesAndroidInjector
    @Suppress("unused")
    abstract fun provideSelectCardDialog(): SelectCardFragmentDialog

    /**
     * The nullable return type still names the dialog class for which the injector factory is
     * generated.
     */
    @FragmentScoped
    @ContributesAndroidInjector
    @Suppress("unused")
    abstract fun provideAddressListDialog(): AddressListDialog?

    @FragmentScoped
    @ContributesAndroidInjector
    @Suppress("unused")
    abstract fun provideListVehicleDialog(): ListCarDialogFragment?

    @FragmentScoped
    @ContributesAndroidInjector
    @Suppress("unused")
    abstract fun provideDayScheduleDialog(): DayScheduleDialog?

    @FragmentScoped
    @ContributesAndroidInjector
    @Suppress("unused")
    abstract fun provideServiceInfoDialog(): ServiceInfoFragmentDialog?

    @FragmentScoped
    @ContributesAndroidInjector
    @Suppress("unused")
    abstract fun provideAddVehicleDialog(): AddVehicleDialog?

    @FragmentScoped
    @ContributesAndroidInjector
    @Suppress("unused")
    abstract fun provideSubscriptionAddAdditionalDialog(): SubscriptionTopUpDialog?

    @FragmentScoped
    @ContributesAndroidInjector
    @Suppress("unused")
    abstract fun provideTimeScheduleDialog(): TimeScheduleDialog?

    @FragmentScoped
    @ContributesAndroidInjector
    @Suppress("unused")
    abstract fun provideSendReviewDialog(): SendReviewFragmentDialog?

    @FragmentScoped
    @ContributesAndroidInjector
    @Suppress("unused")
    abstract fun provideCancelOrderWithReasonDialog(): CancelOrderWithReasonDialog?
}
