package com.bellavex.common.feature.car.model_year

import com.bellavex.common.utils.SelectionObject

/**
 * The year string doubles as the selection label; no icon.
 */
class YearModelView(val year : String) : SelectionObject() {
    override fun getSelectionName(): String {
        return year
    }

    override fun getIcon(): String? {
        return null
    }
}
