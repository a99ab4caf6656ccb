package com.bellavex.common.base.viewmodel

import androidx.lifecycle.MutableLiveData
import com.bellavex.common.model.error.ErrorMessage
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.disposables.Disposable

/**
 * Lifecycle hooks follow the host's callbacks. error and isLoading are observable state for the
 * view.
 */
interface ITemplateViewModel {
    var error: MutableLiveData<ErrorMessage>
    var isLoading: MutableLiveData<Boolean>
    var mRxPermissions: RxPermissions

    fun onCreate()
    fun onResume()
    fun onStart()
    fun onStop()
    fun onPause()
    fun onDestroy()
    fun addDisposable(
        disposable: Disposable,
        isSaveDisposable: Boolean = false,
    )

    fun checkPermission(permissions: Array<out String>): Boolean
    /**
     * onSuccess is optional and receives a Boolean result.
     */
    fun requestPermission(
        permissions: Array<out String>,
        onSuccess: ((Boolean) -> Unit)? = null,
    )
}
