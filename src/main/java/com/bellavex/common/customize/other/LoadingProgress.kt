/*
 * A dialog with no title whose content is a single indeterminate progress bar on a transparent
 * window, built when the dialog is first created.
 */
package com.bellavex.common.customize.other

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import android.widget.ProgressBar

/**
 * A spinning progress indicator over the activity that the user cannot dismiss.
 */
class LoadingProgress(activity: Activity) : Dialog(activity) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(ProgressBar(context).apply { isIndeterminate = true })
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Neither back nor a tap outside closes it, so the caller must dismiss it in code.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }
}
