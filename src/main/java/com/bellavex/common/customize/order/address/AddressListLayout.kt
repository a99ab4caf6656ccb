/*
 * Shows a user's saved addresses as a horizontal, snapping card list and reports what the user
 * does with them through one callback, onAddressConfirmedListener, tagged with a Type.
 * initAddresses must run first: it stores the view model, marks and sorts the default address,
 * builds the adapter and attaches the scroll listener that later reports the card the list settles
 * on. The public on* methods then change the adapter's items in place and refresh them.
 * showAddressDetails opens the details dialog, whose actions go through the view model's delete,
 * update or create, then edit the adapter list and fire the callback. The host must also assign
 * fragmentManager before any dialog can be shown.
 */
package com.bellavex.common.customize.order.address

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.model.LatLng
import com.bellavex.common.R
import com.bellavex.common.customize.base.BaseCustomView
import com.bellavex.common.customize.dialog.ConfirmDialog
import com.bellavex.common.customize.dialog.ErrorDialog
import com.bellavex.common.customize.dialog.SuccessDialog
import com.bellavex.common.customize.recyclerView.SnapOnScrollListener
import com.bellavex.common.extension.copyObject
import com.bellavex.common.extension.getDefault
import com.bellavex.common.extension.visible
import com.bellavex.common.feature.address.AddressAdapter
import com.bellavex.common.feature.address.AddressDetailsDialog
import com.bellavex.common.feature.address.AddressViewModel
import com.bellavex.common.model.Address

/**
 * Holds one address list per view; calling initAddresses again replaces the adapter and snap
 * helper, but adds another scroll listener.
 */
@SuppressLint("NotifyDataSetChanged")
class AddressListLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : BaseCustomView(context, attrs, defStyle) {

    /**
     * Null until initAddresses runs, so every method that touches it does nothing before then.
     */
    private var addressAdapter: AddressAdapter? = null

    /**
     * Set by initAddresses; the dialog callbacks and addNewAddress read it, so they throw if a
     * dialog is used before initialisation.
     */
    private lateinit var viewModel : AddressViewModel

    /**
     * Kept so the view-model callbacks can dismiss the dialog once their request finishes.
     */
    private var dialog: AddressDetailsDialog? = null

    lateinit var fragmentManager: FragmentManager

    override fun getLayout(): Int {
        return R.layout.custom_address_list_layout
    }

    /**
     * Receives the address, or null, and what happened to it; both values are null when the
     * adapter reports no address.
     */
    var onAddressConfirmedListener: ((Address?, Type?) -> Unit)? = null


    /**
     * The flags pick which delayed SELECTED call, if any, fires after setup: recovery sends a null
     * address, first init sends the default one.
     */
    fun initAddresses(
        viewModel : AddressViewModel,
        addresses: ArrayList<Address>,
        isFromOrder: Boolean = false,
        isFromStaff: Boolean = false,
        isFirstInit: Boolean = false,
        isFromRecovery: Boolean = false,
    ) {

        this.viewModel = viewModel

        // The default flags below are written to this result, and the adapter gets this result,
        // not the caller's list.
        var addressesCopy = addresses.copyObject<Array<Address>>()

        addressesCopy.forEach { address ->
            address.isDefault = when {
                addressesCopy.size == 1 -> true
                // When the request address has location_2, only the item with its id becomes
                // default; with ids 7, 8 and 9 and request id 8, only 8 is marked. A single
                // address is always the default.
                viewModel.requestAddress.location_2 != null -> address.id == viewModel.requestAddress.id
                else -> address.isDefault
            }
        }

        if (addressesCopy.size > 1) {
            // Moves default items to the front, so position 0 holds the default and
            // scrollToPosition(0) shows it.
            addressesCopy.sortByDescending { it.isDefault }
        }

        findViewById<RecyclerView>(R.id.rv_locations)?.apply {

            visible()
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

            addressAdapter = AddressAdapter(
                addressesCopy.toCollection(ArrayList()),
                true,
                isFromStaff
            ) { address, isUpdate, itemCount ->
                when {
                    // The adapter's callback supplies the address, whether the tap asks for
                    // editing, and a position to scroll to.
                    address != null && isUpdate -> {
                        showAddressDetails(address, AddressDetailsDialog.Type.UPDATE)
                    }
                    address != null -> {
                        onAddressConfirmedListener?.invoke(address, Type.SELECTED)
                        findViewById<RecyclerView>(R.id.rv_locations)?.smoothScrollToPosition(
                            itemCount
                        )
                    }
                    else -> {
                        onAddressConfirmedListener?.invoke(null, null)
                    }
                }
            }

            adapter = addressAdapter

            // A SnapHelper cannot attach to a list that already has a fling listener, so this
            // clears any left from an earlier call.
            onFlingListener = null

            val snapHelper = LinearSnapHelper().also { it.attachToRecyclerView(this) }

            if (addressesCopy.isNotEmpty()) {
                // Nothing is auto-selected unless some address is default after the marking above.
                addressesCopy.firstOrNull { it.isDefault.getDefault() }?.also { address ->

                    if (isFromRecovery) {

                        // The 800 ms delay lets the list settle before the callback runs.
                        postDelayed({
                            onAddressConfirmedListener?.invoke(null, Type.SELECTED)
                        }, 800L)

                    } else {

                        scrollToPosition(0)

                        if (isFirstInit) {

                            // addresses.first() throws on an empty list; runCatching drops that
                            // failure, so then no callback is posted.
                            runCatching {

                                val firstAddress =
                                    addressAdapter?.list?.firstOrNull { it.isDefault.getDefault() }
                                        ?: addresses.first()

                                postDelayed({
                                    onAddressConfirmedListener?.invoke(firstAddress, Type.SELECTED)
                                }, 800L)
                            }
                        }
                    }
                }
            }

            addOnScrollListener(
                SnapOnScrollListener(
                    snapHelper,
                    SnapOnScrollListener.Behavior.NOTIFY_ON_SCROLL_STATE_IDLE
                ) { position ->

                    if (position != RecyclerView.NO_POSITION) {

                        // Fires only when scrolling stops on a snapped card; the size check skips
                        // the lookup when the list is empty.
                        addressAdapter?.list?.size.getDefault()
                            .takeIf { it > 0 }
                            ?.run {
                                addressAdapter?.list?.get(position)?.let {
                                    onAddressConfirmedListener?.invoke(it, Type.FOCUSED)
                                }
                            }
                    }
                }
            )
        }
    }


