/*
 * Extends HtmlTextView so that tapped links with tel: or mailto: schemes open the dialer or a mail
 * composer through an Intent. The anchor-click listener is installed once in the constructor and
 * receives every link tap.
 */
package com.bellavex.common.customize

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import org.sufficientlysecure.htmltextview.HtmlTextView
import org.sufficientlysecure.htmltextview.OnClickATagListener

class ClickableHtmlTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : HtmlTextView(context, attrs, defStyle) {
    init {
        setOnClickATagListener(object : OnClickATagListener {
            override fun onClick(widget: View?, spannedText: String?, href: String?): Boolean {
                when {
                    // A null href does nothing and still reports the click as handled.
                    href == null -> return true
                    // Prefix matching ignores case, so "TEL:555" also opens the dialer;
                    // ACTION_DIAL only pre-fills the number.
                    href.startsWith("tel:", true) -> {
                        val intent = Intent(Intent.ACTION_DIAL)
                        intent.data = Uri.parse(href)
                        ContextCompat.startActivity(context, intent, null)
                        return true
                    }
                    href.startsWith("mailto:", true) -> {
                        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse(href))
                        ContextCompat.startActivity(context, intent, null)
                        return true
                    }
                    else -> return false
                }
            }

        })
    }

}
