/*
 * Holds schedule settings that Gson reads from JSON through the serialized names, and that Android
 * passes between components as Parcelables. ScheduleSettings holds an optional Flexi block and an
 * optional list of DateTime entries. Every type here writes its fields in a fixed order, and its
 * Parcel constructor reads them back in that same order. Nullable values get an int flag before
 * them: 1 means present and 0 means absent. Flexi also decides whether its before and after
 * options are open now. It does this by comparing the current time in a chosen time zone with its
 * cutoff strings, using DateTimeUtils.
 */
package com.bellavex.common.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.bellavex.common.utils.DateTimeUtils
import java.util.Calendar
import java.util.TimeZone

data class ScheduleSettings(
    @SerializedName("flexi")
    val flex: Flexi? = null,
    @SerializedName("datetime")
    val dateTime: ArrayList<DateTime>? = null
) : Parcelable {
    /**
     * Reads in the same order as writeToParcel: a flag and then a Flexi, followed by a flag, a
     * count and that many DateTime entries. If either side changes the order, every later read is
     * shifted.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) Flexi.CREATOR.createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) {
            val datetimesSize = parcel.readInt()
            ArrayList<DateTime>().apply {
                for (i in 0 until datetimesSize) add(DateTime.CREATOR.createFromParcel(parcel))
            }
        } else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        flex?.let {
            parcel.writeInt(1)
            flex.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)

        dateTime?.let {
            parcel.writeInt(1)
            val dateSize = it.size
            // The count is written before the elements so the reader knows how many to read. An
            // empty list writes 1 and then 0, so it comes back as an empty list rather than null.
            parcel.writeInt(dateSize)
            dateTime.forEach {
                it.writeToParcel(parcel, 0)
            }
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    data class Flexi(
        val promo: Promo? = null,
        val before: String? = null,
        val after: String? = null,
        @SerializedName("before_available")
        var isEnableBefore: Boolean = true,
        @SerializedName("after_available")
        var isEnableAfter: Boolean = true,
        @SerializedName("before_time")
        var beforeTime: String? = null,
        @SerializedName("end_work_time")
        var endWorkTime: String? = null,
        var isEditOrder: Boolean = false
    ) : Parcelable {
        /**
         * Must match writeToParcel field for field: the promo flag and promo, then before and
         * after, the two availability ints, beforeTime, endWorkTime and finally isEditOrder.
         */
        constructor(parcel: Parcel) : this(
            if (parcel.readInt() != 0) Promo.CREATOR.createFromParcel(parcel) else null,
            parcel.readString(),
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readString(),
            parcel.readString(),
            parcel.readInt() != 0
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            promo?.let {
                parcel.writeInt(1)
                promo.writeToParcel(parcel, 0)
            } ?: parcel.writeInt(0)

            parcel.writeString(before)
            parcel.writeString(after)
            // Booleans are stored as 1 or 0 and read back with != 0.
            parcel.writeInt(if (isEnableBefore) 1 else 0)
            parcel.writeInt(if (isEnableAfter) 1 else 0)
            parcel.writeString(beforeTime)
            parcel.writeString(endWorkTime)
            parcel.writeInt(if (isEditOrder) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Flexi> {
            override fun createFromParcel(parcel: Parcel): Flexi {
                return Flexi(parcel)
            }

            override fun newArray(size: Int): Array<Flexi?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Returns true at once when editing an order with before enabled. It returns false when
         * before is disabled, and true when there is no cutoff. Otherwise it is true only while
         * the current time in the zone is earlier than beforeTime, read as a 12-hour time. For
         * example, with a 3:00 PM cutoff, 2:30 PM gives true and 3:10 PM gives false.
         */
        fun isBeforeEnable(selectedTimeZone: String): Boolean {
            return if (isEditOrder && isEnableBefore) {
                true
            } else {
                if (!isEnableBefore) {
                    false
                } else {
                    if (beforeTime.isNullOrEmpty()) {
                        true
                    } else {
                        val utcTimezone = DateTimeUtils.getTimezone(selectedTimeZone)
                        val currentCalendarUTC =
                            DateTimeUtils.getCurrentCalendarWithTimeZone(utcTimezone)
                        val calendarFromBeforeData =
                            beforeTime?.let {
                                DateTimeUtils.getCalendarFromHour12Format(
                                    it,
                                    utcTimezone
                                )
                            }
                        // Calendar.before returns false when its argument is null, so a missing
                        // parsed cutoff counts as unavailable.
                        currentCalendarUTC.before(calendarFromBeforeData)
                    }
                }
            }
        }

        /**
         * Follows the same order of checks as isBeforeEnable. Here the cutoff is endWorkTime, read
         * as a full timestamp with a literal Z, in the chosen zone.
         */
        fun isAfterEnable(selectedTimeZone: String): Boolean {
            return if (isEditOrder && isEnableAfter) {
                true
            } else {
                if (!isEnableAfter) {
                    false
                } else {
                    if (endWorkTime.isNullOrEmpty()) {
                        true
                    } else {
                        val utcTimezone = DateTimeUtils.getTimezone(selectedTimeZone)
                        val currentCalendarUTC =
                            DateTimeUtils.getCurrentCalendarWithTimeZone(utcTimezone)
                        val calendarFromAfterData =
                            DateTimeUtils.parseStringToCalendarWithTimeZone(
                                endWorkTime!!,
                                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                                utcTimezone
                            )
                        currentCalendarUTC.before(calendarFromAfterData)
                    }
                }
            }
        }

        fun isEnableFlexi(selectedTimeZone: String): Boolean {
            // Short-circuits: isAfterEnable runs only when the before option is closed.
            return isBeforeEnable(selectedTimeZone) || isAfterEnable(selectedTimeZone)
        }
    }

    data class DateTime(
        val date: String? = null,
        val off: Boolean? = null,
        @SerializedName("has_schedule")
        val has_schedule: Boolean? = null,
    ) : Parcelable {
        /**
         * These flags are declared in the body, so they are left out of equals, hashCode, copy and
         * the parcel. After a parcel round trip they are false again.
         */
        var isSelected: Boolean = false
        var isPastDateOrder: Boolean = false
        var isNeedToCheckPastHourOrder: Boolean = false
        /**
         * Each nullable Boolean uses two ints, a presence flag and then the value, so null, true
         * and false all survive the round trip.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
            if (parcel.readInt() != 0) parcel.readInt() != 0 else null
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(date)
            off?.let {
                parcel.writeInt(1)
                parcel.writeInt(if (off) 1 else 0)
            } ?: parcel.writeInt(0)

            has_schedule?.let {
                parcel.writeInt(1)
                parcel.writeInt(if (has_schedule) 1 else 0)
            } ?: parcel.writeInt(0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<DateTime> {
            override fun createFromParcel(parcel: Parcel): DateTime {
                return DateTime(parcel)
            }

            override fun newArray(size: Int): Array<DateTime?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class Hour(val hour: String? = null, var off: Boolean? = null) : Parcelable {

        /**
         * Like DateTime's body flags, isSelected is not parcelled and does not take part in
         * equality.
         */
        var isSelected: Boolean = false
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            if (parcel.readInt() != 0) parcel.readInt() != 0 else null
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(hour)
            off?.let {
                parcel.writeInt(1)
                parcel.writeInt(if (it) 1 else 0)
            } ?: parcel.writeInt(0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Hour> {
            override fun createFromParcel(parcel: Parcel): Hour {
                return Hour(parcel)
            }

            override fun newArray(size: Int): Array<Hour?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Android finds this CREATOR to rebuild ScheduleSettings from a Parcel through the Parcel
     * constructor.
     */
    companion object CREATOR : Parcelable.Creator<ScheduleSettings> {
        override fun createFromParcel(parcel: Parcel): ScheduleSettings {
            return ScheduleSettings(parcel)
        }

        override fun newArray(size: Int): Array<ScheduleSettings?> {
            return arrayOfNulls(size)
        }
    }
}
