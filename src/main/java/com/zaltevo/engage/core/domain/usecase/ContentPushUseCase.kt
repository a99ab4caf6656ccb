/*
 * Handles an incoming content push on the executor from Globals: it clears stale content, checks
 * the push (expiry, tid, token, get and done urls, version), downloads the payload with
 * contentRepo.requestToken, parses it by version into EngageContent, saves it and reports the save
 * result to the done url through registerDevice. Telemetry events are stashed along the way and
 * flushed with uploadImmediateEvents on the expiry, missing-field, null-download and final paths.
 * When the download returns nothing and awaitingNetwork is set, it either starts a fresh fetch use
 * case once a network is present or stores the push in retryContentDownloadRepo and stops
 * services. On full success a registered pushed listener gets contact data plus overlay JPEGs
 * rendered through a template parser found by reflection.
 */
package com.zaltevo.engage.core.domain.usecase

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.util.Base64
import android.util.DisplayMetrics
import android.view.View
import android.widget.ImageView
import com.zaltevo.engage.core.EngageApp
import com.zaltevo.engage.core.ContentCallbackDispatcher
import com.zaltevo.engage.core.EngageCore
import com.zaltevo.engage.core.di.DependencyProvider
import com.zaltevo.engage.core.domain.model.ApiError
import com.zaltevo.engage.core.domain.model.EngageContent
import com.zaltevo.engage.core.domain.model.EngageContentMetadata
import com.zaltevo.engage.core.domain.model.PushMessage.ContentPush as PushMessage
import com.zaltevo.engage.core.domain.repo.StateRepo
import com.zaltevo.engage.core.domain.repo.TokenRepo
import com.zaltevo.engage.core.repo.ServiceController
import com.zaltevo.engage.core.service.analytics.Event
import com.zaltevo.engage.core.service.analytics.IAnalyticsManager
import com.zaltevo.engage.core.service.analytics.RemoveReason
import com.zaltevo.engage.core.service.analytics.TelemetryEvent
import com.zaltevo.engage.core.util.Globals
import com.zaltevo.engage.core.util.DeviceInfo
import com.zaltevo.engage.core.util.PhoneNumberParser
import com.zaltevo.engage.core.util.exception.EngageContentException
import com.zaltevo.engage.core.util.exception.ExceptionUtil
import com.zaltevo.engage.core.util.log.L
import org.json.JSONException
import org.json.JSONObject
import java.io.ByteArrayOutputStream
import java.lang.reflect.Method
import java.util.HashMap
import java.util.Locale
import java.util.UUID

/**
 * contentRepo both downloads the payload and sends the acknowledgement, and cleanContentUseCase
 * runs at the start of every compute and again after a download or acknowledgement error response.
 * retryContentDownloadRepo holds a push whose download must wait for connectivity.
 */
