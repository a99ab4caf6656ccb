package com.bellavex.customer.drive

import org.junit.runner.JUnitCore

/** Entry point of the start command (src/build/start.sh): runs the interactive session and exits with its result. */
object DriveMain {
    @JvmStatic
    fun main(args: Array<String>) {
        val result = JUnitCore().run(DriveSession::class.java)
        result.failures.forEach { System.err.println("FAILED: ${it.trace}") }
        System.out.flush()
        System.exit(if (result.wasSuccessful()) 0 else 1)
    }
}
