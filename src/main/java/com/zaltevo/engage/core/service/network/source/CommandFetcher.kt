/*
 * Fetches the server's pending commands for a device and turns each entry of the reply into a
 * Command. fetchCommands builds the URL and headers on a new SyncHttpClient.
 * CommandsResponseHandler receives the reply, reads its commands array and calls back into
 * parseCommand for each string, adding the results to the list that fetchCommands returns.
 * SyncHttpClient runs the request on the calling thread, so that list is filled before get
 * returns. A failed request goes to onFailure instead, which throws ApiErrorResponse.
 */
package com.zaltevo.engage.core.service.network.source

import com.zaltevo.engage.core.config.EngageAppParams
import com.zaltevo.engage.core.domain.model.ApiError
import com.zaltevo.engage.core.domain.model.Command
import com.zaltevo.engage.core.repo.CommandsNetwork
import com.zaltevo.engage.core.util.log.L
import com.loopj.android.http.AsyncHttpResponseHandler
import com.loopj.android.http.SyncHttpClient
import cz.msebera.android.httpclient.Header
import org.json.JSONObject
import java.util.Locale

class CommandFetcher : BaseNetworkSource(), CommandsNetwork {
    /**
     * Writes into the caller's list rather than owning one, and holds the fetcher only to reach
     * parseCommand.
     */
    class CommandsResponseHandler(
        val commands: MutableList<Command>,
        private val requestProcessor: CommandFetcher
    ) :
        AsyncHttpResponseHandler() {
        override fun onSuccess(
            statusCode: Int,
            headers: Array<out Header>?,
            responseBody: ByteArray?
        ) {
            val responseString: String? =
                responseBody?.let { String(it, Charsets.UTF_8) }

            L.d(responseString, true)

            getCommands(responseString).forEach { commands.add(it) }
        }

        override fun onFailure(
            statusCode: Int,
            headers: Array<out Header>?,
            responseBody: ByteArray?,
            error: Throwable?
        ) {
            // The throwable's message comes first, then the body text, then the fixed fallback.
            val errorMessage = error?.message
                ?: responseBody?.let { String(it, Charsets.UTF_8) }
                ?: "no message"

            throw ApiError.ApiErrorResponse(
                errorMessage,
                statusCode
            )
        }

        private fun getCommands(responseString: String?): MutableCollection<Command> {
            val result = mutableListOf<Command>()

            // If the top-level object has no commands array, getJSONArray throws JSONException
            // rather than producing an empty list.
            val response = JSONObject(responseString)
            L.v(response.toString(4), true)

            val commandList = response.getJSONArray("commands")
            if (commandList.length() > 0) {
                for (i in 0 until commandList.length()) {
                    // Entries that parseCommand rejects with ApiError go to L.e and are skipped,
                    // so the rest still parse: for ["refreshToken", "foo"] the result holds only
                    // RefreshTokenCommand.
                    try {
                        val command = requestProcessor.parseCommand(commandList.getString(i))
                        result.add(command)
                    } catch (e: ApiError) {
                        // Unknown commands are logged and skipped
                        L.e(e.message)
                    }
                }
            }

            return result
        }
    }

    fun parseCommand(command: String): Command {
        // Matching ignores case: "GetRemoteConfig" lowercases to "getremoteconfig" and yields
        // ConfigUpdateCommand, while any unlisted text throws CommandParseException.
        return when (command.lowercase(Locale.getDefault())) {
            "refreshtoken" -> Command.RefreshTokenCommand
            "getundeliveredcontent" -> Command.UndeliveredContentCommand
            "getremoteconfig" -> Command.ConfigUpdateCommand
            else -> {
                throw ApiError.CommandParseException("Unknown command: $command")
            }
        }
    }

    override fun fetchCommands(pushToken: String?, apiKey: String?): MutableList<Command> {
        val apiEndpoint = EngageAppParams.engageConfig?.endpoint
        // With a null token the query is dropped and the URL ends in /tel/v2/commands; token abc
        // gives /tel/v2/commands?pushToken=abc.
        val specificRecipient = if (pushToken != null) "?pushToken=$pushToken" else ""
        val url = "$apiEndpoint/tel/v2/commands$specificRecipient"
        val result = mutableListOf<Command>()
        val client = SyncHttpClient()
        client.setLoggingEnabled(false)
        client.addHeader("Content-Type", "application/json")
        // Without an apiKey the request goes out with no Authorization header.
        if (apiKey != null) {
            client.addHeader("Authorization", bearerHeader(apiKey))
        }
        prepareLooper()
        client.get(url, CommandsResponseHandler(result, this))
        return result
    }
}
