// Stands in for the Google Places SDK's entry point, which no registry serves in a fitting version.
// It keeps the API key, which the autocomplete stand-in sends to the hosted Places search, and insists,
// as the callers expect, that it is set before a client is asked for.
package com.google.android.libraries.places.api

import android.content.Context

object Places {
    /** The key the autocomplete stand-in sends with its searches. */
    internal var apiKey: String? = null
        private set

    @JvmStatic
    fun isInitialized() = apiKey != null

    @JvmStatic
    fun initialize(context: Context, apiKey: String) {
        this.apiKey = apiKey
    }

    /** No client object is handed out (the callers use none); this only checks the key is set. */
    @JvmStatic
    fun createClient(context: Context) {
        check(isInitialized()) { "Places.initialize must be called first" }
    }
}
