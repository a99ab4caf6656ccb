/*
 * Binds a list of countries to rows showing the name and a flag, and colours the row that matches
 * the selected country's abbreviation with the accent colour. The flag drawable is looked up by a
 * resource name built from the abbreviation. A click re-marks every row by abbreviation and
 * redraws the list. It then reports the previous and new selection to onClickItem before
 * remembering the new one. updateList replaces the contents and reports where the checked row is.
 */
package com.bellavex.common.feature.user_info.select_country

import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import com.bellavex.common.R
import com.bellavex.common.base.adapter.BaseAdapter
import com.bellavex.common.extension.getDrawable
import com.bellavex.common.extension.inflateLayout
import com.bellavex.common.extension.setOnDelayClickListener
import com.bellavex.common.model.Country

import java.util.Locale

class CountryAdapter(
    private var selected: Country? = null,
    private val onClickItem: (Country?, Country) -> Unit
) : BaseAdapter() {

    /**
     * Holds the same Country objects the caller passed, so isChecked changes are visible to the
     * caller too.
     */
    private var mCountries = ArrayList<Country>()

    override fun inflateView(parent: ViewGroup, viewType: Int): View {
        return parent.inflateLayout(R.layout.item_country_layout)
    }

    override fun bindViewHolder(view: View, position: Int) {
        val country = mCountries[position]
        view.findViewById<AppCompatTextView>(R.id.tvCountryName)?.text = country.country
        view.findViewById<AppCompatImageView>(R.id.imgFlag)?.let {
            // "en-US" resolves to "flg_en_us". A null abbreviation yields "flg_null", because a
            // Kotlin template prints null. getIdentifier returns 0 when no drawable has that name.
            val resId = view.resources.getIdentifier(
                "flg_${country.abbreviation?.lowercase(Locale.getDefault())?.replace("-", "_")}",
                "drawable",
                view.context.packageName
            )
            it.background = getDrawable(view.context, resId)
        }
        view.findViewById<AppCompatTextView>(R.id.tvCountryName)?.setTextColor(
            ContextCompat.getColor(
                view.context,
                if (country.isChecked) R.color.colorAccent else R.color.color_grey_abbey
            )
        )
        setOnDelayClickListener(view) {
            mCountries.forEach {
                // Every row with the same abbreviation as the clicked one is checked, so
                // duplicates are checked together.
                it.isChecked = it.abbreviation == country.abbreviation
            }
            notifyDataSetChanged()
            // The callback receives the old selection because selected is only updated afterwards.
            onClickItem.invoke(selected, country)
            selected = country
        }
    }

    fun updateList(listCountry: ArrayList<Country>, onFoundIndex: ((Int) -> Unit)? = null) {
        mCountries.clear()
        mCountries.addAll(listCountry)
        mCountries.forEachIndexed { index, country ->
            country.isChecked = country.abbreviation == selected?.abbreviation
            if (country.isChecked) {
                // Called once for each checked row, so duplicate abbreviations report several
                // indices.
                onFoundIndex?.invoke(index)
            }
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return mCountries.size
    }

}
