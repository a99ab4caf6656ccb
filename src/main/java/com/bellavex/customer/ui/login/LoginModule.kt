/*
 * Dagger module for the login flow. Each abstract method generates a fragment-scoped subcomponent,
 * so dagger.android can inject dependencies into that fragment when it attaches.
 */
package com.bellavex.customer.ui.login

import com.bellavex.common.di.scope.FragmentScoped
import com.bellavex.common.feature.user_info.select_city.SelectCityFragment
import com.bellavex.customer.ui.login.login.LoginFragment
import com.bellavex.customer.ui.login.select_country.SelectCountryFragment
import com.bellavex.customer.ui.login.sign_up.SignUpFragment
import com.bellavex.customer.ui.login.verify.VerifyCodeFragment

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class LoginModule {
    @FragmentScoped
    @ContributesAndroidInjector
    internal abstract fun contributeLoginFragment(): LoginFragment

    @FragmentScoped
    @ContributesAndroidInjector
    internal abstract fun contributeSignUpFragment(): SignUpFragment

    @FragmentScoped
    @ContributesAndroidInjector
    internal abstract fun contributeVerifyCodeFragment(): VerifyCodeFragment

    @FragmentScoped
    @ContributesAndroidInjector
    internal abstract fun contributeSelectCountryFragment(): SelectCountryFragment

    /**
     * The city picker lives in the common feature package but is injected here as part of the
     * login flow.
     */
    @FragmentScoped
    @ContributesAndroidInjector
    internal abstract fun contributeSelectCityFragment(): SelectCityFragment
}
