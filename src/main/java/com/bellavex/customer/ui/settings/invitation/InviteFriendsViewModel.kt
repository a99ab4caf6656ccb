/*
 * Holds the invite code taken from the stored user info and exposes it as read-only LiveData. Both
 * copy and share read the code's current value, so they rely on loadInviteCode having run first.
 */
package com.bellavex.customer.ui.settings.invitation

import android.app.Activity
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bellavex.common.base.viewmodel.TemplateViewModel
import com.bellavex.common.data.preference.IConfigurationPrefs
import com.bellavex.common.utils.Utils
import javax.inject.Inject

class InviteFriendsViewModel @Inject constructor(
    private val prefs: IConfigurationPrefs
) : TemplateViewModel() {

    private val _inviteCode = MutableLiveData<String>()
    val inviteCode: LiveData<String> get() = _inviteCode

    fun loadInviteCode() {
        // Nothing is posted when the user info or its code is missing. postValue sets the value
        // later on the main thread, so it can still be null just after this returns.
        prefs.userInfo?.inviteCode?.let {
            _inviteCode.postValue(it)
        }
    }

    fun copyCode(context: Context, onSuccess: () -> Unit) {
        inviteCode.value?.let {
            Utils.setClipboard(context, it)
            onSuccess()
        }
    }

    fun actionInviteFriend(activity: Activity) {
        Utils.shareIntent(inviteCode.value ?: "", activity)
    }
}
