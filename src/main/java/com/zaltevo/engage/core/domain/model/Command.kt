package com.zaltevo.engage.core.domain.model

/**
 * A command the server has queued for this device.
 */
sealed class Command {
    object RefreshTokenCommand : Command()
    object UndeliveredContentCommand : Command()
    object ConfigUpdateCommand : Command()
}
