/*
 * IOException raised when no network is available, so callers can catch it apart from other I/O
 * errors.
 */
package com.bellavex.common.data.network

import java.io.IOException

class NoConnectionException(msg: String) : IOException(msg)
