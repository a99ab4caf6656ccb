/*
 * Uploads one image file as a multipart form part named "images". The part goes to the staff
 * endpoint or the regular one depending on baseConfig.isFromStaff.
 */
package com.bellavex.common.repository

import com.bellavex.common.model.BaseConfig
import com.bellavex.common.model.response.PhotoResponse
import com.bellavex.common.service.CommonAPIs
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.io.File
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

@Singleton
class PhotoRepository @Inject constructor(private val service: CommonAPIs, private val baseConfig: BaseConfig) {

    fun uploadPhoto(path: String): Single<PhotoResponse> {
        // The file is not opened here; OkHttp reads it only when the request body is written.
        val file = File(path)
        val photo = RequestBody.create(MediaType.parse("image/*"), file)
        val multipart = MultipartBody.Part.createFormData("images", file.name, photo)
        return if (!baseConfig.isFromStaff) {
            service.uploadPhoto(multipart)
        } else {
            // Only this branch sets subscribeOn(Schedulers.io()); the other branch returns the
            // Single with no scheduler, leaving that to the caller.
            service.uploadStaffPhoto(multipart).subscribeOn(Schedulers.io())
        }
    }
}
