package com.bellavex.common.model

class FAQQuestion
