package com.bellavex.common.model

import com.google.gson.annotations.SerializedName

/**
 * A FAQ entry listed with its answer (HTML).
 */
class FAQQuestionAndAnswer(
    @SerializedName("_id")
    var id: String? = null,
    var question: String? = null,
    var answer: String? = null
)
