// Part of the RxPermissions stand-in: a view-less fragment that asks Android for permissions and
// hands each answer to the Single waiting for its request code.
package com.tbruyelle.rxpermissions2

import android.content.pm.PackageManager
import androidx.fragment.app.Fragment
import io.reactivex.Single
import io.reactivex.subjects.SingleSubject

class RequestFragment : Fragment() {
    private val pending = HashMap<Int, Pair<String, SingleSubject<Permission>>>()
    private var nextCode = 1

    fun ask(permissions: Array<String>, name: String): Single<Permission> {
        val result = SingleSubject.create<Permission>()
        val code = nextCode
        nextCode = nextCode % 0xffff + 1
        pending[code] = name to result
        requestPermissions(permissions, code)
        return result
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        val (name, result) = pending.remove(requestCode) ?: return
        // An interrupted request comes back with no results and counts as refused.
        val denied = permissions.filterIndexed { i, _ -> grantResults.getOrNull(i) != PackageManager.PERMISSION_GRANTED }
        val granted = permissions.isNotEmpty() && denied.isEmpty()
        result.onSuccess(Permission(name, granted, denied.any { shouldShowRequestPermissionRationale(it) }))
    }
}
