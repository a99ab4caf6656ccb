// Stands in for the Google Places SDK's autocomplete overlay, which no registry serves in a fitting version: a
// search box (android:id/edit) and, under it, the places the hosted Places text search finds for its text (asked
// with the key given to Places.initialize; the JVM's proxy settings send it to the replacement server here). A
// tapped place goes back to the caller as the result's "place" extra, which Autocomplete.getPlaceFromIntent reads.
package com.google.android.libraries.places.widget

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.google.gson.JsonParser
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request

class AutocompleteActivity : Activity() {
    private lateinit var box: EditText
    private lateinit var rows: LinearLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        box = EditText(this).apply { id = android.R.id.edit; hint = "Search" }
        rows = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        setContentView(LinearLayout(this).apply { orientation = LinearLayout.VERTICAL; addView(box); addView(rows) })
        box.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                s?.toString()?.trim()?.takeIf { it.isNotEmpty() }?.let(::search)
            }
        })
    }

    /** Asks in the background; the answer is shown only if the box still holds the same text. */
    private fun search(text: String) = Thread {
        val places = runCatching { find(text) }.getOrDefault(emptyList())
        runOnUiThread {
            if (box.text.toString().trim() != text) return@runOnUiThread
            rows.removeAllViews()
            places.forEach { place ->
                rows.addView(TextView(this).apply {
                    this.text = place.name
                    setOnClickListener { setResult(RESULT_OK, Intent().putExtra("place", place)); finish() }
                })
            }
        }
    }.start()

    private fun find(text: String): List<Place> {
        val url = HttpUrl.get("https://maps.googleapis.com/maps/api/place/textsearch/json").newBuilder()
            .addQueryParameter("query", text).addQueryParameter("key", Places.apiKey).build()
        val body = OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { it.body()!!.string() }
        val results = JsonParser.parseString(body).asJsonObject.getAsJsonArray("results") ?: return emptyList()
        return results.map { it.asJsonObject }.map { r ->
            val at = r.getAsJsonObject("geometry").getAsJsonObject("location")
            Place(r.get("name").asString, LatLng(at.get("lat").asDouble, at.get("lng").asDouble))
        }
    }
}