class ContentPushUseCase(
    private val contentRepo: TokenRepo,
    private val cleanContentUseCase: ContentCleanupUseCase,
    private val saveContentUseCase: PutContentUseCase,
    private val analytics: IAnalyticsManager,
    internal val retryContentDownloadRepo: StateRepo,
    private val taskScheduler: ServiceController
) : AsyncUseCase<ContentPushUseCase.PushParams, Unit>(Globals.getExecutor()) {
    /**
     * awaitingNetwork decides how a null download is handled: when true the code checks
     * connectivity and may retry or park the push; when false a ContentNull event is stashed. It
     * is a var because compute sets it to false before starting a retry, and when it is still true
     * after a successful download the retry state is not cleared and no Downloaded event is
     * stashed.
     */
    class PushParams(val context: Context, val pushMessage: PushMessage, var awaitingNetwork: Boolean)

    /**
     * Steps run in a fixed order: cleanup, field extraction, expiry check, tid check,
     * required-field checks, version check, download, parse, save, acknowledgement, listener
     * callback. Each failed check returns early, so later steps never see a push with a missing
     * token or urls.
     */
    override fun compute(params: PushParams) {
        /**
         * A cleanup failure is only logged, so a broken store never blocks handling of a new push.
         */
        try {
            cleanContentUseCase.cleanContent(ContentCleanupUseCase.CleanupParams(params.context))
        } catch (e: Exception) {
            L.e("Encountered exception while cleaning data", e)
        }

        L.i("Received content push")
        val contentMessageToken = params.pushMessage.jwt
        val getUrl = params.pushMessage.getUrl
        val ackUrl = params.pushMessage.doneUrl
        val contact = params.pushMessage.contact
        val keepContent = params.pushMessage.keep
        L.i("Keep flag is set to $keepContent")
        val number = params.pushMessage.from
        val tid = params.pushMessage.tid
        val ctid = params.pushMessage.ctid
        val nbfSec = params.pushMessage.nbf
        val expSec = params.pushMessage.exp
        // Server sends seconds since epoch. We need millis.
        val nbf = nbfSec * 1000
        val exp = expSec * 1000
        /**
         * Null cvid and cv become empty strings; the cvid value is also the cv key passed to the
         * cleanups after network errors.
         */
        val cvid = params.pushMessage.cvid ?: ""
        val cvString = params.pushMessage.cv ?: ""

        val now = System.currentTimeMillis()
        // If content is already expired, there is no point in continuing
        if (exp < now) {
            L.d("Content Push received but it is already expired")
            analytics.stashImmediateEvent(
                TelemetryEvent(
                    tid,
                    ctid,
                    Event.ContentPushMessage.Expired(),
                    "Content push received but it is already expired for cvid: $cvid - (exp: $exp - now: $now)"
                )
            )
            analytics.uploadImmediateEvents(params.context)
            return
        }
        /**
         * The tid must parse as a UUID; any throw from the parse yields null and sends control to
         * the run block, which reports under a newly generated UUID because the received tid
         * cannot identify the message.
         */
        try {
            UUID.fromString(tid)
        } catch (e: Throwable) {
            null
        } ?: run {
            L.e("Tid missing from push message.")

            val randomTid = UUID.randomUUID().toString()
            analytics.stashImmediateEvent(
                TelemetryEvent(
                    randomTid,
                    null,
                    Event.ContentPushMessage.TidMissing()
                )
            )

            analytics.uploadImmediateEvents(params.context) // upload immediately

            // Drop messages without a valid tid.
            return
        }

        /**
         * Received is stashed only once the tid is valid; it is not uploaded here but goes out
         * with the next uploadImmediateEvents call.
         */
        analytics.stashImmediateEvent(
            TelemetryEvent(
                tid,
                ctid,
                Event.ContentPushMessage.Received()
            )
        )

        if (contentMessageToken == null) {
            // The jwt is needed to fetch the content.
            L.e("Jwt missing from push message.")
            analytics.stashImmediateEvent(
                TelemetryEvent(
                    tid,
                    ctid,
                    Event.ContentPushMessage.JwtMissing()
                )
            )
            analytics.uploadImmediateEvents(params.context) // upload immediately
            return
        }

        if (getUrl == null) {
            // We cannot continue with the flow without the get url.
            L.e("Get url missing from push message.")
            analytics.stashImmediateEvent(
                TelemetryEvent(
                    tid,
                    ctid,
                    Event.ContentPushMessage.GetUrlMissing()
                )
            )
            analytics.uploadImmediateEvents(params.context) // upload analytics immediately
            return
        }

        if (ackUrl == null) {
            // We cannot continue with the flow without the done url.
            L.e("Done url missing from push message.")
            analytics.stashImmediateEvent(
                TelemetryEvent(
                    tid,
                    ctid,
                    Event.ContentPushMessage.DoneUrlMissing()
                )
            )
            analytics.uploadImmediateEvents(params.context) // upload analytics immediately
            return
        }

        /**
         * Version 1 needs the caller number in from, because its payload carries no number list;
         * version 2 reads numbers from the payload instead.
         */
        val version: Int = params.pushMessage.v
        /**
         * The version checks return without uploading, so the stashed Received event waits for a
         * later upload. Versions outside 1 and 2 are rejected before the download.
         */
        if (version == 1 && (number == null || number.isEmpty())) {
            L.e(
                "Version 1 expects the incoming number from the push token. Can't continue"
            )
            return
        }
        if (version > 2 || version < 1) {
            L.e("Unsupported content version: $version. Can't continue")
            return
        }

        L.d("Downloading bundle.")

        /**
         * The download is done before any parsing; if requestToken throws, encryptedContent stays
         * null and the method returns in the null branch below, so an error code set in the catch
         * never reaches registerDevice.
         */
        var encryptedContent: String? = null
        /**
         * Because of that early return, the code sent in the acknowledgement is either this 200 or
         * the 500 set when saving fails.
         */
        var serverResponseCode = 200 // initialized to 200 in case no error occurs
        try {
            encryptedContent = contentRepo.requestToken(
                getUrl,
                contentMessageToken,
                DeviceInfo.getDpi(params.context)
            )
        } catch (e: ApiError) {
            val safeTid = tid ?: ""
            val safeCtid = ctid ?: ""

            when (e) {
                is ApiError.FetchTimeoutException -> {
                    L.e("Timeout while downloading bundle.", e)
                    analytics.stashImmediateEvent(
                        TelemetryEvent(
                            safeTid,
                            safeCtid,
                            Event.ContentPushMessage.DownloadTimeout(),
                            ExceptionUtil.convertExceptionToString(e)
                        )
                    )
                }
                is ApiError.ApiErrorResponse -> {
                    L.e(
                        String.format(
                            "Failed to download bundle. Server code: %d.",
                            e.code
                        )
                    )
                    analytics.stashImmediateEvent(
                        TelemetryEvent(
                            safeTid,
                            safeCtid,
                            Event.ContentPushMessage.DownloadFailed(),
                            String.format(Locale.US, "code: %d, message: %s", e.code, e.message)
                        )
                    )

                    // Was unable to download content. Immediately clean Content from DB.
                    try {
                        // Only an error response from the server removes content stored under this
                        // cvid; timeouts and other errors leave stored content in place.
                        cleanContentUseCase.cleanContent(
                            ContentCleanupUseCase.CleanupParams(
                                context = params.context,
                                cv = cvid,
                                removeReason = RemoveReason.NetworkError
                            )
                        )
                    } catch (t: Throwable) {
                        L.e(t)
                    }
                }
                else -> {
                    // Unknown error.
                    analytics.stashImmediateEvent(
                        TelemetryEvent(
                            safeTid,
                            safeCtid,
                            Event.Exception.ContentException(),
                            e.message
                        )
                    )
                }
            }
            serverResponseCode = e.code
        }

        val safeTid = tid ?: ""
        val safeCtid = ctid ?: ""
        /**
         * nbf and exp are stored in milliseconds, the units later passed to EngagePushedContent.
         */
        val metadata = EngageContentMetadata(safeTid, safeCtid, cvid, cvString, exp, keepContent, nbf)
        /**
         * A null payload comes either from a thrown download error or from requestToken returning
         * null; both end in an upload and return.
         */
        if (encryptedContent == null) {
            if (params.awaitingNetwork) {
                val cm = params.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
                if (cm != null) {
                    // On API 23 and above only cellular, Wi-Fi and Ethernet transports count as
                    // connected; a network with any other transport, no capabilities or no active
                    // network gives false.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        val nw = cm.activeNetwork

                        val hasNetwork: Boolean =
                            (nw != null && cm.getNetworkCapabilities(nw) != null && cm.getNetworkCapabilities(nw)!!.let {
                                when {
                                    it.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
                                        L.i("NetworkCapabilities.TRANSPORT_CELLULAR")
                                        return@let true
                                    }
                                    it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> {
                                        L.i("NetworkCapabilities.TRANSPORT_WIFI")
                                        return@let true
                                    }
                                    it.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> {
                                        L.i("NetworkCapabilities.TRANSPORT_ETHERNET")
                                        return@let true
                                    }
                                    else -> false
                                }
                            }) ?: false

                        if (hasNetwork) {
                            // The flag is cleared before the new run so that, if that run also
                            // gets no payload, it stashes ContentNull instead of checking the
                            // network and re-dispatching again.
                            params.awaitingNetwork = false
                            val fetchUseCase = DependencyProvider.provideFetchUseCase()
                            fetchUseCase.execute(PushParams(params.context, params.pushMessage, params.awaitingNetwork))
                        } else {
                            // With no usable network the push is saved for a later retry and
                            // services are stopped; the saved state is cleared only by a run that
                            // downloads while awaitingNetwork is false.
                            retryContentDownloadRepo.saveState(params.pushMessage)
                            taskScheduler.stopServices(params.context)
                        }
                    } else {
                        // Below API 23 the older activeNetworkInfo check is used; a missing
                        // network info counts as disconnected.
                        val checkNetworkLegacySdk = cm.activeNetworkInfo?.isConnected ?: false
                        if (checkNetworkLegacySdk) {
                            params.awaitingNetwork = false
                            val fetchUseCase = DependencyProvider.provideFetchUseCase()
                            fetchUseCase.execute(PushParams(params.context, params.pushMessage, params.awaitingNetwork))
                        } else {
                            retryContentDownloadRepo.saveState(params.pushMessage)
                            taskScheduler.stopServices(params.context)
                        }
                    }
                } else {
                    // Without a ConnectivityManager the push is treated as having no network and
                    // parked the same way.
                    retryContentDownloadRepo.saveState(params.pushMessage)
                    taskScheduler.stopServices(params.context)
                }
            } else {
                analytics.stashEvent(
                    TelemetryEvent(
                        metadata.tid,
                        metadata.ctid,
                        Event.ContentPushMessage.ContentNull()
                    )
                )
            }
            // This log and upload run after every null-payload branch, including the one that
            // starts a new fetch run.
            L.e("Content is null. Aborting current try.")
            analytics.uploadImmediateEvents(params.context) // upload immediately
            return
        }

        /**
         * clearState drops any push parked for retry, since this run fetched the payload.
         */
        if (!params.awaitingNetwork) {
            retryContentDownloadRepo.clearState()
            analytics.stashEvent(
                TelemetryEvent(
                    metadata.tid,
                    metadata.ctid,
                    Event.ContentPushMessage.Downloaded()
                )
            )
        }

        var content: EngageContent? = null
        /**
         * Version 1 treats the whole payload as the content JSON and attaches the single
         * normalized caller number.
         */
        if (version == 1) {
            val parsedNumber = PhoneNumberParser.parse(number, params.context)
            if (parsedNumber == null || parsedNumber.isEmpty()) {
                L.e(
                    "Calling number could not be parsed. May be in wrong format or empty. Is empty?: ${parsedNumber?.isEmpty()}"
                )
                // An unparsable number ends the run before saving or acknowledging, and without an
                // upload.
                return
            }

            try {
                content = EngageContent(
                    metadata,
                    JSONObject(
                        encryptedContent
                    ),
                    contact,
                    listOf(parsedNumber)
                )
            } catch (e: JSONException) {
                L.e("Can't parse response for version 1. Can't continue")
            }
        } else if (version == 2) {
            try {
                // The payload string is turned into UTF-8 bytes here and decoded again inside
                // parseContentV2; any throwable from parsing leaves content null.
                content = parseContentV2(metadata, encryptedContent.toByteArray(Charsets.UTF_8), contact, params.context)
            } catch (t: Throwable) {
                L.e("Can't parse response for version 2. Can't continue")
            }
        }

        /**
         * A parse failure in either version reaches this point and ends the run without saving or
         * acknowledging.
         */
        if (content == null) {
            L.e("After parsing the content, content became null. Aborting")
            return
        }

        try {
            // A save failure does not stop the flow: the code becomes 500 and the server is still
            // notified.
            saveContentUseCase.run(PutContentUseCase.PutContentParams(params.context, content))
            analytics.stashImmediateEvent(
                TelemetryEvent(
                    metadata.tid,
                    metadata.ctid,
                    Event.ContentPushMessage.Saved()
                )
            )
        } catch (e: Throwable) {
            L.e("Failed to save content.", e)
            serverResponseCode = 500
            analytics.stashImmediateEvent(
                TelemetryEvent(
                    metadata.tid,
                    metadata.ctid,
                    Event.Exception.ContentException(),
                    ExceptionUtil.convertExceptionToString(e)
                )
            )
        }

        // The status code sent here reflects the result of saving the content.
        try {
            // registerDevice is used as the acknowledgement: it posts the token and the status
            // string, "200" after a save or "500" after a failed save, to the done url.
            contentRepo.registerDevice(
                params.context,
                ackUrl,
                contentMessageToken,
                Integer.toString(serverResponseCode)
            )
            L.i("Notified server successfully.")
        } catch (e: ApiError) {
            val ackTid = tid ?: ""
            val ackCtid = ctid ?: ""
            when (e) {
                is ApiError.FetchTimeoutException -> {
                    L.e("Timeout while notifying server of push status.", e)
                    analytics.stashImmediateEvent(
                        TelemetryEvent(
                            ackTid,
                            ackCtid,
                            Event.ContentPushMessage.NotifyTimeout(),
                            ExceptionUtil.convertExceptionToString(e)
                        )
                    )
                }
                is ApiError.ApiErrorResponse -> {
                    L.e(
                        "Failed to notify server of pull status. Server code: " + e.code + "."
                    )
                    analytics.stashImmediateEvent(
                        TelemetryEvent(
                            ackTid,
                            ackCtid,
                            Event.ContentPushMessage.NotifyFailed(),
                            "code: " + e.code + ", message: " + e.message
                        )
                    )

                    // Was unable to notify the server. Immediately clean Content from DB.
                    try {
                        // Content saved a moment ago is removed again when the server rejects the
                        // acknowledgement, keyed by cvid with reason NetworkError.
                        cleanContentUseCase.cleanContent(
                            ContentCleanupUseCase.CleanupParams(
                                context = params.context,
                                cv = cvid,
                                removeReason = RemoveReason.NetworkError
                            )
                        )
                    } catch (t: Throwable) {
                        L.e(t)
                    }
                }
                else -> {
                    L.e("Failed to notify server of pull status.", e)
                    analytics.stashImmediateEvent(
                        TelemetryEvent(
                            ackTid,
                            ackCtid,
                            Event.Exception.NotifyException(),
                            e.message
                        )
                    )
                }
            }
            // Any acknowledgement error sets 500, so Completed is not stashed and the listener is
            // not called.
            serverResponseCode = 500
        }

        /**
         * The code is still 200 only when both the save and the acknowledgement succeeded.
         */
        if (serverResponseCode == 200) {
            analytics.stashImmediateEvent(
                TelemetryEvent(
                    metadata.tid,
                    metadata.ctid,
                    Event.ContentPushMessage.Completed()
                )
            )

            // The analytics component is cast to ContentCallbackDispatcher both here and when
            // notifying, so it must be of that type; a null listener skips building the pushed
            // content.
            val listener = (EngageCore.analyticsComponent as ContentCallbackDispatcher).pushedListener
            if (listener != null) {
                L.d("Engage content pushed listener is set")

                val context = params.context
                // create pushed content
                val builtContent = run {
                    L.v("Preparing EngagePushedContent")
                    // content is known non-null here; null entries in aNumbers, which come from
                    // numbers parseContentV2 could not normalize, are dropped before handing them
                    // to the listener.
                    val pushedContent = EngageApp.EngagePushedContent(
                        content.contact?.givenName,
                        content.aNumbers.filterNotNull(),
                        content.metadata.nbf,
                        content.metadata.exp
                    )
                    // create contact image data
                    pushedContent.contactImage = content.contact?.imageData?.toByteArray()?.let {
                        // The contact image is stored as Base64 text; its bytes are decoded into
                        // raw image data, and a missing contact or image gives a null
                        // contactImage.
                        Base64.decode(it, Base64.DEFAULT)
                    }

                    // create overlay image data
                    try {
                        // The template parser is reached by class name and its INSTANCE field, so
                        // if the class can't be loaded or any reflective step fails, the catch
                        // below leaves both overlay images null.
                        val templateParserClass = Class.forName("com.zaltevo.engage.overlay.TemplateParser")
                        val parserClassField = templateParserClass.getDeclaredField("INSTANCE")
                        parserClassField.isAccessible = true
                        // singleton instance of the template parser
                        val templateParser = parserClassField.get(null)
                        // The lookup matches create taking a JSONObject, Context, DisplayMetrics,
                        // two maps and a boolean exactly; a different signature throws
                        // NoSuchMethodException.
                        val createMethod = templateParser.javaClass.getDeclaredMethod(
                            "create",
                            JSONObject::class.java,
                            Context::class.java,
                            DisplayMetrics::class.java,
                            MutableMap::class.java,
                            MutableMap::class.java,
                            Boolean::class.java
                        )
                        createMethod.isAccessible = true
                        // render large overlay
                        pushedContent.largeOverlayImage = renderOverlayJpeg(createMethod, templateParser, content.content, context, true)
                        // render small overlay
                        pushedContent.smallOverlayImage = renderOverlayJpeg(createMethod, templateParser, content.content, context, false)
                        // Accessibility is reset only on the success path; if rendering throws,
                        // this line is skipped.
                        createMethod.isAccessible = false
                    } catch (e: Exception) {
                        // Both images are cleared together, so if the large overlay rendered but
                        // the small one threw, the listener receives neither.
                        e.printStackTrace()
                        pushedContent.smallOverlayImage = null
                        pushedContent.largeOverlayImage = null
                    }

                    // return constructed object
                    pushedContent
                }

                (EngageCore.analyticsComponent as ContentCallbackDispatcher).notifyContentPushed(builtContent)
            } else {
                L.d("Engage content pushed listener is NOT set. Skipping EngagePushedContent creation")
            }
        }

        /**
         * The final upload also runs when saving or acknowledging failed, sending the exception
         * events stashed above.
         */
        analytics.uploadImmediateEvents(params.context) // upload analytics immediately
    }

    /**
     * Calls the parser's create with a fresh DisplayMetrics and two empty maps, reads the private
     * view field of the result, finds the ImageView tagged overlay_image and compresses its bitmap
     * to JPEG at quality 100. Its drawable must be a BitmapDrawable; any reflective or cast
     * failure propagates to the caller's catch.
     */
    private fun renderOverlayJpeg(createMethod: Method, templateParser: Any, contentJson: JSONObject, context: Context, bold: Boolean): ByteArray {
        // render overlay
        val viewLoadResults = createMethod.invoke(templateParser, contentJson, context, DisplayMetrics(), HashMap<String?, Any?>(), HashMap<String?, Any?>(), bold)
        // extract view owned by load result object
        val viewField = viewLoadResults.javaClass.getDeclaredField("view")
        viewField.isAccessible = true
        val overlayView = viewField[viewLoadResults] as View
        // access the image view on which results were rendered
        val iv = overlayView.findViewWithTag<ImageView>("overlay_image")
        // The field is reset after the view is read, since only the view reference is needed from
        // here on.
        viewField.isAccessible = false
        // get the rendering target populated by template parser
        val bitmap = (iv.drawable as BitmapDrawable).bitmap
        // turn it to a byte array
        val stream = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
        return stream.toByteArray()
    }

    /**
     * Expects a JSON object with an integer version equal to 2, a content object and an aNumbers
     * array. Each number is normalized with PhoneNumberParser and kept in order even when it comes
     * back null, e.g. two entries where only the first parses give a list of the normalized first
     * number and null.
     */
    private fun parseContentV2(
        metadata: EngageContentMetadata,
        encryptedContent: ByteArray,
        contact: JSONObject?,
        context: Context
    ): EngageContent {
        try {
            val json: JSONObject = JSONObject((encryptedContent.toString(charset = Globals.UTF8)))
            val version = json.getInt("version")
            // This payload version is checked separately from the push message's v, so a push
            // marked 2 with a payload of another version still fails here.
            if (version != 2) {
                throw EngageContentException("Content is of a version not supported: $version")
            }

            val contentJson = json.getJSONObject("content")
            // Normalize the phone numbers.
            val aNumbers = json.getJSONArray("aNumbers")
            val aNumbersNormalized = ArrayList<String?>()
            for (i in 0 until aNumbers.length()) {
                val aNumber = aNumbers.getString(i)
                val normalizedANumber: String? = PhoneNumberParser.parse(aNumber, context)
                aNumbersNormalized.add(normalizedANumber)
            }

            return EngageContent(
                metadata,
                contentJson,
                contact,
                aNumbersNormalized.toList()
            )
        } catch (e: JSONException) {
            // JSON errors are wrapped in EngageContentException; compute catches every throwable
            // from this call and leaves content null.
            throw EngageContentException("Json from the server was bad.", e)
        }
    }
}
