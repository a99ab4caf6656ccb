package com.zaltevo.engage.core

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Looper
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.provider.ContactsContract.CommonDataKinds.Photo
import android.provider.ContactsContract.CommonDataKinds.StructuredName
import android.provider.ContactsContract.Data
import android.provider.Settings
import android.telephony.TelephonyManager
import androidx.work.WorkInfo
import androidx.work.impl.ExecutionListener
import androidx.work.impl.WorkManagerImpl
import com.bellavex.customer.drive.PhoneContacts
import com.bellavex.customer.drive.callState
import com.bellavex.customer.drive.overlayTexts
import com.bellavex.customer.firebase.MyFirebaseMessageService
import com.bellavex.customer.startManifestProviders
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage
import com.zaltevo.engage.core.challenge.EngageNumberChangeError
import com.zaltevo.engage.core.challenge.EngageNumberChangeHandler
import com.zaltevo.engage.core.challenge.EngageRegistrationError
import com.zaltevo.engage.core.challenge.EngageRegistrationHandler
import com.zaltevo.engage.core.challenge.EngageUnregistrationError
import com.zaltevo.engage.core.challenge.EngageUnregistrationHandler
import com.zaltevo.engage.core.data.source.SqliteEngageDataSource
import com.zaltevo.engage.core.di.DependencyProvider
import com.zaltevo.engage.core.service.task.RetryTask
import org.json.JSONObject
import java.util.concurrent.atomic.AtomicBoolean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowSettings
import replacement.server.EngageState
import replacement.server.ReplacementServer
import replacement.server.str

/**
 * The SDK's jobs against the replacement server, started as the manifest starts it. The SDK is one process for
 * these tests (its provider runs once), so each test brings the registration it needs; the host's parts are the
 * phone's contacts app, its PHONE_STATE broadcasts, FCM's pushes through the app's messaging service, Google Play
 * services' push token and Android's job scheduler.
 */
@RunWith(RobolectricTestRunner::class)
// its own sandbox (EngageApp instrumented only here): the SDK's process-wide state, such as a challenge another test
// class left pending in the registration queue, stays apart from these tests
@Config(shadows = [EngageJobsTest.PlayServicesToken::class], instrumentedPackages = ["com.zaltevo.engage.core.EngageApp"])
class EngageJobsTest {
    private val app: Context = RuntimeEnvironment.getApplication()
    private val server = ReplacementServer.start()

    /** Google Play services' part: the token FCM has given this install. */
    @Implements(FirebaseMessaging::class)
    class PlayServicesToken {
        @Implementation
        fun getToken(): Task<String> = Tasks.forResult(TOKEN)
    }

