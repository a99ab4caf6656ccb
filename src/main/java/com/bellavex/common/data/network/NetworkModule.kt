/*
 * Dagger module that builds the app's single HTTP stack: a Gson instance, an OkHttpClient, a
 * Retrofit built on both, and the CommonAPIs proxy created from that Retrofit. Every call passes
 * through AuthenticationInterceptor first and then the body logger, because OkHttp runs
 * application interceptors in the order they are added.
 */
package com.bellavex.common.data.network

import android.content.Context
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.bellavex.common.data.notify.SocketManager
import com.bellavex.common.data.preference.IConfigurationPrefs
import com.bellavex.common.model.BaseConfig
import com.bellavex.common.service.CommonAPIs
import dagger.Module
import dagger.Provides
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

@Module
class NetworkModule {

    @Singleton
    @Provides
    internal fun provideGson(): Gson {
        return GsonBuilder().create()
    }

    @Singleton
    @Provides
    fun provideOkHttpClient(
        context: Context,
        prefs: IConfigurationPrefs,
        baseConfig: BaseConfig,
        socketManager: SocketManager
    ): OkHttpClient {
        // The client is pinned to HTTP/1.1, caches responses in the app cache directory, uses
        // 60-second timeouts and retries after connection failures.
        val builder = OkHttpClient().newBuilder()
            .protocols(listOf(Protocol.HTTP_1_1))
            .cache(Cache(context.cacheDir, CACHE_SIZE.toLong()))
            .connectTimeout(CONNECT_TIMEOUT.toLong(), TimeUnit.SECONDS)
            .readTimeout(READ_TIMEOUT.toLong(), TimeUnit.SECONDS)
            .writeTimeout(WRITE_TIMEOUT.toLong(), TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .addInterceptor(AuthenticationInterceptor(context, prefs, baseConfig,socketManager))

        val httpLoggingInterceptor = HttpLoggingInterceptor()
        httpLoggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
        // Logging runs after the auth interceptor, so it sees the bearer header; redaction masks
        // that value, while full request and response bodies are still logged.
        httpLoggingInterceptor.redactHeader("Authorization")

        return builder.addInterceptor(httpLoggingInterceptor).build()
    }

    @Singleton
    @Provides
    fun provideRestAdapter(client: OkHttpClient, gson: Gson, baseConfig: BaseConfig): Retrofit {
        return Retrofit.Builder()
            .baseUrl(baseConfig.endPoint)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(client)
            .build()
    }


    @Singleton
    @Provides
    fun provideApiService(retrofit: Retrofit): CommonAPIs {
        return retrofit.create(CommonAPIs::class.java)
    }

    companion object {
        /**
         * 10 * 1024 * 1024 is 10,485,760 bytes, the upper bound of the disk cache.
         */
        const val CACHE_SIZE = 10 * 1024 * 1024 // 10 MB
        /**
         * Timeouts are in seconds and are converted to Long where the builder applies them.
         */
        const val CONNECT_TIMEOUT = 60
        const val WRITE_TIMEOUT = 60
        const val READ_TIMEOUT = 60
    }
}
