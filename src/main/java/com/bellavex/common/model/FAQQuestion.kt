package com.bellavex.common.model

import com.google.gson.annotations.SerializedName

/**
 * A question of the FAQ list; its answer is fetched by id.
 */
class FAQQuestion(
    @SerializedName("_id")
    var id: String = "",
    var question: String? = null
)
