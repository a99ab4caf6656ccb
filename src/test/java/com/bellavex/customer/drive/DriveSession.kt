package com.bellavex.customer.drive

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.graphics.Point
import android.graphics.Rect
import android.os.Looper
import android.provider.Settings
import android.text.Spanned
import android.text.style.ClickableSpan
import android.telephony.TelephonyManager
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.WindowManager
import android.widget.Checkable
import android.widget.TextView
import android.widget.VideoView
import androidx.viewpager.widget.ViewPager
import com.bellavex.customer.showSurfaces
import com.bellavex.customer.startManifestProviders
import com.bellavex.customer.ui.splash.SplashActivity
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.button.MaterialButton
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowWindowManagerImpl
import org.robolectric.shadows.ShadowToast
import replacement.server.ReplacementServer
import java.time.Duration
import java.util.logging.Level
import java.util.logging.Logger

/**
 * The host's part of Android, driven by typed lines: it starts the replacement server, the manifest's Application
 * and the launcher activity, starts the activities the app asks for, and shows, taps, types, goes back and lets time
 * pass. Not named *Test, so surefire skips it; DriveMain runs it.
 */
@RunWith(RobolectricTestRunner::class)
class DriveSession {
    private val okHttpLog = Logger.getLogger("okhttp3.OkHttpClient")
    private val stack = ArrayList<ActivityController<out Activity>>()
    private var toasts = 0
    /** Screens that have closed; one may still start another when its pending work answers (Android lets it). */
    private val closed = ArrayList<Activity>()
    private lateinit var host: HostLines

    private val current: Activity? get() = stack.lastOrNull()?.get()