    /**
     * Copies isDefault and isDisable by id from the given list; an item not found there becomes
     * not default and gets a null isDisable.
     */
    fun onSelectedAddress(addresses: ArrayList<Address>) {
        addressAdapter?.apply {
            list.forEach {
                val address = addresses.find { a -> it.id == a.id }
                it.isDefault = address?.isDefault ?: false
                it.isDisable = address?.isDisable
            }
            notifyDataSetChanged()
        }
    }

    /**
     * Clears only defaults that are not disabled, so a disabled default stays marked.
     */
    fun onUnSelectAddress() {
        addressAdapter?.apply {
            list
                .filter {
                    it.isDefault.getDefault() && it.isDisable.getDefault().not()
                }
                .run {
                    forEach {
                        it.isDefault = false
                    }
                    notifyDataSetChanged()
                }
        }
    }

    /**
     * Scrolls to the first default item, if any, and always refreshes the list.
     */
    fun onSetDefaultAddress(latLng: LatLng) {
        addressAdapter?.apply {
            list.indexOfFirst { it.isDefault.getDefault() }
                .takeIf { it != -1 }
                ?.let { index ->
                    findViewById<RecyclerView>(R.id.rv_locations)?.scrollToPosition(index)
                }

            notifyDataSetChanged()

        }
    }

    /**
     * Only an explicit true counts; a null isDefault is not selected.
     */
    fun getSelectedAddress() = addressAdapter?.list?.find { it.isDefault == true }

    /**
     * Also true before initAddresses, when there is no adapter.
     */
    fun isEmptyAddress() = addressAdapter?.list.isNullOrEmpty()

