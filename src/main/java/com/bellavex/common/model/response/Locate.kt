package com.bellavex.common.model.response

class Locate
