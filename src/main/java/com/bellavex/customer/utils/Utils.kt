/*
 * Helpers used around sign-in and launch: an overshoot interpolator, a Firebase device token
 * wrapped in an RxJava Single, a request body built from that token, and a parser for Branch
 * referral parameters. The token Single never signals an error and emits an empty string instead,
 * so its value can always be passed on to getBodyData. handleDeeplinkJsonObject writes what it
 * parses into AppPrefs and returns the link path.
 */
package com.bellavex.customer.utils

import android.content.Context
import android.view.animation.Interpolator
import android.view.animation.OvershootInterpolator
import com.google.firebase.messaging.FirebaseMessaging
import com.bellavex.common.data.network.NetworkUtil
import com.bellavex.common.extension.getDefault
import com.bellavex.common.model.Subscription
import com.bellavex.customer.model.Banner
import com.bellavex.customer.model.DeepLink
import com.bellavex.customer.ui.login.verify.model.VerifyCodeRequest
import io.branch.referral.BranchError
import io.reactivex.Single
import org.json.JSONObject
import timber.log.Timber

object Utils {

    /**
     * Builds OvershootInterpolator with a tension of 0.75f through its float constructor by
     * reflection, which is equivalent to calling that constructor directly.
     */
    fun interpolator(): Interpolator = OvershootInterpolator::class.java.getConstructor(
        Float::class.javaPrimitiveType
    ).newInstance(0.75f)

    /**
     * Emits an empty string when offline or when the token task fails, so subscribers only handle
     * the success path. Each subscription asks Firebase again.
     */
    fun getDeviceToken(context: Context): Single<String> {
        return Single.create { sub ->
            if (NetworkUtil.isConnected(context)) {
                FirebaseMessaging.getInstance().token.addOnCompleteListener {
                    sub.onSuccess(if (it.isSuccessful) it.result.getDefault() else "")
                }
            } else {
                sub.onSuccess("")
            }
        }
    }

    fun getBodyData(token: String): Single<VerifyCodeRequest> {
        return Single.create { sub ->
            sub.onSuccess(
                VerifyCodeRequest().apply {
                    deviceToken = token
                    deviceType = "android"
                    // The version is the fixed text 209, not a value read from the build.
                    appVersion = 209.toString()
                }
            )
        }
    }

    fun handleDeeplinkJsonObject(referringParams: JSONObject?, error: BranchError?, appPrefs: AppPrefs): String? {
        val link = if (referringParams != null && referringParams.has("\$deeplink_path")) {
            referringParams.getString("\$deeplink_path")
        } else {
            if (error != null) {
                Timber.e("BRANCH - $error")
            }
            null
        }
        // Parsing errors, such as a non-numeric $content_type reaching getInt, are swallowed here.
        // That branch then stores nothing, yet the link is still saved and returned below.
        kotlin.runCatching {
            if (referringParams != null) {
                when (link) {
                    DeepLink.BANNER.path -> {
                        appPrefs.deepLinkParams = (
                            Banner(
                                id = if (referringParams.has("\$id")) referringParams.getString("\$id") else "",
                                type = if (referringParams.has("\$content_type")) {
                                    referringParams.getInt(
                                        "\$content_type"
                                    )
                                } else {
                                    0
                                },
                                url = if (referringParams.has("\$url")) referringParams.getString("\$url") else "",
                                name = if (referringParams.has("\$name")) referringParams.getString("\$name") else ""
                            )
                        )
                    }
                    DeepLink.SUBSCRIPTION_ACTION.path -> {
                        appPrefs.deepLinkSubscriptionActionParams = (
                            Subscription(
                                deeplinkAction = if (referringParams.has("\$content_type")) {
                                    referringParams.getInt("\$content_type")
                                } else {
                                    0
                                },
                                subId = if (referringParams.has("sub_id")) referringParams.getString("sub_id") else ""
                            )
                        )
                    }
                    else -> {
                        // With parameters present, any link matching neither path overwrites
                        // promoCode, clearing it when $promo_code is absent. For example, path X
                        // with $promo_code ABC stores ABC.
                        appPrefs.promoCode = (
                            if (referringParams.has("\$promo_code")) {
                                referringParams.getString(
                                    "\$promo_code"
                                )
                            } else {
                                null
                            }
                        )
                    }
                }
            }
        }
        // The link is always overwritten, so a launch without a link path clears any earlier
        // stored link.
        appPrefs.deepLink = link
        return link
    }
}
