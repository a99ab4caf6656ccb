// Stands in for the LoopingViewPager library's pager (com.asksira.loopingviewpager), which no
// registry serves. With a looping LoopingPagerAdapter it moves from the copies at either end to the
// page they copy, and reports list positions to its page change listeners. While auto scroll runs
// it turns to the next page every few seconds.
package com.asksira.loopingviewpager

import android.content.Context
import android.database.DataSetObserver
import android.util.AttributeSet
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

class LoopingViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewPager(context, attrs) {

    private val looping get() = (adapter as? LoopingPagerAdapter<*>)?.takeIf { it.isLooping }

    private val nextPage = object : Runnable {
        override fun run() {
            leaveCopy()
            adapter?.count?.takeIf { it > 1 }?.let { setCurrentItem((currentItem + 1) % it, true) }
            postDelayed(this, AUTO_SCROLL_INTERVAL)
        }
    }

    private val dataObserver = object : DataSetObserver() {
        // after the caller has handled its new data, as a pager lays out new pages on its next pass
        override fun onChanged() {
            post { showListPage() }
        }
    }

    init {
        super.addOnPageChangeListener(object : SimpleOnPageChangeListener() {
            private var state = SCROLL_STATE_IDLE

            // A jump without scrolling selects the page at rest, a swipe comes to rest after it.
            override fun onPageSelected(position: Int) {
                if (state == SCROLL_STATE_IDLE) leaveCopy()
            }

            override fun onPageScrollStateChanged(state: Int) {
                this.state = state
                if (state == SCROLL_STATE_IDLE) leaveCopy()
            }
        })
    }

    override fun setAdapter(adapter: PagerAdapter?) {
        this.adapter?.unregisterDataSetObserver(dataObserver)
        super.setAdapter(adapter)
        adapter?.registerDataSetObserver(dataObserver)
        showListPage()
    }

    /** Listeners get list positions, not the positions of the pages with the copies. */
    override fun addOnPageChangeListener(listener: OnPageChangeListener) {
        super.addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                listener.onPageScrolled(toListPosition(position), positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                listener.onPageSelected(toListPosition(position))
            }

            override fun onPageScrollStateChanged(state: Int) {
                listener.onPageScrollStateChanged(state)
            }
        })
    }

    fun resumeAutoScroll() {
        removeCallbacks(nextPage)
        postDelayed(nextPage, AUTO_SCROLL_INTERVAL)
    }

    fun pauseAutoScroll() {
        removeCallbacks(nextPage)
    }

    override fun onDetachedFromWindow() {
        pauseAutoScroll()
        super.onDetachedFromWindow()
    }

    private fun toListPosition(position: Int) = looping?.toListPosition(position) ?: position

    /** After new data the pager starts on the first item, unless it already shows one. */
    private fun showListPage() {
        if (looping != null && currentItem == 0) setCurrentItem(1, false) else leaveCopy()
    }

    private fun leaveCopy() {
        val count = looping?.count ?: return
        when (currentItem) {
            0 -> setCurrentItem(count - 2, false)
            count - 1 -> setCurrentItem(1, false)
        }
    }

    private companion object {
        const val AUTO_SCROLL_INTERVAL = 5000L
    }
}
