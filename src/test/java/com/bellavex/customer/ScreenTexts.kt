package com.bellavex.customer

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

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

/** Lets the app's main thread and the server's answers run, a tenth of a second at a time, until [check] holds. */
internal fun until(what: String, tries: Int = 300, check: () -> Boolean) {
    repeat(tries) {
        if (runCatching(check).getOrDefault(false)) return
        Thread.sleep(30)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }
    fail("waited for $what; shown: ${shownDialogTexts()}")
}
