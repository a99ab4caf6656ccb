/*
 * Gathers stateless helpers for the app's Android screens: reverse geocoding a map point into
 * display strings, parsing and formatting timestamp strings and relative "time ago" labels,
 * formatting prices with a currency suffix, building styled spannable text, unit conversion,
 * locale switching, keyboard and view-measuring helpers, route decoding, analytics payloads and a
 * Retrofit service factory. The date helpers build on one another: convertStringDateTime turns a
 * string into epoch millis, which getDisplayTime, getDisplayDate and isSameDate then render or
 * compare, while getTimeAgo sorts the age of a timestamp into buckets against the current clock.
 * The price helpers chain the same way, since formatPrice and formatShortPrice both delegate to
 * formatPriceWithoutCurrency. Beyond the millisecond constants the object holds no fields, but
 * setLocale and updateResourcesLegacy change resource configuration, and updateResourcesLegacy
 * also changes the default Locale that many other helpers here read.
 */
package com.bellavex.common.utils

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.location.Geocoder
import android.os.Build
import android.os.Environment
import android.provider.Settings
import android.telephony.TelephonyManager
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.format.DateUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.util.Patterns
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.google.maps.android.PolyUtil
import com.bellavex.common.R
import com.bellavex.common.customize.dialog.ErrorDialog
import com.bellavex.common.extension.getDefault
import com.bellavex.common.extension.getDp
import com.bellavex.common.model.Address
import com.bellavex.common.model.Country
import com.bellavex.common.model.OrderData
import com.bellavex.common.model.Route
import com.bellavex.common.model.Value
import com.bellavex.common.model.request.OrderBody
import com.segment.analytics.Analytics
import com.segment.analytics.Properties
import com.segment.analytics.Traits
import com.tbruyelle.rxpermissions2.RxPermissions

import io.reactivex.Single

import java.io.File
import java.io.IOException
import java.lang.reflect.Method
import java.net.Inet4Address
import java.net.NetworkInterface
import java.net.SocketException
import java.text.NumberFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

import timber.log.Timber

object Utils {
    /**
     * Millisecond lengths of a second, minute, hour and day, used by getTimeAgo and isLongTimeAgo;
     * DAY_MILLIS is 86,400,000 and still fits in an Int.
     */
    private val SECOND_MILLIS = 1000
    private val MINUTE_MILLIS = 60 * SECOND_MILLIS
    private val HOUR_MILLIS = 60 * MINUTE_MILLIS
    private val DAY_MILLIS = 24 * HOUR_MILLIS

    /**
     * Reverse-geocodes a point into a triple of (short label, description line, title) for
     * display.
     */
    fun getAddressMyLocation(
        context: Context,
        myLatLng: LatLng
    ): Single<Triple<String?, String?, String?>> {
        // The blocking Geocoder lookup runs inside Single.create, so it runs on whatever scheduler
        // the caller subscribes on. Every path, including a thrown exception, ends in onSuccess,
        // so subscribers never get an error and instead receive a triple of three nulls.
        return Single.create { emitter ->
            try {
                val geocoder = Geocoder(context, Locale.getDefault())
                // Asks the geocoder for at most one result, and only that first result is used.
                val addressList = geocoder.getFromLocation(myLatLng.latitude, myLatLng.longitude, 1)
                if (!addressList.isNullOrEmpty()) {
                    val address = addressList[0]
                    var title: String
                    var desc = address.getAddressLine(0)
                    // Splits the first address line on comma-space. With more than two parts, the
                    // last two are dropped and the admin area is appended, e.g. "A, B, C, D" with
                    // admin area "X" gives desc "A, B, X" and title "A, " plus the sub-admin area.
                    // With two or fewer parts desc stays the full line and title stays empty.
                    val ac = desc.split(", ").toMutableList()
                    title = ""
                    if (ac.size > 2) {
                        ac.subList(0, ac.size - 2).toMutableList().apply {
                            add(address.adminArea ?: "Unnamed City")
                            desc = joinToString(", ") { it }
                            title = ac[0] + ", " + address.subAdminArea
                        }
                    }
                    // Picks the short label from the most specific field present: sub-locality,
                    // then street, then locality, then feature name; it is still null if all four
                    // are missing.
                    var suble = address.subLocality
                    if (suble == null) {
                        suble = address.thoroughfare
                    }
                    if (suble == null) {
                        suble = address.locality
                    }
                    if (suble == null) {
                        suble = address.featureName
                    }
                    emitter.onSuccess(Triple(suble, desc, title))
                } else emitter.onSuccess(Triple(null, null, null))
            } catch (e: Exception) {
                Timber.e(e)
                emitter.onSuccess(Triple(null, null, null))
            }
        }

    }

    /**
     * Loads the font resource through ResourcesCompat; the return type is nullable, so callers
     * must handle a missing typeface.
     */
    fun getDefaultTypeFace(
        context: Context,
        id: Int = if (isLTR(context)) R.font.maven_pro_medium else R.font.maven_pro_medium
    ): Typeface? {
        return ResourcesCompat.getFont(context, id)
    }

