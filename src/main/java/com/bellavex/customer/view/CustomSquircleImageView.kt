/*
 * Builds a composite view from a layout holding a squircle image, a description text and a check
 * image, and configures those children from XML attributes. Its overrides return the layout and
 * styleable array, and applyStyleable reads each attribute and applies it to the matching child.
 * The widthYYY value picks both the description's text size and the check image's scale. Setting a
 * listener starts a two-step animation: the description slides up, then the check fades in, and
 * the listener runs when the fade ends.
 */
package com.bellavex.customer.view

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.bellavex.common.customize.base.BaseCustomView
import com.bellavex.customer.R

class CustomSquircleImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0): BaseCustomView(context, attrs, defStyle){

    override fun getStyleable(): IntArray =
        R.styleable.CustomSquircleImageView

    override fun onCreatedView() {

    }

    override fun applyStyleable(styleable: TypedArray) {
        styleable.apply {
            val description = getString(R.styleable.CustomSquircleImageView_description)
            val imgSource = getDrawable(R.styleable.CustomSquircleImageView_imgSource)
            val checkSource = getDrawable(R.styleable.CustomSquircleImageView_checkSource)
            // Dimensions are read as float pixels and truncated by toInt, so 12.7 becomes 12. A
            // missing attribute gives 0.
            val marginTopDescription = getDimension(R.styleable.CustomSquircleImageView_margin_description,0.toFloat()).toInt()
            val strokeSize = getDimension(R.styleable.CustomSquircleImageView_strokeSizeSV,0.toFloat()).toInt()
            val slideColor = getColor(R.styleable.CustomSquircleImageView_slideColorSV,Color.WHITE)
            // Without a description attribute, the text, padding and size stay as the layout
            // defines them.
            if(description != null) {
                findViewById<AppCompatTextView>(R.id.tv_description)?.text = description
                findViewById<AppCompatTextView>(R.id.tv_description)?.setPadding(0,marginTopDescription,0,0)
                // widthYYY defaults to 0. A value outside 0 to 2 matches no branch and keeps the
                // layout's text size.
                when(getInt(R.styleable.CustomSquircleImageView_widthYYY,0)) {
                    0 ->{
                        findViewById<AppCompatTextView>(R.id.tv_description)?.setTextSize(TypedValue.COMPLEX_UNIT_SP,context.resources.getDimension(R.dimen.sp_6))
                    }
                    1 ->{
                        findViewById<AppCompatTextView>(R.id.tv_description)?.setTextSize(TypedValue.COMPLEX_UNIT_SP,context.resources.getDimension(R.dimen.sp_4))

                    }
                    2 ->{
                        findViewById<AppCompatTextView>(R.id.tv_description)?.setTextSize(TypedValue.COMPLEX_UNIT_SP,context.resources.getDimension(R.dimen.sp_4))
                    }
                }
            }
            // Border width and color are applied even when the attributes are absent, giving width
            // 0 and white.
            findViewById<SquircleView>(R.id.sqImage).setBorderWidth(strokeSize)
            findViewById<SquircleView>(R.id.sqImage).setBorderColor(slideColor)
            imgSource?.let {
                findViewById<SquircleView>(R.id.sqImage)?.setImageDrawable(it)
            }
            checkSource?.let {
                // Scaling happens only when checkSource is set. Branch 0 keeps full scale, 1
                // shrinks the check to 80 percent and 2 shrinks it to 70 percent.
                when(getInt(R.styleable.CustomSquircleImageView_widthYYY,0)) {
                    0 -> {

                    }
                    1 ->{
                        findViewById<AppCompatImageView>(R.id.iv_check)?.scaleX = 0.8f
                        findViewById<AppCompatImageView>(R.id.iv_check)?.scaleY = 0.8f
                    }
                    2 ->{
                        findViewById<AppCompatImageView>(R.id.iv_check)?.scaleX = 0.7f
                        findViewById<AppCompatImageView>(R.id.iv_check)?.scaleY = 0.7f
                    }
                }
                findViewById<AppCompatImageView>(R.id.iv_check)?.setImageDrawable(it)
            }

        }
    }

    /**
     * Stays null until setListener is called. While it is null, the fade's end action does
     * nothing.
     */
    private var mListener: (() -> Unit)? = null
    // slide the description in, then fade in the check mark and notify the listener
    fun startAnimDescription() {
        val slideUp = AnimationUtils.loadAnimation(context, R.anim.bottom_to_top)
        slideUp.let {
            findViewById<AppCompatTextView>(R.id.tv_description).startAnimation(it)
            // Reads back the animation just started on the text so the listener can be attached to
            // it.
            findViewById<AppCompatTextView>(R.id.tv_description).animation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(p0: Animation?) {
                    findViewById<AppCompatTextView>(R.id.tv_description).animate().alpha(1f)
                }
                override fun onAnimationRepeat(p0: Animation?) {
                    return
                }

                // The check fade begins only after the slide finishes, so the listener fires 400
                // ms after the slide ends.
                override fun onAnimationEnd(p0: Animation?) {
                    findViewById<AppCompatImageView>(R.id.iv_check).animate().alpha(1f).setDuration(400).withEndAction(){
                        mListener?.invoke()
                    }.start()
                }
            })
        }
    }

    fun setListener(listener: () -> Unit) {
        mListener = listener
        // The listener is stored before the animation starts, so the end action sees it. Each call
        // restarts the whole sequence.
        startAnimDescription()
    }

    override fun getLayout(): Int {
        return R.layout.custom_squircle_image_layout
    }


}
