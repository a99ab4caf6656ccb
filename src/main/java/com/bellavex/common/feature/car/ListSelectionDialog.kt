/*
 * Provides a reusable dialog showing a vertical list of choices with a title, a close button and
 * an optional search bar. init wires the list layout, divider and close action once the dialog's
 * views exist. Callers then supply a title, an adapter, a scroll position and, if wanted, a search
 * callback through the public setters.
 */
package com.bellavex.common.feature.car

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bellavex.common.R
import com.bellavex.common.base.BaseDialog
import com.bellavex.common.base.adapter.BaseAdapter
import com.bellavex.common.extension.getDefault
import com.bellavex.common.extension.setOnDelayClickListener
import com.bellavex.common.extension.visible
import com.bellavex.common.utils.Utils
import com.bellavex.common.utils.view.DividerWithouLastItemDecorator

open class ListSelectionDialog(context: Context) : BaseDialog(context) {

    override fun getLayoutId(): Int {
        return R.layout.dialog_vehicle
    }

    override fun init() {
        initRecyclerView()
    }

    private fun initRecyclerView() {
        findViewById<RecyclerView>(R.id.rvVehicleValue)?.layoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)

        // The divider is added only if the drawable resolves; the 33dp value is converted to
        // pixels before it reaches the decorator.
        ContextCompat.getDrawable(context, R.drawable.divider_vehicle)?.let { drawable ->
            findViewById<RecyclerView>(R.id.rvVehicleValue)?.addItemDecoration(
                DividerWithouLastItemDecorator(context, drawable, Utils.convertDpToPx(33))
            )
        }

        findViewById<ImageView>(R.id.ivClose).setOnDelayClickListener {
            dismiss()
        }
    }

    fun setTitle(title: String) {
        findViewById<AppCompatTextView>(R.id.tv_title)?.text = title
    }

    /**
     * Each call registers another TextWatcher, so calling it twice sends every edit to both
     * onSearch callbacks.
     */
    fun showSearchBar(onSearch: (String) -> Unit) {
        findViewById<RelativeLayout>(R.id.search_bar)?.visible()

        findViewById<AppCompatEditText>(R.id.search_edt)?.apply {
            hint = context.getString(R.string.search)
            addTextChangedListener(object : TextWatcher {

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                // Runs on every edit. For example, typing "a" passes "a" to onSearch and shows the
                // delete icon; deleting back to empty passes the resulting text and hides the
                // icon.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    onSearch(s?.toString().getDefault())
                    this@ListSelectionDialog.findViewById<AppCompatImageButton>(R.id.search_delete_icon)
                        ?.visible(!s?.toString().isNullOrEmpty())
                }

                override fun afterTextChanged(s: Editable?) {}
            })
        }

        // Clearing the field leaves empty text, which fires onTextChanged, so onSearch is called
        // again and the delete icon hides.
        findViewById<AppCompatImageButton>(R.id.search_delete_icon)?.setOnClickListener {
            findViewById<AppCompatEditText>(R.id.search_edt)?.text = null
        }
    }

    fun setAdapter(adapter: BaseAdapter) {
        findViewById<RecyclerView>(R.id.rvVehicleValue)?.adapter = adapter
    }

    /**
     * The position refers to the adapter's items, so call this after setAdapter.
     */
    fun scrollTo(position: Int) {
        findViewById<RecyclerView>(R.id.rvVehicleValue)?.scrollToPosition(position)
    }
}
