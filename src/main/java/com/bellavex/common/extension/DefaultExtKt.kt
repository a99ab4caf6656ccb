package com.bellavex.common.extension

/**
 * Call forms of the defaults in ValueExtKt: getDefault(x), x.default and x.default().
 */
@JvmName("defaultOf")
fun getDefault(value: String?) = value.getDefault()

@JvmName("defaultOf")
fun getDefault(value: Int?) = value.getDefault()

@JvmName("defaultOf")
fun getDefault(value: Double?) = value.getDefault()

@JvmName("defaultOf")
fun getDefault(value: Boolean?) = value.getDefault()

val String?.default: String
    get() = getDefault()

val Int?.default: Int
    get() = getDefault()

val Double?.default: Double
    get() = getDefault()

val Boolean?.default: Boolean
    get() = getDefault()

fun String?.default() = getDefault()

fun <T> triadOperator(condition: Boolean, firstElement: T, secondElement: T) =
    condition.triadOperator(firstElement, secondElement)
