package com.bellavex.common.customize

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import com.bellavex.common.R
import com.bellavex.common.extension.visible

/**
 * The toolbar with its search bar (search_edt and its clear button search_delete_icon) shown; the
 * screen listens to the search field itself.
 */
class ToolbarWithSearchView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    ToolbarView(context, attrs, defStyle) {

    override fun onCreatedView() {
        findViewById<RelativeLayout>(R.id.search_bar)?.visible()
    }
}
