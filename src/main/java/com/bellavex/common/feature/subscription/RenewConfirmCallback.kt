/*
 * Receives the two renewal choices that ConfirmRenewDialog forwards.
 */
package com.bellavex.common.feature.subscription

interface RenewConfirmCallback {
    fun onRenewNow()

    fun onSetAutoRenew()
}
