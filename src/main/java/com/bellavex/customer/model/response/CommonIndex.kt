/*
 * Gson-mapped holder for one integer read from the JSON key is_init.
 */
package com.bellavex.customer.model.response

import com.google.gson.annotations.SerializedName

class CommonIndex(@SerializedName("is_init") val isInit : Int)
