/*
 * The Dagger graph of the customer app is built from Android support injection, AppModule and the
 * activity and dialog modules. It is scoped Singleton, so AppModule's Singleton providers give one
 * instance per component.
 */
package com.bellavex.customer.application

import android.app.Application
import com.bellavex.customer.di.ActivityModule
import com.bellavex.customer.di.DialogModule
import dagger.BindsInstance
import dagger.Component
import dagger.android.AndroidInjector
import dagger.android.DaggerApplication
import dagger.android.support.AndroidSupportInjectionModule
import javax.inject.Singleton

/**
 * The application graph; DaggerAppComponent is its generated implementation.
 */
@Singleton
@Component(modules = [AndroidSupportInjectionModule::class, AppModule::class, ActivityModule::class, DialogModule::class])
interface AppComponent : AndroidInjector<DaggerApplication> {
    fun inject(app: App)

    override fun inject(instance: DaggerApplication)

    @Component.Builder
    interface Builder {
        // BindsInstance puts the Application itself into the graph, where AppModule.provideContext
        // reads it.
        @BindsInstance
        fun application(application: Application): Builder

        fun build(): AppComponent
    }
}
