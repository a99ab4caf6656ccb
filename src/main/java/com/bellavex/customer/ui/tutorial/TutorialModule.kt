/*
 * Dagger module that generates Android injectors for the three tutorial fragments, so
 * dagger.android can inject their members.
 */
package com.bellavex.customer.ui.tutorial

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class TutorialModule {

    @ContributesAndroidInjector
    abstract fun contributeTutorialOneFragment(): TutorialOneFragment

    @ContributesAndroidInjector
    abstract fun contributeTutorialTwoFragment(): TutorialTwoFragment

    @ContributesAndroidInjector
    abstract fun contributeTutorialThreeFragment(): TutorialThreeFragment
}
