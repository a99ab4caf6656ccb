/*
 * Shows the given days in a dialog, hands the tapped day to onSuccess, then closes itself.
 */
package com.bellavex.common.feature.schedule

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bellavex.common.R
import com.bellavex.common.base.BaseFragmentDialog
import com.bellavex.common.base.viewmodel.EmptyViewModel
import com.bellavex.common.model.Day
import kotlinx.android.synthetic.main.dialog_list_day.view.*

class DayScheduleDialog(
    private var days: ArrayList<Day> = arrayListOf(),
    val onSuccess: ((Day) -> Unit)? = null

) : BaseFragmentDialog<EmptyViewModel>() {
    override fun getLayoutRes() = R.layout.dialog_list_day

    lateinit var mCarAdapter: DayAdapter


    override fun initView() {
        super.initView()
        view!!.rv_day?.run {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            val mList = days
            // Adapter creation is deferred with post, so mCarAdapter stays unset until that
            // runnable runs, and reading it earlier throws. The days list is passed as is, so the
            // adapter's selection changes land in the caller's list.
            post {
                mCarAdapter = DayAdapter(mList) {
                    onSuccess?.invoke(it)
                    dismiss()
                }
                adapter = mCarAdapter

            }
        }
    }


}
