package com.zaltevo.engage.core.repo.source

import com.zaltevo.engage.core.domain.model.ApiError
import com.zaltevo.engage.core.domain.model.Command
import com.zaltevo.engage.core.domain.repo.CommandsRepo
import com.zaltevo.engage.core.repo.CommandsNetwork
import java.net.SocketTimeoutException

class CommandsDataSource(val commandsNetwork: CommandsNetwork) : CommandsRepo {
    /**
     * The SocketTimeoutException catch must come before the Throwable catch. Timeouts become
     * FetchTimeoutException, and every other Throwable, including Errors, becomes
     * CommandParseException, so callers only ever see these two.
     */
    override fun fetchCommands(token: String, apiKey: String): List<Command> {
        return try {
            commandsNetwork.fetchCommands(token, apiKey)
        } catch (timeout: SocketTimeoutException) {
            throw ApiError.FetchTimeoutException(timeout.message)
        } catch (parseError: Throwable) {
            throw ApiError.CommandParseException(parseError.message)
        }
    }
}
