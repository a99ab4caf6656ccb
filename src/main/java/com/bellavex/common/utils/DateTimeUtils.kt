/*
 * Converts between date strings, epoch values, Date and Calendar objects using SimpleDateFormat in
 * the default locale. Each call builds its own formatter, so no formatter state is shared between
 * calls. Most parsing helpers fall back to the current time on failure, while
 * getCalendarFromHourFormat lets number errors escape.
 */
package com.bellavex.common.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

object DateTimeUtils {
    const val HHmm = "HH:mm"
    const val ddmmyyyyFormat = "dd/MM/yyyy"
    const val hhmmaa = "hh:mm aa"
    const val hhmm = "hh:mm"

    /**
     * On a ParseException the stack trace is printed and the current moment is returned in place
     * of a parsed date.
     */
    fun parseStringToDate(date: String, format: String): Date {
        return try {
            SimpleDateFormat(format, Locale.getDefault()).parse(date)
        } catch (e: ParseException) {
            e.printStackTrace()
            Date()
        }
    }

    /**
     * Epoch seconds become milliseconds, e.g. 90 gives 90000 ms after the epoch.
     */
    fun secondToDate(second: Long): Date {
        return Calendar.getInstance().let { calendar ->
            calendar.timeInMillis = TimeUnit.SECONDS.toMillis(second)
            calendar.time
        }
    }

    /**
     * Without timeZone the formatter keeps the default zone; TimeZone.getTimeZone resolves an
     * unknown id to GMT.
     */
    fun formatDate(date: Date, format: String, timeZone: String? = null): String {
        return SimpleDateFormat(format, Locale.getDefault()).run {
            timeZone?.let { this.timeZone = getTimezone(it) }
            this.format(date)
        }
    }

    /**
     * The string is read as UTC, then the calendar's zone is switched so its fields show that
     * instant locally, e.g. 10:00 UTC reads HOUR_OF_DAY 17 for UTC+7. Any failure leaves the
     * current time.
     */
    fun parseStringToCalendarWithTimeZone(dateString: String, format: String, timeZone: TimeZone): Calendar {
        val calendar = Calendar.getInstance(timeZone)
        runCatching {
            SimpleDateFormat(format, Locale.getDefault()).run {
                this.timeZone = getTimezone("UTC")
                calendar.time = this.parse(dateString) ?: Date()
                calendar.timeZone = timeZone
            }
        }
        return calendar
    }

    fun getTimezone(id: String): TimeZone = TimeZone.getTimeZone(id)

    fun getCurrentCalendarWithTimeZone(timeZone: TimeZone): Calendar = Calendar.getInstance(timeZone)

    /**
     * Expects "HH:mm" in 24-hour form, and the date stays today's in timeZone. HOUR_OF_DAY is set
     * after HOUR, so it decides the hour. A missing colon or a non-number throws.
     */
    fun getCalendarFromHourFormat(timeString: String, timeZone: TimeZone): Calendar {
        val timeArray = timeString.split(":")
        val hour = Integer.parseInt(timeArray[0])
        val hourInt = Integer.parseInt(timeArray[0])
        val minute = Integer.parseInt(timeArray[1])
        val calendar = getCurrentCalendarWithTimeZone(timeZone)
        calendar.set(
            Calendar.HOUR,
            if (calendar[Calendar.AM_PM] == Calendar.PM && hourInt > 12) {
                hourInt - 12
            } else {
                hourInt
            }
        )
        calendar[Calendar.HOUR_OF_DAY] = hour
        calendar[Calendar.MINUTE] = minute
        return calendar
    }

    /**
     * The AM or PM marker picks the 24-hour value: "12:15 AM" gives 0, "01:30 PM" gives 13 and
     * "12:05 PM" stays 12. Parse errors are swallowed, leaving the current time.
     */
    fun getCalendarFromHour12Format(timeString: String, timeZone: TimeZone): Calendar {
        val calendar = getCurrentCalendarWithTimeZone(timeZone)
        runCatching {
            timeString.apply {
                val isAM = this.contains("AM")
                val strippedTime = this.replace("AM", "").replace("PM", "")
                val timeArray = strippedTime.trim().split(":")
                val hour = Integer.parseInt(timeArray[0])
                val hourInt = Integer.parseInt(timeArray[0])
                val minute = Integer.parseInt(timeArray[1])
                calendar[Calendar.HOUR] = hourInt
                calendar[Calendar.HOUR_OF_DAY] = if (isAM && hour == 12) 0 else if (isAM || hour >= 12) {
                    hour
                } else {
                    hour + 12
                }
                calendar[Calendar.MINUTE] = minute
            }
        }


        return calendar
    }

    /**
     * Both bounds are exclusive, so a time equal to startTime or endTime returns false.
     */
    fun checkTimeBetween(time: Calendar, startTime: Calendar, endTime: Calendar): Boolean {
        return time.after(startTime) && time.before(endTime)
    }

    /**
     * Truncates to midnight in the device's default zone.
     */
    fun removeTimeInDate(timeStamp: Long): Long {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timeStamp
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar.timeInMillis
    }
}
