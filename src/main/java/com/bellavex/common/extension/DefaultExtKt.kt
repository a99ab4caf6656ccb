/*
 * Gives plain-call and property forms of this package's extensions. Each one passes its arguments
 * straight to the extension of the same name, so both call styles behave the same.
 */
package com.bellavex.common.extension

import android.view.View

/**
 * Other call forms of extensions of this package: getDefault(x), x.default and x.default(),
 * triadOperator(condition, a, b), timeFormat(value, format), copyObject(value, class),
 * x.copyObject<T>() and visible(view, isVisible).
 */
@JvmName("defaultOf")
fun getDefault(value: String?) = value.getDefault()

/**
 * All four overloads share the JVM name defaultOf, and Java callers tell them apart by the boxed
 * parameter type.
 */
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

/**
 * Both branch values are ordinary arguments, so each is evaluated before the choice is made.
 */
fun <T> triadOperator(condition: Boolean, firstElement: T, secondElement: T) =
    condition.triadOperator(firstElement, secondElement)

fun timeFormat(value: String?, format: String) = value.timeFormat(format)

fun <T> copyObject(value: Any, inputClass: Class<T>): T = value.copyObject(inputClass)

/**
 * The reified T supplies the class. For example, x.copyObject<Card>() passes Card::class.java.
 */
inline fun <reified T> Any.copyObject(): T = copyObject(T::class.java)

fun visible(view: View, isVisible: Boolean = true) = view.visible(isVisible)
