package com.zaltevo.engage.core.util.log

import com.zaltevo.engage.core.IEngageLoggingInterceptor
import com.zaltevo.engage.core.util.DeviceInfo

@Suppress("TooManyFunctions")
object L {
    private const val TAG = "engage.app"
    /**
     * Logcat is the default logger until setInterceptor replaces it.
     */
    private var logger: Logger = LogcatLogger()
    /**
     * This is read once when L is first used; only setEnableLogs changes it later.
     */
    private var enableLogs = DeviceInfo.getBooleanProperty("log.tag.enable_debug_logs", false)

    /**
     * Output verbose log messages
     * @param message Log message to print to log
     */
    @JvmStatic
    @JvmOverloads
    fun v(message: String?, important: Boolean = false, tag: String = TAG) {
        // Only messages flagged important are dropped while logs are disabled. Other messages
        // always go to the logger, which then filters by level.
        if (important && !enableLogs) return

        logger.verbose(message, tag)
    }

    /**
     * Output warning log messages
     * @param message Log message to print to log
     */
    @JvmStatic
    @JvmOverloads
    fun w(message: String?, tag: String = TAG) {
        // w and e have no important flag, so enableLogs never suppresses them.
        logger.warn(message, tag)
    }

    /**
     * Output debug log messages
     * @param message Log message to print to log
     */
    @JvmStatic
    @JvmOverloads
    fun d(message: String?, important: Boolean = false, tag: String = TAG) {
        if (important && !enableLogs) return
        logger.debug(message, tag)
    }

    /**
     * Output info log messages
     * @param message Log message to print to log
     */
    @JvmStatic
    @JvmOverloads
    fun i(message: String?, important: Boolean = false, tag: String = TAG) {
        if (important && !enableLogs) return

        logger.info(message, tag)
    }

    /**
     * Output error log messages
     * @param message Log message to print to log
     * @param throwable Throwable to show stack trace for
     */
    @JvmStatic
    @JvmOverloads
    fun e(message: String?, throwable: Throwable? = null, tag: String = TAG) {
        logger.error(message, throwable, tag)
    }

    /**
     * Output error log messages
     * @param throwable Throwable to show stack trace for
     */
    @JvmStatic
    @JvmOverloads
    fun e(throwable: Throwable?, tag: String = TAG) {
        logger.error(throwable, tag)
    }

    internal fun setEnableLogs(enabling: Boolean) {
        enableLogs = enabling
    }

    internal fun setInterceptor(interceptor: IEngageLoggingInterceptor) {
        // The current threshold is copied so swapping loggers keeps filtering unchanged.
        val level = logger.level
        logger = InterceptingLogger(interceptor)
        logger.level = level
    }

    internal fun setLevel(level: Int) {
        logger.level = level
    }
}
