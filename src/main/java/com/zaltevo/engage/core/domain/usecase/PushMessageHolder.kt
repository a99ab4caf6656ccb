/*
 * Pairs a challenge push message with a context that it receives but does not keep as a property.
 */
package com.zaltevo.engage.core.domain.usecase

import android.content.Context
import com.zaltevo.engage.core.domain.model.PushMessage

class PushMessageHolder(
    context: Context,
    val pushMessage: PushMessage.ChallengePush
)
