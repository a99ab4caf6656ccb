package com.bellavex.common.model.request

import com.google.gson.annotations.SerializedName

/**
 * A car to create or update: the make by name, colour and city by id, the photo by media id.
 */
class AddCarBody(
    @SerializedName("car_image_id")
    var mediaId: String? = null,
    @SerializedName("car_make")
    var manufacturerName: String? = null,
    @SerializedName("car_model")
    var model: String? = null,
    @SerializedName("car_year")
    var year: String? = null,
    @SerializedName("c_color_id")
    var color: String? = null,
    @SerializedName("city_id")
    var cityId: String? = null,
    @SerializedName("car_number")
    var plateNumber: String? = null,
    @SerializedName("villa_number")
    var plateCode: String? = null,
    @SerializedName("default_path")
    var defaultPath: String? = null,
    @SerializedName("cust_id")
    var customerId: String? = null
)
