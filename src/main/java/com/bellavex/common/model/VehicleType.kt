package com.bellavex.common.model

/**
 * The vehicle type a server list gives is the one a car carries.
 */
typealias VehicleType = Car.VehicleType
