package com.bellavex.common.utils

import android.Manifest

object Constants {

    /**
     * What the caller-id service needs to keep its contact entries.
     */
    val CONTACT_PERMISSION = arrayOf(
        Manifest.permission.READ_CONTACTS,
        Manifest.permission.WRITE_CONTACTS
    )

    /**
     * What the map needs to show and follow the device's position.
     */
    val LOCATION_PERMISSION = arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION
    )

    /**
     * Sort directions as the list queries send them.
     */
    enum class ORDER_BY(val value: String) {
        ASC("1"),
        DESC("-1")
    }
}
