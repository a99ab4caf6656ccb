package com.bellavex.customer

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowDialog

/** The texts under [v], in the order they are laid out. */
internal fun texts(v: View?): List<String> = when (v) {
    is TextView -> listOf(v.text.toString())
    is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
    else -> emptyList()
}

/** The texts of the dialogs now showing. */
internal fun shownDialogTexts() = ShadowDialog.getShownDialogs().filter { it.isShowing }.flatMap { texts(it.window?.decorView) }

/** Taps the view [id] of this screen, which must be shown. */
internal fun Activity.tap(id: Int) = findViewById<View>(id).let { assertTrue("${resources.getResourceEntryName(id)} shown", it.isShown && it.performClick()) }
