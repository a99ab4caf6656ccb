package com.bellavex.common.utils

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Hands a phone number to the dialer, WhatsApp or the SMS app, an address to the mail app or a link
 * to the browser. Each is started as a new task, so a non-activity context works too; a missing app
 * (or context) is ignored.
 */
object IntentUtils {

    fun call(context: Context?, phone: String) {
        start(context, Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")))
    }

    fun openWhatApp(context: Context, phone: String, message: String) {
        val number = phone.filter { it.isDigit() }
        start(context, Intent(Intent.ACTION_VIEW, Uri.parse("https://wa.me/$number?text=${Uri.encode(message)}")))
    }

    fun sendSms(context: Context, phone: String) {
        start(context, Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:$phone")))
    }

    fun sendEmail(context: Context?, email: String) {
        start(context, Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$email")))
    }

    fun startBrowser(context: Context?, url: String) {
        start(context, Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    private fun start(context: Context?, intent: Intent) {
        runCatching { context?.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) }
    }
}
