package com.zaltevo.engage.core.util.exception

import java.io.PrintWriter
import java.io.StringWriter

object ExceptionUtil {
    /**
     * The full stack trace as text, as sent in a telemetry event's errorDetail.
     */
    fun convertExceptionToString(t: Throwable): String {
        val writer = StringWriter()
        t.printStackTrace(PrintWriter(writer))
        return writer.toString()
    }
}
