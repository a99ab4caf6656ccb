/*
 * Runs Rx work on the io scheduler and delivers results on the Android main thread, for
 * Observable, Single and Completable alike.
 */
package com.bellavex.common.extension

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

fun <T> Observable<T>.observeOnUiThread(): Observable<T> =
    subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

fun <T> Single<T>.observeOnUiThread(): Single<T> =
    subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

fun Completable.observeOnUiThread(): Completable =
    subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

/**
 * Each JvmName keeps a plain function from clashing with the extension, which compiles to the same
 * static signature; Java calls these as observeOnUiThreadOf.
 */
@JvmName("observeOnUiThreadOf")
fun <T> observeOnUiThread(observable: Observable<T>): Observable<T> = observable.observeOnUiThread()

@JvmName("observeOnUiThreadOf")
fun <T> observeOnUiThread(single: Single<T>): Single<T> = single.observeOnUiThread()
