/*
 * Fills a cleaner-rating card from an OrderData. It shows the name, a status label and colour from
 * Ratings.getRatingData, the star bar, and an avatar loaded with Glide. Depending on
 * order.isRating, exactly one of the rating display and the "rate" card is visible. Each call to
 * onOrderChangeData replaces the card's click listener with the new callback.
 */
package com.bellavex.common.customize.order

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bellavex.common.R
import com.bellavex.common.customize.base.BaseCustomView
import com.bellavex.common.customize.rating_bar.MaterialRatingBar
import com.bellavex.common.extension.firstTextUpperCase
import com.bellavex.common.extension.isTrue
import com.bellavex.common.extension.visible
import com.bellavex.common.model.OrderData
import com.bellavex.common.model.Ratings
import de.hdodenhof.circleimageview.CircleImageView

class RatingsNinjaView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : BaseCustomView(context, attrs, defStyle) {

    override fun getLayout() = R.layout.custom_ratings_ninja
    fun onOrderChangeData(
        order: OrderData,
        onShowRating: (() -> Unit)? = null
    ) {
        // A missing rating counts as 0F here and on the bar. The result pair gives a string
        // resource for the status text and a colour resource for its tint.
        val ratingData = Ratings.getRatingData(order.ratings?.rate ?: 0F)
        findViewById<AppCompatTextView>(R.id.tv_rate_ninja_name)?.apply {
            text = order.ninjaName.firstTextUpperCase()
        }

        findViewById<AppCompatTextView>(R.id.tv_rate_ninja_status)?.apply {
            text = context.getString(ratingData.first)
            setTextColor(ContextCompat.getColor(context, ratingData.second))
        }
        findViewById<MaterialRatingBar>(R.id.ninja_rating_bar)?.apply {
            rating = order.ratings?.rate ?: 0F
            // The bar is marked selected for ratings of 4 or more; 4.0 is selected and 3.5 is not.
            isSelected = (order.ratings?.rate ?: 0F) >= 4
        }
        // The rating container and the rate card below use opposite conditions, so exactly one of
        // them is visible.
        findViewById<LinearLayout>(R.id.ln_container_rating)?.apply {
            visible(order.isRating.isTrue())
        }
        findViewById<CardView>(R.id.cv_rate_ninja)?.apply {
            visible(order.isRating.isTrue().not())
        }
        findViewById<CardView>(R.id.cv_rate_ninja)?.apply {
            // A null onShowRating leaves the card clickable but doing nothing.
            setOnClickListener {
                onShowRating?.invoke()
            }
        }
        // A null or empty avatar path loads the bundled default image, and either image is cropped
        // to a circle.
        Glide.with(context)
            .load(if (order.cleaner?.avatar?.defaultPath.isNullOrEmpty()) R.drawable.img_ninja_default else order.cleaner?.avatar?.defaultPath)
            .circleCrop()
            .into(findViewById<CircleImageView>(R.id.img_rate_ninja_avatar))
    }

}
