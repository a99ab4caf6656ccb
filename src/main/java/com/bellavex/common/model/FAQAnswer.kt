package com.bellavex.common.model

/**
 * A FAQ question with its answer (HTML).
 */
class FAQAnswer(
    var question: String? = null,
    var answer: String? = null
)
