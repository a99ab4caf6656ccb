package com.zaltevo.engage.core.domain.usecase

import android.content.Context
import com.zaltevo.engage.core.domain.model.ApiError
import com.zaltevo.engage.core.domain.model.PushMessage
import com.zaltevo.engage.core.domain.repo.ContactsRepo
import com.zaltevo.engage.core.repo.PreferenceStore
import com.zaltevo.engage.core.util.log.EngageLog

/**
 * This [UseCase] pushes the pending content again through [ContentPushUseCase].
 */
class PendingContentPushUseCase(
    private val contentRepo: ContactsRepo,
    private val pushActionUseCase: PushMessageParser,
    private val contentPushUseCase: ContentPushUseCase,
    private val prefs: PreferenceStore
) : UseCase2<Any, Unit>() {
    /**
     * Only contacts matching the stored session id and region are fetched. Only those that parse
     * to PushMessage.ContentPush are pushed again, with the flag set to true.
     */
    override fun run(params: Any) {
        val context = params as Context
        try {
            val pendingContents = contentRepo.queryContacts(
                prefs.getToken(context),
                prefs.getRegion(context)
            )
            for (content in pendingContents) {
                val pushMessage = pushActionUseCase.runSync(content)
                if (pushMessage is PushMessage.ContentPush) {
                    contentPushUseCase.runOnExecutor(
                        ContentPushUseCase.PushParams(context, pushMessage, true)
                    )
                }
            }
        } catch (error: ApiError) {
            // Only ApiError is caught. It ends the loop, so later contents are not pushed. Other
            // exceptions propagate to the caller.
            EngageLog.error(error)
        }
    }
}