    @Before
    fun startSdk() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS, Manifest.permission.READ_CALL_LOG)
        ShadowSettings.setCanDrawOverlays(true)
        // Android gives every device its id
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "5e3a1f0c9d2b4a71")
        PhoneContacts.install()
        if (!EngageApp.isInitialized()) process = app
        startManifestProviders()
    }

    @Test
    fun registersTheNumberWithTheCodePushedToItsTokenAndGivesTheServerTheToken() {
        assertEquals(EngageRegistrationError.INVALID_NUMBER.name, register("12345"))
        assertEquals("ok", register(NEW))
        assertTrue(NEW in EngageApp.getRegisteredPhoneNumbers(app))
        // the token of the SDK's own Firebase app reaches the server
        until { engage { registrations.values.find { it.phone == NEW }?.token?.str("token") } == TOKEN }
    }

    @Test
    fun changesAndUnregistersTheNumber() {
        register(OLD)
        var changed: String? = null
        EngageApp.getInstance().changeNumber(OLD, MOVED, object : EngageNumberChangeHandler {
            override fun onNumberChangeSuccess() { changed = "ok" }
            override fun onNumberChangeFailure(error: EngageNumberChangeError) { changed = error.name }
        })
        until { changed != null }
        assertEquals("ok", changed)
        assertEquals(listOf(MOVED), engage { registrations.values.map { it.phone }.filter { it == OLD || it == MOVED } })
        assertEquals(listOf("ok", EngageUnregistrationError.NOT_REGISTERED.name), List(2) { unregister(MOVED) })
        assertTrue(engage { registrations.values.none { it.phone == MOVED } })
        assertTrue(MOVED !in EngageApp.getRegisteredPhoneNumbers(app))
    }

    @Test
    fun contentPushWritesTheCallerIdContactReplacingAnOlderOneAndIsFoundAgainAfterAReinstall() {
        val push = receiveContent()
        val contact = contacts().values.single()
        assertEquals(listOf("Bellavex", CENTER), listOf(contact[StructuredName.CONTENT_ITEM_TYPE], contact[Phone.CONTENT_ITEM_TYPE]))
        assertTrue((contact[Photo.CONTENT_ITEM_TYPE] as ByteArray).isNotEmpty())
        assertEquals("200", engage { deliveries[push["cyd.id"]]!!.result })

        // the app's data is lost but the phone keeps its contact: the same numbers' next content replaces it
        val db = SqliteEngageDataSource.sharedInstance!!
        val older = contacts().keys.single()
        db.deleteContents(listOf(push["cyd.cvid"]!!))
        deliver(push)
        until { contacts().keys.let { it.size == 1 && older !in it } }

        // a reinstall: the app's data is gone (the SDK's content, its rebuild flag) while the phone keeps the contact;
        // the SDK's start finds the contact and knows the content again
        until { db.getContent(CENTER) != null }
        db.deleteContents(listOf(push["cyd.cvid"]!!))
        app.getSharedPreferences("clean_and_rebuild_db", Context.MODE_PRIVATE).edit().clear().commit()
        DependencyProvider.lookupUseCase!!.run(app)
        assertEquals(contacts().keys.single(), db.getContent(CENTER)!!.contactId)
    }

    @Test
    fun ringingCallFromANumberWithContentShowsItsNameUntilTheCallEnds() {
        receiveContent()
        val shown = ArrayList<EngageApp.EngageDisplayedContent>()
        EngageApp.setContentDisplayedListener(object : EngageApp.OnEngageContentDisplayedListener {
            override fun onDisplayed(content: EngageApp.EngageDisplayedContent) { shown += content }
        })
        phone(TelephonyManager.EXTRA_STATE_RINGING, CENTER)
        assertEquals(listOf("Bellavex"), overlayTexts(app))
        until { shown.isNotEmpty() }
        assertTrue(shown.single().let { it.phoneNumber == CENTER && it.imageData!!.isNotEmpty() })
        phone(TelephonyManager.EXTRA_STATE_OFFHOOK, CENTER)
        until { callEvents().contains(2) }
        phone(TelephonyManager.EXTRA_STATE_IDLE, CENTER)
        assertEquals(emptyList<String>(), overlayTexts(app))

        // a call that is not answered is recorded as ignored; a number without content shows nothing
        phone(TelephonyManager.EXTRA_STATE_RINGING, CENTER)
        phone(TelephonyManager.EXTRA_STATE_IDLE, CENTER)
        until { callEvents().contains(3) }
        assertEquals(emptyList<String>(), overlayTexts(app))
        phone(TelephonyManager.EXTRA_STATE_RINGING, "+971509999999")
        assertEquals(emptyList<String>(), overlayTexts(app))
        phone(TelephonyManager.EXTRA_STATE_IDLE, "+971509999999")
    }

    /** The daily job runs once a day (WorkManager skips a periodic job run again before its time), so one run. */
    @Test
    fun dailyJobFetchesUndeliveredContentAndSettingsAndSendsTelemetryKeptWhileTheServerFailed() {
        register(COMMANDS)
        var configs = 0
        ConfigUpdateRegistration.updateListener = object : ConfigUpdateRegistration.OnConfigUpdateListener {
            override fun onReceived() { configs++ }
        }
        val start = System.currentTimeMillis()
        val battery = { e: JSONObject -> e.optInt("code") == 8 && e.optInt("subCode") == 5 && e.optLong("timestamp") >= start }
        val type = "news-$start"
        engage { outage = true }
        // an SDK push: its device-state events are sent at once, which fails, so the SDK keeps them
        deliver(mapOf("cyd.owner" to "cyd", "cyd.type" to type))
        until { SqliteEngageDataSource.sharedInstance!!.getStoredKeys().map(::JSONObject).any(battery) }
        engage { outage = false }
        assertTrue(sentEvents().none(battery))

        // the content push did not reach the phone: the daily job's commands fetch it
        runJob(dailyJob())
        until { contacts().isNotEmpty() && configs > 0 }
        assertEquals(CENTER, contacts().values.single()[Phone.CONTENT_ITEM_TYPE])
        until { sentEvents().any(battery) && sentEvents().any { it.optString("errorDetail") == "Type: $type" } }
    }

    @Test
    fun workersAreScheduledAgainAfterABootRetryContentMissedOfflineAndReportPermissionChanges() {
        val work = WorkManagerImpl.getInstance(app)
        work.cancelAllWork().result.get()
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        until { listOf("refresh_task", "clean_task").all { name -> work.getWorkInfosForUniqueWork(name).get().any { it.state == WorkInfo.State.ENQUEUED } } }

        // a content push while the phone is offline and the server fails: the retry job fetches it later
        val push = receiveContent()
        PhoneContacts.install()
        val network = shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
        network.setDefaultNetworkActive(false)
        network.setActiveNetworkInfo(null)
        engage { outage = true }
        deliver(push)
        val retry = { work.getWorkInfosByTag(RetryTask::class.java.name).get().filter { it.state == WorkInfo.State.ENQUEUED } }
        until { retry().isNotEmpty() }
        engage { outage = false }
        network.setDefaultNetworkActive(true)
        runJob(retry().first())
        until { contacts().isNotEmpty() }

        // the clean job tells the server when the permissions that let content show are taken away
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS)
        ShadowSettings.setCanDrawOverlays(false)
        runJob(work.getWorkInfosForUniqueWork("clean_task").get().first { it.state == WorkInfo.State.ENQUEUED })
        until { engage { registrations.values.find { it.phone == NUMBER }!!.token!!.get("hasPermissions").asBoolean } == false }
    }

    private fun <T> engage(block: EngageState.() -> T): T = synchronized(server.state) { server.state.engage.block() }

    /** Registers [number] (if it is not yet), delivering the challenge's pushed code; "ok" or the error's name. */
    private fun register(number: String): String {
        var result: String? = null
        val sent = engage { pushes.size }
        EngageApp.getInstance().register(number, object : EngageRegistrationHandler {
            override fun onInitializationSuccess(phoneNumber: String?) {}
            override fun onRegistrationSuccess(phoneNumber: String) { result = "ok" }
            override fun onRegistrationFailure(phoneNumber: String?, error: EngageRegistrationError) { result = error.name }
        })
        val challenge = { engage { pushes.drop(sent).lastOrNull { it.second["cyd.type"] == "challenge" }?.second } }
        until { result != null || challenge() != null }
        if (result == null) deliver(challenge()!!)
        until { result != null }
        // the SDK then hands its push token to the server for the number
        if (result == "ok") until { engage { registrations.values.find { it.phone == number }?.token } != null }
        return result!!
    }

    private fun unregister(number: String): String {
        var result: String? = null
        EngageApp.getInstance().unregister(number, object : EngageUnregistrationHandler {
            override fun onUnregistrationSuccess(number: String) { result = "ok" }
            override fun onUnregistrationFailure(number: String, error: EngageUnregistrationError) { result = error.name }
        })
        until { result != null }
        return result!!
    }

    /** The registered number's caller-ID content, pushed by the server and brought by FCM; its push. */
    private fun receiveContent(): Map<String, String> {
        register(NUMBER)
        until { engage { pushes.any { it.second["cyd.type"] == "content2" } } }
        val push = engage { pushes.last { it.second["cyd.type"] == "content2" }.second }
        deliver(push)
        until { contacts().isNotEmpty() && engage { deliveries[push["cyd.id"]]!!.result } != null }
        return push
    }

    /** FCM hands a push to the app's messaging service. */
    private fun deliver(data: Map<String, String>) {
        val message = RemoteMessage(Bundle().apply { data.forEach { (k, v) -> putString(k, v) } })
        Robolectric.setupService(MyFirebaseMessageService::class.java).onMessageReceived(message)
    }

    /** The phone's broadcast of a call's state, delivered to the manifest's receiver in the app's process. */
    private fun phone(state: String, number: String) {
        val intent = callState(state, number)
        app.packageManager.queryBroadcastReceivers(intent, 0).forEach {
            (Class.forName(it.activityInfo.name).newInstance() as BroadcastReceiver).onReceive(process, intent)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun sentEvents() = engage { telemetry.flatMap { t -> t.getAsJsonArray("events").map { JSONObject(it.toString()) } } }

    /** The sub-codes of the call events the server has received. */
    private fun callEvents() = sentEvents().filter { it.optInt("code") == 14 }.map { it.optInt("subCode") }

    private fun dailyJob() = WorkManagerImpl.getInstance(app).getWorkInfosForUniqueWork("refresh_task").get().first { it.state == WorkInfo.State.ENQUEUED }

    /** Android's job scheduler runs a job whose time has come: WorkManager runs its worker to the end. */
    private fun runJob(job: WorkInfo) {
        val work = WorkManagerImpl.getInstance(app)
        // the worker's end is reported to the processor's listeners (it may end before a poll would see it run)
        val ran = AtomicBoolean()
        val done = ExecutionListener { id, _ -> if (id == job.id.toString()) ran.set(true) }
        work.processor.addExecutionListener(done)
        work.startWork(job.id.toString())
        until { ran.get() }
        work.processor.removeExecutionListener(done)
    }

    /** The phone's address book: each contact's rows, by mimetype (the number or name, or the photo's bytes). */
    private fun contacts(): Map<Long, Map<String, Any?>> {
        val out = LinkedHashMap<Long, MutableMap<String, Any?>>()
        app.contentResolver.query(Data.CONTENT_URI, arrayOf(Data.CONTACT_ID, Data.MIMETYPE, Data.DATA1, Data.DATA15), null, null, null)!!.use { c ->
            while (c.moveToNext()) out.getOrPut(c.getLong(0)) { HashMap() }[c.getString(1)] = c.getString(2) ?: c.getBlob(3)
        }
        return out
    }

    /** Lets the SDK's background work and the main thread's callbacks run until [done] (at most 20 s). */
    private fun until(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    private companion object {
        /**
         * The Application the SDK's process started with. Robolectric makes a new one (with new storage) for each
         * test, while the SDK, like any process-wide state, lives on; the phone delivers broadcasts to that process.
         */
        lateinit var process: Context
        const val TOKEN = "fcm-token-of-this-install"
        /** The business's number, whose caller ID the server sends (stubs/server/data.json, settings.contact). */
        const val CENTER = "+97140000000"
        const val NUMBER = "+971501110001"
        const val NEW = "+971501110002"
        const val OLD = "+971501110003"
        const val MOVED = "+971501110004"
        const val COMMANDS = "+971501110005"
    }
}
