/*
 * A custom view that edits one car's subscription schedule: its date and time, location, services,
 * repeat flag, top-up and save. setData must run before any click, because every listener reads
 * the lateinit car and data that it stores. onCreatedView wires the listeners and the service
 * adapter. Clicks may change data (services, isRepeat) and then pass the car, the schedule and a
 * ScheduleSubsType to onScheduleClickListener, leaving any further handling to the caller. setData
 * marks package services as selected or disabled, shows a highlighted notice for used-up services,
 * and shows, animates or hides the whole view based on the source type and the editing flag.
 */
package com.bellavex.common.customize.subscription

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bellavex.common.R
import com.bellavex.common.customize.base.BaseCustomView
import com.bellavex.common.extension.animationHideView
import com.bellavex.common.extension.animationShowUpView
import com.bellavex.common.extension.copyObject
import com.bellavex.common.extension.getDefault
import com.bellavex.common.extension.gone
import com.bellavex.common.extension.isTrue
import com.bellavex.common.extension.setOnDelayClickListener
import com.bellavex.common.extension.timeFormat
import com.bellavex.common.extension.visible
import com.bellavex.common.feature.subscription.adapter.ServiceSubscriptionAdapter
import com.bellavex.common.model.Service
import com.bellavex.common.model.Subscription.SubscriptionCar
import com.bellavex.common.model.Subscription.SubscriptionSchedule
import com.bellavex.common.model.Subscription.SubscriptionService
import com.bellavex.common.utils.Utils

class ScheduleSubSettingsView : BaseCustomView {
    /**
     * Set only by setData. A click handled before the first setData call reads this uninitialized
     * lateinit property and throws.
     */
    private lateinit var data: SubscriptionSchedule
    private lateinit var car: SubscriptionCar
    /**
     * Created in onCreatedView only when rv_service is found. If it stays null, setData skips
     * refreshing the list.
     */
    private var mSerViceAdapter: ServiceSubscriptionAdapter? = null
    /**
     * Receives the current car, the schedule (already updated for SERVICE and REPEAT) and which
     * control fired.
     */
    var onScheduleClickListener: ((SubscriptionCar, SubscriptionSchedule, ScheduleSubsType) -> Unit)? =
        null

    var onClickCarView: ((SubscriptionCar, SubscriptionSchedule) -> Unit)? =
        null

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun getLayout(): Int {
        return R.layout.customer_schedule_settings
    }

