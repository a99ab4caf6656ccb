/*
 * Checks the common model's order rules on plain objects under Robolectric: status codes, a parcel
 * round trip, scheduled orders, price rows, and the price, date and text helpers. Nothing touches
 * the network. The application context supplies the string resources that the price rows and
 * formatters read, and isoIn builds booking times relative to the current clock.
 */
package com.bellavex.common

import android.content.Context
import android.os.Parcel
import com.bellavex.common.extension.firstTextUpperCase
import com.bellavex.common.extension.getHour
import com.bellavex.common.extension.toMillis
import com.bellavex.common.model.Category
import com.bellavex.common.model.OrderCalculator
import com.bellavex.common.model.OrderData
import com.bellavex.common.utils.OrderStatus
import com.bellavex.common.utils.Utils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class OrderRulesTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    /**
     * Formats the current moment plus the given number of days as a GMT time with milliseconds and
     * a literal Z, the same form the date helpers parse. The time zone is set explicitly so that
     * the Z suffix is true.
     */
    private fun isoIn(days: Int): String = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply {
        timeZone = TimeZone.getTimeZone("GMT")
    }.format(Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, days) }.time)

    @Test
    fun statusCodesFollowTheLifecycle() {
        // trackingStatus is a triple of status code, label resource and colour resource; bucket
        // status "5" maps to the completed label in green.
        assertEquals(Triple("5", R.string.text_order_status_completed, R.color.color_green), OrderData(bucketStatus = "5").trackingStatus)
        // a confirmed donate order reports its own progress; other orders keep their status
        val donate = Category(otType = Category.Type.DONATE.value)
        assertEquals("4", OrderData(category = donate, bucketStatus = "1", donateStatus = 4).trackingStatus.first)
        assertEquals("1", OrderData(bucketStatus = "1", donateStatus = 4).trackingStatus.first)
        assertEquals(OrderStatus.Initiate, OrderStatus.getByValue("42"))
        // Each status predicate is checked on one code it accepts and one it refuses: "1" and "3"
        // for isUnderAssignedOrder, "2" and "3" for isApprovedOrder, "3" and "4" for
        // isTrackingStaffLocation.
        assertTrue(OrderData(orderStatus = "1").isUnderAssignedOrder)
        assertFalse(OrderData(orderStatus = "3").isUnderAssignedOrder)
        assertTrue(OrderStatus.isApprovedOrder("2") && !OrderStatus.isApprovedOrder("3"))
        assertTrue(OrderStatus.isTrackingStaffLocation("3") && !OrderStatus.isTrackingStaffLocation("4"))
    }

    @Test
    fun aCategoryWithItsWorkTimesComesBackWholeFromAParcel() {
        // an order takes its category to the next screen in an intent, as a parcel
        val settings = Category.Settings("08:00", "20:00", 0, 1, 0, arrayListOf(Category.WorkTime("08:00", "12:00"), Category.WorkTime("14:00", "20:00")))
        val category = Category(id = "c1", otName = "Car Wash", settings = settings)
        // setDataPosition(0) rewinds the parcel after writing; without it, CREATOR would start
        // reading at the end and find no data.
        val parcel = Parcel.obtain().apply { category.writeToParcel(this, 0); setDataPosition(0) }
        assertEquals(category, Category.CREATOR.createFromParcel(parcel))
    }

    @Test
    fun onlyAPlacedOrderNotYetUnderWayForALaterDayIsScheduled() {
        // Only the first case has a bucket id, bucket status "1" and a booking on a later day all
        // at once. Each of the other cases lacks one of these: status "3", no bucketId, or a time
        // of today.
        assertTrue(OrderData(bucketId = "b1", bucketStatus = "1", timeBookOrder = isoIn(2)).isScheduleOrder)
        assertFalse(OrderData(bucketId = "b1", bucketStatus = "3", timeBookOrder = isoIn(2)).isScheduleOrder)
        assertFalse(OrderData(bucketStatus = "1", timeBookOrder = isoIn(2)).isScheduleOrder)
        assertFalse(OrderData(bucketId = "b1", bucketStatus = "1", timeBookOrder = isoIn(0)).isScheduleOrder)
    }

    @Test
    fun priceRowsShowTheBalanceAfterThePromotionAndThePaymentOnceUnderWay() {
        // Worked through: the 250 service charge less the 50 promotion gives the 200 balance, and
        // the Total row shows totalReal 210.0, which is that balance plus the 10.0 VAT row.
        val order = OrderData(
            bucketStatus = "4", totalOrigin = 250.0, totalReal = "210.0", paymentMethod = 1,
            vat = OrderCalculator.VAT(5.0, 10.0),
            promoDetails = OrderCalculator.PromotionDetails(deductedAmount = 50.0, promoCode = "SAVE")
        )
        // Bucket status "4" with paymentMethod 1 adds the payment-method row last; take(5) leaves
        // that row out of the price check.
        val rows = order.getPrices(context)
        assertEquals(
            listOf("Service charge", "Promo code SAVE", "Balance", "VAT", "Total", context.getString(R.string.text_payment_method)),
            rows.map { it.label })
        assertEquals(listOf("250.0", "50.0", "200.0", "10.0", "210.0"), rows.take(5).map { it.price })
        // without VAT or promotion the total stands alone; before en route no payment row
        assertEquals(listOf("Total"), OrderData(bucketStatus = "1", totalReal = "1").getPrices(context).map { it.label })
    }

    @Test
    fun priceDateAndTextHelpers() {
        // The amount gets a grouping comma and two decimals; text that is not a number becomes "0"
        // rather than throwing.
        assertEquals("1,234.50", Utils.formatPriceWithoutCurrency("1234.5"))
        assertEquals("0", Utils.formatPriceWithoutCurrency("abc"))
        assertEquals("1,234.50 AED", Utils.formatPrice(context, "1234.5"))
        // 1500 is read as minutes: 1500 = 24·60 + 60, giving one day, one hour and no minutes. The
        // short form, without time words, keeps only the hours and minutes beyond the day,
        // "01:00".
        assertEquals("1 day 1 hour 0 minutes", OrderData.getDisplayTime(context, 1500, isCheckMoreThan120 = false))
        assertEquals("01:00", OrderData.getDisplayTime(context, 1500, isAddTimeString = false, isCheckMoreThan120 = false))
        // 10·3600 + 30·60 + 15.5 = 37815.5, the seconds since midnight, with the fractional
        // seconds kept.
        assertEquals(37815.5, "2024-01-02T10:30:15.50Z".getHour(), 1e-9)
        // The string is read as UTC: 2024-01-01 00:00 is 1704067200 s, a day later is 1704153600,
        // and adding 37815 s gives 1704191415, shown in milliseconds. An unparsable string yields
        // 0.
        assertEquals(1704191415000L, "2024-01-02T10:30:15.000Z".toMillis())
        assertEquals(0L, "not a date".toMillis())
        assertEquals("Hello World", "hELLO wORLD".firstTextUpperCase())
    }
}
