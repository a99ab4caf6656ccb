/*
 * Base for bottom sheet dialogs: subclasses supply a layout and an init step, and views opt into
 * shared behaviour through string tags. When the dialog shows, the sheet is made transparent and
 * fully expanded, and dragging it to collapsed dismisses it. After the view is created, the line
 * and root tags dismiss on click and the form container hides the keyboard. A layout listener
 * sizes the space view to the keyboard height. The listener is removed on dismiss, and init runs
 * last.
 */
package com.bellavex.common.base

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver.OnGlobalLayoutListener
import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.bellavex.common.R
import com.bellavex.common.extension.gone
import com.bellavex.common.extension.hideKeyboard
import com.bellavex.common.extension.visible

abstract class BaseBottomSheetDialogFragment : BottomSheetDialogFragment() {
    protected abstract fun getLayoutId(): Int
    private var isShowKeyboard = false
    /**
     * Kept so onDismiss can remove the exact listener that was added.
     */
    private var onGlobalLayoutListener: OnGlobalLayoutListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Registered before the dialog shows; with no dialog, the sheet setup is skipped.
        dialog?.setOnShowListener { setupBottomSheet(it) }
        dialog?.window?.setSoftInputMode(SOFT_INPUT_ADJUST_PAN)
        return inflater.inflate(getLayoutId(), container)
    }

    /**
     * Runs at the end of onViewCreated, after the tagged views and the keyboard listener are
     * wired.
     */
    abstract fun init()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each tag is optional; if a tagged view is missing, that click handler is not set.
        view.findViewWithTag<View?>(getString(R.string.tag_line_dialog))?.setOnClickListener { dismiss() }
        view.findViewWithTag<View?>(getString(R.string.tag_root_view))?.setOnClickListener { dismiss() }
        view.findViewWithTag<View?>(getString(R.string.tag_form_container))
            ?.setOnClickListener { it.hideKeyboard(activity) }

        val spaceView = view.findViewWithTag<View>(getString(R.string.tag_space_view))

        // Resize the space view to the keyboard height and toggle it when the keyboard shows or hides
        val listener =  OnGlobalLayoutListener {
            val r = Rect()
            view.getWindowVisibleDisplayFrame(r)
            val screenHeight = view.rootView.height
            // Example: root height 2000 and visible bottom 1400 give 600 px of keyboard.
            val keypadHeight = screenHeight - r.bottom
            spaceView?.let {
                it.layoutParams.height = keypadHeight
                it.requestLayout()
            }
            // A threshold of 15% of the screen (300 of 2000) keeps small gaps such as a navigation
            // bar from counting as a keyboard. Visibility changes only on a transition, while the
            // height updates on every layout pass.
            if (keypadHeight > screenHeight * 0.15) {
                if (!isShowKeyboard) {
                    isShowKeyboard = true
                    spaceView?.visible()
                }
            } else {
                if (isShowKeyboard) {
                    isShowKeyboard = false
                    spaceView?.let { it.gone() }
                }
            }
        }
        onGlobalLayoutListener = listener
        // Without a root-tagged view the listener is stored but never attached.
        view.findViewWithTag<View>(getString(R.string.tag_root_view))?.viewTreeObserver?.addOnGlobalLayoutListener(listener)

        init()
    }

    private fun setupBottomSheet(dialogInterface: DialogInterface) {
        // The cast holds because BottomSheetDialogFragment builds a BottomSheetDialog.
        val bottomSheetDialog = dialogInterface as BottomSheetDialog
        val bottomSheetInternal =
            bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)
        bottomSheetInternal?.apply {
            setBackgroundColor(Color.TRANSPARENT)
            val behavior = BottomSheetBehavior.from(this)
            // Expanded with a peek height of 0, so dragging down reaches the collapsed state,
            // which the callback turns into a dismiss.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.peekHeight = 0
            behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(
                    bottomSheet: View,
                    newState: Int
                ) {
                    if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                        dismiss()
                    }
                }

                override fun onSlide(
                    bottomSheet: View,
                    slideOffset: Float
                ) {
                }
            })
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        onGlobalLayoutListener?.let {
            // The view may already be null, in which case removal is skipped.
            view?.findViewWithTag<View>(getString(R.string.tag_root_view))?.viewTreeObserver?.removeOnGlobalLayoutListener(it)
        }
        super.onDismiss(dialog)
    }
}
