/*
 * Dialog that lists call reasons for a customer; picking one asks MakeCallViewModel to start a
 * call between the customer phone and the staff phones. Callers must set cPhone, ninja and
 * onSuccess before the view is built, because initView reads them only once. Which reason list
 * appears depends on ninja's isRoleNinja flag.
 */
package com.bellavex.common.customize.dialog.call

import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bellavex.common.R
import com.bellavex.common.base.BaseFragmentDialog
import com.bellavex.common.extension.getDefault
import com.bellavex.common.model.Ninja

class MakeCallDialogFragment : BaseFragmentDialog<MakeCallViewModel>() {
    var cPhone: String? = null

    var ninja: Ninja? = null

    var onSuccess: (() -> Unit)? = null

    override fun getLayoutRes(): Int {
        return R.layout.dialog_customer_action
    }

    override fun initView() {
        super.initView()
        // Tapping the outer root view closes the dialog, the same as the close icon.
        view?.findViewById<LinearLayout>(R.id.root_view)?.setOnClickListener {
            dismiss()
        }
        view?.findViewById<ImageView>(R.id.ivClose)?.setOnClickListener {
            dismiss()
        }
        // Collects ninja's non-null phones in the order phone1 then phone2, and stays empty if
        // ninja is null or both phones are null.
        val sPhones = arrayListOf<String>()
        ninja?.apply {
            phone1?.let { sPhones.add(it) }
            phone2?.let { sPhones.add(it) }
        }
        view?.findViewById<RecyclerView>(R.id.rv_reason)?.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            val reasons = if (ninja?.isRoleNinja.getDefault()) {
                context.resources.getStringArray(R.array.staff_call_reason).toMutableList()
            } else {
                context.resources.getStringArray(R.array.admin_call_reason).toMutableList()

            }
            adapter = CallReasonAdapter(reasons, { reason ->
                viewModel.makePhoneCall(cPhone.getDefault(), sPhones, reason, onSuccess)
            })
        }
        initViewModel()
    }
}
