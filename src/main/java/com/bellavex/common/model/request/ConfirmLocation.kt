package com.bellavex.common.model.request

class ConfirmLocation
