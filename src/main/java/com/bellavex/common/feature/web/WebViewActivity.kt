/*
 * Displays a web page named by the intent's URL extra, with the title extra shown centered in the
 * toolbar. Callers start it through the companion startActivity, which packs both extras; initView
 * then loads the page with JavaScript on and hides the loading view once the page finishes.
 */
package com.bellavex.common.feature.web

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout

import com.bellavex.common.R
import com.bellavex.common.base.TemplateActivity
import com.bellavex.common.base.viewmodel.EmptyViewModel
import com.bellavex.common.customize.MainToolbar
import com.bellavex.common.extension.visible

class WebViewActivity : TemplateActivity<EmptyViewModel>() {
    companion object {
        const val KEY_PASS_URL = "KEY_PASS_URL"
        const val KEY_PASS_TITLE = "KEY_PASS_TITLE"
        fun startActivity(context: Context?, title: String, url: String) {
            // A null context makes the launch a silent no-op.
            if (context == null) return
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra(KEY_PASS_TITLE, title)
            intent.putExtra(KEY_PASS_URL, url)
            context.startActivity(intent)
        }
    }

    override fun getLayoutRes(): Int = R.layout.activity_web_view

    @SuppressLint("SetJavaScriptEnabled")
    override fun initView() {
        super.initView()
        findViewById<WebView>(R.id.webView).apply {
            // The client is installed before loadUrl so the finish callback is in place for the
            // first page.
            webViewClient = (object : WebViewClient() {
                override fun onPageFinished(view: WebView, url: String) {
                    this@WebViewActivity.findViewById<LinearLayout>(R.id.loadingView)?.apply {
                        visible(this, false)
                    }
                }
            })
        }
        // Without a URL extra nothing is loaded here, so the loading view is never hidden.
        intent?.getStringExtra(KEY_PASS_URL)?.let {
            findViewById<WebView>(R.id.webView).loadUrl(it)
        }
        findViewById<WebView>(R.id.webView).settings.apply {
            javaScriptEnabled = true
        }
        intent?.getStringExtra(KEY_PASS_TITLE)?.let {
            findViewById<MainToolbar>(R.id.toolbar)?.setTitle(it, Gravity.CENTER)
        }
        // The toolbar's special button closes the page.
        findViewById<MainToolbar>(R.id.toolbar).onSpecialClicked {
            finish()
        }
    }

}
