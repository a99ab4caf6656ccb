package com.zaltevo.engage.core.util.exception

/** Engage could not start: no configuration, or two firebase modules on the class path. */
class EngageInitException(message: String) : Exception(message)

/** A parameter or setting given to Engage is not valid. */
class EngageParameterException(message: String) : Exception(message)

/** The current configuration does not allow the requested operation. */
class EngageIllegalOperationException(message: String) : Exception(message)

/** Reading or writing Engage's local storage failed. */
class EngageInternalException(message: String) : Exception(message)

/** engage-config.json is missing, unreadable or incomplete. */
class EngageConfigException(message: String) : Exception(message)

/** Downloaded content could not be parsed. */
class EngageContentException(message: String, cause: Throwable? = null) : Exception(message, cause)