    fun showAddressDetails(address: Address, type: AddressDetailsDialog.Type) {

        // The dialog's type chooses the branch; request says what the user asked for inside it.
        dialog = AddressDetailsDialog(address, type) { editedAddress, request -> // handle action from address details

            if (type == AddressDetailsDialog.Type.UPDATE) {

                if (request == AddressDetailsDialog.Type.DELETE) {

                    ConfirmDialog(
                        context,
                        context.getString(R.string.msg_confirm_delete_address),
                        context.getString(R.string.text_confirm_delete_address),
                        confirmTextBackgroundRes = R.drawable.bg_button_red_corner_10,
                        onConfirm = {

                            viewModel.delete(editedAddress) { newAddress ->

                                dialog?.dismiss()

                                // The adapter is edited only after the success dialog closes, so
                                // the card stays visible until then.
                                onShowSuccessDialog(
                                    message = context.getString(
                                        R.string.msg_delete_address_success
                                    ),
                                    onClose = {

                                        addressAdapter?.apply {
                                            list.find { it.id == editedAddress.id }?.let {
                                                list.remove(newAddress)
                                                notifyDataSetChanged()
                                            }
                                        }

                                        if (address.isDefault == true || (addressAdapter?.list?.size == 0)) {
                                            // Sends a null address when the deleted address was
                                            // the default one or the list is now empty.
                                            onAddressConfirmedListener?.invoke(null, Type.DELETED)
                                        }
                                    })

                            }
                        }
                    ).show()

                } else {

                    ConfirmDialog(
                        context,
                        context.getString(R.string.msg_confirm_change_address),
                        context.getString(R.string.text_confirm_change_address),
                        confirmTextBackgroundRes = R.drawable.bg_button_red_corner_10,
                        onConfirm = {

                            viewModel.update(editedAddress, false) { newAddress ->

                                dialog?.dismiss()

                                // Reports the address the dialog was opened with, before its
                                // fields are overwritten below.
                                onAddressConfirmedListener?.invoke(address, Type.UPDATED)

                                addressAdapter?.apply {
                                    // Edits the existing item in place, keeping its position and
                                    // its default state.
                                    list.find { it.id == editedAddress.id }?.let {
                                        list[list.indexOf(it)].apply {
                                            this.description = editedAddress.description
                                            this.additionalDetails = editedAddress.additionalDetails
                                            this.label = editedAddress.label
                                            this.location = editedAddress.location
                                        }
                                        notifyDataSetChanged()
                                    }
                                }

                            }
                        }
                    ).show()
                }

            } else if (type == AddressDetailsDialog.Type.ADD_NEW) {

                addNewAddress()

            } else if (type == AddressDetailsDialog.Type.CONFIRM_CURRENT_LOCATION) { // confirm current location

                // Confirming the current location can also save it as a new address.
                if (request == AddressDetailsDialog.Type.ADD_NEW) { // add new current location

                    addNewAddress()

                } else { // confirm at current location

                    onAddressConfirmedListener?.invoke(address, Type.CONFIRMED)

                }

            } else {

                onAddressConfirmedListener?.invoke(address, Type.CONFIRMED)

            }

        }

        // Any failure to show the dialog is caught; only an unset fragmentManager gets an error
        // dialog, others are dropped.
        try {
            dialog?.show(fragmentManager, null)
        } catch (e: Throwable) {

            if (e is UninitializedPropertyAccessException) {

                context?.apply {
                    ErrorDialog(this, this.getString(R.string.no_network), this.getString(R.string.text_ok)).show()
                }
            }
        }
    }

    @SuppressLint("StringFormatInvalid")
    private fun addNewAddress() {

        // A match returned by checkExistAddress means the address is already saved, so the user is
        // asked to replace it rather than create a duplicate.
        viewModel.checkExistAddress()?.let { foundAddress ->

            ConfirmDialog(
                context,
                String.format(
                    context.getString(R.string.msg_confirm_update_address_success),
                    foundAddress.description,
                    context.getString(foundAddress.type.idName)
                ),
                context.getString(R.string.text_confirm_replace_address),
                onConfirm = {

                    viewModel.requestAddress.also {
                        // Giving the request the found id makes the update replace that record.
                        it.id = foundAddress.id
                        viewModel.update(it) {
                            onConfirmAddressSuccess(
                                context.getString(R.string.msg_update_address_success),
                                it
                            )
                        }
                    }
                }).show()

        } ?: run {

            viewModel.create {
                onConfirmAddressSuccess(
                    context.getString(R.string.msg_add_address_success),
                    it
                )
            }
        }

    }

    /**
     * Runs for both create and replace, so both report CREATED.
     */
    private fun onConfirmAddressSuccess(msg : String, address: Address) {

        onShowSuccessDialog(message = msg, onClose = {

            onAddressConfirmedListener?.invoke(address, Type.CREATED)

            addressAdapter?.apply {

                // Replaces an item with the same id, else appends the new one.
                list.find { it.id == address.id }?.let { existingAddress ->

                    list[list.indexOf(existingAddress)] = address

                } ?: also { list.add(address) }

                notifyDataSetChanged()
            }

            dialog?.dismiss()

        })
    }

    /**
     * Codes sent with onAddressConfirmedListener; FOCUSED comes from scrolling, SELECTED from taps
     * and setup.
     */
    enum class Type (val type : Int) {
        SELECTED(0),
        UPDATED(2),
        FOCUSED(3),
        CONFIRMED(4),
        DELETED(5),
        CREATED(6)
    }

    fun onShowSuccessDialog(
        title: String? = context.getString(R.string.text_successfully),
        message: String,
        onClose: ((Boolean) -> Unit)? = null
    ) {

        SuccessDialog(
            context, message, title, isCancelAble = true, onClosed = onClose
        ).apply {
            // Cancelling the dialog also runs onClose, with false, so the cleanup passed by
            // callers runs on that path too.
            setOnCancelListener { onClose?.invoke(false) }
            show()
        }
    }

}
