// Stands in for the Google Places SDK's Place, which no registry serves in a fitting version: the
// place picked in autocomplete, as it travels in the result Intent.
package com.google.android.libraries.places.api.model

import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng
import kotlinx.parcelize.Parcelize

@Parcelize
class Place(val name: String?, val latLng: LatLng?) : Parcelable {
    enum class Field {
        ID,
        NAME,
        LAT_LNG
    }
}
