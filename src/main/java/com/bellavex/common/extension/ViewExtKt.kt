package com.bellavex.common.extension

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Build
import android.os.SystemClock
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide

/**
 * Shown when isVisible is true, GONE otherwise.
 */
fun View.visible(isVisible: Boolean = true) {
    visibility = if (isVisible) View.VISIBLE else View.GONE
}

fun View.gone() {
    visibility = View.GONE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.enable() {
    isEnabled = true
}

fun View.disable() {
    isEnabled = false
}

/**
 * A click listener that drops clicks coming within delay milliseconds of the last one it passed,
 * so a double tap does not run the action twice. The first click always passes.
 */
fun View.setOnDelayClickListener(delay: Long = 500L, listener: (View) -> Unit) {
    var lastClick: Long? = null
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (lastClick == null || now - lastClick!! >= delay) {
            lastClick = now
            listener.invoke(it)
        }
    }
}

fun setOnDelayClickListener(view: View, listener: (View) -> Unit) = view.setOnDelayClickListener(listener = listener)

/**
 * Density-independent pixels to pixels, by the screen density.
 */
fun Int.getDp(): Int = (this * Resources.getSystem().displayMetrics.density).toInt()

@JvmName("getDpOf")
fun getDp(value: Int): Int = value.getDp()

val Int.dp: Int
    @JvmName("dpOf") get() = getDp()

fun View.getDimension(@DimenRes res: Int): Int = resources.getDimensionPixelSize(res)

fun Context.getDimension(@DimenRes res: Int): Int = resources.getDimensionPixelSize(res)

@JvmName("getDimensionOf")
fun getDimension(view: View, @DimenRes res: Int): Int = view.getDimension(res)

fun View.hideKeyboard(activity: Activity?) {
    (activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
        ?.hideSoftInputFromWindow(windowToken, 0)
}

@JvmName("hideKeyboardOf")
fun hideKeyboard(view: View, activity: Activity?) = view.hideKeyboard(activity)

/**
 * Focuses the view and opens the soft keyboard for it.
 */
fun View.showKeyBoard(activity: Activity?) {
    requestFocus()
    (activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
        ?.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

@JvmName("showKeyBoardOf")
fun showKeyBoard(view: View, activity: Activity?) = view.showKeyBoard(activity)

/**
 * Inflates the layout with this group as parent, without attaching it.
 */
fun ViewGroup.inflateLayout(@LayoutRes id: Int): View = LayoutInflater.from(context).inflate(id, this, false)

@JvmName("inflateLayoutOf")
fun inflateLayout(parent: ViewGroup, @LayoutRes id: Int): View = parent.inflateLayout(id)

/**
 * Sets the margins when the view sits in a layout with margins; otherwise nothing changes. A margin
 * not given keeps its value.
 */
fun View.setMargins(
    left: Int = (layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0,
    top: Int = (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0,
    right: Int = (layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0,
    bottom: Int = (layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
) {
    (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
        it.setMargins(left, top, right, bottom)
        requestLayout()
    }
}

fun TextView.setHtmlText(html: String?) {
    text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(html.getDefault(), Html.FROM_HTML_MODE_LEGACY)
    } else {
        @Suppress("DEPRECATION")
        Html.fromHtml(html.getDefault())
    }
}

fun TextView.setTextViewAppearance(@StyleRes style: Int) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        setTextAppearance(style)
    } else {
        @Suppress("DEPRECATION")
        setTextAppearance(context, style)
    }
}

fun EditText.isEmpty(): Boolean = text.isNullOrBlank()

fun ImageView.bindImage(url: String?) {
    Glide.with(this).load(url).into(this)
}

/**
 * Loads the image whole, with the view's height following the image's proportions.
 */
fun ImageView.loadImageWithScale(context: Context?, url: String) {
    adjustViewBounds = true
    scaleType = ImageView.ScaleType.FIT_CENTER
    Glide.with(context ?: this.context).load(url).into(this)
}

/**
 * Shows the drawables one after another, each for 150 ms, starting again after the last.
 */
fun ImageView.animateLoop(@DrawableRes drawables: List<Int>) {
    if (drawables.isEmpty()) return
    ValueAnimator.ofInt(0, drawables.size).apply {
        duration = 150L * drawables.size
        repeatCount = ValueAnimator.INFINITE
        addUpdateListener {
            val index = (it.animatedValue as Int).coerceAtMost(drawables.size - 1)
            setImageDrawable(ContextCompat.getDrawable(context, drawables[index]))
        }
    }.also { animator ->
        // The loop stops when the view leaves its window (its screen is closed) and goes on if it comes back.
        addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) { if (!animator.isStarted) animator.start() }
            override fun onViewDetachedFromWindow(v: View) = animator.cancel()
        })
    }.start()
}

fun View.scaleView(scaleX: Float, scaleY: Float) {
    this.scaleX = scaleX
    this.scaleY = scaleY
}

fun View.setBackgroundColorByParseString(color: String?): Int {
    val value = color.parseStringColor()
    background?.mutate()?.setTint(value) ?: setBackgroundColor(value)
    return value
}

@JvmName("setBackgroundColorByParseStringOf")
fun setBackgroundColorByParseString(view: View, color: String?) = view.setBackgroundColorByParseString(color)

/**
 * Draws the view, laid out at its wrapped size, into a bitmap (e.g. a map marker).
 */
fun View.getBitmap(): Bitmap {
    measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
    layout(0, 0, measuredWidth, measuredHeight)
    val bitmap = Bitmap.createBitmap(measuredWidth.coerceAtLeast(1), measuredHeight.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
    draw(Canvas(bitmap))
    return bitmap
}

fun ViewPager.onPageSelected(listener: (Int) -> Unit) {
    addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            listener.invoke(position)
        }
    })
}

/**
 * Fades the view in from transparent, then calls onEnd. It is VISIBLE from the start.
 */
fun View.animationShowUpView(onEnd: (() -> Unit)? = null) {
    alpha = 0f
    visible()
    animate().alpha(1f).setDuration(300L).withEndAction { onEnd?.invoke() }.start()
}

/**
 * Fades the view out, then makes it GONE.
 */
fun View.animationHideView() {
    animate().alpha(0f).setDuration(300L).withEndAction {
        gone()
        alpha = 1f
    }.start()
}
