/*
 * Deletes the contacts linked to content records and their metadata, recording analytics for each
 * step. run calls cleanContent and then flushes stashed events with storeStashedEvents, logging
 * any Throwable instead of letting it reach the executor. cleanContent runs up to three passes
 * through deleteContacts: content of one origin when one is given, then expired content, then
 * content without numbers. Each pass stashes one event per record for its cache mode, then one
 * result event per resolved contact, and finally deletes metadata for all of the pass's contact
 * ids.
 */
package com.zaltevo.engage.core.domain.usecase

import android.content.Context
import com.zaltevo.engage.core.domain.model.ContentRecord
import com.zaltevo.engage.core.domain.repo.CleanRepo
import com.zaltevo.engage.core.domain.repo.ComponentRepo
import com.zaltevo.engage.core.domain.repo.PermissionRepo
import com.zaltevo.engage.core.service.analytics.AnalyticsCacheMode
import com.zaltevo.engage.core.service.analytics.Event
import com.zaltevo.engage.core.service.analytics.IAnalyticsManager
import com.zaltevo.engage.core.service.analytics.RemoveReason
import com.zaltevo.engage.core.service.analytics.ResultCode
import com.zaltevo.engage.core.service.analytics.TelemetryEvent
import com.zaltevo.engage.core.util.BackgroundExecutors
import com.zaltevo.engage.core.util.exception.EngageInternalException
import com.zaltevo.engage.core.util.log.L

open class ContentCleanupUseCase(
    val cleanRepo: CleanRepo,
    val permissionRepo: PermissionRepo,
    val componentRepo: ComponentRepo,
    val analytics: IAnalyticsManager
) : UseCase<ContentCleanupUseCase.CleanupParams, Unit>(BackgroundExecutors.getExecutor()) {

    /**
     * If cleanContent throws, storeStashedEvents is skipped, so events stashed so far are not
     * stored in this run.
     */
    override fun run(params: CleanupParams) {
        try {
            cleanContent(params)
            analytics.storeStashedEvents()
        } catch (t: Throwable) {
            L.e("Error cleaning content", t)
        }
    }

    @Throws(EngageInternalException::class)
    fun cleanContent(params: CleanupParams) {
        // The origin pass uses the caller's cache mode and passes extra as the origin of each
        // telemetry event; the two fixed passes below pass null instead.
        params.origin?.let { postId ->
            cleanRepo.getContentByOrigin(postId)
                .let { deleteContacts(params.context, it, params.cacheMode, params.extra) }
        }
        // The expired and no-number passes run on every call, whether or not an origin is given.
        deleteContacts(
            params.context,
            cleanRepo.getExpiredContent(),
            AnalyticsCacheMode.TTL,
            null
        ) // delete expired content
        deleteContacts(
            params.context,
            cleanRepo.getContentWithoutNumbers(),
            AnalyticsCacheMode.NoANumbers,
            null
        ) // delete all content without numbers
    }

    fun deleteContacts(
        context: Context,
        contentRecords: List<ContentRecord>,
        cacheMode: AnalyticsCacheMode?,
        origin: String?
    ) {
        // The ids are collected in record order and reused for both the contact lookup and the
        // metadata deletion.
        val contactIds = ArrayList<String>(contentRecords.size)
        for (content in contentRecords) {
            contactIds.add(content.contactId)
        }

        // For example, TTL gives TtlEvent; a null mode, as from the secondary constructor without
        // a removeReason, gives ApiReturn404Event; modes not listed fall to CleanupEvent.
        val analyticsEvent = when (cacheMode) {
            AnalyticsCacheMode.TTL -> Event.ContactEvent.TtlEvent()
            AnalyticsCacheMode.NoANumbers -> Event.ContactEvent.NoANumbersEvent()
            AnalyticsCacheMode.PeriodicCleaning -> Event.ContactEvent.PeriodicCleaningEvent()
            AnalyticsCacheMode.ANumberRemoval -> Event.ContactEvent.ANumberRemovalEvent()
            AnalyticsCacheMode.ApiFailure -> Event.Exception.ApiFailureEvent()
            AnalyticsCacheMode.NoContentNoAbst ->
                Event.ContactEvent.NoContentNoAbstEvent()

            AnalyticsCacheMode.NoAbstNumbers -> Event.ContactEvent.NoAbstNumbersEvent()
            AnalyticsCacheMode.NoZalteVoNumbers ->
                Event.ContactEvent.NoZalteVoNumbersEvent()

            AnalyticsCacheMode.ApiReturn404 ->
                Event.ContactEvent.ApiReturn404Event()

            null -> Event.ContactEvent.ApiReturn404Event()
            else -> Event.ContactEvent.CleanupEvent()
        }

        // One event instance is shared by all records of the pass, each wrapped with that record's
        // own telemetry id.
        for (content in contentRecords) {
            analytics.stashEvent(TelemetryEvent(content.telemetryId, origin, analyticsEvent))
        }

        try {
            // If the lookup throws, no per-contact result events are stashed, but the metadata is
            // still deleted below.
            val contacts = cleanRepo.getContactsByIds(contactIds)
            for (contact in contacts) {
                val contactId = contact.id
                val telemetryId = contact.telemetryId

                // no read or write permission to contacts
                if (!permissionRepo.hasReadContactsPermission(context) || !permissionRepo
                        .hasWriteContactsPermission(context)
                ) {
                    analytics.stashEvent(
                        TelemetryEvent(
                            telemetryId,
                            origin,
                            ResultCode.NoPermission.toEvent(cacheMode)
                        )
                    )
                    continue
                }

                // delete the contact when the contact component is available
                var deleted = false
                if (componentRepo.isContactComponentAvailable()) {
                    // The availability check just above is what keeps this non-null assertion from
                    // throwing.
                    val contactComponent = componentRepo.getContactComponent()!!
                    deleted = contactComponent.deleteContact(context, contactId)
                }

                // contact successfully deleted
                if (deleted) {
                    analytics.stashEvent(
                        TelemetryEvent(
                            telemetryId,
                            origin,
                            ResultCode.Ok.toEvent(cacheMode)
                        )
                    )
                } else {
                    analytics.stashEvent(
                        TelemetryEvent(
                            telemetryId,
                            origin,
                            ResultCode.NonExistent.toEvent(cacheMode)
                        )
                    )
                }
            }
        } catch (e: EngageInternalException) {
            L.e("Error while deleting contacts", e)
        }

        try {
            // This runs even after a failed contact lookup, so metadata removal is requested for
            // every record of the pass, whether or not its contact was deleted.
            cleanRepo.deleteMetadata(contactIds)
        } catch (e: EngageInternalException) {
            L.e("Error while deleting metadata", e)
        }
    }

    /**
     * The primary constructor takes the cache mode directly, and extraData becomes extra, the
     * telemetry origin used in the origin pass.
     */
    class CleanupParams(
        val context: Context,
        val origin: String?,
        val cacheMode: AnalyticsCacheMode?,
        extraData: String?
    ) {
        val extra: String? = extraData

        /**
         * Cleanup of the content of one cvid (cv), recorded under the cache mode of removeReason.
         * Without a cv only the expired and no-number passes run.
         */
        constructor(context: Context, cv: String? = null, removeReason: RemoveReason? = null) :
            this(context, cv, removeReason?.cacheMode, null)
    }
}
