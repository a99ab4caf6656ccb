/*
 * Fetches a drawable by resource id through ContextCompat, typed as nullable.
 */
package com.bellavex.common.extension

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

fun getDrawable(context: Context, resId: Int): Drawable? = ContextCompat.getDrawable(context, resId)
