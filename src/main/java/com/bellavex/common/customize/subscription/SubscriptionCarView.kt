/*
 * Renders one subscription car as a card with its image, manufacturer, model and year, an active
 * switch and a list of its schedules shown through a CarScheduleAdapter. onCreatedView creates
 * that adapter with empty data, and each later setData call refills the same adapter and rebinds
 * every click handler. User actions are passed out through three callback properties that the host
 * assigns. The Type given to setData decides which controls are visible.
 */
package com.bellavex.common.customize.subscription

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bellavex.common.R
import com.bellavex.common.customize.base.BaseCustomView
import com.bellavex.common.customize.subscription.ScheduleSubSettingsView.ScheduleSubsType
import com.bellavex.common.extension.copyObject
import com.bellavex.common.extension.gone
import com.bellavex.common.extension.setOnDelayClickListener
import com.bellavex.common.extension.visible
import com.bellavex.common.feature.subscription.adapter.CarScheduleAdapter
import com.bellavex.common.model.Subscription
import com.bellavex.common.model.Subscription.SubscriptionSchedule
import kotlinx.android.synthetic.main.custom_subscription_car_layout.view.*

class SubscriptionCarView : BaseCustomView {

    // Created in onCreatedView and reused afterwards; if rv_car_schedule is absent it stays null
    // and setData skips the schedule refresh.
    private var mScheduledAdapter: CarScheduleAdapter? = null
    var onClickCarView:  ((Subscription.SubscriptionCar, Int) -> Unit)? = null
    // Also handed to the adapter in setData, so the schedule rows share this handler with the
    // delete and add-schedule buttons.
    var onScheduleClickListener: ((Subscription.SubscriptionCar, Subscription.SubscriptionSchedule, ScheduleSubsType) -> Unit)? =
        null
    // Receives the car id and the opposite of its current active flag; the switch is not updated
    // here from the result.
    var onActiveCarClicked: ((String, Boolean) -> Unit)? = null

    override fun getLayout(): Int {
        return R.layout.custom_subscription_car_layout
    }

    // DETAILS shows the delete button and hides the arrow, ORDER hides the add-schedule button,
    // and CREATE and ORDER tie the add-schedule container to the car's active flag.
    enum class Type(val type: Int) {
        CREATE(0),
        DETAILS(1),
        SCHEDULE(2),
        ORDER(3)
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, set: AttributeSet?) : this(context, set, 0)

    @SuppressLint("ResourceType")
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    override fun onCreatedView() {
        super.onCreatedView()
        rv_car_schedule?.apply {
            // Allows up to 100 recycled holders for view type 0.
            recycledViewPool.setMaxRecycledViews(
                0,
                100
            )
            // Disabled so the list moves with its scrolling parent instead of scrolling on its
            // own.
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(context)
            mScheduledAdapter = CarScheduleAdapter(
                Subscription.SubscriptionCar(),
                arrayListOf(),
                arrayListOf(),
                Type.CREATE,
                null
            )

            adapter = mScheduledAdapter
        }
    }


    @SuppressLint("SetTextI18n")
    fun setData(
        data: Subscription.SubscriptionCar,
        packageServices: ArrayList<Subscription.SubscriptionService>,
        from: Type = Type.CREATE,
        isShowInBookDetail: Boolean = false,
        position: Int = 0,
        allowAddMore: Boolean = true
    ) {
        // An active car that is being edited or has no schedules ignores the tap, while an
        // inactive car always reports it to onClickCarView.
        root_view?.setOnClickListener {
            if (data.isCarActive) {
                if(data.isEditingSchedule) {
                    return@setOnClickListener
                }

                if (data.schedules.isNullOrEmpty()) {
                    return@setOnClickListener
                }
            }

            onClickCarView?.invoke(data, position)
        }
        cv_delete_car.visible(from == Type.DETAILS)
        cv_delete_car.setOnDelayClickListener {
            onScheduleClickListener?.invoke(data, SubscriptionSchedule(), ScheduleSubsType.DELETE_CAR)
        }

        rv_car_schedule?.visible(!data.schedules.isNullOrEmpty())

        // The confirmation defaults below are written into data.schedules itself before the
        // adapter's list is filled.
        mScheduledAdapter?.apply {
            // Schedules without a confirmation state are treated as confirmed
            data.schedules?.forEach { schedule ->
                if (schedule.isConfirmed == null) {
                    schedule.isConfirmed = true
                }
            }
            mScheduleClickListener = onScheduleClickListener
            this.car = data
            this.packageServices = packageServices
            this.from = from
            mScheduleSubs.clear()
            // The adapter's list is cleared and refilled rather than replaced, and a null
            // schedules list leaves it empty.
            mScheduleSubs.addAll((data.schedules ?: arrayListOf()).copyObject(Array<Subscription.SubscriptionSchedule>::class.java))
            notifyDataSetChanged()
        }

        sw_car?.apply {
            isChecked = data.isCarActive
            // The new state is computed from data.isCarActive at click time and only reported, not
            // applied.
            setOnDelayClickListener { onActiveCarClicked?.invoke(data.id, data.isCarActive.not()) }
        }

        // A null image URL becomes an empty string, so the placeholder or error drawable is shown
        // instead.
        Glide.with(this)
            .load(data.manufacturer?.image ?: "")
            .placeholder(R.drawable.img_place_holder_image)
            .error(R.drawable.img_place_holder_image)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(iv_order_image)

        tv_manufacturer?.apply {
            text = data.manufacturer?.name
        }

        tv_model_year?.apply {
            // For example, a model of "Civic" and a year of 2020 produce "Civic | 2020".
            text = data.model + " | " + data.year
        }

        rl_button_add_more?.apply {
            tv_add_more?.apply {
                text =
                    context.getString(
                        if (data.schedules.isNullOrEmpty()) {
                            R.string.text_set_up_fixed_schedule
                        } else {
                            R.string.text_set_up_another_schedule
                        }
                    )
            }

            // With from set to ORDER or allowAddMore false, the button is hidden whatever the
            // schedule count.
            visible(from != Type.ORDER && allowAddMore)

            setOnDelayClickListener {
                onScheduleClickListener?.invoke(
                    data,
                    SubscriptionSchedule(),
                    ScheduleSubsType.ADD_MORE
                )
            }
        }

        // Any exception thrown while adjusting this container is dropped, so the steps after it
        // still run.
        runCatching {
            ln_container_add_schedule?.apply {
                if (from == Type.CREATE || from == Type.ORDER) {
                    // The visibility change is queued on the view's message queue, so it applies
                    // after the current binding pass.
                    post { visible(data.isCarActive) }
                    findViewById<View>(R.id.break_line)?.gone()
                } else {
                    visible()
                }
            }
        }

        runCatching {
            iv_arrow?.apply {
                if (from == Type.DETAILS || from == Type.SCHEDULE) {
                    gone()
                } else {
                    // For example, an empty schedule list shows the arrow, and so does a first
                    // schedule whose isEditing is true.
                    visible(data.schedules.isNullOrEmpty() || data.schedules?.get(0)?.isEditing == true)
                }
            }
        }
    }
}
