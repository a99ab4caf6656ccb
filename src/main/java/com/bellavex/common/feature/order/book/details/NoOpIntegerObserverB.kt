/*
 * Integer observer whose onChanged does nothing with the received value.
 */
package com.bellavex.common.feature.order.book.details

import androidx.lifecycle.Observer

object NoOpIntegerObserverB : Observer<Int> {
    override fun onChanged(t: Int?) {
    }
}
