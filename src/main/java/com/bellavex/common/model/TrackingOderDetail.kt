package com.bellavex.common.model

/**
 * One row of an order's timeline. tagColor and textColor are colour resource ids.
 */
class TrackingOderDetail(
    val title: String,
    val value: String?,
    val isShowLabel: Boolean = false,
    val tag: String? = null,
    val tagColor: Int? = null,
    val textColor: Int? = null
)
