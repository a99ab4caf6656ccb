package com.bellavex.common.utils.event

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

object RxEvent {

    /**
     * Events sent before a listener subscribes are lost, because nothing is replayed.
     */
    private val publisher = PublishSubject.create<Any>()

    // Gửi 1 sự kiện đến các nơi đăng ký lắng nghe
    fun send(event: Any) {
        publisher.onNext(event)
    }

    // Lắng nghe các sự kiện được gửi đến có kiểu eventType
    fun <T : Any> listen(eventType: Class<T>): Observable<T> = publisher.ofType(eventType)
}
