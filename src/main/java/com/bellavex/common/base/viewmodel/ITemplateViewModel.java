package com.bellavex.common.base.viewmodel;

import androidx.lifecycle.MutableLiveData;
import com.bellavex.common.model.error.ErrorMessage;
import com.tbruyelle.rxpermissions2.RxPermissions;
import io.reactivex.disposables.Disposable;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Lifecycle hooks follow the host's callbacks. error and isLoading are observable state for the
 * view. Declared in Java so that Kotlin callers can use both the accessor calls (isLoading(),
 * getError(), setMRxPermissions(...)) and the property forms (isLoading, error, mRxPermissions).
 */
public interface ITemplateViewModel {
    MutableLiveData<ErrorMessage> getError();
    void setError(MutableLiveData<ErrorMessage> error);
    MutableLiveData<Boolean> isLoading();
    void setLoading(MutableLiveData<Boolean> isLoading);
    RxPermissions getMRxPermissions();
    void setMRxPermissions(RxPermissions mRxPermissions);

    void onCreate();
    void onResume();
    void onStart();
    void onStop();
    void onPause();
    void onDestroy();
    void addDisposable(
        Disposable disposable,
        boolean isSaveDisposable
    );

    default void addDisposable(Disposable disposable) {
        addDisposable(disposable, false);
    }

    boolean checkPermission(String[] permissions);
    /**
     * onSuccess is optional and receives a Boolean result.
     */
    void requestPermission(
        String[] permissions,
        Function1<? super Boolean, Unit> onSuccess
    );

    default void requestPermission(String[] permissions) {
        requestPermission(permissions, null);
    }
}
