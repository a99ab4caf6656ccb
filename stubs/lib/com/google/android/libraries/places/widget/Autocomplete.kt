// Stands in for the Google Places SDK's autocomplete screen, which no registry serves in a fitting
// version. The builder's Intent opens the stand-in's AutocompleteActivity, which returns the chosen
// Place as the Parcelable extra "place", where getPlaceFromIntent reads it.
package com.google.android.libraries.places.widget

import android.content.Context
import android.content.Intent
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode

object Autocomplete {
    private const val EXTRA_PLACE = "place"
    private const val EXTRA_MODE = "mode"
    private const val EXTRA_FIELDS = "fields"

    @JvmStatic
    fun getPlaceFromIntent(intent: Intent): Place =
        requireNotNull(intent.getParcelableExtra(EXTRA_PLACE)) { "The Intent holds no Place" }

    class IntentBuilder(private val mode: AutocompleteActivityMode, private val fields: List<Place.Field>) {
        fun build(context: Context): Intent = Intent(context, AutocompleteActivity::class.java)
            .putExtra(EXTRA_MODE, mode.name)
            .putExtra(EXTRA_FIELDS, fields.map { it.name }.toTypedArray())
    }
}
