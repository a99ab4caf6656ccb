/*
 * Starts a call in two steps: it fetches an access token, then sends a call request built from the
 * customer phone, the staff phones and the reason. The loading flag turns true on subscribe and
 * back to false on failure or when the call request finishes. The subscription is registered
 * through addDisposable, so it lives with the view model.
 */
package com.bellavex.common.customize.dialog.call

import android.content.Context
import com.bellavex.common.R
import com.bellavex.common.base.viewmodel.TemplateViewModel
import com.bellavex.common.extension.observeOnUiThread
import com.bellavex.common.model.EngageCall
import com.bellavex.common.repository.MakeCallRepository
import javax.inject.Inject

class MakeCallViewModel @Inject constructor(private val context: Context, private val repository: MakeCallRepository) : TemplateViewModel() {

    /**
     * onSuccess runs after either outcome of the chain, success or error, so the caller cannot
     * tell the two apart from this callback.
     */
    fun makePhoneCall(cPhone: String, sPhones: ArrayList<String>, reason: String, onSuccess: (() -> Unit)? = null) {
        val disposable = repository.getEngageToken()
            .observeOnUiThread()
            .doOnSubscribe {
                isLoading().postValue(true)
            }
            .doOnError {
                // This is needed because a token failure never reaches the inner doFinally, which
                // otherwise clears the loading flag.
                isLoading().postValue(false)
            }
            .flatMap {
                val call = EngageCall()
                call.customerPhone = cPhone
                call.customData = EngageCall.CustomerData(reason)
                call.staffPhones = sPhones
                // each call reason is sent with its own id; unknown reasons fall back to the default one
                repository.makeCall(call, it.accessToken, when (reason) {
                    // Reasons are compared with localized string resources, so the match uses the
                    // current locale's text. For example, a reason equal to
                    // text_admin_reason_call_3 sends the id listed for it, while text matching
                    // none of the eleven strings gets the same id as reason 5.
                    context.getString(R.string.text_admin_reason_call_1) -> "ffa1b08c-4429-4257-86a0-a10e7ebe1fd3"
                    context.getString(R.string.text_admin_reason_call_2) -> "67cfef12-9f2f-4bf4-9bdf-ebfb6bc9fb59"
                    context.getString(R.string.text_admin_reason_call_3) -> "77945f01-486b-4316-802c-db86cb507812"
                    context.getString(R.string.text_admin_reason_call_4) -> "8a56f11d-bc02-4b35-aa86-ca417790abe6"
                    context.getString(R.string.text_admin_reason_call_5) -> "4a03b92d-69ca-450a-bf34-1a320c241a38"
                    context.getString(R.string.text_admin_reason_call_6) -> "448a348c-afba-4bc0-988e-62a1c6af37e0"
                    context.getString(R.string.text_admin_reason_call_7) -> "320a9bd-95e7-490a-bfb1-d84d3c41297e"
                    context.getString(R.string.text_admin_reason_call_8) -> "5885cbc1-819c-49f0-a239-2a3632038943"
                    context.getString(R.string.text_admin_reason_call_9) -> "ee4325e9-c357-48d3-977f-5b011bb52acb"
                    context.getString(R.string.text_admin_reason_call_10) -> "45e1deb1-711d-43cd-9ce0-e578b3340409"
                    context.getString(R.string.text_admin_reason_call_11) -> "058d18c0-3536-42f4-9ddc-4728d1714973"
                    else -> "4a03b92d-69ca-450a-bf34-1a320c241a38"
                })
                    .observeOnUiThread()
                    .doFinally {
                        isLoading().postValue(false)
                    }
            }
            .subscribe(
                {
                    onSuccess?.invoke()
                },
                {
                    onSuccess?.invoke()
                })
        addDisposable(disposable)
    }

}
