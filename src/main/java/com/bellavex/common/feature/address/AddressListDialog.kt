/*
 * A bottom sheet that lists the addresses stored in prefs.addresses, lets the user choose one as
 * the default through AddressViewModel.update, and opens AddressActivity to add a new one. The
 * list is read from preferences when the sheet is built and read again when AddressActivity
 * returns an address. That refresh depends on the adapter having been created in init first.
 */
package com.bellavex.common.feature.address

import android.app.Activity
import android.content.Intent
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bellavex.common.R
import com.bellavex.common.base.BaseBottomSheetDialogFragment
import com.bellavex.common.data.preference.IConfigurationPrefs
import com.bellavex.common.extension.setOnDelayClickListener
import com.bellavex.common.model.Address

class AddressListDialog(
    val viewModel: AddressViewModel,
    val prefs: IConfigurationPrefs,
    val onDefaultChange: () -> Unit
) :
    BaseBottomSheetDialogFragment() {

    /**
     * This is assigned only inside initListAddress, and only when the list view is found.
     * onActivityResult reads it, so init must have run first.
     */
    private lateinit var addressAdapter: AddressAdapter

    override fun getLayoutId(): Int {
        return R.layout.dialog_address_list
    }

    override fun init() {
        initListAddress()

        requireView().findViewById<AppCompatButton>(R.id.btn_add_new_address)?.apply {
            setOnDelayClickListener {
                val intent = Intent(this@AddressListDialog.context, AddressActivity::class.java)
                intent.putExtra("address_type", AddressActivity.Type.USER_ADDRESS_MANAGEMENT.value)
                // Request code 123 is the value that onActivityResult checks. The activity opens
                // in user-address-management mode.
                startActivityForResult(intent, 123)
            }
        }
    }

    private fun initListAddress() {
        requireView().findViewById<RecyclerView>(R.id.saved_address_list_layout)?.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            addressAdapter = AddressAdapter(
                prefs.addresses ?: arrayListOf(),
                onItemClick = { data, _, _ ->
                    if (data != null) {
                        // Tapping an address marks it as the default through the view model. On
                        // success the caller's onDefaultChange runs before the sheet closes. A
                        // null item just closes the sheet.
                        viewModel.update(data, true) {
                            onDefaultChange()
                            dialog?.dismiss()
                        }
                    } else {
                        dismiss()
                    }
                }
            )
            addressAdapter.apply {
                // This scrolls to the entry flagged as default. For example, if the default is the
                // third entry, findIndex is 2.
                val address = list.firstOrNull { it.isDefault == true }
                if (address != null) {
                    val findIndex = list.indexOf(address)
                    scrollToPosition(findIndex)
                }
            }
            adapter = addressAdapter
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 123) {
                @Suppress("DEPRECATION")
                val address = data?.getParcelableExtra<Address?>("address_data")
                if (address != null) {
                    // The returned address is not inserted directly. Instead the whole list is
                    // reloaded from prefs.addresses, so it shows whatever the preferences hold at
                    // this moment.
                    addressAdapter.list = prefs.addresses ?: arrayListOf()
                    addressAdapter.notifyDataSetChanged()
                }
            }
        }
    }
}
