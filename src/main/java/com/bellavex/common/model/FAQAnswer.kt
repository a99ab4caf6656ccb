package com.bellavex.common.model

class FAQAnswer
