/*
 * Shows a dialog listing cancellation reasons from the order view model and hands the selected
 * Reason to the supplied callback when confirm is tapped. initView wires the buttons, attaches the
 * adapter, subscribes to the reason list and requests it, then registers a global layout listener.
 * The confirm button starts disabled, and the adapter's callback re-enables it whenever any reason
 * is selected. The listener detects when the soft keyboard opens or closes and resizes the card
 * through onChangeListHeight, using isKeyboardShow as shared state so this happens only on
 * transitions. onDismiss removes the listener again.
 */
package com.bellavex.common.customize.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.res.Resources
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bellavex.common.R
import com.bellavex.common.base.BaseFragmentDialog
import com.bellavex.common.customize.dialog.adpater.CancelOrderWithReasonAdapter
import com.bellavex.common.extension.getDimension
import com.bellavex.common.extension.setOnDelayClickListener
import com.bellavex.common.extension.visible
import com.bellavex.common.feature.order.BaseOrderViewModel
import com.bellavex.common.model.Reason
import com.bellavex.common.utils.ViewUtils

/**
 * textConfirm defaults from context only when a context is passed; with a null context it stays
 * null, and initView falls back to R.string.text_confirm.
 */
class CancelOrderWithReasonDialog(
    context: Context? = null,
    private val title: String? = null,
    private val textConfirm: String? = context?.getString(R.string.text_confirm),
    private val confirmDrawable: Int = R.drawable.bg_button_red_corner_10,
    private val confirmColor: Int = R.color.color_white,
    private val onClickListener: (model: Reason) -> Unit = {}
) : BaseFragmentDialog<BaseOrderViewModel>() {

    companion object {
        // Keyboard counts as shown when it hides more than this fraction of the screen height
        private const val THRESHOLD_KEYBOARD_SHOW = 0.15
    }

    // Last keyboard state seen by the layout listener; comparing against it makes resizing run
    // only when the state flips.
    private var isKeyboardShow: Boolean = false

    // Kept in a field so onDismiss can remove the exact instance that was registered.
    private var onGlobalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    override fun getLayoutRes(): Int = R.layout.dialog_cancel_order_with_reason

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Resize mode shrinks the window when the keyboard opens, which is what makes the visible
        // display frame measured by the layout listener change.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        super.onViewCreated(view, savedInstanceState)
    }

    // Builds a plain titled-less Dialog with a transparent window background and status bar,
    // cancelable by touching outside.
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = object : Dialog(requireContext(), R.style.BaseStyleDialog) {}
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val win = dialog.window
        if (win != null) {
            // statusBarColor is only available from API 21.
            if (Build.VERSION.SDK_INT >= 21) {
                win.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                win.statusBarColor =
                    ContextCompat.getColor(win.context, R.color.color_transparent)
            }
            win.setBackgroundDrawable(
                ContextCompat.getDrawable(
                    win.context,
                    R.color.color_transparent
                )
            )
        }
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    override fun initView() {
        super.initView()
        title?.let {
            requireView().findViewById<AppCompatTextView>(R.id.tvTitle)?.apply {
                visible()
                text = it
            }
        }

        requireView().findViewById<AppCompatImageView>(R.id.ic_close)?.setOnDelayClickListener {
            dismiss()
        }
        requireView().findViewById<AppCompatButton>(R.id.tvConfirm)?.apply {
            setOnDelayClickListener {
                // Takes the first selected reason; if none is selected the tap does nothing and
                // the dialog stays open.
                mListReasonAdapter.reasonList.find {
                    it.isSelected
                }?.let {
                    onClickListener.invoke(it)
                    dismiss()
                }
            }
            // Starts disabled until the adapter callback sees a selected reason.
            isEnabled = false
            text = textConfirm ?: getString(R.string.text_confirm)
            setBackgroundResource(confirmDrawable)
            setTextColor(ContextCompat.getColor(context, confirmColor))
        }

        initRecyclerView()
        initViewModel()
        // Example: with screenHeight 2000 and r.bottom 1400, keypadHeight is 600, above 2000 ×
        // 0.15 = 300, so the keyboard counts as shown; with r.bottom 1950 it is 50 and counts as
        // hidden.
        onGlobalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            val r = Rect()
            requireView().findViewById<ConstraintLayout>(R.id.cancelOrderRootView)
                .getWindowVisibleDisplayFrame(r)
            val screenHeight = Resources.getSystem().displayMetrics.heightPixels
            val keypadHeight = screenHeight - r.bottom
            if (keypadHeight > screenHeight * THRESHOLD_KEYBOARD_SHOW) {
                if (!isKeyboardShow) {
                    onChangeListHeight(true)
                    isKeyboardShow = true
                }
            } else {
                if (isKeyboardShow) {
                    onChangeListHeight(false)
                    isKeyboardShow = false
                }
            }

        }
        requireView().findViewById<ConstraintLayout?>(R.id.cancelOrderRootView)
            ?.viewTreeObserver?.addOnGlobalLayoutListener(onGlobalLayoutListener)

    }

    private fun initRecyclerView() {
        requireView().findViewById<RecyclerView?>(R.id.rvReason)?.apply {
            layoutManager = LinearLayoutManager(this.context, RecyclerView.VERTICAL, false)
            adapter = mListReasonAdapter
        }
    }

    // Each emission replaces the adapter's list wholesale and re-caps the card height for the
    // keyboard-hidden state; the fetch is requested after observing so its result reaches this
    // observer.
    override fun initViewModel() {
        super.initViewModel()
        viewModel.cancelReasonList.observe(this) {
            mListReasonAdapter.reasonList.clear()
            mListReasonAdapter.reasonList.addAll(it)
            mListReasonAdapter.notifyDataSetChanged()
            onChangeListHeight(false)
        }

        viewModel.getListCancelReason()
    }

    // Lazy so the adapter is created on first use in initRecyclerView; its callback recomputes the
    // confirm button's enabled state from the whole list and posts a full refresh to the
    // RecyclerView so it runs after the current callback returns.
    private val mListReasonAdapter: CancelOrderWithReasonAdapter by lazy {
        CancelOrderWithReasonAdapter(arrayListOf()) {
            requireView().findViewById<AppCompatButton>(R.id.tvConfirm).apply {
                isEnabled = mListReasonAdapter.reasonList.any {
                    it.isSelected
                }
            }

            requireView().findViewById<RecyclerView?>(R.id.rvReason)?.post {
                mListReasonAdapter.notifyDataSetChanged()
            }
        }
    }

    // Caps the card to contentHeight = screen height − close button height − dp_10 − status bar
    // height. For example, 2000 − 80 − 30 − 70 = 1820, so a card measured at 1900 is set to 1820
    // while a shorter card keeps its height. With the keyboard shown, the card wraps its content
    // instead and the reason scroll view is scrolled to its bottom.
    private fun onChangeListHeight(isKeyboardShow: Boolean) {
        requireView().findViewById<CardView?>(R.id.cardCancelOrder)?.apply {
            // Posted so measuredHeight and the close button's size come from a completed layout
            // pass.
            post {
                val screenHeight = Resources.getSystem().displayMetrics.heightPixels
                // Guards against a zero screen height, which would make contentHeight meaningless.
                if (screenHeight <= 0) return@post
                val layoutParams = layoutParams
                val closeButton =
                    requireView().findViewById<AppCompatImageView>(R.id.ic_close)
                val contentHeight =
                    screenHeight - closeButton.measuredHeight - getDimension(R.dimen.dp_10) - getStatusBarHeight()
                if (isKeyboardShow) {
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    // The delayed scroll looks the view up again through the nullable view, so it
                    // does nothing if the view is gone within the 100 ms.
                    requireView().findViewById<NestedScrollView?>(R.id.nestedReasonCancel)?.postDelayed({
                        view?.findViewById<NestedScrollView?>(R.id.nestedReasonCancel)
                            ?.scrollTo(
                                0,
                                view?.findViewById<NestedScrollView?>(R.id.nestedReasonCancel)?.bottom
                                    ?: 0
                            )
                    }, 100)
                } else {
                    if (measuredHeight > contentHeight)
                        layoutParams.height = contentHeight
                }
                this.layoutParams = layoutParams
                this.requestLayout()
            }
        }
    }


    override fun onDestroyView() {
        // Hides the keyboard while the activity is still reachable, before the view is torn down.
        ViewUtils.hideKeyboard(requireActivity())
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Removes the listener registered in initView so it no longer fires on the root view after
        // dismissal.
        onGlobalLayoutListener?.let {
            requireView().findViewById<ConstraintLayout?>(R.id.cancelOrderRootView)
                ?.viewTreeObserver?.removeOnGlobalLayoutListener(it)
        }
        super.onDismiss(dialog)
    }
}
