/*
 * Minimal holder that exposes its item view so BaseAdapter can bind it.
 */
package com.bellavex.common.base.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class BaseViewHolder(val view: View) : RecyclerView.ViewHolder(view)
