package com.bellavex.common.model

import com.bellavex.common.R

/**
 * A tint position offered for a car: its name, pictures (selected and not), the position value the
 * server uses (description), its explanation and its place in the list.
 */
class TypeTinting(
    var name: String? = null,
    var imageSelected: Int = 0,
    var imageUnselected: Int = 0,
    var description: String? = null,
    var descriptionText: String? = null,
    var position: Int = 0
) {
    var isSelected: Boolean = false


    /**
     * type is the tint position the server uses; idName its display name.
     */
    enum class Type(val type: String, val idName: Int) {
        FRONT("front", R.string.txt_front),
        SIDE_BACK("side-back", R.string.txt_sideback),
        FULL("full", R.string.txt_fullcar);

        companion object {
            /**
             * A null or unknown position falls back to SIDE_BACK.
             */
            fun getByValue(value: String?): Type {
                return values().firstOrNull { it.type == value } ?: SIDE_BACK
            }
        }
    }
}
