/*
 * Boot receiver that restores scheduled work: on BOOT_COMPLETED it creates the shared
 * TaskScheduler if none is set and calls startServices, which leaves existing schedules in place
 * and adds missing ones. Other actions and a null intent are logged and ignored.
 */
package com.zaltevo.engage.core.service.task

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.zaltevo.engage.core.config.EngageAppParams
import com.zaltevo.engage.core.di.DependencyProvider
import com.zaltevo.engage.core.util.log.L

/**
 * Will run on device boot up and start the services
 *
 * Will be run only once on boot
 */
class DeviceBootBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        if (intent == null) {
            L.d("intent received and it is null")
            return
        }
        try {
            if (intent.action == Intent.ACTION_BOOT_COMPLETED) {
                L.d("Boot completed, starting the clean up task again")
                if (DependencyProvider.taskRunner == null) {
                    DependencyProvider.taskRunner = TaskScheduler(EngageAppParams)
                }
                DependencyProvider.taskRunner!!.startServices(context)
            } else {
                L.d("action is not correct, received " + intent.action)
            }
        } catch (ex: NullPointerException) {
            L.e(ex)
        }
    }
}
