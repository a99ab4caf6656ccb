/*
 * Shows a dialog that lists previously used customers without duplicates and reports the choice
 * through an optional callback. Picking a row passes that customer to the callback and dismisses
 * the dialog. onDismiss then calls the callback with null, so after a selection the callback runs
 * twice, first with the customer and then with null.
 */
package com.bellavex.customer.ui.login.login

import android.content.DialogInterface
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bellavex.common.base.BaseFragmentDialog
import com.bellavex.common.base.viewmodel.EmptyViewModel
import com.bellavex.common.model.Customer
import com.bellavex.customer.R

class LastUserDialog(
    private var datas: ArrayList<Customer> = arrayListOf(),
    private val onItemClick: ((Customer?) -> Unit)? = null
) : BaseFragmentDialog<EmptyViewModel>() {

    override fun getLayoutRes(): Int = R.layout.dialog_last_user

    override fun getStyle() = R.style.BaseStyleDialogNotAmination

    override fun initView() {
        super.initView()

        view!!.findViewById<RecyclerView>(R.id.rv_phone_number)?.let {

            val linearLayoutManager = LinearLayoutManager(
                it.context, RecyclerView.VERTICAL, false
            )

            it.layoutManager = linearLayoutManager

            // toSet drops customers that are equal under Customer's equals and keeps first-seen
            // order, so [A, B, A] is listed as [A, B].
            val distinctDatas = datas.toSet().toCollection(ArrayList())

            lastUserAdapter = LastUserAdapter(distinctDatas) { customer ->
                onItemClick?.invoke(customer)
                dismiss()
            }

            it.adapter = lastUserAdapter
        }

        view!!.findViewById<CardView>(R.id.cv_button)?.setOnClickListener {
            dismiss()
        }
        view!!.findViewById<ConstraintLayout>(R.id.root_view)?.setOnClickListener {
            dismiss()
        }
        // This listener consumes taps inside the container so they do not fall through to
        // root_view and close the dialog.
        view!!.findViewById<ConstraintLayout>(R.id.rl_container)?.setOnClickListener {
            // do nothing
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onItemClick?.invoke(null)
    }

    /**
     * Assigned only in initView when rv_phone_number is found; reading it before then throws.
     */
    lateinit var lastUserAdapter: LastUserAdapter
}
