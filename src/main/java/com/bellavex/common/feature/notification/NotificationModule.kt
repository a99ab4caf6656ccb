/*
 * Dagger module that generates injectors so the notification list and details fragments can
 * receive their injected dependencies.
 */
package com.bellavex.common.feature.notification

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class NotificationModule {

    @ContributesAndroidInjector()
    internal abstract fun contributeNotificationListFragment(): NotificationListFragment

    @ContributesAndroidInjector()
    internal abstract fun contributeNotificationDetailsFragment(): NotificationDetailsFragment

}
