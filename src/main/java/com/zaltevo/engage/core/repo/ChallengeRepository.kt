package com.zaltevo.engage.core.repo

import android.content.Context
import com.zaltevo.engage.core.ChallengeType
import com.zaltevo.engage.core.challenge.InitResponse
import com.zaltevo.engage.core.challenge.VerifyResponse

/**
 * requestChallenge returns an InitResponse; fetchChallenge also takes a profile and returns a
 * VerifyResponse.
 */
internal interface ChallengeRepository {
    
    fun requestChallenge(context: Context, type: ChallengeType, token: String): InitResponse?
    
    fun fetchChallenge(context: Context, type: ChallengeType, token: String, profile: String?): VerifyResponse?
    
}
