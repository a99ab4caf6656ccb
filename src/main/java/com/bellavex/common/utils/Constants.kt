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
     * Sort directions as the list queries send them.
     */
    enum class ORDER_BY(val value: String) {
        ASC("1"),
        DESC("-1")
    }
}