    @Test
    fun drive() {
        // the app's HTTP log goes to the device log, not to the screen
        okHttpLog.level = Level.WARNING
        val server = ReplacementServer.start()
        // the phone has its id and its contacts app, and the user lets the app display over other apps (caller ID)
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "5e3a1f0c9d2b4a71")
        PhoneContacts.install()
        ShadowSettings.setCanDrawOverlays(true)
        // frames come with time, as a display's do, not all at once (the tracking map's marker animates while it tracks)
        ShadowChoreographer.setPaused(true)
        val app = RuntimeEnvironment.getApplication()
        host = HostLines(app, server)
        startManifestProviders()
        // An installed package carries its signing certificate (the SMS app hash is made from it); here the host
        // makes one up.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).signatures =
            arrayOf(Signature(ByteArray(64) { it.toByte() }))
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: Intent(Intent.ACTION_MAIN).setClass(app, SplashActivity::class.java)
        launch(launcher)
        println("started ${app.javaClass.name}; commands: show | tap <id or text> [n] | type <id> <text> | back | scroll <id> | drag <lat> <lng> | wait <seconds> | start <Activity> [extra=value ...] | call ring|answer|end <number> | quit")
        settle()
        screen()
        val input = System.`in`.bufferedReader()
        while (true) {
            print("> ")
            System.out.flush()
            val line = input.readLine() ?: break
            val parts = line.trim().split(Regex("\\s+"), limit = 3)
            when (parts[0]) {
                "" -> continue
                "quit", "exit" -> break
                "show" -> {}
                "tap" -> tap(line.trim().substringAfter(' ', ""))
                "type" -> type(parts.getOrNull(1), parts.getOrElse(2) { "" })
                // the phone's Back goes to the top window: a shown dialog or sheet first
                "back" -> ShadowDialog.getShownDialogs().lastOrNull { it.isShowing }?.let { (it as Dialog).onBackPressed() }
                    ?: current?.onBackPressed()
                "start" -> start(line.trim().split(Regex("\\s+")).drop(1))
                "enter" -> enter(parts.getOrNull(1))
                // a finger's swipe up on a list or scroll view: what was below its bottom edge comes into view
                "scroll" -> parts.getOrNull(1)?.let { find(it) }?.let { it.scrollBy(0, it.height) } ?: println("no view '${parts.getOrNull(1)}'")
                "call" -> call(parts.getOrNull(1), parts.getOrNull(2))
                "drag" -> drag(parts.getOrNull(1)?.toDoubleOrNull(), parts.getOrNull(2)?.toDoubleOrNull())
                "wait" -> pass(Duration.ofMillis(((parts.getOrNull(1)?.toDoubleOrNull() ?: 1.0) * 1000).toLong()))
                else -> if (!host.line(parts[0], line.trim().split(Regex("\\s+")).drop(1))) println("unknown command: ${parts[0]}")
            }
            settle()
            screen()
        }
        stack.asReversed().forEach { runCatching { it.pause().stop().destroy() } }
        println("bye")
    }

    private fun launch(intent: Intent) {
        val cls = intent.component?.className?.let { Class.forName(it) }
        if (cls == null || !Activity::class.java.isAssignableFrom(cls)) {
            if (!host.outside(intent, current)) println("(outside the app: ${intent.action ?: ""} ${intent.dataString ?: intent.component ?: ""})")
            return
        }
        // a singleTask activity already running takes the intent, and what is above it closes (one finishing does not)
        val existing = stack.lastOrNull { it.get().javaClass == cls && !it.get().isFinishing }
        if (existing != null && RuntimeEnvironment.getApplication().packageManager
                .getActivityInfo(intent.component!!, 0).launchMode == ActivityInfo.LAUNCH_SINGLE_TASK) {
            stack.subList(stack.indexOf(existing) + 1, stack.size).forEach { it.get().finish() }
            if (existing == stack.last()) existing.pause().newIntent(intent).resume() else existing.newIntent(intent)
            return
        }
        @Suppress("UNCHECKED_CAST")
        val controller = Robolectric.buildActivity(cls as Class<Activity>, intent)
        // as Android orders it: the screen below pauses, the new one comes up, then the one below stops
        val below = stack.lastOrNull()
        below?.pause()
        stack.add(controller)
        controller.setup()
        if (!controller.get().isFinishing) below?.stop()
    }

    /**
     * As Android's `am start` would: an activity the manifest declares, named in full or by its simple name, with
     * string extras (`key=value`; `key:int=5` and `key:bool=true` for numbers and flags).
     */
    private fun start(args: List<String>) {
        val app = RuntimeEnvironment.getApplication()
        val name = args.firstOrNull() ?: return println("start <Activity> [extra=value ...]")
        val info = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_ACTIVITIES).activities.orEmpty()
            .find { it.name == name || it.name.substringAfterLast('.') == name } ?: return println("no declared activity '$name'")
        val intent = Intent().setClassName(app, info.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        for (arg in args.drop(1)) {
            val (key, value) = arg.split('=', limit = 2).let { it[0] to it.getOrElse(1) { "" } }
            when (key.substringAfter(':', "")) {
                "int" -> intent.putExtra(key.substringBefore(':'), value.toInt())
                "bool" -> intent.putExtra(key.substringBefore(':'), value.toBoolean())
                else -> intent.putExtra(key, value)
            }
        }
        launch(intent)
    }

    /** Runs what is due on the main thread, starts the activities the app asked for and drops the finished ones. */
    private fun settle() {
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            val answered = host.answerPermissions(stack.map { it.get() }) or host.deliverArrived() or showSurfaces(views())
            val started = (stack.map { it.get() } + closed).mapNotNull { shadowOf(it).nextStartedActivity } +
                listOfNotNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
            started.forEach { launch(it) }
            val finished = stack.filter { it.get().isFinishing }
            finished.forEach { c -> deliverResult(c); runCatching { c.pause().stop().destroy() }; stack.remove(c); closed += c.get() }
            if (closed.size > 5) closed.subList(0, closed.size - 5).clear()
            if (finished.isNotEmpty()) stack.lastOrNull()?.let { runCatching { it.restart().resume() } }
            if (!answered && started.isEmpty() && finished.isEmpty()) return
        }
    }

    /** A finished activity's result goes to the one below it, when that one started it for a result (as Android does). */
    private fun deliverResult(finished: ActivityController<out Activity>) {
        val below = stack.getOrNull(stack.indexOf(finished) - 1)?.get() ?: return
        val result = shadowOf(finished.get())
        runCatching { shadowOf(below).receiveResult(finished.get().intent, result.resultCode, result.resultIntent) }
    }

    /** Moves the map on screen as a finger would: from where the place is drawn to the map's centre. */
    private fun drag(lat: Double?, lng: Double?) {
        if (lat == null || lng == null) return println("drag <lat> <lng>")
        val mapView = views().filterIsInstance<MapView>().lastOrNull() ?: return println("no map on screen")
        mapView.getMapAsync { map ->
            val from = map.projection.toScreenLocation(LatLng(lat, lng))
            val to = map.projection.toScreenLocation(map.cameraPosition.target)
            val time = SystemClock.uptimeMillis()
            listOf(MotionEvent.ACTION_DOWN to from, MotionEvent.ACTION_MOVE to Point((from.x + to.x) / 2, (from.y + to.y) / 2),
                MotionEvent.ACTION_MOVE to to, MotionEvent.ACTION_UP to to).forEach { (action, at) ->
                MotionEvent.obtain(time, time, action, at.x.toFloat(), at.y.toFloat(), 0).also { mapView.dispatchTouchEvent(it) }.recycle()
            }
            println("dragged the map to ${map.cameraPosition.target.latitude},${map.cameraPosition.target.longitude}")
        }
    }

    /** Lets the app's timers run and its network calls answer, in real time, a tenth of a second at a time. */
    private fun pass(duration: Duration) {
        val end = System.nanoTime() + duration.toNanos()
        while (System.nanoTime() < end) {
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            settle()
        }
    }

    /** The phone's PHONE_STATE broadcast for a call that rings, is answered or ends; then the windows over the call. */
    private fun call(event: String?, number: String?) {
        val state = mapOf("ring" to TelephonyManager.EXTRA_STATE_RINGING, "answer" to TelephonyManager.EXTRA_STATE_OFFHOOK,
            "end" to TelephonyManager.EXTRA_STATE_IDLE)[event]
        if (state == null || number == null) return println("usage: call ring|answer|end <number>")
        val app = RuntimeEnvironment.getApplication()
        app.sendBroadcast(callState(state, number))
        settle()
        val texts = overlayTexts(app)
        println(if (texts.isEmpty()) "(no window over the call)" else "window over the call: " + texts.joinToString(" | ") { "\"$it\"" })
    }

    private fun roots(): List<View> {
        val dialogs = ShadowDialog.getShownDialogs().distinct().filter { it.isShowing }.mapNotNull { (it as Dialog).window?.decorView }
        return listOfNotNull(current?.window?.decorView) + dialogs
    }

    private fun views(roots: List<View> = roots()): List<View> {
        val out = ArrayList<View>()
        fun walk(v: View) {
            if (!v.isShown) return
            out.add(v)
            if (v is ViewGroup) for (i in 0 until v.childCount) {
                val child = v.getChildAt(i)
                // a pager lays its other pages out beside the one in view (its scroll to a new page runs as it is drawn)
                if (v is ViewPager && v.width > 0 && (child.right <= v.currentItem * v.width || child.left >= (v.currentItem + 1) * v.width)) continue
                walk(child)
            }
        }
        roots.forEach { walk(it) }
        return out
    }

    private fun idName(v: View): String? =
        if (v.id == View.NO_ID || v.id == 0) null else runCatching { v.resources.getResourceEntryName(v.id) }.getOrNull()

    /** Taps and typing reach the top window only: the dialog when one is shown. */
    private fun find(key: String): View? = matches(key).lastOrNull()

    /** The top window's views with [key] as their id, else as their whole text, else within their text. */
    private fun matches(key: String): List<View> {
        val visible = views(roots().takeLast(1))
        return listOf<(View) -> Boolean>({ idName(it) == key }, { it is TextView && it.text.toString().equals(key, ignoreCase = true) },
            { it is TextView && it.text.toString().contains(key, ignoreCase = true) })
            .map { visible.filter(it) }.firstOrNull { it.isNotEmpty() }.orEmpty()
    }

    /** Where [v] is in its window, the space a touch in that window (and getGlobalVisibleRect) is measured in. */
    private fun inWindow(v: View) = IntArray(2).also { v.getLocationInWindow(it) }

    /**
     * A finger on the view's centre (`tap <key> <n>`: on the n-th of its matches from the top; a number that is part of
     * a matching text is not one): a link in a text does what the link does, else the topmost view there that takes
     * taps is clicked.
     */
    private fun tap(line: String) {
        val n = line.substringAfterLast(' ', "").toIntOrNull()?.takeIf { matches(line).isEmpty() }
        val key = if (n == null) line else line.substringBeforeLast(' ')
        var v = if (n == null) find(key) else matches(key).sortedBy { inWindow(it)[1] }.getOrNull(n - 1)
        if (v == null) return println("no view with id or text '$key'${n?.let { " number $it" } ?: ""}")
        val text = (v as? TextView)?.text as? Spanned
        text?.getSpans(0, text.length, ClickableSpan::class.java)
            ?.find { text.substring(text.getSpanStart(it), text.getSpanEnd(it)).trim().equals(key, ignoreCase = true) }
            ?.let { it.onClick(v!!); return println("tap $key -> link") }
        // a scrolling parent first brings the view into sight, and the finger lands on the middle of what is in sight
        val found: View = v!!
        val seen = Rect()
        if (!found.getGlobalVisibleRect(seen) || seen.width() < found.width || seen.height() < found.height)
            found.requestRectangleOnScreen(Rect(0, 0, found.width, found.height), true)
        if (found.getGlobalVisibleRect(seen)) v = hit(roots().last(), Point(seen.centerX(), seen.centerY())) ?: found
        // out of sight, or nothing there takes taps: a text inside a clickable row, the row takes the tap
        while (!v!!.isClickable && v.parent is View) v = v.parent as View
        println("tap $key -> ${if (v.isEnabled) v.performClick() else "disabled"}")
    }

    /** The view a finger at [at] lands on, as Android hands a touch down: the children on top first, then the view if it takes taps. */
    private fun hit(v: View, at: Point): View? {
        val (x, y) = inWindow(v).let { it[0] to it[1] }
        if (!v.isShown || at.x < x || at.y < y || at.x >= x + v.width || at.y >= y + v.height) return null
        if (v is ViewGroup) (0 until v.childCount).map { v.getChildAt(it) }.sortedBy { it.z }.asReversed()
            .forEach { child -> hit(child, at)?.let { return it } }
        return v.takeIf { it.isClickable }
    }

    private fun type(key: String?, text: String) {
        // a compound field (an id around its own text box) takes the text in the box inside it
        val v = key?.let { find(it) }.let { if (it is ViewGroup) it.touchables.firstOrNull { c -> c is TextView } else it }
        if (v !is TextView) return println("no text field '$key'")
        v.requestFocus()
        v.text = text
    }

    /** The keyboard's action key (search, done, ...) on a text field. */
    private fun enter(key: String?) {
        val v = key?.let { find(it) }
        if (v !is TextView) return println("no text field '$key'")
        v.onEditorAction(v.imeOptions and EditorInfo.IME_MASK_ACTION)
    }

    private fun screen() {
        val activity = current
        println("--- screen: ${activity?.javaClass?.simpleName ?: "(no activity)"}" +
            (if (ShadowDialog.getShownDialogs().any { it.isShowing }) " + dialog" else "") + " ---")
        for (v in views()) {
            val id = idName(v)
            val text = (v as? TextView)?.let { it.text?.toString().orEmpty().ifEmpty { it.hint?.let { h -> "(hint: $h)" } ?: "" } }
            if (id == null && text.isNullOrEmpty()) continue
            if (id != null && id.startsWith("action_bar") || id == "content" || id == "statusBarBackground") continue
            val state = listOfNotNull(
                "disabled".takeIf { !v.isEnabled },
                (v as? Checkable)?.takeIf { v !is MaterialButton || v.isCheckable }?.let { if (it.isChecked) "checked" else "unchecked" },
                "selected".takeIf { v.isSelected },
                "playing".takeIf { (v as? VideoView)?.isPlaying == true }
            ).joinToString(",")
            println(String.format("  %-22s %-24s %s%s", v.javaClass.simpleName, id ?: "-",
                text?.let { "\"$it\"" } ?: "", if (state.isEmpty()) "" else " [$state]"))
        }
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount()
            println("  toast: \"${ShadowToast.getTextOfLatestToast()}\"")
        }
        println("---")
        System.out.flush()
    }
}

/** The PHONE_STATE broadcast the phone sends when a call from [number] changes to [state] (TelephonyManager.EXTRA_STATE_*). */
fun callState(state: String, number: String): Intent = Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
    .putExtra(TelephonyManager.EXTRA_STATE, state).putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, number)

/** The texts of the windows an app shows over other apps (the SDK's caller ID over a call). */
fun overlayTexts(context: Context): List<String> {
    fun texts(v: View): List<String> =
        if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else listOfNotNull((v as? TextView)?.text?.toString())
    return Shadow.extract<ShadowWindowManagerImpl>(context.getSystemService(WindowManager::class.java)).views
        .filter { (it.layoutParams as? WindowManager.LayoutParams)?.type == WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY }
        .flatMap(::texts)
}
