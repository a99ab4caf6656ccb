/*
 * Checks the subscription model's counting and pricing rules on plain objects. pack() builds a
 * package entry whose unspecified counts are null and whose top-up limit is 0. Two of the types
 * also go through a Parcel, as they do between screens.
 */
package com.bellavex.common.feature.subscription

import android.os.Parcel
import com.bellavex.common.feature.subscription.topups.TopUpsPayment
import com.bellavex.common.model.Service
import com.bellavex.common.model.Subscription
import com.bellavex.common.model.Subscription.Status
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SubscriptionRulesTest {

    private fun pack(slug: String, count: Int? = null, tCount: Int? = null, used: Int? = null, remaining: Int? = null,
                     limit: Int = 0, price: String? = null) =
        Subscription.SubscriptionService(service = Service(slug = slug), count = count, tCount = tCount, usedCount = used,
            remaining = remaining, limitTopUps = limit, price = price)

    @Test
    fun washesLeftAreTheMonthlyAllowancePlusBoughtTopUpsLessTheUsedOnes() {
        // 4 monthly washes plus 2 bought, less 3 used, gives 3.
        assertEquals(3, pack("wash", count = 4, tCount = 2, used = 3).getDefaultRemaining())
        // the monthly allowance is used before the bought top-ups
        assertEquals(listOf(2, 1, 0), listOf(6, 3, 2).map { pack("wash", count = 4, tCount = 2, remaining = it).getTopUpsRemaining() })
        // how many more may be bought: bought ones still unused count against the limit, once charged all of them do
        assertEquals(4, pack("wash", tCount = 2, remaining = 1, limit = 5).getTopUpsCountLimit())
        assertEquals(3, pack("wash", tCount = 2, remaining = 1, limit = 5).getTopUpsCountLimit(isCharged = true))
    }

    @Test
    fun onlyActiveOrLowBalanceSubscriptionsTakeSchedules() {
        assertEquals(
            listOf(Status.ACTIVE, Status.ACTIVE, Status.PAYMENT_FAILURE, Status.CANCELLED, Status.INACTIVE, Status.LOW_BALANCE, Status.FULLY_CONSUME),
            listOf(null, 1, 2, 3, 4, 5, 6).map { Subscription(status = it).getStatus_2() })
        // Of codes 1 to 6, only 1 (ACTIVE) and 5 (LOW_BALANCE) allow schedules; a null status
        // counts as ACTIVE.
        assertEquals(listOf(1, 5), (1..6).filter { Subscription(status = it).isAllowSetupSchedule() })
    }

    @Test
    fun extraCarsAndTopUpsArePricedFromThePlan() {
        val cars = ArrayList((1..5).map { Subscription.SubscriptionCar(carId = "c$it") })
        // Five cars on a three-car plan give 2 extra cars; exactly three give 0.
        assertEquals(2, Subscription(cars = cars, maximumCar = 3).additionalCarNumber)
        assertEquals(0, Subscription(cars = ArrayList(cars.take(3)), maximumCar = 3).additionalCarNumber)
        // a package is charged as a top-up when some are bought and the plan offers it, at the plan's top-up price
        val offer = arrayListOf(pack("wash", price = "15"), pack("shine", price = "30"))
        // wash is both bought and offered, so it stays, at the offer's price "15". shine has none
        // bought and wax is not offered, so both drop out.
        val bought = Subscription(packages = arrayListOf(pack("wash", tCount = 2), pack("shine", tCount = 0), pack("wax", tCount = 1)), topUpsSub = offer)
            .getTopUpsServices()
        assertEquals(listOf("wash" to "15"), bought.map { it.service?.slug to it.price })
        val payment = TopUpsPayment(arrayListOf(pack("wash", tCount = 2), pack("shine", tCount = 1)), offer, "s1", 1, "card1")
        // 2 wash top-ups at 15 plus 1 shine at 30 gives 60.
        assertEquals(60.0, payment.topUpsServicePrice, 0.0)
        // the payment screen gets it through its intent as a parcel
        val parcel = Parcel.obtain().apply { payment.writeToParcel(this, 0); setDataPosition(0) }
        val back = TopUpsPayment.createFromParcel(parcel)
        assertEquals(listOf("s1", 1, "card1", 60.0), listOf(back.id, back.paymentMethod, back.paymentId, back.topUpsServicePrice))
    }
}
