/*
 * Builds a toolbar from the custom_toolbar layout with back controls, a title, a search field and
 * a country filter, set from MainToolbar XML attributes in applyStyleable and changed later
 * through public setters. Back-control clicks go to the listener property, which this class does
 * not declare, while filter and search-icon clicks go to listenerSort. Each method finds its child
 * views by id and skips a missing one instead of throwing.
 */
package com.bellavex.common.customize

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Typeface
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.bellavex.common.R
import com.bellavex.common.customize.base.BaseCustomView
import com.bellavex.common.extension.dp
import com.bellavex.common.extension.gone
import com.bellavex.common.extension.invisible
import com.bellavex.common.extension.setMargins
import com.bellavex.common.extension.setOnDelayClickListener
import com.bellavex.common.extension.visible
import com.bellavex.common.utils.Utils

class MainToolbar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    BaseCustomView(context, attrs, defStyle) {

    override fun getLayout(): Int = R.layout.custom_toolbar

    /**
     * Shared click callback for the tv_filter_country text and the iv_seach icon; while it is null
     * those taps do nothing.
     */
    var listenerSort: ((View) -> Unit)? = null

    override fun getStyleable(): IntArray = R.styleable.MainToolbar

    override fun onCreatedView() {
        tag = context.getString(R.string.tag_toolbar)
        // setText("") fires any watcher added by onSearchChanged, so its callback receives an
        // empty string and the delete icon hides.
        findViewById<AppCompatImageButton>(R.id.search_delete_icon)?.setOnClickListener {
            findViewById<AppCompatEditText>(R.id.search_edt)?.setText("")
        }
    }

    /**
     * Missing colours fall back to black, or to transparent for the bar, and gravity falls back to
     * START, which picks the big title in setTitle.
     */
    override fun applyStyleable(array: TypedArray) {
        val title: String? = array.getString(R.styleable.MainToolbar_tb_title)
        val titleColor = array.getColor(
            R.styleable.MainToolbar_tb_title_color,
            ContextCompat.getColor(context, R.color.black)
        )
        val backColor = array.getColor(
            R.styleable.MainToolbar_tb_back_color,
            ContextCompat.getColor(context, R.color.black)
        )
        val searchHint: String? = array.getString(R.styleable.MainToolbar_toolbar_search_hint)

        val drawableBack = array.getDrawable(R.styleable.MainToolbar_toolbar_drawable_back)
        val gravity =
            array.getInt(R.styleable.MainToolbar_android_gravity, Gravity.START)
        val backgroundColor = array.getColor(
            R.styleable.MainToolbar_toolbar_background_color,
            ContextCompat.getColor(context, R.color.color_transparent)
        )
        val backText = array.getString(R.styleable.MainToolbar_toolbar_back_text)

        // A non-empty toolbar_back_text shows the text row and hides the icon button; null or ""
        // does the reverse. Both report clicks to listener.
        findViewById<AppCompatTextView>(R.id.tv_back)?.apply {
            visible(!backText.isNullOrEmpty())
            text = backText
        }
        findViewById<LinearLayout>(R.id.ln_back_text)?.apply {
            visible(!backText.isNullOrEmpty())
            setOnClickListener {
                listener?.invoke(it)
            }
        }
        findViewById<AppCompatImageButton>(R.id.back_button)?.apply {
            visible(backText.isNullOrEmpty())
            setImageDrawable(drawableBack)
            setOnClickListener {
                listener?.invoke(it)
            }
        }
        // Both ignore null, so a missing title or hint leaves those views as inflated.
        setTitle(title = title, gravity = gravity)
        setHint(searchHint)
        findViewById<AppCompatTextView>(R.id.toolbar_title_tv)?.setTextColor(titleColor)
        findViewById<AppCompatTextView>(R.id.tv_back)?.setTextColor(backColor)
        findViewById<ConstraintLayout>(R.id.top_bar_container)?.setBackgroundColor(backgroundColor)
        findViewById<AppCompatTextView>(R.id.tv_filter_country)?.setOnClickListener {
            listenerSort?.invoke(it)
        }
    }

    /**
     * Only the centred title gets the regular font, at Typeface.NORMAL; the big title is
     * untouched.
     */
    fun removeBoldTitle() {
        findViewById<AppCompatTextView>(R.id.toolbar_title_tv)?.apply {
            setTypeface(
                Utils.getDefaultTypeFace(
                    this@MainToolbar.context,
                    if (Utils.isLTR(this@MainToolbar.context)) R.font.maven_pro_regular else R.font.maven_pro_regular
                ), Typeface.NORMAL
            )
        }
    }

