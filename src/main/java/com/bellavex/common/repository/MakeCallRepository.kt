/*
 * Builds its own Retrofit client for the Engage calling API, separate from the injected CommonAPIs
 * used by the other repositories, and exposes two calls through it. getEngageToken requests an
 * access token with client credentials, and makeCall sends a token as a Bearer header, so callers
 * fetch a token first and pass its value in. Both return cold RxJava Singles, so no request goes
 * out until subscribed.
 */
package com.bellavex.common.repository

import android.content.Context
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.bellavex.common.model.EngageCall
import com.bellavex.common.model.EngageToken
import com.bellavex.common.service.EngageAPIs
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class MakeCallRepository @Inject constructor(context: Context, gson: Gson) {

    /**
     * Assigned once in init and not reassigned in this class.
     */
    var service: EngageAPIs

    init {
        // HTTP/1.1 only, 60 s connect, read and write timeouts, and a disk cache in the app cache
        // directory of 10485760 bytes (10 × 1024 × 1024); BASIC logging prints request and
        // response lines but not bodies.
        val client =  OkHttpClient().newBuilder()
            .protocols(listOf(Protocol.HTTP_1_1))
            // 10 MB response cache
            .cache(Cache(context.cacheDir, 10485760L))
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .addInterceptor(HttpLoggingInterceptor().apply {
                level = HttpLoggingInterceptor.Level.BASIC
            })
            .build()

        // The injected Gson converts both request bodies and responses for every EngageAPIs call.
        val retrofit = Retrofit.Builder()
            .baseUrl("https://api.engage-ae.com")
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(client)
            .build()

        service = retrofit.create(EngageAPIs::class.java)
    }

    fun getEngageToken(): Single<EngageToken> {
        val data = JsonObject().apply {
            addProperty("clientId", "YOUR_CLIENT_ID")
            addProperty("clientSecret", "YOUR_CLIENT_SECRET")
        }

        return service.getEngageToken(body = data)
    }

    fun makeCall(data: EngageCall, token: String, uuid: String): Single<EngageToken> {
        // Prefixes the raw token with "Bearer ", so callers pass only the token string; "abc" is
        // sent as "Bearer abc".
        return service.makeCall(token = "Bearer " + token, uuid = uuid, body = data)
    }

}
