/*
 * Keeps at most one caller window. showOverlay parses the ringing number, looks up its stored
 * content and adds a view to the window manager. onCallEvent records the call's outcome and then
 * removes the view unless the call was answered. window and shownContent are set together after
 * the view is added and cleared together in dismissOverlay. record reads shownContent, so an
 * outcome is recorded only while a window is up.
 */
package com.zaltevo.engage.overlay

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.PixelFormat
import android.os.Build
import android.util.Base64
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.zaltevo.engage.core.ContentCallbackDispatcher
import com.zaltevo.engage.core.EngageApp
import com.zaltevo.engage.core.EngageCore
import com.zaltevo.engage.core.component.IOverlayComponent
import com.zaltevo.engage.core.data.source.SqliteEngageDataSource
import com.zaltevo.engage.core.domain.model.EngageContent
import com.zaltevo.engage.core.service.analytics.AnalyticsEvent
import com.zaltevo.engage.core.service.analytics.Event
import com.zaltevo.engage.core.service.analytics.IAnalyticsManager
import com.zaltevo.engage.core.service.analytics.TelemetryEvent
import com.zaltevo.engage.core.util.PermissionUtil
import com.zaltevo.engage.core.util.PhoneNumberParser
import com.zaltevo.engage.core.util.log.L

/**
 * The overlay module (loaded by ComponentLoader): while a call rings from a number that has Engage content, a window
 * over the call screen shows the content's name and logo. Answering or ignoring the call is recorded; the window goes
 * when the call ends.
 */
class OverlayComponent : IOverlayComponent {
    private var analytics: IAnalyticsManager? = null
    private var window: View? = null
    private var shownContent: EngageContent? = null

    override fun setAnalytics(analytics: IAnalyticsManager) {
        this.analytics = analytics
    }

    override fun showOverlay(context: Context, intent: Intent, isMultiCall: Boolean) {
        // A missing or unparseable number ends here, with no window and no telemetry.
        val number = PhoneNumberParser.parse(intent.getStringExtra("incoming_number"), context) ?: return
        // A failed lookup counts as no content. Content without a contact is skipped too, since
        // the name and logo come from the contact.
        val content = runCatching { SqliteEngageDataSource.sharedInstance?.getContent(number) }.getOrNull()
            ?.takeIf { it.contact != null } ?: return L.v("No content for the incoming number")
        if (!PermissionUtil.canShowOverlays(context)) return L.w("Overlay permission is not granted")
        // Clears a window left from an earlier call first. Without this, assigning window below
        // would lose the old view while it stays attached.
        dismissOverlay(context)
        val name = content.contact?.givenName
        val logo = content.contact?.imageData?.let { Base64.decode(it, Base64.DEFAULT) }
        val view = LinearLayout(context).apply {
            gravity = Gravity.CENTER_VERTICAL
            addView(ImageView(context).apply { logo?.let { setImageBitmap(BitmapFactory.decodeByteArray(it, 0, it.size)) } })
            addView(TextView(context).apply { text = name })
        }
        @Suppress("DEPRECATION")
        val type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        else WindowManager.LayoutParams.TYPE_PHONE
        // Full width at the top of the screen. FLAG_NOT_FOCUSABLE leaves key input with the call
        // screen underneath.
        val params = WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT,
            type, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT).apply { gravity = Gravity.TOP }
        windowManager(context).addView(view, params)
        window = view
        shownContent = content
        // Must come after shownContent is set, because record takes tid and ctid from its
        // metadata.
        record(context, Event.CallEvent.Displayed())
        (EngageCore.analyticsComponent as ContentCallbackDispatcher).notifyContentDisplayed(
            EngageApp.EngageDisplayedContent(number, name, System.currentTimeMillis()).also { it.imageData = logo })
    }

    override fun onCallEvent(context: Context, event: AnalyticsEvent) {
        // Call events that arrive with no window up are dropped.
        if (shownContent == null) return
        when (event) {
            AnalyticsEvent.CallAnswered -> record(context, Event.CallEvent.Answered())
            AnalyticsEvent.CallIgnored -> record(context, Event.CallEvent.Ignored())
            // Unknown records nothing but still reaches the dismiss below.
            AnalyticsEvent.Unknown -> Unit
        }
        // an answered call keeps its caller's name on screen until it ends
        if (event != AnalyticsEvent.CallAnswered) dismissOverlay(context)
    }

    override fun dismissOverlay(context: Context): Any? {
        // Returns the removed view, or null when no window was up.
        val view = window ?: return null
        windowManager(context).removeView(view)
        window = null
        shownContent = null
        return view
    }

    private fun record(context: Context, event: Event) {
        // Content without metadata records nothing. Otherwise each event is uploaded straight away
        // rather than stashed for the daily upload.
        val metadata = shownContent?.metadata ?: return
        analytics?.run {
            stashImmediateEvent(TelemetryEvent(metadata.tid, metadata.ctid, event))
            uploadImmediateEvents(context)
        }
    }

    private fun windowManager(context: Context) = context.applicationContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
}
