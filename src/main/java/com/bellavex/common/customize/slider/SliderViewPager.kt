package com.bellavex.common.customize.slider

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

/**
 * A horizontal pager of banner pages (a ViewPager2 inside). In the MULTI_PAGE style the pages
 * beside the current one show revealWidth px of themselves, at scale of the current page's height;
 * pages are pageMargin px apart. With auto play it turns to the next page every INTERVAL ms, after
 * the last page back to the first when it can loop, else it stops there.
 */
class SliderViewPager<T, VH : BaseViewHolder<T>> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    companion object {
        const val MULTI_PAGE = 8
        private const val INTERVAL = 3000L
    }

    private val viewPager = ViewPager2(context)
    private val handler = Handler(Looper.getMainLooper())
    private var isAutoPlay = false
    private var canLoop = false
    private var revealWidth = 0
    private var pageMargin = 0
    private var pageStyle = 0
    private var pageScale = 1f

    var adapter: BaseBannerAdapter<T, VH>? = null

    private val turnPage = object : Runnable {
        override fun run() {
            val count = adapter?.itemCount ?: 0
            val next = viewPager.currentItem + 1
            if (next < count || (canLoop && count > 0)) {
                viewPager.setCurrentItem(if (next < count) next else 0, next < count)
                handler.postDelayed(this, INTERVAL)
            }
        }
    }

    init {
        addView(viewPager, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun setAutoPlay(isAutoPlay: Boolean) {
        this.isAutoPlay = isAutoPlay
    }

    fun setCanLoop(canLoop: Boolean) {
        this.canLoop = canLoop
    }

    fun setRevealWidth(revealWidth: Int) {
        this.revealWidth = revealWidth
    }

    fun setPageMargin(pageMargin: Int) {
        this.pageMargin = pageMargin
    }

    fun setOffScreenPageLimit(limit: Int) {
        viewPager.offscreenPageLimit = limit
    }

    fun setPageStyle(style: Int, scale: Float) {
        pageStyle = style
        pageScale = scale
    }

    fun registerOnPageChangeCallback(callback: ViewPager2.OnPageChangeCallback) {
        viewPager.registerOnPageChangeCallback(callback)
    }

    /**
     * Lays the pages out with the settings made so far, shows list and starts auto play.
     */
    fun create(list: List<T>) {
        (viewPager.getChildAt(0) as? RecyclerView)?.apply {
            val padding = if (pageStyle == MULTI_PAGE) revealWidth + pageMargin else 0
            setPadding(padding, 0, padding, 0)
            clipToPadding = false
        }
        viewPager.setPageTransformer(CompositePageTransformer().apply {
            addTransformer(MarginPageTransformer(pageMargin))
            if (pageStyle == MULTI_PAGE) addTransformer { page, position ->
                page.scaleY = pageScale + (1 - pageScale) * (1 - abs(position).coerceAtMost(1f))
            }
        })
        if (viewPager.adapter !== adapter) viewPager.adapter = adapter
        setupViewPager(list)
        handler.removeCallbacks(turnPage)
        if (isAutoPlay) handler.postDelayed(turnPage, INTERVAL)
    }

    /**
     * Shows list as the pages.
     */
    fun setupViewPager(list: List<T>) {
        adapter?.setData(list)
    }

    fun setCurrentItem(item: Int, smoothScroll: Boolean) {
        viewPager.setCurrentItem(item, smoothScroll)
    }

    override fun onDetachedFromWindow() {
        handler.removeCallbacks(turnPage)
        super.onDetachedFromWindow()
    }
}
