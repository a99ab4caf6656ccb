/*
 * Robolectric tests for the SDK's startup config, challenge choice, phone number parsing, push
 * payload parsing and telemetry event storage. Before each test, startManifestProviders runs,
 * after which EngageApp reports itself initialized and EngageAppParams holds the config. The
 * challenge test changes a static field of ChallengeFactory and puts back the value it found. This
 * matters because later tests run in the same JVM and read that field.
 */
package com.zaltevo.engage.core

import android.content.Context
import android.content.ContextWrapper
import android.content.res.AssetManager
import android.content.res.Resources
import android.telephony.TelephonyManager
import com.bellavex.customer.startManifestProviders
import com.zaltevo.engage.core.challenge.ChallengeFactory
import com.zaltevo.engage.core.challenge.PinChallenge
import com.zaltevo.engage.core.challenge.SmsChallenge
import com.zaltevo.engage.core.config.EngageAppParams
import com.zaltevo.engage.core.domain.model.PushMessage
import com.zaltevo.engage.core.domain.usecase.EngageConfigUseCase
import com.zaltevo.engage.core.domain.usecase.PushMessageParser
import com.zaltevo.engage.core.service.analytics.Event
import com.zaltevo.engage.core.service.analytics.TelemetryEvent
import com.zaltevo.engage.core.util.PhoneNumberParser
import com.zaltevo.engage.core.util.SharedPrefsStorage
import com.zaltevo.engage.core.util.exception.EngageConfigException
import com.zaltevo.engage.core.util.exception.EngageParameterException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class EngageSdkTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Before
    fun startSdk() {
        startManifestProviders()
    }

    @Test
    fun configComesFromTheAssetAndAMissingAssetIsAConfigError() {
        assertTrue(EngageApp.isInitialized())
        val config = EngageAppParams.engageConfig!!
        assertEquals("http://127.0.0.1:18089/engage", config.endpoint)
        assertEquals(ChallengeType.PIN, config.challengeType)
        val useCase = EngageConfigUseCase(SharedPrefsStorage)
        // the session (beacon) id is made once and kept
        val params = EngageConfigUseCase.ConfigParams(context)
        assertEquals(useCase.run(params).beaconID, useCase.run(params).beaconID)
        // This wrapper hands out the system's assets, which lack the app's config asset. fail()
        // throws an AssertionError, which the catch below does not take, so the test passes only
        // on an EngageConfigException.
        val noAsset = object : ContextWrapper(context) {
            override fun getAssets(): AssetManager = Resources.getSystem().assets
        }
        try {
            useCase.run(EngageConfigUseCase.ConfigParams(noAsset))
            fail("no config asset")
        } catch (e: EngageConfigException) {
        }
    }

    @Test
    fun verificationTypeSelectsTheChallenge() {
        // the factory keeps the last challenge made for the registrations to come, while pushed codes go to the one the
        // SDK's start made: that one is put back afterwards, so later tests' registrations complete
        val last = ChallengeFactory::class.java.getDeclaredField("iChallenge").apply { isAccessible = true }
        // get(null) reads the field as a static.
        val started = last.get(null)
        assertTrue(ChallengeFactory.create(context, "pin").let { it is PinChallenge && it.canAutoCompleteChallenge() })
        assertTrue(ChallengeFactory.create(context, "sms").let { it is SmsChallenge && !it.canAutoCompleteChallenge() })
        try {
            // Only the exact lowercase names are accepted, so "SMS" fails where "sms" works.
            ChallengeFactory.create(context, "SMS")
            fail("type names are exact")
        } catch (e: EngageParameterException) {
        }
        last.set(null, started)
    }

    @Test
    fun phoneNumbersAreParsedToE164WithTheSimRegion() {
        val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // The SIM region supplies the country code for numbers written without one: "(650)
        // 253-0000" becomes +1 6502530000. A number that starts with +44 keeps its own code.
        shadowOf(tm).setSimCountryIso("us")
        assertEquals("+16502530000", PhoneNumberParser.parse("(650) 253-0000", context))
        assertEquals("+442079460958", PhoneNumberParser.parse("+44 20 7946 0958", context))
        // Text with no number in it and a null input both come back as null rather than throwing.
        assertNull(PhoneNumberParser.parse("no number", context))
        assertNull(PhoneNumberParser.parse(null, context))
    }

    @Test
    fun pushPayloadsAreParsedByType() {
        val parser = PushMessageParser()
        val challenge = parser.run(mapOf("cyd.type" to "challenge", "cyd.challenge_version" to "1", "cyd.challenge_code" to "4321"))
        assertTrue(challenge is PushMessage.ChallengePush && challenge.version == "1" && challenge.code == "4321")
        val content = parser.run(
            mapOf("cyd.type" to "content2", "cyd.nbf" to "1000", "cyd.keep" to "true", "cyd.cvid" to "cv1", "\$name" to "A", "#sys" to "B", "other" to "C")
        ) as PushMessage.ContentPush
        // With nbf 1000, the expected exp of 87400 is 1000 + 86400, one day in seconds later. The
        // type "content2" gives version 2.
        assertEquals(listOf(1000L, 87400L, 2L), listOf(content.nbf, content.exp, content.version.toLong()))
        assertTrue(content.keep)
        // Only the "$" and "#" keys become variables; the cyd.* keys and "other" are left out.
        assertEquals(setOf("\$name", "#sys"), content.variables.keys().asSequence().toSet())
        // Plain "content" is version 1, and a non-numeric nbf does not stop the parse.
        assertEquals(1, (parser.run(mapOf("cyd.type" to "content", "cyd.nbf" to "x")) as PushMessage.ContentPush).version)
        // A type the parser does not know still yields a push, carrying the type name as given.
        assertTrue(parser.run(mapOf("cyd.type" to "news")).let { it is PushMessage.UnknownPush && it.type == "news" })
    }

    @Test
    fun telemetryEventsSurviveStorageAndHaveDistinctTimestamps() {
        val full = TelemetryEvent("tid", "ctid", Event.ContentPushMessage.Saved(), "detail", 42.0)
        val bare = TelemetryEvent("session", event = Event.DeviceState.Rare())
        for (e in listOf(full, bare)) {
            val back = TelemetryEvent.parse(e.encode().toString())
            // Comparing the encodings after a round trip also covers bare, whose optional fields
            // were never set.
            assertEquals(e.encode().toString(), back.encode().toString())
            assertEquals(e.timestamp, back.timestamp)
        }
        // stored events are keyed by their timestamp, so a burst must not share one
        val burst = List(50) { TelemetryEvent("s", event = Event.Telemetry.Crash()).timestamp }
        // The 50 timestamps are distinct only if the set keeps all of them.
        assertEquals(burst.size, burst.toSet().size)
    }
}
