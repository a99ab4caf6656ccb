/*
 * Callback contract through which a view receives the URI of a chosen image.
 */
package com.bellavex.common.base

import android.net.Uri

interface IBaseFragmentView {
    fun onChooseImage(uri: Uri)
}
