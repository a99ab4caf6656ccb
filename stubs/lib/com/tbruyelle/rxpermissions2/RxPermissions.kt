// Stands in for the RxPermissions library (com.tbruyelle.rxpermissions2), which no registry serves.
// It asks Android itself: permissions already held are read with checkSelfPermission, the missing
// ones are requested through a headless fragment that emits the user's answer; the fragment is
// added on the main thread, whichever thread subscribes.
package com.tbruyelle.rxpermissions2

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

class RxPermissions private constructor(
    private val fragmentManager: () -> FragmentManager,
    private val context: () -> Context
) {
    constructor(activity: FragmentActivity) : this({ activity.supportFragmentManager }, { activity })

    constructor(fragment: Fragment) : this({ fragment.childFragmentManager }, { fragment.requireContext() })

    fun isGranted(permission: String): Boolean =
        ContextCompat.checkSelfPermission(context(), permission) == PackageManager.PERMISSION_GRANTED

    /** Emits true once every permission is granted, false otherwise. */
    fun request(vararg permissions: String): Observable<Boolean> =
        requestEachCombined(*permissions).map { it.granted }

    /** Emits one [Permission] for all of [permissions]: granted only if each one is. */
    fun requestEachCombined(vararg permissions: String): Observable<Permission> = Observable.defer {
        val name = permissions.joinToString(", ")
        val missing = permissions.filterNot { isGranted(it) }
        if (missing.isEmpty()) Observable.just(Permission(name, true, false))
        else Observable.defer { requestFragment().ask(missing.toTypedArray(), name).toObservable() }
            .subscribeOn(AndroidSchedulers.mainThread())
    }

    private fun requestFragment(): RequestFragment {
        val manager = fragmentManager()
        return manager.findFragmentByTag(TAG) as? RequestFragment
            ?: RequestFragment().also { manager.beginTransaction().add(it, TAG).commitNow() }
    }

    private companion object {
        const val TAG = "RxPermissionsRequest"
    }
}
