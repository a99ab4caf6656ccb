/*
 * pagingEnabled gates both touch callbacks. While it is false they return false without reaching
 * ViewPager, so drags neither move pages nor get taken from the page's children.
 */
package com.bellavex.customer.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * A ViewPager whose swiping can be turned off; pages then change only through setCurrentItem.
 */
class LockableViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewPager(context, attrs) {

    /**
     * Starts true, so swiping works until setPagingEnabled(false) is called.
     */
    private var pagingEnabled = true

    fun setPagingEnabled(enabled: Boolean) {
        pagingEnabled = enabled
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent?): Boolean = pagingEnabled && super.onTouchEvent(ev)

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean = pagingEnabled && super.onInterceptTouchEvent(ev)
}
