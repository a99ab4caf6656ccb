package com.bellavex.customer

import android.location.Address
import android.location.Geocoder
import com.google.gson.JsonParser
import java.io.IOException
import java.util.Locale
import okhttp3.OkHttpClient
import okhttp3.Request
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * The host's geocoder. On a phone Android asks Google's servers for the address of a place; here the replacement
 * server's reverse geocoding answers, from its own areas and streets, reached through the JVM's proxy settings as
 * the app's own calls are. A failed lookup throws, as Android's does when its service cannot be reached.
 */
@Implements(Geocoder::class)
class HostGeocoder {
    @Implementation
    fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> {
        val request = Request.Builder().url("https://maps.googleapis.com/maps/api/geocode/json?latlng=$latitude,$longitude").build()
        val body = OkHttpClient().newCall(request).execute().use { it.body()?.string() ?: throw IOException("no answer") }
        return JsonParser.parseString(body).asJsonObject.getAsJsonArray("results").take(maxResults).map { found ->
            val place = found.asJsonObject
            Address(Locale.getDefault()).apply {
                setAddressLine(0, place.get("formatted_address").asString)
                this.latitude = latitude
                this.longitude = longitude
                for (part in place.getAsJsonArray("address_components").map { it.asJsonObject }) {
                    val name = part.get("long_name").asString
                    when (part.getAsJsonArray("types")[0].asString) {
                        "route" -> thoroughfare = name
                        "sublocality" -> subLocality = name
                        "locality" -> locality = name
                        "administrative_area_level_2" -> subAdminArea = name
                        "administrative_area_level_1" -> adminArea = name
                        "country" -> countryName = name
                    }
                }
            }
        }
    }
}