    /**
     * Sets both title views and shows just one: only Gravity.CENTER (17) shows toolbar_title_tv,
     * so START or even CENTER_HORIZONTAL (1) shows toolbar_title_big_tv. A null title changes
     * nothing.
     */
    fun setTitle(title: String?, gravity: Int = Gravity.START) {
        title?.let {
            findViewById<AppCompatTextView>(R.id.toolbar_title_tv)?.apply {
                text = title
                visible(gravity == Gravity.CENTER)
            }
            findViewById<AppCompatTextView>(R.id.toolbar_title_big_tv)?.apply {
                text = title
                visible(gravity != Gravity.CENTER)
            }
        }
    }

    fun setTitleColor(titleColor: Int) {
        findViewById<AppCompatTextView>(R.id.toolbar_title_tv)?.setTextColor(titleColor)
    }

    /**
     * A non-null hint reveals the search bar with a trailing ellipsis, e.g. "Search" becomes
     * "Search..."; even "" reveals it, with hint "...".
     */
    fun setHint(hint: String?) {
        hint?.let {
            findViewById<RelativeLayout>(R.id.search_bar)?.visible()
            findViewById<AppCompatEditText>(R.id.search_edt)?.hint = "$hint..."
        }
    }

    /**
     * invisible keeps the space of both back controls in the layout, unlike hideCrossIcon, which
     * uses gone.
     */
    fun hideBack() {
        findViewById<AppCompatImageButton>(R.id.back_button)?.invisible()
        findViewById<LinearLayout>(R.id.ln_back_text)?.invisible()
    }

    fun showHideArrow(isShow: Boolean) {
        findViewById<AppCompatImageButton>(R.id.back_button)?.visible(isShow)
    }

    fun hideCrossIcon() {
        findViewById<LinearLayout>(R.id.ln_back_text)?.gone()
    }

    /**
     * Each call adds another TextWatcher without removing earlier ones, so all registered
     * callbacks fire. Each gets the full current text, and the delete icon shows only while the
     * text is non-empty.
     */
    fun onSearchChanged(listener: (String?) -> Unit) {
        findViewById<AppCompatEditText>(R.id.search_edt)?.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) = Unit

            override fun onTextChanged(
                text: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                listener.invoke(text?.toString())
                findViewById<AppCompatImageButton>(R.id.search_delete_icon)?.visibility =
                    if (text?.toString().isNullOrEmpty()) View.GONE else View.VISIBLE
            }

            override fun afterTextChanged(s: Editable?) = Unit
        })
    }

    /**
     * Always shows the filter; a null value keeps its current text.
     */
    fun showTextFilterCountry(value: String? = null) {
        findViewById<AppCompatTextView>(R.id.tv_filter_country)?.visible()
        value?.let {
            findViewById<AppCompatTextView>(R.id.tv_filter_country)?.text = value
        }
    }

    /**
     * Taps here and on the country filter reach the same listenerSort callback.
     */
    fun showIconSearchNinja() {
        findViewById<AppCompatImageView>(R.id.iv_seach)?.apply {
            visible()
            setOnDelayClickListener {
                listenerSort?.invoke(it)
            }
        }
    }

    /**
     * Turns the back area into a cross: shows ln_back_text, hides the text and arrow back
     * controls, and routes back_button_back clicks to listener. With haveBackground the circled
     * white icon is used and the row has no padding; otherwise ic_cross_mark is used with 10.dp
     * padding on every side.
     */
    fun showIconCross(haveBackground: Boolean = false) {
        // Leading-edge margin depends on layout direction
        findViewById<LinearLayout>(R.id.ln_back_text)?.setMargins(
            if (Utils.isLTR(context)) 20 else 0,
            0,
            if (Utils.isLTR(context)) 0 else 20,
            0,
        )
        findViewById<LinearLayout>(R.id.ln_back_text)?.visible()
        findViewById<AppCompatImageButton>(R.id.back_button_back)?.setImageResource(
            if (haveBackground) R.drawable.ic_close_white_circle else R.drawable.ic_cross_mark
        )
        findViewById<AppCompatTextView>(R.id.tv_back)?.gone()
        findViewById<AppCompatImageButton>(R.id.back_button)?.gone()
        findViewById<LinearLayout>(R.id.ln_back_text)?.setPadding(
            if (haveBackground) 0 else 10.dp,
            if (haveBackground) 0 else 10.dp,
            if (haveBackground) 0 else 10.dp,
            if (haveBackground) 0 else 10.dp,
        )
        findViewById<AppCompatImageButton>(R.id.back_button_back)?.setOnClickListener {
            listener?.invoke(it)
        }
    }
}
