package com.bellavex.customer.drive

import android.app.Activity
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore
import com.bellavex.customer.PushTokenHost
import com.bellavex.customer.bindMessagingService
import com.bellavex.customer.deliverPush
import com.bellavex.customer.setDevicePosition
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import replacement.server.ReplacementServer
import java.io.File
import java.util.Collections
import java.util.IdentityHashMap
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * The start command's lines for what the phone and Google Play services answer: the permission dialog (Allow), the
 * device's position, the camera and gallery apps, pushes and the notification shade, and links opened from outside.
 */
class HostLines(private val app: Application, server: ReplacementServer) {
    private val answered = Collections.newSetFromMap(IdentityHashMap<ShadowActivity.PermissionsRequest, Boolean>())
    private var pictureRequest: Pair<Activity, Intent>? = null
    /** Pushes the server has handed to FCM for this install's token, not yet delivered. */
    private val arriving = ConcurrentLinkedQueue<Map<String, String>>()

    init {
        // the phone's own camera and gallery apps
        val packages = shadowOf(app.packageManager)
        for ((name, filter) in listOf(
            "camera" to IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE),
            "gallery" to IntentFilter(Intent.ACTION_GET_CONTENT).apply { addDataType("image/*") }
        )) {
            val component = ComponentName("com.android.$name", "com.android.$name.Main")
            packages.addActivityIfNotPresent(component)
            packages.addIntentFilterForActivity(component, filter.apply { addCategory(Intent.CATEGORY_DEFAULT) })
        }
        bindMessagingService(app)
        // FCM delivers what is sent to this install's token by itself
        server.state.fcm = { token, data -> if (token == PushTokenHost.token) arriving.add(data) }
        println("the phone's part: location <lat> <lng> | pick <file> | push key=value ... | notifications | open <n> | link <url>")
    }

    /** Handles one of this part's lines; false when the line is not one of them. */
    fun line(command: String, args: List<String>): Boolean {
        when (command) {
            "location" -> location(args)
            "pick" -> pick(args.joinToString(" "))
            "push" -> push(args)
            "notifications" -> shade().ifEmpty { println("(no notifications)"); emptyList() }
                .forEachIndexed { i, n -> println("  [${i + 1}] ${text(n, Notification.EXTRA_TITLE)}: ${text(n, Notification.EXTRA_TEXT)}") }
            "open" -> open(args.firstOrNull()?.toIntOrNull())
            "link" -> link(args.firstOrNull())
            else -> return false
        }
        return true
    }

    /** The permission dialog: the user taps Allow; what the manifest does not declare Android refuses unasked. */
    fun answerPermissions(activities: List<Activity>): Boolean {
        var any = false
        val declared = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions.orEmpty().toSet()
        for (activity in activities) {
            val request = shadowOf(activity).lastRequestedPermission ?: continue
            if (!answered.add(request)) continue
            any = true
            val (allowed, refused) = request.requestedPermissions.partition { it in declared }
            if (allowed.isNotEmpty()) println("(permission dialog: Allow ${allowed.joinToString { it.substringAfterLast('.') }})")
            if (refused.isNotEmpty()) println("(not in the manifest, refused: ${refused.joinToString { it.substringAfterLast('.') }})")
            shadowOf(app).grantPermissions(*allowed.toTypedArray())
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                request.requestedPermissions.map { if (it in declared) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED }.toIntArray())
        }
        return any
    }

    /** An intent for outside the app that this part answers: the permission dialog, or a picture, which waits for `pick`. */
    fun outside(intent: Intent, from: Activity?): Boolean {
        val asked = if (intent.action == Intent.ACTION_CHOOSER) intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT) else intent
        if (from != null && asked?.action in setOf(Intent.ACTION_GET_CONTENT, MediaStore.ACTION_IMAGE_CAPTURE)) {
            pictureRequest = from to intent
            println("(the camera or gallery is open: pick <file> hands it a picture)")
            return true
        }
        return intent.action == PackageManager.ACTION_REQUEST_PERMISSIONS
    }

    private fun location(args: List<String>) {
        val (lat, lng) = args.map { it.toDoubleOrNull() }.let { it.getOrNull(0) to it.getOrNull(1) }
        if (lat == null || lng == null || lat !in -90.0..90.0 || lng !in -180.0..180.0) return println("usage: location <lat> <lng>")
        setDevicePosition(app, lat, lng)
        println("(the device is at $lat, $lng)")
    }

    /** The gallery hands back a content uri of the picture; the camera writes to the uri it was given, else a thumbnail. */
    private fun pick(path: String) {
        val (activity, request) = pictureRequest ?: return println("no camera or gallery is open")
        val file = File(path)
        if (!file.isFile) return println("no file '$path'")
        val offered = if (request.action == Intent.ACTION_CHOOSER) {
            listOfNotNull(request.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)) +
                request.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS).orEmpty().filterIsInstance<Intent>()
        } else listOf(request)
        val chosen = offered.firstOrNull { it.action == Intent.ACTION_GET_CONTENT } ?: offered.first()
        val result = if (chosen.action == Intent.ACTION_GET_CONTENT) {
            val uri = Uri.parse("content://media/external/images/media/${System.currentTimeMillis()}")
            shadowOf(app.contentResolver).registerInputStreamSupplier(uri) { file.inputStream() }
            Intent().setData(uri)
        } else chosen.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)?.let { out ->
            app.contentResolver.openOutputStream(out)!!.use { file.inputStream().copyTo(it) }
            Intent()
        } ?: Intent().putExtra("data", BitmapFactory.decodeFile(file.path))
        pictureRequest = null
        println("(${if (chosen.action == Intent.ACTION_GET_CONTENT) "gallery" else "camera"}: ${file.name})")
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, result)
    }

    /** Delivers the pushes that have arrived for this install; false when there were none. */
    fun deliverArrived(): Boolean {
        var any = false
        while (true) {
            val data = arriving.poll() ?: return any
            any = true
            deliverPush(app, data)
            println("(push delivered: ${data.keys.joinToString()})")
        }
    }

    /** `push key=value ...`: a value runs on over the words that have no '='. */
    private fun push(args: List<String>) {
        val data = LinkedHashMap<String, String>()
        var key: String? = null
        for (word in args) {
            if ('=' in word) key = word.substringBefore('=').also { data[it] = word.substringAfter('=') }
            else key?.let { data[it] = data[it] + " " + word }
        }
        if (data.isEmpty()) return println("usage: push key=value ...")
        deliverPush(app, data)
        println("(push delivered: ${data.keys.joinToString()})")
    }

    private fun shade() = app.getSystemService(NotificationManager::class.java).activeNotifications.toList()

    private fun text(n: android.service.notification.StatusBarNotification, key: String) =
        n.notification.extras.getCharSequence(key)?.toString().orEmpty()

    /** A tap on a notification: the system sends its PendingIntent (from outside any activity) and clears it. */
    private fun open(number: Int?) {
        val n = number?.let { shade().getOrNull(it - 1) } ?: return println("no notification ${number ?: ""}; see notifications")
        n.notification.contentIntent?.send(app, 0, Intent().addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        if (n.notification.flags and Notification.FLAG_AUTO_CANCEL != 0) {
            app.getSystemService(NotificationManager::class.java).cancel(n.tag, n.id)
        }
        println("(opened: ${text(n, Notification.EXTRA_TITLE)})")
    }

    /** A link opened from outside the app: a VIEW intent that the manifest's filters match, else the browser's. */
    private fun link(url: String?) {
        if (url.isNullOrEmpty()) return println("usage: link <url>")
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).addCategory(Intent.CATEGORY_BROWSABLE)
        val target = app.packageManager.queryIntentActivities(intent, 0).firstOrNull { it.activityInfo.packageName == app.packageName }
            ?: return println("(no screen of the app takes $url; the browser would open it)")
        app.startActivity(intent.setClassName(app.packageName, target.activityInfo.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        println("(link opens ${target.activityInfo.name.substringAfterLast('.')})")
    }
}
