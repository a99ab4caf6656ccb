/*
 * Holds a service category parsed from JSON through Gson field names and passes it between Android
 * components as a Parcelable. Category and its nested OtSettings, PlaceSuccess, Settings and
 * WorkTime each write their fields in a fixed order in writeToParcel and read them back in the
 * same order in a parcel constructor. Nullable Ints and nested objects are preceded by a 1/0
 * presence flag. Beyond transport, Category decides whether it is open now by comparing the Dubai
 * clock with its work-time windows, builds a localized out-of-hours message, and picks a display
 * color from its type and the chosen services.
 */
package com.bellavex.common.model

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.annotations.SerializedName
import com.bellavex.common.R
import com.bellavex.common.extension.getDefault
import com.bellavex.common.extension.parseStringColor
import com.bellavex.common.utils.DateTimeUtils
import com.bellavex.common.utils.Utils

/**
 * isLoading and isLoadMoreItem carry no SerializedName and are mutable. They travel through the
 * parcel as 1/0 ints next to the parsed fields.
 */
data class Category(
        @SerializedName("ot_id") var id: String? = null,
        @SerializedName("ot_type") var otType: Int? = null,
        @SerializedName("choice_option") val choiceOption: Int? = null,
        @SerializedName("ot_name") val otName: String? = null,
        @SerializedName("ot_status") val otStatus: Int? = null,
        @SerializedName("ot_sort") val otSort: Int? = null,
        @SerializedName("ot_icon") val otIcon: String? = null,
        @SerializedName("cat_main") val catMain: Int? = null,
        @SerializedName("is_active") val isActive: Int? = null,
        @SerializedName("message") val message: String? = null,
        @SerializedName("new_text") val newText: String? = null,
        var isLoading: Boolean = false,
        var isLoadMoreItem: Boolean = false,
        @SerializedName("ot_settings")
        val otSettings: OtSettings? = null,
        @SerializedName("setting")
        val settings: Settings? = null
) : Parcelable {
    /**
     * Maps the integer otType to a kind of category, each with a hex color string that
     * getCodingColor parses. PAYMENT (8) is listed before DONATE (7), but lookup matches on value,
     * so declaration order has no effect.
     */
    enum class Type(val value: Int, val color: String) {
        CAR_WASH(1, color = "#08BAF0"),
        TINTING(2, color = "#FB9DD6"),
        MAINTENANCE(3, color = "#FF525D"),
        RECOVERY(4, color = "#000000"),
        SHOP(5, color = "#08BAF0"),
        DETAILING(6, color = "#7ED385"),
        PAYMENT(8, color = "#08BAF0"),
        DONATE(7, color = "#FFD15C");


        companion object {
            /**
             * Scans all entries linearly. A null or unmatched value falls back to CAR_WASH; for
             * example, otType 9 yields CAR_WASH and its color #08BAF0.
             */
            fun getByValue(value: Int?): Type {
                Type.values().forEach {
                    if (it.value == value) return it
                }
                return CAR_WASH
            }
        }
    }


    data class OtSettings(
            @SerializedName("place_success")
            var place_success: PlaceSuccess? = null
    ) : Parcelable {
        /**
         * Writes a presence flag, then PlaceSuccess's fields inline instead of through
         * writeParcelable. No class name is stored, so the reader must call PlaceSuccess.CREATOR
         * directly.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            place_success.let { if(it != null) {
                parcel.writeInt(1)
                it.writeToParcel(parcel, 0)
            } else
                parcel.writeInt(0)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Reads the flag first and builds PlaceSuccess only when it is non-zero. This mirrors
         * writeToParcel exactly.
         */
        constructor(parcel: Parcel) :
                this (
                        parcel.readInt().let { if (it != 0) PlaceSuccess.CREATOR.createFromParcel(parcel) else null }
                )

        companion object CREATOR : Parcelable.Creator<OtSettings> {
            override fun createFromParcel(parcel: Parcel): OtSettings {
                return OtSettings(parcel)
            }

            override fun newArray(size: Int): Array<OtSettings?> {
                return arrayOfNulls(size)
            }
        }

        data class PlaceSuccess(
                val message: String? = null,
                @SerializedName("liter_default")
                val literDefault: Int? = null,
                @SerializedName("total_liter")
                val totalLiter: Int? = null
        ) : Parcelable {
            /**
             * The read order is the message string, then a flag and value for literDefault, then a
             * flag and value for totalLiter. For example, literDefault = null and totalLiter = 20
             * are written as string, 0, 1, 20, and read back as null and 20.
             */
            constructor(parcel: Parcel) :
                    this (
                            parcel.readString(),
                            parcel.readInt().let { if (it != 0) parcel.readInt() else null },
                            parcel.readInt().let { if (it != 0) parcel.readInt() else null }
                    )

            companion object CREATOR : Parcelable.Creator<PlaceSuccess> {
                override fun createFromParcel(parcel: Parcel): PlaceSuccess {
                    return PlaceSuccess(parcel)
                }

                override fun newArray(size: Int): Array<PlaceSuccess?> {
                    return arrayOfNulls(size)
                }
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(message)
                parcel.writeInt(literDefault?.let { 1 } ?: 0)
                if (literDefault != null) {
                    parcel.writeInt(literDefault)
                }
                parcel.writeInt(totalLiter?.let { 1 } ?: 0)
                if (totalLiter != null) {
                    parcel.writeInt(totalLiter)
                }
            }

            override fun describeContents(): Int {
                return 0
            }
        }
    }


    /**
     * The is_disabled_* fields arrive as Ints, where 1 means disabled. The boolean helpers below
     * interpret them.
     */
    data class Settings(
            @SerializedName("normal_start")
            val normalStart: String? = null,
            @SerializedName("normal_end")
            val normalEnd: String? = null,
            @SerializedName("is_disabled_flexi")
            val isDisabledFlexi: Int? = null,
            @SerializedName("is_disabled_schedule")
            val isDisabledSchedule: Int? = null,
            @SerializedName("is_disabled_recommend")
            val isDisabledRecommend: Int? = null,
            @SerializedName("work_time")
            val workTimes: ArrayList<WorkTime>? = null
    ) : Parcelable {
        /**
         * Returns true only when the value, after getDefault, equals 1. The same rule applies to
         * the two helpers that follow.
         */
        fun isDisabledFlexi(): Boolean {
            return isDisabledFlexi.getDefault() == 1
        }

        fun isDisabledSchedule(): Boolean {
            return isDisabledSchedule.getDefault() == 1
        }

        fun isDisabledRecommend(): Boolean {
            return isDisabledRecommend.getDefault() == 1
        }

        /**
         * Starts from the string resource filled with normalStart and normalEnd, each defaulting
         * to "00:00". When workTimes is non-empty and the Remote Config template for the current
         * direction is non-empty, that template replaces the resource text. Otherwise the resource
         * text is returned unchanged.
         */
        fun getWorkTimeMessage(context: Context): String {
            var message = context.getString(R.string.msg_out_time_range, normalStart
                    ?: "00:00", normalEnd
                    ?: "00:00")
            if (!workTimes.isNullOrEmpty()) {
                val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
                // The key suffix follows the layout direction: "_en" when Utils.isLTR is true,
                // "_ar" otherwise.
                val messageKeys = if (Utils.isLTR(context)) {
                    "msg_out_time_range_en"
                } else {
                    "msg_out_time_range_ar"
                }
                val messageTemp = firebaseRemoteConfig.getString(messageKeys)
                val period = StringBuilder()
                // Each window appends " <and> <from> start <to> end" using the localized words.
                // For windows 08:00–12:00 and 16:00–20:00, this gives " <and> <from> 08:00 <to>
                // 12:00 <and> <from> 16:00 <to> 20:00".
                workTimes.forEach {
                    period.append(" ${context.getString(R.string.text_and)} ${context.getString(R.string.text_from_not_cap)} ${it.startTime} ${context.getString(R.string.text_to)} ${it.endTime}")
                }
                if (!messageTemp.isNullOrEmpty()) {
                    // Drops only the leading " <and> ", so the text begins with "<from> 08:00".
                    // The replace call then substitutes every "%s" in the template with this whole
                    // list.
                    val text = period.toString().removePrefix(" ${context.getString(R.string.text_and)} ")
                    message = messageTemp.replace("%s", text)
                }
            }
            return message
        }

        /**
         * Reads in writeToParcel's order. The work-time list is rebuilt from a flag, then a count,
         * then that many WorkTime records read inline through WorkTime.CREATOR.
         */
        constructor(parcel: Parcel) : this(
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readInt().let {
                    if (it == 0) null
                    else arrayListOf<WorkTime>().apply {
                        repeat(parcel.readInt()) {
                            add(
                                    WorkTime.CREATOR.createFromParcel(parcel)
                            )
                        }
                    }
                }
        )

        /**
         * Writes each nullable Int as a flag plus value. workTimes is written as a flag, its size,
         * and then each element inline. An empty list still writes flag 1 and size 0, so it reads
         * back as an empty list rather than null.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(normalStart)
            parcel.writeString(normalEnd)
            if (isDisabledFlexi != null) {
                parcel.writeInt(1)
                parcel.writeInt(isDisabledFlexi)
            } else parcel.writeInt(0)
            if (isDisabledSchedule != null) {
                parcel.writeInt(1)
                parcel.writeInt(isDisabledSchedule)
            } else parcel.writeInt(0)
            if (isDisabledRecommend != null) {
                parcel.writeInt(1)
                parcel.writeInt(isDisabledRecommend)
            } else parcel.writeInt(0)
            if (workTimes != null) {
                parcel.writeInt(1)
                parcel.writeInt(workTimes.size)
                workTimes.forEach {
                    it.writeToParcel(parcel, 0)
                }
            } else parcel.writeInt(0)

        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Settings> {
            override fun createFromParcel(parcel: Parcel): Settings {
                return Settings(parcel)
            }

            override fun newArray(size: Int): Array<Settings?> {
                return arrayOfNulls(size)
            }
        }


    }

    /**
     * start and end stay nullable in the parcel. startTime and endTime substitute "00:00" only for
     * display text, while checkIsOpen reads the raw values.
     */
    data class WorkTime(
            val start: String? = null,
            val end: String? = null
    ) : Parcelable {
        val startTime: String get() = start ?: "00:00"
        val endTime: String get() = end ?: "00:00"

        constructor(parcel: Parcel) : this(
                parcel.readString(),
                parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(start)
            parcel.writeString(end)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<WorkTime> {
            override fun createFromParcel(parcel: Parcel): WorkTime {
                return WorkTime(parcel)
            }

            override fun newArray(size: Int): Array<WorkTime?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Uses the current time in the Asia/Dubai zone. It returns true when settings or workTimes is
     * null, when any window reached has an empty start or end, or when checkTimeBetween places now
     * inside a window. Otherwise it returns false.
     */
    fun checkIsOpen(): Boolean {
        val timeNow = DateTimeUtils.getCurrentCalendarWithTimeZone(DateTimeUtils.getTimezone("Asia/Dubai"))
        // The let block evaluates to Unit after the loop, never null. The trailing "?: return
        // true" therefore fires only when settings or workTimes is null, not when the list is
        // empty.
        this.settings?.workTimes?.let { workTimes ->
            for (i in workTimes) {
                i.let { workTime ->
                    val start = workTime.start
                    val end = workTime.end
                    // A window with a missing bound counts as open at once, even though windows
                    // after it are never checked.
                    if (start.isNullOrEmpty()) return true
                    if (end.isNullOrEmpty()) return true
                    val startCalendar =
                            DateTimeUtils.getCalendarFromHourFormat(start, DateTimeUtils.getTimezone("Asia/Dubai"))
                    val endCalendar =
                            DateTimeUtils.getCalendarFromHourFormat(end, DateTimeUtils.getTimezone("Asia/Dubai"))
                    if (DateTimeUtils.checkTimeBetween(timeNow, startCalendar, endCalendar)) return true

                }
            }
        } ?: return true
        // Reached when no window matched, which includes a non-null but empty workTimes list.
        return false
    }

    /**
     * Only CAR_WASH depends on the services. The royal-ceramic-wash slug is checked first, so a
     * list holding both odor-removal and royal-ceramic-wash yields #FFC48A. With null services,
     * the safe call gives null, and the branch depends on getDefault for a null Boolean.
     */
    fun getCodingColor(services: ArrayList<Service>?): Int {
        val type = Type.getByValue(otType)
        return when (type) {
            Type.CAR_WASH -> {
                when {
                    services?.any { service ->
                        return@any service.slug == "royal-ceramic-wash"
                    }.getDefault() -> "#FFC48A".parseStringColor()
                    services?.any { service ->
                        return@any service.slug == "covid-killer-wash" || service.slug == "odor-removal"
                    }.getDefault() -> {
                        "#BA8BD4".parseStringColor()
                    }
                    else -> {
                        type.color.parseStringColor()
                    }
                }
            }
            else -> {
                type.color.parseStringColor()
            }
        }
    }

    /**
     * The field order must match writeToParcel exactly: id, then flagged otType and choiceOption,
     * otName, flagged otStatus and otSort, otIcon, flagged catMain and isActive, message, newText,
     * the two booleans as ints, then flagged otSettings and settings. Adding a field means
     * inserting it at the same position on both sides.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readInt().let {
                if (it != 0) parcel.readInt() else null
            },
            parcel.readInt().let {
                if (it != 0) parcel.readInt() else null
            },
            parcel.readString(),
            parcel.readInt().let {
                if (it != 0) parcel.readInt() else null
            },
            parcel.readInt().let {
                if (it != 0) parcel.readInt() else null
            },
            parcel.readString(),
            parcel.readInt().let {
                if (it != 0) parcel.readInt() else null
            },
            parcel.readInt().let {
                if (it != 0) parcel.readInt() else null
            },
            parcel.readString(),
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt().let {
                if (it != 0) OtSettings.CREATOR.createFromParcel(parcel) else null
            },
            parcel.readInt().let {
                if (it != 0) Settings.CREATOR.createFromParcel(parcel) else null
            }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // otType is a var property, so Kotlin cannot smart-cast it after a null check. The local
        // val lets writeInt receive a non-null Int.
        val otType = this.otType
        if (otType != null) {
            parcel.writeInt(1)
            parcel.writeInt(otType)
        } else parcel.writeInt(0)
        if (choiceOption != null) {
            parcel.writeInt(1)
            parcel.writeInt(choiceOption)
        } else parcel.writeInt(0)
        parcel.writeString(otName)
        if (otStatus != null) {
            parcel.writeInt(1)
            parcel.writeInt(otStatus)
        } else parcel.writeInt(0)
        if (otSort != null) {
            parcel.writeInt(1)
            parcel.writeInt(otSort)
        } else parcel.writeInt(0)
        parcel.writeString(otIcon)
        if (catMain != null) {
            parcel.writeInt(1)
            parcel.writeInt(catMain)
        } else parcel.writeInt(0)
        if (isActive != null) {
            parcel.writeInt(1)
            parcel.writeInt(isActive)
        } else parcel.writeInt(0)
        parcel.writeString(message)
        parcel.writeString(newText)
        parcel.writeInt(if (isLoading) 1 else 0)
        parcel.writeInt(if (isLoadMoreItem) 1 else 0)
        // Nested objects are written inline after a flag, as in OtSettings. The constructor
        // therefore reads them with each CREATOR rather than readParcelable.
        otSettings.let {
            if (it != null) {
                parcel.writeInt(1)
                it.writeToParcel(parcel, 0)
            } else {
                parcel.writeInt(0)
            }
        }
        settings.let {
            if (it != null) {
                parcel.writeInt(1)
                it.writeToParcel(parcel, 0)
            } else {
                parcel.writeInt(0)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Rebuilds a Category through the parcel constructor. newArray returns a null-filled array of
     * the requested size.
     */
    companion object CREATOR : Parcelable.Creator<Category> {
        override fun createFromParcel(parcel: Parcel): Category {
            return Category(parcel)
        }

        override fun newArray(size: Int): Array<Category?> {
            return arrayOfNulls(size)
        }
    }

}
