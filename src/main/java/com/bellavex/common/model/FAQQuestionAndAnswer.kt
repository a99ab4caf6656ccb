package com.bellavex.common.model

class FAQQuestionAndAnswer
