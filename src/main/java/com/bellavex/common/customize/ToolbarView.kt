/*
 * A toolbar built on BaseCustomView: it names its layout and attribute set, and once inflated sets
 * the title from the XML attribute.
 */
package com.bellavex.common.customize

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.bellavex.common.R
import com.bellavex.common.customize.base.BaseCustomView

/**
 * A plain toolbar (the custom_toolbar layout): a back button and a centred title, which a layout gives with
 * MainToolbar's tb_title.
 */
open class ToolbarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    BaseCustomView(context, attrs, defStyle) {

    override fun getLayout(): Int = R.layout.custom_toolbar

    override fun getStyleable(): IntArray = R.styleable.MainToolbar

    override fun applyStyleable(array: TypedArray) {
        // Runs only when the attribute is given; without it the title text is left as it is.
        array.getString(R.styleable.MainToolbar_tb_title)?.let { setTitle(it) }
    }

    fun onBackPressed(listener: () -> Unit) {
        // Each call replaces the earlier click listener; if no back_button is found, nothing is
        // set.
        findViewById<View>(R.id.back_button)?.setOnClickListener { listener() }
    }

    fun setTitle(title: String) {
        // Before the layout is inflated the text view isn't found and the title is dropped.
        findViewById<AppCompatTextView>(R.id.toolbar_title_tv)?.text = title
    }
}
