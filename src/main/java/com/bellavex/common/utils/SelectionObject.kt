/*
 * Base for selectable items; each starts unselected unless told otherwise.
 */
package com.bellavex.common.utils

abstract class SelectionObject(var isSelected: Boolean = false) {

    abstract val icon: String?
    abstract val selectionName: String

}
