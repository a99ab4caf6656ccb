/*
 * Picks one of two values by a Boolean, and both arguments are evaluated first.
 */
package com.bellavex.common.extension

inline fun <T> Boolean.triadOperator(firstElement: T, secondElement: T) =
    if (this) firstElement else secondElement
