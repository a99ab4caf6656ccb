/*
 * OkHttp interceptor on the shared client that fails fast when offline, refreshes an expired
 * access token for non-staff builds, then sends the request with content, language and bearer
 * headers. Token state lives in IConfigurationPrefs and is read and written by concurrent
 * requests, so the refresh runs under a lock on this instance. The refresh goes through its own
 * Retrofit client that lacks this interceptor, so it cannot re-enter it, and a successful refresh
 * also pushes the new token to the SocketManager.
 */
package com.bellavex.common.data.network

import android.content.Context
import com.google.gson.JsonObject
import com.bellavex.common.R
import com.bellavex.common.data.notify.SocketManager
import com.bellavex.common.data.preference.IConfigurationPrefs
import com.bellavex.common.model.BaseConfig
import com.bellavex.common.service.CommonAPIs
import java.io.IOException
import java.util.Calendar
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class AuthenticationInterceptor(val context: Context, val prefs: IConfigurationPrefs, val baseConfig: BaseConfig, val socketManager: SocketManager) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {

        // Throwing an IOException subclass lets OkHttp and Retrofit report this as an ordinary
        // network failure with a readable message, before any connection is attempted.
        if (!NetworkUtil.isConnected(context)) {
            throw NoConnectionException(context.getString(R.string.no_network))
        }

        val lastToken = prefs.appToken?.token
        // lastToken in prefs records the token in use when this request started, whether or not a
        // refresh follows.
        prefs.lastToken = prefs.appToken?.token

        if (!baseConfig.isFromStaff) {
            if (needRefreshToken(prefs)) {
                synchronized(this) {
                    // Only refresh if no other thread has already replaced the token
                    if (lastToken == prefs.appToken?.token) {
                        getNewAccessToken()
                    }
                }
            }
        }

        val originalRequest = chain.request()
        val authorisedRequest = originalRequest
            .newRequestWithHeaders()
        return chain.proceed(authorisedRequest)
    }


    private fun getNewAccessToken() {
        val service = createService(CommonAPIs::class.java, baseConfig)

        val refreshBody = JsonObject()
        refreshBody.addProperty("refreshToken", prefs.appToken?.refreshToken)

        val call = service.refreshTokenForCustomer(refreshBody)
        // Any failure, whether a non-200 code or a network error, is swallowed, so the original
        // request still goes out with the old token.
        runCatching {
            val authResponse = call.execute()
            if (authResponse?.code() == 200) {
                val body = authResponse.body()
                prefs.appToken = body?.data
                socketManager.updateSocketAccessToken()
            }
        }
    }

    private fun Request.newRequestWithHeaders(): Request = this.newBuilder()
        .addHeader("Content-Type", "application/x-www-form-urlencoded")
        .addHeader("Content-Language", prefs.language)
        .apply {
            prefs.appToken?.token?.let {
                addHeader("Authorization", "Bearer $it")
            }
        }
        .build()

    private fun <S> createService(serviceClass: Class<S>, baseConfig: BaseConfig ): S {
        val builder = Retrofit.Builder()
            .baseUrl(baseConfig.endPoint)
            .addConverterFactory(GsonConverterFactory.create())
        val httpClient = OkHttpClient.Builder()

        val logging = HttpLoggingInterceptor()
        // The refresh request and response carry only tokens, so their bodies are not logged
        logging.level = HttpLoggingInterceptor.Level.BASIC
        httpClient.addInterceptor(logging)

        val client = httpClient.build()

        val retrofit = builder.client(client).build()
        return retrofit.create(serviceClass)
    }

    private fun needRefreshToken(prefs: IConfigurationPrefs): Boolean {
        with(prefs) {
            return appToken?.refreshToken.let {
                // expiresIn is compared with the current epoch milliseconds, so it holds an
                // absolute expiry time; -1 means it never expires. A missing token, expiry or
                // refresh token means no refresh. For example, expiresIn 1000 with now at 1500
                // returns true.
                appToken != null && appToken?.expiresIn != null && !it.isNullOrEmpty() && appToken?.expiresIn != -1L && appToken!!.expiresIn!! <= Calendar.getInstance().timeInMillis
            }
        }
    }

}
