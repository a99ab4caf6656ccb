package com.bellavex.common.utils

import android.app.Activity
import android.content.Context
import android.os.IBinder
import android.view.View
import android.view.inputmethod.InputMethodManager

object ViewUtils {

    /**
     * Showing uses view, hiding uses windowToken. A null context or a missing service does
     * nothing, and any exception is swallowed.
     */
    fun changeKeyboardStatus(context: Context?, isShow: Boolean, view: View, windowToken: IBinder) {
        try {
            val imm: InputMethodManager? = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager

            if (isShow) {
                /* Set el focus a un input o edittext y despues activar el teclado */
                imm?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
            } else {
                /* Usar el windowtoken de la vista class actual cargada */
                imm?.hideSoftInputFromWindow(windowToken, 0) //hide keyboard
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Falls back to a new View when nothing has focus, so currentFocus is never dereferenced as
     * null.
     */
    fun hideKeyboard(activity: Activity) {
        val inputManager: InputMethodManager = activity
            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

        inputManager.hideSoftInputFromWindow(
            (activity.currentFocus ?: View(activity)).windowToken,
            0
        )
    }
}
