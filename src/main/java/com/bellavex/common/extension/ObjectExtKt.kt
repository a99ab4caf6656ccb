/*
 * Copies an object into inputClass by a Gson JSON round trip.
 */
package com.bellavex.common.extension

import com.google.gson.Gson

fun <T> Any.copyObject(inputClass: Class<T>): T {
    return Gson().fromJson(Gson().toJson(this), inputClass)
}
