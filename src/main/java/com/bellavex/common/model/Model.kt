/*
 * Describes a selectable model entry and feeds SelectionObject its icon and selectionName, with
 * empty-string fallbacks when image or name is null. getYearModelView turns each year into a
 * YearModelView holding its decimal text. Parceling writes four strings, then a presence flag, a
 * size and the year values. CREATOR reads them in the same order and rebuilds the object through
 * the primary constructor, so a null year list and an empty one stay distinct.
 */
package com.bellavex.common.model

import android.os.Parcel
import android.os.Parcelable
import com.bellavex.common.feature.car.model_year.YearModelView
import com.bellavex.common.utils.SelectionObject

class Model(var name: String? = null,
            var image: String? = null,
            var id: String? = null,
            var model: String? = null,
            var year: ArrayList<Int>? = null) : SelectionObject(), Parcelable
{

    override val icon: String get() {
        return image ?: ""
    }

    override val selectionName: String get() {
        return name ?: ""
    }

    fun getYearModelView() : ArrayList<YearModelView> {
        // A null year list gives an empty result; year [2019, 2020] gives two views holding "2019"
        // and "2020".
        val y : ArrayList<Int> = year ?: arrayListOf()
        val yearModelViews : ArrayList<YearModelView> = arrayListOf()
        y.forEach {
            yearModelViews.add(YearModelView(it.toString()))
        }
        return yearModelViews
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(name)
        writeString(image)
        writeString(id)
        writeString(model)
        // Presence flag, then size and values of the year list
        val y = year
        if (y != null) {
            writeInt(1)
            writeInt(y.size)
            for (value in y) {
                writeInt(value)
            }
        } else {
            writeInt(0)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android's Parcelable machinery looks
         * up by name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Model> = object : Parcelable.Creator<Model> {
            override fun createFromParcel(source: Parcel): Model {
                val name = source.readString()
                val image = source.readString()
                val id = source.readString()
                val model = source.readString()
                // Flag 0 means year was null; any other value means a size and that many ints
                // follow.
                val year: ArrayList<Int>? = if (source.readInt() != 0) {
                    var size = source.readInt()
                    val list = ArrayList<Int>(size)
                    // Counts size down to zero, so size 3 reads exactly three ints.
                    while (size != 0) {
                        list.add(source.readInt())
                        size--
                    }
                    list
                } else {
                    null
                }
                return Model(name, image, id, model, year)
            }

            override fun newArray(size: Int): Array<Model?> = arrayOfNulls(size)
        }
    }

}