    override fun onCreatedView() {
        super.onCreatedView()
        val mIvArrow = findViewById<AppCompatImageView>(R.id.iv_arrow)
        mIvArrow?.let {
            // The arrow starts rotated by -180 degrees, and each toggle plays a rotate animation
            // in the matching direction.
            it.rotation = -180f
            it.setOnDelayClickListener {
                // The current visibility of the services container picks the direction. If it is
                // not VISIBLE, the click expands it; otherwise the click collapses it.
                val showAnimation =
                    findViewById<LinearLayout>(R.id.ln_container_select_services).visibility != View.VISIBLE
                // Any exception thrown by the lookups or the animations is caught and dropped, so
                // a failed toggle leaves the view as it was.
                runCatching {
                    if (showAnimation) {
                        findViewById<LinearLayout>(R.id.ln_container_select_services)?.animationShowUpView()
                        findViewById<AppCompatImageView>(R.id.iv_arrow)?.startAnimation(
                            Utils.animateRotateClockwise(
                                showAnimation,
                                context
                            )
                        )
                    } else {
                        findViewById<LinearLayout>(R.id.ln_container_select_services)?.animationHideView()
                        findViewById<AppCompatImageView>(R.id.iv_arrow)?.startAnimation(
                            Utils.animateRotateClockwise(
                                showAnimation,
                                context
                            )
                        )
                    }

                }
            }
        }
        val mRvServices = findViewById<RecyclerView>(R.id.rv_service)
        mRvServices?.let {
            mRvServices.layoutManager =
                LinearLayoutManager(mRvServices.context, RecyclerView.VERTICAL, false)
            // On any item click, data.services is replaced by the services of every selected
            // adapter entry that has a non-null service. For example, with A selected, B
            // unselected and C selected, the list becomes [A, C]. The listener is then told
            // SERVICE.
            mSerViceAdapter = ServiceSubscriptionAdapter(arrayListOf(), onItemClick = {
                val services = arrayListOf<Service>()
                mSerViceAdapter?.mServices?.filter {
                    it.isSelected && it.service != null
                }?.forEach {
                    services.add(it.service!!)
                }
                data.services = services
                onScheduleClickListener?.invoke(
                    car,
                    data,
                    ScheduleSubsType.SERVICE
                )
            }, onShowServiceInfoClick = {})
            mRvServices.adapter = mSerViceAdapter
        }
        findViewById<ConstraintLayout?>(R.id.date_time_layout)?.setOnDelayClickListener {
            onScheduleClickListener?.invoke(
                car,
                data,
                ScheduleSubsType.CALENDAR
            )
        }
        findViewById<RelativeLayout?>(R.id.btn_add_top_up)?.setOnDelayClickListener {
            onScheduleClickListener?.invoke(
                car,
                data,
                ScheduleSubsType.TOP_UP
            )
        }
        findViewById<ConstraintLayout?>(R.id.location_info_layout)?.setOnDelayClickListener {
            onScheduleClickListener?.invoke(
                car,
                data,
                ScheduleSubsType.LOCATION
            )
        }
        findViewById<LinearLayout?>(R.id.btn_save)?.setOnDelayClickListener {
            onScheduleClickListener?.invoke(
                car,
                data,
                ScheduleSubsType.SAVE
            )
        }
        findViewById<RadioButton>(R.id.sw_repeat).setOnDelayClickListener {
            // Flips isRepeat between 1 and 0 as judged by isTrue, so 1 becomes 0 and 0 becomes 1,
            // before reporting REPEAT.
            data.isRepeat = if (isTrue(data.isRepeat).not()) 1 else 0
            onScheduleClickListener?.invoke(
                car,
                data,
                ScheduleSubsType.REPEAT
            )
        }
    }


    fun setData(
        car: SubscriptionCar,
        data: SubscriptionSchedule,
        packageServices: ArrayList<SubscriptionService>,
        from: SubscriptionCarView.Type
    ) {
        this.car = car
        this.data = data
        findViewById<AppCompatTextView>(R.id.tv_calendar_date)?.apply {
            // The pattern gives day, short month name, year, and 12-hour time with an AM/PM
            // marker.
            text = data.date?.timeFormat("dd MMM, yyyy hh:mm a")
        }
        findViewById<AppCompatTextView>(R.id.tv_select_location)?.apply {
            text = data.address?.description
        }
        // When the view is used from ORDER, the location and service pickers get false, so they
        // are hidden.
        findViewById<ConstraintLayout?>(R.id.location_info_layout)?.visible(from != SubscriptionCarView.Type.ORDER)
        findViewById<LinearLayout?>(R.id.select_service_layout)?.visible(from != SubscriptionCarView.Type.ORDER)

        findViewById<RadioButton?>(R.id.sw_repeat)?.apply {
            isChecked = isTrue(data.isRepeat)
            // The repeat toggle shows the stored flag, but it can be changed only while the car is
            // active.
            isEnabled = car.isCarActive
        }

        // The package list goes through copyObject into an array and then a list, and entries
        // without a service slug are dropped. All later selection and disable marks are made on
        // these resulting objects.
        val packageServices = copyObject(packageServices, Array<SubscriptionService>::class.java)
            .asList()
            .filter { it.service?.slug != null }

        var selectedOTId: String? = null

        // An entry counts as selected when its slug matches a service already in the schedule.
        // selectedOTId takes the otId from the selected entries in list order and stops changing
        // once it is non-null.
        packageServices.forEach { packageService ->
            packageService.isSelected = data.services?.find {
                it.slug == packageService.service?.slug
            } != null
            if (packageService.isSelected && selectedOTId == null)
                selectedOTId = packageService.service?.otId
        }

        // Only services sharing the otId of the first selected service stay selectable
        packageServices.forEach {
            it.apply {
                // For example, if selectedOTId is "x", an entry with otId "y" is deselected and
                // disabled, while entries with "x" stay enabled. If nothing is selected, every
                // entry stays enabled.
                isDisabled = if (selectedOTId != null && service?.otId != selectedOTId) {
                    isSelected = false
                    true
                } else false
            }
        }

        // The whole adapter list is replaced and redrawn with the filtered, marked entries.
        mSerViceAdapter?.apply {
            mServices.clear()
            mServices.addAll(packageServices)
            notifyDataSetChanged()
        }

        // A service counts as used up when it is not selected and its remaining count is zero or
        // less. When remaining is null, defaultRemaining is used instead, so null remaining with
        // defaultRemaining 0 counts as used up.
        setConsumedService(
            packageServices.filter {
                !it.isSelected && (it.remaining ?: it.defaultRemaining) <= 0
            },
            car.subName.getDefault()
        )
        findViewById<LinearLayout?>(R.id.btn_save)?.apply {
            isEnabled = data.isEnableSaveButton
        }
        when {
            from == SubscriptionCarView.Type.ORDER || from == SubscriptionCarView.Type.CREATE -> {
                gone()
            }
            data.isEditing.getDefault() && visibility != View.VISIBLE -> {
                // When isAddMore is true, the view appears at once without animation, and the flag
                // is cleared so this happens only once.
                if (data.isAddMore == true) {
                    data.isAddMore = null
                    visible()
                } else {
                    // The show animation is posted to run later on the UI thread instead of
                    // starting inside this call.
                    post {
                        animationShowUpView()
                    }
                }
            }
            data.isEditing.getDefault().not() && visibility != View.GONE -> {
                animationHideView()
            }
        }
    }


