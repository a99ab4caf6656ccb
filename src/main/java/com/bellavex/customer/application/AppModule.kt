/*
 * Supplies the customer app's Context, analytics client, BaseConfig, Retrofit API interface,
 * preferences and ServiceProvider. Retrofit and IConfigurationPrefs are taken from elsewhere in
 * the graph. Providers without Singleton build a new instance on each injection.
 */
package com.bellavex.customer.application

import android.app.Application
import android.content.Context
import com.bellavex.common.application.BaseAppModule
import com.bellavex.common.data.network.ServiceProvider
import com.bellavex.common.data.preference.IConfigurationPrefs
import com.bellavex.common.model.BaseConfig
import com.bellavex.customer.BuildConfig
import com.bellavex.customer.R
import com.bellavex.customer.service.APIs
import com.bellavex.customer.utils.AppPrefs
import com.segment.analytics.Analytics
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit
import javax.inject.Singleton

/**
 * The customer app's own bindings, on top of the shared network, config and database modules.
 */
@Module(includes = [BaseAppModule::class])
class AppModule {

    @Provides
    fun provideContext(application: Application): Context = application

    /**
     * One analytics client per component, built with the write key from a string resource.
     */
    @Provides
    @Singleton
    fun provideSegment(context: Context): Analytics =
        Analytics.Builder(context, context.getString(R.string.segment_write_key)).build()

    /**
     * Unscoped, so each injection gets a new anonymous BaseConfig. isFromStaff false marks this as
     * the customer app.
     */
    @Provides
    fun provideBaseConfig(context: Context): BaseConfig = object : BaseConfig {
        override fun getApplicationID(): String = BuildConfig.APPLICATION_ID

        override fun getNotificationChannelName(): String = context.getString(R.string.app_name)

        override fun isFromStaff(): Boolean = false

        override fun getType(): String = ""

        // Appends /api/v1/ to BASE_URL, so a BASE_URL of host gives host/api/v1/. The trailing
        // slash is what Retrofit requires of a base URL.
        override fun getEndPoint(): String = BuildConfig.BASE_URL + "/api/v1/"
    }

    /**
     * Retrofit builds the implementation from the annotated APIs interface, and Singleton keeps
     * one per component.
     */
    @Provides
    @Singleton
    fun provideApiService(retrofit: Retrofit): APIs = retrofit.create(APIs::class.java)

    @Provides
    @Singleton
    fun provideAppPrefs(context: Context): AppPrefs = AppPrefs(context)

    @Provides
    fun serviceProvider(prefs: IConfigurationPrefs): ServiceProvider = ServiceProvider(prefs)
}
