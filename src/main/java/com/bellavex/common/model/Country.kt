package com.bellavex.common.model

/**
 * One entry of the countries.json asset.
 */
class Country
