/*
 * Holds a media record that Gson can fill from the JSON keys named in SerializedName, plus a local
 * Uri, and carries it across Android Parcels. writeToParcel writes the Uri and then seven strings,
 * and the Parcel constructor reads them back in that same order, so the two must change together.
 * CREATOR rebuilds instances through that constructor.
 */
package com.bellavex.common.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class Media() : Parcelable {
    /**
     * uri has no SerializedName, so Gson maps it by its field name.
     */
    var uri: Uri? = null
    @SerializedName("media_id")
    var mediaId: String? = null
    @SerializedName("media_type")
    var mediaType: String? = null
    @SerializedName("user_id")
    var userId: String? = null
    @SerializedName("media_avatar_link")
    var mediaAvatarLink: String? = null
    @SerializedName("media_thumbnail_link")
    var mediaThumbnailLink: String? = null
    @SerializedName("media_feature_link")
    var mediaFeatureLink: String? = null
    @SerializedName("media_link")
    var mediaLink: String? = null

    constructor(parcel: Parcel) : this() {
        // Passes Uri's class loader so the nested Parcelable Uri can be rebuilt; the read order
        // must mirror writeToParcel exactly.
        uri = parcel.readParcelable(Uri::class.java.classLoader)
        mediaId = parcel.readString()
        mediaType = parcel.readString()
        userId = parcel.readString()
        mediaAvatarLink = parcel.readString()
        mediaThumbnailLink = parcel.readString()
        mediaFeatureLink = parcel.readString()
        mediaLink = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(uri, flags)
        parcel.writeString(mediaId)
        parcel.writeString(mediaType)
        parcel.writeString(userId)
        parcel.writeString(mediaAvatarLink)
        parcel.writeString(mediaThumbnailLink)
        parcel.writeString(mediaFeatureLink)
        parcel.writeString(mediaLink)
    }

    /**
     * Returns 0 because no file descriptors are written into the Parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Media> {
        override fun createFromParcel(parcel: Parcel): Media {
            return Media(parcel)
        }

        override fun newArray(size: Int): Array<Media?> {
            return arrayOfNulls(size)
        }
    }

}
