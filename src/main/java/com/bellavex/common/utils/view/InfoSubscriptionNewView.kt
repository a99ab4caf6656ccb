/*
 * Shows a subscription's details as a vertical list inside an inflated custom view. Callers pass a
 * Subscription and a display Type to setData, which builds a flat list of header, package, benefit
 * and additional-car rows through createDataList and hands it, with the same Type, to
 * NewSubscriptionInfoAdapter. The Type also picks the list's side padding, and for the
 * car-choosing dialog it sets the root view's background to the trans color. Each setData call
 * creates a fresh layout manager and adapter, so a later call replaces the earlier rows.
 */
package com.bellavex.common.utils.view

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bellavex.common.R
import com.bellavex.common.customize.base.BaseCustomView
import com.bellavex.common.extension.getDefault
import com.bellavex.common.extension.getDp
import com.bellavex.common.feature.raffledraw.NewSubscriptionInfoAdapter
import com.bellavex.common.feature.raffledraw.SubscriptionAdditionalCarItemModelView
import com.bellavex.common.feature.raffledraw.SubscriptionBenefitItemModelView
import com.bellavex.common.feature.raffledraw.SubscriptionHeaderItemModelView
import com.bellavex.common.feature.raffledraw.SubscriptionItemModelView
import com.bellavex.common.feature.raffledraw.SubscriptionPackageItemModelView
import com.bellavex.common.feature.subscription.SubscriptionActivity
import com.bellavex.common.model.Subscription

class InfoSubscriptionNewView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : BaseCustomView(context, attrs, defStyle) {
    override fun getLayout() = R.layout.view_new_info_subscription
    /**
     * Selects which rows createDataList builds and which horizontal padding setData applies.
     */
    enum class Type(val type: Int) {
        LIST(0), MY_DETAILS(1), BOTTOM_DIALOG(2), CHOOSE_CAR_DIALOG(3)
    }

    fun setData(
        data: Subscription, type: Type, openType: SubscriptionActivity.OpenType = SubscriptionActivity.OpenType.FROM_NORMAL
    ) {
        // When the view holds no rv_info_package RecyclerView, the let block is skipped and
        // nothing is shown.
        findViewById<RecyclerView>(R.id.rv_info_package)?.let {
            with(it) {
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                adapter = NewSubscriptionInfoAdapter(createDataList(data, type, openType), type)
                // Left padding is getDp(12) for MY_DETAILS, getDp(14) for BOTTOM_DIALOG and 0
                // otherwise; right padding is getDp(12) only for MY_DETAILS; top and bottom stay
                // 0.
                setPadding(
                    if (type == Type.MY_DETAILS) getDp(12) else if (type == Type.BOTTOM_DIALOG) getDp(14) else
                        0,
                    0,
                    if (type == Type.MY_DETAILS) getDp(12) else if (type == Type.BOTTOM_DIALOG) getDp(0)
                    else
                        0,
                    0
                )
            }
        }
    }

    /**
     * Builds the rows in display order; a null list field adds no rows, but header rows are still
     * added using getDefault on their names.
     */
    private fun createDataList(
        data: Subscription,
        type: Type,
        openType: SubscriptionActivity.OpenType
    ): ArrayList<SubscriptionItemModelView> {
        val dataList = arrayListOf<SubscriptionItemModelView>()
        when (type) {
            Type.LIST -> {
                // Detail header, each package, then benefit header and each benefit; both headers
                // appear even when their lists are null.
                dataList.add(SubscriptionHeaderItemModelView(getDefault(data.packagesDetailName)))
                data.packages?.forEach {
                    dataList.add(SubscriptionPackageItemModelView(it))
                }
                dataList.add(SubscriptionHeaderItemModelView(getDefault(data.packagesBenefitsName)))
                data.packagesBenefits?.forEach {
                    dataList.add(SubscriptionBenefitItemModelView(it))
                }

            }
            Type.CHOOSE_CAR_DIALOG -> {
                // Adds a single row for the whole additionalsCars object rather than one per car,
                // and no row when it is null.
                data.additionalsCars?.let {
                    dataList.add(SubscriptionAdditionalCarItemModelView(it))
                }

                // Context.getColor needs API 23, so on older versions the root background is left
                // as it was; this changes the view itself while the list is built.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    findViewById<ConstraintLayout>(R.id.root_view).setBackgroundColor(context.getColor(R.color.trans))
                }
            }
            Type.MY_DETAILS -> {
                // Only packages whose count is non-null get a row, and no header is added.
                data.packages?.filter { it.count != null }?.forEach {
                    dataList.add(SubscriptionPackageItemModelView(it))
                }
            }
            Type.BOTTOM_DIALOG -> {
                // Picks the car count and, outside the modify-car flow, first adds the normal
                // packages under their header. Example: FROM_MODIFY_CAR uses
                // additionalModifyCarNumber and lists no normal packages; any other open type
                // lists them and uses additionalCarNumber.
                val count =
                    if (openType == SubscriptionActivity.OpenType.FROM_MODIFY_CAR) {
                        data.additionalModifyCarNumber
                    } else {
                        //add normal packages
                        dataList.add(SubscriptionHeaderItemModelView(getDefault(data.packagesDetailName)))
                        data.packages?.forEach {
                            dataList.add(SubscriptionPackageItemModelView(it))
                        }
                        data.additionalCarNumber
                    }
                //car packages and add cars
                if (!data.cars.isNullOrEmpty() && count > 0) {
                    data.additionalsCars?.let {
                        // The header fills R.string.name_number with the car group's name and the
                        // count as text, so a count of 2 passes "2".
                        dataList.add(
                            SubscriptionHeaderItemModelView(
                                context.getString(
                                    R.string.name_number, getDefault(it.name), "${getDefault(count)}"
                                )
                            )
                        )
                        // Here it is each package of the additional-car group, not the group
                        // itself.
                        it.packages?.forEach {
                            dataList.add(SubscriptionPackageItemModelView(it))
                        }
                    }
                }


            }
        }
        return dataList
    }

}
