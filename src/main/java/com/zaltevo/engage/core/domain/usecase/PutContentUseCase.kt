/*
 * Stores a piece of engage content and, when it carries contact data, creates the matching contact
 * through the contact component. Each run does a TTL cleanup and then merges the numbers already
 * stored under the same cvid into the new content. After a Squash cleanup for that cvid, it saves
 * metadata and content and records the content against the created contact id. The whole sequence
 * holds a lock on the instance, so concurrent puts on it do not interleave.
 */
package com.zaltevo.engage.core.domain.usecase

import android.content.Context
import com.zaltevo.engage.core.domain.model.EngageContent
import com.zaltevo.engage.core.domain.repo.ComponentRepo
import com.zaltevo.engage.core.domain.repo.ContentRepo
import com.zaltevo.engage.core.service.analytics.AnalyticsCacheMode
import com.zaltevo.engage.core.service.analytics.IAnalyticsManager
import com.zaltevo.engage.core.util.BackgroundExecutors
import com.zaltevo.engage.core.util.log.L

/**
 * Use case for storing content. Does a lot of house cleaning and consistency checking
 */
class PutContentUseCase(
  val contentRepo: ContentRepo,
  val compRepo: ComponentRepo,
  val cleanContentUseCase: ContentCleanupUseCase,
  val analytics: IAnalyticsManager
) : UseCase<PutContentUseCase.PutContentParams, Unit>(BackgroundExecutors.getExecutor()) {

  override fun run(params: PutContentParams) {
    val startTime = System.currentTimeMillis()
    // The application context is passed on, so repositories and components never get a
    // shorter-lived context.
    val context = params.context.applicationContext
    val content = params.engageContent

    synchronized(this) {
      cleanContentUseCase.runSync(
        ContentCleanupUseCase.CleanupParams(
          context,
          null,
          AnalyticsCacheMode.TTL,
          null
        )
      )
      // This is read before the Squash cleanup for this cvid, so the stored numbers are captured
      // whatever that cleanup removes.
      val existingContacts = contentRepo.getContentIds(content.metadata.cvid)
      cleanContentUseCase.runSync(
        ContentCleanupUseCase.CleanupParams(
          context,
          content.metadata.cvid,
          AnalyticsCacheMode.Squash,
          null
        )
      )

      // New numbers lose their nulls, existing ones are appended and duplicates dropped. For
      // example, ["a", null] plus ["b", "a"] gives ["a", "b"].
      val allContacts: List<String?> = (content.aNumbers.filterNotNull() + existingContacts).distinct()
      val engageContent = EngageContent(
        metadata = content.metadata,
        content = content.content,
        variables = content.variables,
        aNumbers = allContacts
      )

      // Stays -1 when no contact is created or creation fails, and that value is still passed to
      // saveContentAt.
      var oldId = -1L
      try {
        contentRepo.saveMetadata(engageContent.metadata)
        contentRepo.saveContent(engageContent)

        if (engageContent.contact != null) {
          L.d("Creating contact")
          // have content, is it time to create a contact?
          if (compRepo.isContactComponentAvailable()) {
            val contactComponent = compRepo.getContactComponent()!!
            // create a contact
            val (newId, additionalIds) = contactComponent.createContact(context, engageContent, analytics)
            analytics.storeStashedEvents();
            analytics.uploadImmediateEvents(context);

            // remove any old info
            // keep the latest
            oldId = newId
            // Only newId is kept; every extra id returned is removed both as a contact and from
            // stored content.
            for (id in additionalIds) {
              contactComponent.deleteContact(context, id)
              contentRepo.deleteContent(id)
            }
          } else {
            // Caught just below, so a missing component is only logged and the content is still
            // saved with id -1.
            throw Exception("Contact Component is not initialized")
          }
        } else {
          L.i("Contact info doesn't exist and won't be created")
        }
      } catch (e: Exception) {
        L.e("Contact couldn't be created, reason: ${e.message}")
      } finally {
        contentRepo.saveContentAt(engageContent, oldId)
      }
    }

    L.d("Put content (ms): ${System.currentTimeMillis() - startTime}")
  }

  class PutContentParams(
    val context: Context,
    val engageContent: EngageContent
  )
}
