/*
 * Fetches pending server commands using a session token and API key, failing with ApiError.
 */
package com.zaltevo.engage.core.domain.repo

import com.zaltevo.engage.core.domain.model.ApiError
import com.zaltevo.engage.core.domain.model.Command

interface CommandsRepo {
    @Throws(ApiError::class)
    fun fetchCommands(token: String, apiKey: String): List<Command>
}
