/*
 * A holder for a loading row; bindData does nothing, so the row needs no data to bind.
 */
package com.bellavex.common.base.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class LoadingViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    fun bindData() {
    }
}
