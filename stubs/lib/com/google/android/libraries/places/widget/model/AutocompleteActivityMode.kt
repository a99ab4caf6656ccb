// Stands in for the Google Places SDK's autocomplete mode, which no registry serves in a fitting
// version. The callers only ask for the overlay.
package com.google.android.libraries.places.widget.model

enum class AutocompleteActivityMode {
    OVERLAY
}
