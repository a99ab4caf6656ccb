/*
 * Base dialog fragment with an injected view model that builds a titleless Dialog, cancelable by
 * the back key or an outside touch, using the theme from getStyle. setWindowParams makes its
 * window background and status bar transparent. The view is inflated from getLayoutRes, and
 * onViewCreated wires any views tagged as root or close to dismiss before calling initView. This
 * class never calls initViewModel, so subclasses call it after the view exists; it sends loading
 * and error states to the host TemplateActivity, and nothing is shown when another activity hosts
 * the dialog.
 */
package com.bellavex.common.base

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager

import androidx.core.content.ContextCompat

import com.bellavex.common.R
import com.bellavex.common.base.viewmodel.ITemplateViewModel

import dagger.android.support.DaggerDialogFragment

import javax.inject.Inject

abstract class BaseFragmentDialog<T : ITemplateViewModel> : DaggerDialogFragment() {

    @Inject
    lateinit var viewModel: T

    abstract fun getLayoutRes(): Int

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Anonymous Dialog subclass with no overrides, themed by getStyle so subclasses can swap
        // the style.
        return object : Dialog(requireContext(), getStyle()) {

        }.apply {
            this.requestWindowFeature(Window.FEATURE_NO_TITLE)
            // Window flags and background are applied while the dialog is being created, before it
            // is shown.
            setWindowParams(this)
            setCancelable(true)
            setCanceledOnTouchOutside(true)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(getLayoutRes(), container, false)
    }

    open fun getStyle() = R.style.BaseStyleDialog

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tapping the tagged root view or close image dismisses the dialog; if a tag is missing,
        // nothing is wired for it.
        view.findViewWithTag<View>(getString(R.string.tag_root_view))?.setOnClickListener {
            dismiss()
        }
        view.findViewWithTag<View>(getString(R.string.tag_close_img))?.setOnClickListener {
            dismiss()
        }
        initView()
    }

    open fun initView() {

    }

    open fun initViewModel() {
        viewModel.error.observe(viewLifecycleOwner, {
            baseActivity?.handelError(it)
        })

        viewModel.isLoading.observe(viewLifecycleOwner, {
            showLoading(it)
        })
    }

    open fun showLoading(status: Boolean) {
        if (status) {
            baseActivity?.showLoadingDialog()
        } else {
            baseActivity?.dismissLoadingDialog()
        }
    }


    /**
     * Does nothing until the dialog exists. Otherwise it pins the window to the top with y as the
     * offset, so a value of 100 places the window 100 px below the top.
     */
    fun setMarginTop(value: Int) {
        dialog?.window?.let { window ->
            window.setGravity(Gravity.TOP)
            val wlp = window.attributes

            wlp?.let {
                val params: WindowManager.LayoutParams = wlp
                params.y = value
            }
            // Assigning the attributes back is what makes the window apply the changed y offset.
            window.attributes = wlp
        }
    }

    private val baseActivity: TemplateActivity<*>?
        get() {
            return activity as? TemplateActivity<*>
        }

    open fun setWindowParams(dialog: Dialog) {
        dialog.window?.let { window ->
            if (Build.VERSION.SDK_INT >= 21) {
                // After LOLLIPOP not translucent status bar
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                // Clearing translucent status while drawing system bar backgrounds lets the
                // transparent statusBarColor take effect.
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                window.statusBarColor =
                    ContextCompat.getColor(window.context, R.color.color_transparent)
            }
            window.setBackgroundDrawable(
                ContextCompat.getDrawable(
                    window.context,
                    R.color.color_transparent
                )
            )
        }
    }

    fun getStatusBarHeight(): Int {
        // Looks up the platform status_bar_height dimension by name; an id of 0 means it was not
        // found, and 0 is returned.
        val resourceId =
            resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resourceId > 0) {
            resources.getDimensionPixelSize(resourceId)
        } else 0
    }


}