    /**
     * Uses the system display metrics rather than a context, so the result follows the device
     * density; the float is truncated, e.g. 3 dp at density 2.625 is 7.875 and comes back as 7.
     */
    fun convertDpToPx(dp: Int): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), Resources.getSystem().displayMetrics
        ).toInt()
    }

    /**
     * Wraps each registered-mark sign in superscript small tags for HTML rendering; if the text
     * already holds one wrapped sign it is returned unchanged, which stops a second call from
     * nesting the tags.
     */
    fun makeHtmlText(text: String): String {
        return if (getDefault(text).contains("<sup><small>®</small></sup>")) {
            getDefault(text)
        } else {
            getDefault(text).replace("®", "<sup><small>®</small></sup>")
        }
    }

    /**
     * Divides by density without rounding, e.g. 300 px at density 3.0 gives 100.0.
     */
    fun convertPxToDp(px: Int): Float {
        return px / Resources.getSystem().displayMetrics.density
    }

    /**
     * COMPLEX_UNIT_SP applies the user's font scale as well as density, so the same sp value grows
     * when the user enlarges system text.
     */
    fun spToPx(sp: Int): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP, sp.toFloat(), Resources.getSystem().displayMetrics
        )
    }

    /**
     * Strips only one leading zero, e.g. "0123" becomes "123" and "00123" becomes "0123"; empty
     * input is returned as is.
     */
    fun phoneValidation(phone: String): String {
        var result = phone
        if (phone.isNotEmpty() && phone.substring(0, 1) == "0") {
            result = phone.substring(1)
        }
        return result
    }

    /**
     * Empty input is rejected before the pattern runs; otherwise the whole sequence must match the
     * platform phone pattern, which allows digits mixed with separators such as spaces, dashes and
     * parentheses.
     */
    fun isValidPhoneNumber(phoneNumber: CharSequence): Boolean {
        return if (!TextUtils.isEmpty(phoneNumber)) {
            Patterns.PHONE.matcher(phoneNumber).matches()
        } else false
    }

    /**
     * Reads the asset in one read into a buffer sized by available(), then decodes it with the
     * platform default charset. Any IOException is printed and turned into an empty string instead
     * of being thrown.
     */
    fun getJsonInLocal(context: Context, path: String): String {
        return try {
            val ins = context.assets.open(path)
            val size = ins.available()
            val buffer = ByteArray(size)
            ins.read(buffer)
            ins.close()
            String(buffer)
        } catch (e: IOException) {
            e.printStackTrace()
            return ""
        }

    }

    /**
     * Parses the bundled countries.json asset as an array of Country and copies it into a new
     * ArrayList.
     */
    fun getListCountry(context: Context): ArrayList<Country> {
        return Gson().fromJson(
            getJsonInLocal(context, "countries.json"),
            Array<Country>::class.java
        ).toCollection(arrayListOf())
    }

    /**
     * Neither formatter sets a zone, so the digits of the input are carried into the output
     * without any zone shift; the output uses US English so month and day names stay in English.
     * Any parse failure gives an empty string.
     */
    fun parseDateTimeLocaleUS(time: String, pattern: String): String {
        return try {
            val calendar = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").parse(time)
            val date = SimpleDateFormat(pattern, Locale.US)
            calendar?.let { date.format(it) } ?: ""
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Empty input short-circuits to an empty string, and any parse or format failure also yields
     * an empty string.
     */
    fun parseTimeUTCToLocal(time: String, pattern: String): String {
        if (time == "") return ""
        return try {
            val parseTime = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
            // The Z in the pattern is a quoted literal, not a zone marker, so UTC has to be set on
            // the parser or the digits would be read in the device zone.
            parseTime.timeZone = TimeZone.getTimeZone("UTC")
            val date = parseTime.parse(time)
            val dateFormat = SimpleDateFormat(pattern)
            dateFormat.timeZone = TimeZone.getTimeZone("")
            date?.let { dateFormat.format(it) } ?: ""
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
     */
    fun parseTimeLocalToUTC(time: Calendar): String {
        // Only the calendar's instant is used, so its own zone does not matter; the output has the
        // same shape that parseTimeUTCToLocal and getTimeAgo parse.
        return try {
            val parseTime = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
            parseTime.timeZone = TimeZone.getTimeZone("UTC")
            parseTime.format(time.time)
        } catch (e: Exception) {
            ""
        }
    }

    fun convertStringDateTime(
        dateTime: String?,
        format: String = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
        isApplyTimezone: Boolean = true
    ): Long {
        // Null or empty input returns the current time instead of failing, so callers such as
        // isSameDate treat a missing value as now.
        if (dateTime.isNullOrEmpty()) {
            val calendar = Calendar.getInstance()
            return calendar.timeInMillis
        }
        // With isApplyTimezone the text is read as GMT, otherwise in the device zone. Callers that
        // pass a minute-precision pattern can still hand in a full timestamp, because
        // parse(String) stops after the pattern and ignores the trailing seconds.
        val dateFormat = SimpleDateFormat(format, Locale.getDefault()).apply {
            if (isApplyTimezone) timeZone = TimeZone.getTimeZone("GMT")
        }
        return try {
            // Unparseable text yields 0, the epoch, which differs from empty text yielding now;
            // only ParseException is caught here.
            dateFormat.parse(dateTime)?.time ?: 0L
        } catch (e: ParseException) {
            0L
        }
    }

    /**
     * Unlike convertStringDateTime this sets no zone, so the text is read in the device zone, and
     * empty input or any parse failure falls back to the current date.
     */
    fun convertStringDate(
        dateTime: String?,
        format: String = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
    ): Date {
        val dateFormat = SimpleDateFormat(format, Locale.getDefault())
        return try {
            if (dateTime.isNullOrEmpty()) Date() else dateFormat.parse(dateTime) ?: Date()
        } catch (e: ParseException) {
            Date()
        }
    }

    /**
     * Without a timeZone both the formatter and the calendar stay in the device zone; passing one
     * applies it to both so the printed fields match that zone.
     */
    fun formatDateTime(
        timestamp: Long,
        format: String,
        locale: Locale = Locale.getDefault(),
        timeZone: TimeZone? = null
    ): String {
        val formatter = SimpleDateFormat(format, locale)
        val calendar = Calendar.getInstance()
        timeZone?.let {
            formatter.timeZone = it
            calendar.timeZone = it
        }
        // Setting the instant after the zone keeps the moment fixed while its fields follow the
        // chosen zone.
        calendar.timeInMillis = timestamp

        return formatter.format(calendar.time)
    }

    fun setClipboard(context: Context, text: String) {
        val clipboard =
            context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The label only describes the clip; pasting returns just the text.
        val clip = ClipData.newPlainText("Copied Text", text)
        clipboard.setPrimaryClip(clip)
    }

    fun shareIntent(data: String, context: Context) {
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        intent.putExtra(Intent.EXTRA_TEXT, data)
        intent.type = "text/plain"
        // NEW_TASK lets this be started from a non-activity context; the null chooser title lets
        // the system use its default one.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(Intent.createChooser(intent, null))
    }

    /**
     * Reads the string as a UTC millisecond timestamp; an unparseable string leaves pasTime at the
     * current time, so it renders as just now instead of failing.
     */
    fun getTimeAgo(createAt: String, context: Context, isLengh: Boolean? = null): String {
        if (createAt == "") return ""
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
        simpleDateFormat.timeZone = TimeZone.getTimeZone("GMT")
        var pasTime = Date()
        try {
            pasTime = simpleDateFormat.parse(createAt) ?: Date()
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return getTimeAgo(pasTime, context, isLengh)
    }

    private fun getTimeAgo(date: Date, context: Context, isLengh: Boolean? = null): String {
        var time: Long = date.time
        if (time < 1000000000000L) {
            // if timestamp given in seconds, convert to millis
            time *= 1000
        }

        // Buckets the age: under 1 minute, under 2 minutes, under 1 hour, under 2 hours, under 24
        // hours, under 48 hours, up to 31 whole days, then months of 30 days. E.g. 150 minutes is
        // 9,000,000 ms, past 2 hours, so hours shows diff / HOUR_MILLIS = 2; 40 days gives 40 / 30
        // = 1 month. A future timestamp gives a negative diff and lands in just now.
        val now = currentDate().time
        val diff = now - time
        return when {
            diff < MINUTE_MILLIS -> {
                context.getString(R.string.time_just_now)
            }
            diff < 2 * MINUTE_MILLIS -> {
                context.getString(R.string.time_one_minute_ago)
            }
            // When getDefault of isLengh is true, the long-wording variants are used for minutes,
            // hours and days; the just-now, one-minute, yesterday and months labels have only one
            // form.
            diff < 60 * MINUTE_MILLIS -> {
                context.getString(
                    if (getDefault(isLengh)) R.string.time_lengh_minutes_ago else R.string.time_minutes_ago,
                    "${diff / MINUTE_MILLIS}"
                )
            }
            diff < 2 * HOUR_MILLIS -> {
                context.getString(if (getDefault(isLengh)) R.string.time_lengh_one_hour_ago else R.string.time_one_hour_ago)
            }
            diff < 24 * HOUR_MILLIS -> {
                context.getString(
                    if (getDefault(isLengh)) R.string.time_lengh_hours_ago else R.string.time_hours_ago,
                    "${diff / HOUR_MILLIS}"
                )
            }
            diff < 48 * HOUR_MILLIS -> {
                context.getString(R.string.time_yesterday)
            }
            diff / DAY_MILLIS <= 31 -> {
                context.getString(
                    if (getDefault(isLengh)) R.string.time_lengh_days_ago else R.string.time_days_ago,
                    "${diff / DAY_MILLIS}"
                )
            }
            else -> {
                context.getString(
                    R.string.time_months_ago,
                    "${diff / DAY_MILLIS / 30}"
                )
            }
        }
    }

    /**
     * True when the timestamp is more than 5 minutes (300,000 ms) before now; exactly 5 minutes is
     * not long ago, and a future timestamp never is.
     */
    fun isLongTimeAgo(timestamp: Long): Boolean {
        val calendar = Calendar.getInstance()
        return calendar.timeInMillis - timestamp > 5 * MINUTE_MILLIS
    }

    private fun currentDate(): Date {
        val calendar = Calendar.getInstance()
        return calendar.time
    }

    /**
     * The callback runs once when the Firebase token task completes: with null on failure, or with
     * the result passed through getDefault on success.
     */
    fun getDeviceToken(onGetDeviceToken: (String?) -> Unit) {
        FirebaseMessaging.getInstance().token.addOnCompleteListener {
            if (!it.isSuccessful) {
                onGetDeviceToken.invoke(null)
                return@addOnCompleteListener
            } else
                onGetDeviceToken.invoke(getDefault(it.result))
        }
    }

    /**
     * Uses the US currency format so grouping is a comma and the decimal mark a dot, then strips
     * the dollar sign; its two minimum fraction digits stay, e.g. "1234.5" gives "1,234.50".
     * Surrounding whitespace is trimmed, empty text counts as 0, and text that fails to parse
     * returns "0".
     */
    fun formatPriceWithoutCurrency(
        price: String,
        maximumFractionDigits: Int = 2,
    ): String {
        return try {
            NumberFormat.getCurrencyInstance(Locale.US).apply {
                this.maximumFractionDigits = maximumFractionDigits
            }.format(
                if (price.isNotEmpty()) price.trim().toDouble() else 0.0
            ).replace("$", "")
        } catch (e: Exception) {
            return "0"
        }
    }

    fun formatPrice(
        context: Context,
        price: String,
        currency: String = context.getString(R.string.text_aed)
    ): String {
        // A percent currency skips number formatting and appends the sign to the raw text;
        // otherwise the formatted number is followed by the currency, e.g. "1234.5" with "AED"
        // gives "1,234.50 AED".
        return if (currency == "%") "$price %" else String.format(
            Locale.ENGLISH, "%s $currency", formatPriceWithoutCurrency(price)
        )
    }

    /**
     * Values above 1000 are divided by 1000 and truncated to whole thousands before formatting,
     * e.g. "2500" gives "2.00K AED"; exactly 1000 is not above and gives "1,000.00 AED".
     */
    fun formatShortPrice(price: String, currency: String = "AED"): String {
        val normal = formatPriceWithoutCurrency(price)
        return if ((price.trim().toDoubleOrNull() ?: 0.0) > 1000) String.format(
            "%sK $currency",
            formatPriceWithoutCurrency((price.toDouble() / 1000).toInt().toString())
        ) else String.format("%s $currency", normal)
    }

    /**
     * Mutates the given Resources' configuration object in place, then pushes it into both the
     * context's and the application context's resources so strings loaded from either follow the
     * new language; layout direction is set from the same locale. The default Locale is left alone
     * here, unlike updateResourcesLegacy.
     */
    fun setLocale(language: String?, resources: Resources, context: Context) {
        val configuration: Configuration = resources.configuration
        configuration.setLayoutDirection(Locale(language))
        configuration.setLocale(Locale(language))
        context.resources.updateConfiguration(configuration, context.resources.displayMetrics)
        context.applicationContext.resources.apply {
            updateConfiguration(configuration, displayMetrics)
        }
    }

    /**
     * Also sets the process-wide default locale, so later Locale.getDefault calls, including the
     * formatters elsewhere in this object, follow the new language. A null context makes every
     * step a no-op and null is returned.
     */
    fun updateResourcesLegacy(language: String, base: Context?): Context? {
        val locale = Locale(language)
        Locale.setDefault(locale)
        val configuration = base?.resources?.configuration
        configuration?.locale = locale
        configuration?.setLayoutDirection(locale)
        base?.resources?.updateConfiguration(configuration, base.resources?.displayMetrics)
        return base
    }

    /**
     * Returns the default language only when it is English or Arabic; every other language maps to
     * "en".
     */
    fun languageDefault(): String {
        return if (Locale.getDefault().language == "en" || Locale.getDefault().language == "ar")
            Locale.getDefault().language
        else
            "en"
    }

    /**
     * The bold span runs to s1.length + 1 exclusive, so it covers s1 and the joining space; e.g.
     * s1 "Total" bolds indices 0 to 6.
     */
    fun formatString(s1: String, s2: String): SpannableString {
        val spannableString = SpannableString("$s1 $s2")
        spannableString.setSpan(
            StyleSpan(Typeface.BOLD),
            0,
            s1.length + 1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannableString
    }

    /**
     * Same span range as formatString, covering s1 and its trailing space, but colored with the
     * primary color instead of bold.
     */
    fun formatStringColor(s1: String, s2: String, context: Context): SpannableString {
        val spannableString = SpannableString("$s1 $s2")
        spannableString.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)),
            0,
            s1.length + 1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannableString
    }

    /**
     * The text is s1, s2 and s3 joined by single spaces; s1 and its space are colored, and the
     * strike starts after s1, s2 and both spaces, so it covers exactly s3. E.g. "Now", "10", "20"
     * gives "Now 10 20" with "20" struck at indices 7 to 9.
     */
    fun formatStringColorStrike(
        s1: String,
        s2: String,
        s3: String,
        context: Context
    ): SpannableStringBuilder {
        val spannableString = SpannableString("$s1 $s2 $s3")
        spannableString.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)),
            0,
            s1.length + 1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        val spannableStringBuilder = SpannableStringBuilder(spannableString)
        spannableStringBuilder.setSpan(
            StrikethroughSpan(),
            (s1.length + s2.length + 2),
            s1.length + s2.length + s3.length + 2,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannableStringBuilder
    }

    /**
     * Unlike formatString, the bold span stops at s1.length, leaving the joining space plain.
     */
    fun formatValue(s1: String, s2: String): SpannableString {
        val spannableString = SpannableString("$s1 $s2")
        spannableString.setSpan(
            StyleSpan(Typeface.BOLD),
            0,
            s1.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannableString
    }

    /**
     * The returned String is s1 directly followed by s2, with no space between them.
     */
    fun formatSize(s1: String, s2: String): String {
        val spannableString1 = SpannableString(s1)
        spannableString1.setSpan(
            AbsoluteSizeSpan(getDp(22)),
            0,
            s1.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        val spannableString2 = SpannableString(s2)
        spannableString2.setSpan(
            AbsoluteSizeSpan(getDp(12)),
            0,
            s2.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        return TextUtils.concat(spannableString1, spannableString2).toString()
    }

    /**
     * Masks off the alpha byte and prints the remaining 24 bits as six lowercase hex digits, e.g.
     * opaque pure red gives "#ff0000".
     */
    fun getColorCode(context: Context, colorId: Int): String {
        return String.format(
            "#%06x", 0xFFFFFF and ContextCompat.getColor(
                context,
                colorId
            )
        )
    }

    /**
     * color1 and color2 must be strings Color.parseColor accepts, such as "#RRGGBB", or it throws.
     * s1 gets color1 and, when asked, bold; the joining space stays unstyled; s2 gets color2 from
     * s1.length + 1 to the end.
     */
    fun formatColor(
        s1: String,
        s2: String,
        color1: String,
        color2: String,
        isBoldS1: Boolean = false
    ): SpannableString {
        val spannableString = SpannableString("$s1 $s2")
        spannableString.setSpan(
            ForegroundColorSpan(Color.parseColor(color1)),
            0,
            s1.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        if (isBoldS1)
            spannableString.setSpan(
                StyleSpan(Typeface.BOLD),
                0,
                s1.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        spannableString.setSpan(
            ForegroundColorSpan(Color.parseColor(color2)),
            s1.length + 1,
            s1.length + s2.length + 1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannableString
    }

    @SuppressLint("CheckResult")
    fun getTelephonyManager(rxPermissions: RxPermissions?, context: Context): TelephonyManager? {
        var tm: TelephonyManager? = null
        rxPermissions?.request(Manifest.permission.READ_PHONE_STATE)
            ?.subscribe { granted: Boolean ->
                if (granted) {
                    tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                }
            }
        return tm
    }

    /**
     * Null or blank input gives an empty string and any value starting with "http", https
     * included, is kept as is; every other value is treated as a relative path and prefixed with
     * the fixed server base.
     */
    fun completeImageUrl(url: String?): String? {
        return if (url.isNullOrBlank()) ""
        else {
            if (url.startsWith("http")) url
            else
                "http://203.0.113.10:5000/$url"
        }
    }

    /**
     * Rasterizes a drawable at its intrinsic size into an ARGB bitmap for a map marker, or returns
     * null when getDrawable does; setBounds must come before draw or the drawable paints into an
     * empty rectangle.
     */
    fun bitmapDescriptorFromVector(
        context: Context,
        vectorResId: Int
    ): BitmapDescriptor? {
        return ContextCompat.getDrawable(context, vectorResId)?.run {
            setBounds(0, 0, intrinsicWidth, intrinsicHeight)
            val bitmap = Bitmap.createBitmap(
                intrinsicWidth,
                intrinsicHeight, Bitmap.Config.ARGB_8888
            )
            draw(Canvas(bitmap))
            BitmapDescriptorFactory.fromBitmap(bitmap)
        }
    }

    /**
     * Builds the resource name from the abbreviation, lowercased with dashes turned into
     * underscores, e.g. "en-GB" looks up flg_en_gb; getIdentifier returns 0 when no such drawable
     * exists.
     */
    fun getFlag(context: Context, abbreviation: String): Drawable? {
        return ContextCompat.getDrawable(
            context,
            context.resources.getIdentifier(
                "flg_${abbreviation.lowercase(Locale.getDefault()).replace("-", "_")}",
                "drawable",
                context.packageName
            )
        )
    }

    /**
     * Falls back to the decor view's token when nothing has focus, so the keyboard can still be
     * hidden after focus was cleared.
     */
    fun hideSoftKeyboard(activity: Activity) {
        val inputMethodManager = activity.getSystemService(
            Activity.INPUT_METHOD_SERVICE
        ) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(
            (activity.currentFocus ?: activity.window.decorView).windowToken, 0
        )
    }

    /**
     * From API 19 the location mode setting decides: any mode except off counts as on, and a
     * missing setting counts as off. Older versions treat any non-empty list of allowed providers
     * as on.
     */
    fun isLocationOn(context: Context): Boolean {
        if (Build.VERSION.SDK_INT >= 19) {
            val lm = try {
                Settings.Secure.getInt(context.contentResolver, Settings.Secure.LOCATION_MODE)
            } catch (e: Settings.SettingNotFoundException) {
                e.printStackTrace()
                return false
            }

            return lm != Settings.Secure.LOCATION_MODE_OFF
        } else {
            val locationProviders: String = Settings.Secure.getString(
                context.contentResolver,
                Settings.Secure.LOCATION_PROVIDERS_ALLOWED
            )

            return !TextUtils.isEmpty(locationProviders)
        }
    }

    /**
     * Measures a view from its own layout params so its size is known before a layout pass; the
     * parent must already be measured and must be a View.
     */
    fun measure(view: View) {
        val mode: Int
        val size: Int
        // WRAP_CONTENT uses mode 0, which is MeasureSpec.UNSPECIFIED, with size 0. MATCH_PARENT
        // takes the parent's measured width, minus the view's side margins only when the parent is
        // a vertical LinearLayout, which needs MarginLayoutParams; e.g. a 1080 px parent with 16
        // px margins gives exactly 1048. A fixed width is used exactly.
        when (val w = view.layoutParams.width) {
            ViewGroup.LayoutParams.WRAP_CONTENT -> {
                mode = 0
                size = 0
            }
            ViewGroup.LayoutParams.MATCH_PARENT -> {
                mode = View.MeasureSpec.EXACTLY
                val params = view.parent
                size = if (params is LinearLayout && params.orientation == LinearLayout.VERTICAL) {
                    val parentParam: ViewGroup.MarginLayoutParams =
                        view.layoutParams as ViewGroup.MarginLayoutParams
                    (view.parent as View).measuredWidth - parentParam.leftMargin - parentParam.rightMargin
                } else (view.parent as View).measuredWidth
            }
            else -> {
                mode = View.MeasureSpec.EXACTLY
                size = w
            }
        }
        val widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(size, mode)
        val hm: Int
        val heightMeasureSpec: Int
        // Height mirrors the width rules, except that the top and bottom margins are subtracted
        // only when the parent is a horizontal LinearLayout.
        val ah = when (val mh = view.layoutParams.height) {
            ViewGroup.LayoutParams.WRAP_CONTENT -> {
                hm = 0
                0
            }
            ViewGroup.LayoutParams.MATCH_PARENT -> {
                hm = View.MeasureSpec.EXACTLY
                val params = view.parent
                if (params is LinearLayout && params.orientation == LinearLayout.HORIZONTAL) {
                    val parentParam2: ViewGroup.MarginLayoutParams =
                        view.layoutParams as ViewGroup.MarginLayoutParams
                    (view.parent as View).measuredHeight - parentParam2.topMargin - parentParam2.bottomMargin
                } else (view.parent as View).measuredHeight
            }
            else -> {
                hm = View.MeasureSpec.EXACTLY
                mh
            }
        }
        heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(ah, hm)
        view.measure(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * Parses only up to the minutes, reading the text as GMT by convertStringDateTime's default,
     * then prints it in the device zone and locale with the given pattern. Missing input shows the
     * current time; unparseable input shows the epoch in local time.
     */
    fun getDisplayTime(time: String?, stringFormat: String = "hh:mm a"): String {
        val timeInMillis = convertStringDateTime(
            dateTime = time,
            "yyyy-MM-dd'T'HH:mm"
        )
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timeInMillis
        return SimpleDateFormat(
            stringFormat,
            Locale.getDefault()
        )
            .format(calendar.time)
    }

    /**
     * Digits are always rendered with the English locale while the AM/PM marker uses the default
     * locale, so the marker can be localized while the numerals stay Western.
     */
    fun getDisplayTimeWithLocate(
        time: String?,
        timeFormat: String = "hh:mm",
        context: Context
    ): String {
        val timeInMillis = convertStringDateTime(
            dateTime = time,
            "yyyy-MM-dd'T'HH:mm"
        )
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timeInMillis
        val timeDate = SimpleDateFormat(timeFormat, Locale.ENGLISH)
        val timeApm = SimpleDateFormat("a", Locale.getDefault())
        val apm = timeApm.format(calendar.time)
        return if (isLTR(context))
            "${timeDate.format(calendar.time)} $apm"
        else
            "${timeDate.format(calendar.time)} $apm"

    }

    /**
     * The source string is still read as GMT by convertStringDateTime; the chosen zone only
     * affects how the time and marker are printed. An unknown zone ID falls back to GMT through
     * TimeZone.getTimeZone.
     */
    fun getDisplayTimeWithTimeZone(
        time: String?,
        timeFormat: String = "hh:mm",
        timeZoneId: String
    ): String {
        val timeZone = TimeZone.getTimeZone(timeZoneId)  // TimeZone cố định
        val timeInMillis = convertStringDateTime(time, "yyyy-MM-dd'T'HH:mm")
        val calendar = Calendar.getInstance().apply {
            this.timeZone = timeZone  // Đặt time zone cho Calendar
            this.timeInMillis = timeInMillis  // Set thời gian với múi giờ này
        }
        val timeDate = SimpleDateFormat(timeFormat, Locale.ENGLISH).apply {
            this.timeZone = timeZone
        }
        val timeApm = SimpleDateFormat("a", Locale.getDefault()).apply {
            this.timeZone = timeZone
        }
        val apm = timeApm.format(calendar.time)  // Đảm bảo "am"/"pm" phù hợp với múi giờ
        return "${timeDate.format(calendar.time)} $apm"
    }


    /**
     * Returns only the day of month as digits, e.g. "7". The text is read as GMT unless
     * isApplyTimezone is false, and the day is then taken in the device zone.
     */
    fun getDisplayDate(time: String?, isApplyTimezone: Boolean = true): String {
        val timeInMillis = convertStringDateTime(
            dateTime = time,
            "yyyy-MM-dd'T'HH:mm",
            isApplyTimezone
        )
        val calendar: Calendar =
            Calendar.getInstance()
        calendar.timeInMillis = timeInMillis
        return calendar[Calendar.DATE].toString()
    }

    /**
     * The spans always start at s1.length + 1, which matches the text only because a space is
     * inserted before a non-empty s2; an empty s2 leaves zero-length spans. E.g. "Pay", "50",
     * "AED" gives "Pay 50 AED" with "50" colored and bold at indices 4 to 6, and scaled when
     * proportion is not 1.
     */
    fun formatStringColorAndBold(
        s1: String,
        s2: String,
        s3: String = "",
        colorId: Int,
        proportion: Float = 1f,
        context: Context
    ): SpannableString {
        val spannableString = SpannableString("$s1${if (s2.isEmpty()) s2 else " $s2"} $s3")
        spannableString.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, colorId)),
            s1.length + 1,
            s1.length + s2.length + 1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            StyleSpan(Typeface.BOLD),
            s1.length + 1,
            s1.length + s2.length + 1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        if (proportion != 1f)
            spannableString.setSpan(
                RelativeSizeSpan(proportion),
                s1.length + 1,
                s1.length + s2.length + 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

        return spannableString
    }

    /**
     * Removes the app's folder on external storage by starting an rm -r process; the call does not
     * wait for that process, and only an IOException from starting it is caught.
     */
    fun deleteImageFile() {
        val dir = File(
            Environment.getExternalStorageDirectory(),
            "Keno-App"
        )
        if (dir.exists()) {
            val filename = dir.toString()
            val cmd = "rm -r $filename"
            val run = Runtime.getRuntime()
            try {
                run.exec(cmd)
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Uses only the first route and its first leg. For each step it adds the start point, the
     * decoded polyline points, then the end point, so points at step joins can appear twice, and a
     * missing location becomes 0,0. Duration and distance come from that leg; with no routes or
     * legs the list is empty and both stay null.
     */
    fun handleDataDirection(routers: List<Route>?): Triple<ArrayList<LatLng>, Value?, Value?> {
        val all = arrayListOf<LatLng>()
        var duration: Value? = null
        var distance: Value? = null
        if (!routers.isNullOrEmpty()) {
            routers.first().run {
                if (!this.legs.isNullOrEmpty()) {
                    val routeFirst = this.legs!!.first()
                    routeFirst.steps?.forEach { step ->
                        all.apply {
                            add(
                                LatLng(
                                    step.startLocation?.lat ?: 0.0,
                                    step.startLocation?.lng ?: 0.0
                                )
                            )
                            addAll(PolyUtil.decode(step.polyline?.points))
                            add(
                                LatLng(
                                    step.endLocation?.lat ?: 0.0,
                                    step.endLocation?.lng ?: 0.0
                                )
                            )
                        }
                    }
                    duration = routeFirst.duration
                    distance = routeFirst.distance
                }
            }
        }
        return Triple(all, duration, distance)
    }

    /**
     * Delegates to DateUtils.isToday, which compares against the current day in the device zone.
     */
    fun isToday(millis: Long): Boolean {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = millis
        return DateUtils.isToday(millis)
    }

    /**
     * True when millis is strictly before the current time.
     */
    fun isPast(millis: Long): Boolean {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = millis
        return Calendar.getInstance().timeInMillis > millis
    }

    /**
     * Both dates must be non-null or require throws IllegalArgumentException; the result is true
     * only when date1 lies on a later calendar day than date2 in the device zone, so two times on
     * one day give false.
     */
    fun isAfterDay(date1: Date?, date2: Date?): Boolean {
        require(date1 != null && date2 != null)
        val cal1 = Calendar.getInstance()
        cal1.time = date1
        val cal2 = Calendar.getInstance()
        cal2.time = date2
        return isAfterDay(cal1, cal2)
    }

    // Compares by era, then year, then day of year; the time of day is ignored
    private fun isAfterDay(cal1: Calendar?, cal2: Calendar?): Boolean {
        require(cal1 != null && cal2 != null)
        if (cal1.get(Calendar.ERA) < cal2.get(Calendar.ERA)) return false
        if (cal1.get(Calendar.ERA) > cal2.get(Calendar.ERA)) return true
        if (cal1.get(Calendar.YEAR) < cal2.get(Calendar.YEAR)) return false
        return cal1.get(Calendar.YEAR) > cal2.get(Calendar.YEAR) ||
                cal1.get(Calendar.DAY_OF_YEAR) > cal2.get(Calendar.DAY_OF_YEAR)
    }

    /**
     * Both strings go through convertStringDateTime with its full default pattern read as GMT, so
     * null or empty means now and unparseable means the epoch; day and year are then compared in
     * the device zone.
     */
    fun isSameDate(time1: String?, time2: String?): Boolean {
        val cal1 = Calendar.getInstance()
        cal1.timeInMillis = convertStringDateTime(time1)
        val cal2 = Calendar.getInstance()
        cal2.timeInMillis = convertStringDateTime(time2)
        return cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR) &&
                cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR)
    }

    /**
     * Compares year and day of year in each calendar's own zone, so any two times on the same day
     * match.
     */
    fun isSameDateCalendar(cal1: Calendar, cal2: Calendar): Boolean {
        return cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR) &&
                cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR)
    }

    /**
     * Each animation helper loads a rotation resource and then forces a linear interpolator,
     * replacing any interpolator set in the resource, so the arrow turns at constant speed.
     */
    fun animateRotate90Clockwise(up: Boolean, context: Context): Animation {
        val anim = AnimationUtils.loadAnimation(
            context,
            if (up) R.anim.arrow_rotate_up_clockwise_90 else R.anim.arrow_rotate_down_clockwise_90
        )
        anim.interpolator = LinearInterpolator()
        return anim
    }

    fun animateRotateAntiClockwise(up: Boolean, context: Context): Animation {
        val anim = AnimationUtils.loadAnimation(
            context,
            if (up) R.anim.arrow_rotate_down else R.anim.arrow_rotate_up
        )
        anim.interpolator = LinearInterpolator()
        return anim
    }

    fun animateRotateClockwise(up: Boolean, context: Context): Animation {
        val anim = AnimationUtils.loadAnimation(
            context,
            if (up) R.anim.arrow_rotate_up_clockwise else R.anim.arrow_rotate_down_clockwise
        )
        anim.interpolator = LinearInterpolator()
        return anim
    }

    /**
     * Lets content draw behind the status bar while keeping insets stable when the system bars
     * show or hide.
     */
    fun setFullScreen(window: Window) {
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    }

    /**
     * Reads the direction from the current configuration, so it reflects changes made by
     * setLocale.
     */
    fun isLTR(context: Context): Boolean {
        return context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_LTR
    }

    fun hardHideKeyboard(context: Context) {
        val inputMethodManager =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        try {
            // Hidden API that reports the visible height of the soft keyboard
            val method: Method =
                InputMethodManager::class.java.getMethod("getInputMethodWindowVisibleHeight")
            // A positive height means the keyboard is showing, so toggling hides it; when it is
            // hidden nothing is toggled, which keeps the toggle from opening it. Any failure of
            // the reflective call is only logged and the keyboard is left as is.
            if ((method.invoke(inputMethodManager) as Int) > 0) {
                inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * Shows an ErrorDialog whose message holds the calendar's date as day-month-year in the device
     * zone.
     */
    fun showDialogDateHasSchedule(context: Context, calendar: Calendar) {
        ErrorDialog(
            context,
            context.getString(
                R.string.msg_already_scheduled,
                formatDateTime(calendar.timeInMillis, "dd-MM-yyyy")
            ),
            context.getString(R.string.text_ok)
        ).show()
    }

    /**
     * Converts each UTC string to a local day-month-year and compares it with the calendar's day
     * formatted the same way in the device zone, so only the date has to match; the search stops
     * at the first match.
     */
    fun isCalendarContainedInDatetimeList(
        calendar: Calendar,
        dateTimeList: ArrayList<String>
    ): Boolean {
        return dateTimeList.find {
            parseTimeUTCToLocal(getDefault(it), "dd-MM-yyyy") ==
                    formatDateTime(calendar.timeInMillis, "dd-MM-yyyy")
        } != null
    }

    /**
     * Address fields are written into the caller's properties only when an address is passed; the
     * event is tracked either way with whatever properties already holds.
     */
    fun analyticsLocationSelected(
        analytics: Analytics,
        properties: Properties,
        address: Address? = null
    ) {
        if (address != null) {
            val location = address.location?.location
            properties.put("name", getDefault(address.label))
            properties.put("address", getDefault(address.additionalDetails))
            properties.put("sub_locality", getDefault(address.subLocality))
            properties.put("latitude", getDefault(location?.latitude))
            properties.put("longitude", getDefault(location?.longitude))
        }
        analytics.track("Location Selected", properties)
    }

    /**
     * amount and revenue carry the same parsed total and currency is fixed to AED; updated_at is
     * the current moment in the UTC string format of parseTimeLocalToUTC.
     */
    fun getPropertiesForOrderData(orderData: OrderData): Properties {
        val properties = Properties()
        properties.put("service_category", orderData.category?.otName)
        properties.put("list_service", OrderData.getServiceName(orderData.services))
        properties.put("amount", getDefault(orderData.totalReal?.toDoubleOrNull()))
        properties.put("revenue", getDefault(orderData.totalReal?.toDoubleOrNull()))
        properties.putValue("currency", "AED")
        properties.put("cars_quantity", getDefault(orderData.cars?.size))
        properties.put("charge_id", orderData.bucketId)
        properties.put("payment_method", OrderBody.PaymentMethod.getByValue(orderData.paymentMethod))
        properties.put("promo_code", getDefault(orderData.promotionCode))
        properties.put("vat", getDefault(orderData.vat?.amount))
        properties.put("updated_at", parseTimeLocalToUTC(Calendar.getInstance()))
        return properties
    }

    // Turns a query string such as "a=1&b=2" into a flat JSON object string
    fun paramJson(paramIn: String): String {
        // No escaping is done: each "=" becomes a quote-colon-quote and each "&" a
        // quote-comma-quote, so a=1&b=2 becomes {"a":"1","b":"2"}.
        val pairs = Regex("=").replace(paramIn, "\":\"")
        return "{\"" + Regex("&").replace(pairs, "\",\"") + "\"}"
    }

    /**
     * Subtracts the month indexes (0 to 11) of now and of the calendar, e.g. now in March (2) and
     * the calendar in January (0) gives 2; the year is not part of the result.
     */
    fun getDiffMonthWithCurrent(calendar: Calendar): Int {
        return Calendar.getInstance().get(Calendar.MONTH) - calendar.get(Calendar.MONTH)
    }

    /**
     * Sends an identify call only when the customer id is present and non-empty; each trait passes
     * through getDefault.
     */
    fun identifyCustomer(orderData: OrderData, analytics: Analytics) {
        val customer = orderData.customer
        if (!customer?.custId.isNullOrEmpty()) {
            val traits = Traits()
            traits.putValue("firstName", getDefault(customer?.custFirstName))
            traits.putValue("lastName", getDefault(customer?.custLastName))
            traits.putValue("email", getDefault(customer?.custEmail))
            traits.putValue("phone", getDefault(customer?.phoneNoCode))
            analytics.identify(getDefault(customer?.custId), traits, null)
        }
    }

    /**
     * Returns the first non-loopback IPv4 address in interface enumeration order; IPv6 addresses
     * are skipped, and null comes back when none exist or the interfaces cannot be listed.
     */
    fun getLocalIpAddress(): String? {
        try {
            val en = NetworkInterface.getNetworkInterfaces()
            while (en.hasMoreElements()) {
                val intf = en.nextElement()
                val enumIpAddr = intf.inetAddresses
                while (enumIpAddr.hasMoreElements()) {
                    val inetAddress = enumIpAddr.nextElement()
                    if (!inetAddress.isLoopbackAddress && inetAddress is Inet4Address) {
                        return inetAddress.hostAddress
                    }
                }
            }
        } catch (e: SocketException) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Builds a new OkHttp client and Retrofit instance on every call, with Gson bodies and RxJava2
     * return types; BASIC logging records request and response lines but not headers or bodies. A
     * base URL with a path must end in a slash or Retrofit rejects it.
     */
    fun <S> createService(serviceClass: Class<S>, baseUrl: String): S {
        val builder = Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        val client = OkHttpClient.Builder().addInterceptor(HttpLoggingInterceptor().apply {
            level = HttpLoggingInterceptor.Level.BASIC
        }).build()
        val retrofit = builder.client(client).build()
        return retrofit.create(serviceClass)
    }

}
