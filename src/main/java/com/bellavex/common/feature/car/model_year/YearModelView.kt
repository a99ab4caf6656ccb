/*
 * Wraps a year string as a selectable list item: the year is its name, with no icon.
 */
package com.bellavex.common.feature.car.model_year

import com.bellavex.common.utils.SelectionObject

class YearModelView(val year : String) : SelectionObject() {
    override val selectionName: String get() {
        return year
    }

    override val icon: String? get() {
        return null
    }
}