    /**
     * The top-up button and the description are shown together only when the list is non-empty.
     * The description text is set only in that case.
     */
    private fun setConsumedService(services: List<SubscriptionService>?, subName: String) {
        findViewById<RelativeLayout?>(R.id.btn_add_top_up)?.visible(
            services.isNullOrEmpty()
                .not()
        )
        findViewById<AppCompatTextView?>(R.id.tv_schedule_description)?.visible(
            services.isNullOrEmpty()
                .not()
        )
        if (services.isNullOrEmpty()) return
        findViewById<AppCompatTextView?>(R.id.tv_schedule_description)?.text =
            formatConsumed(context, services, subName)
    }

    /**
     * The int codes run from 0 to 9. This view's own listeners fire only CALENDAR, LOCATION,
     * SERVICE, TOP_UP, REPEAT and SAVE.
     */
    enum class ScheduleSubsType(val type: Int) {
        CALENDAR(0),
        LOCATION(1),
        SERVICE(2),
        TOP_UP(3),
        REPEAT(4),
        SAVE(5),
        EDIT(6),
        DELETE_SCHEDULE(7),
        ADD_MORE(8),
        DELETE_CAR(9),
    }

    companion object {
        /**
         * Builds the two string resources with a middle part such as "2x Wash, 1x Polish" between
         * them. The middle part, including the spaces around it, is colored and bold. A null count
         * or name is replaced by getDefault's value.
         */
        fun formatConsumed(
            context: Context,
            list: List<SubscriptionService>,
            packageName: String
        ): Spannable {
            val valueStatic = context.getString(R.string.text_subs_description_1)
            var servicesName = ""
            list.forEach { service ->
                servicesName += "${service.count.getDefault()}x ${service.service?.serviceName.getDefault()}, "
            }
            // Removes the trailing ", " left by the loop. The length check skips this step for an
            // empty list, where the middle part stays empty.
            if (servicesName.length > 2) {
                servicesName = servicesName.substring(0, servicesName.length - 2)
            }
            val valueStatic2 =
                context.getString(R.string.text_subs_description_2, packageName)
            val value = "$valueStatic $servicesName $valueStatic2"
            val string = SpannableString(value)
            // The span runs from the end of the first text to the start of the second. With an
            // empty list it covers only the two joining spaces.
            string.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        context,
                        R.color.color_red_carnation
                    )
                ), valueStatic.length, value.length - valueStatic2.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            string.setSpan(
                StyleSpan(Typeface.BOLD),
                valueStatic.length,
                value.length - valueStatic2.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            return string
        }
    }

}
