package com.bellavex.customer

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bellavex.common.R
import com.bellavex.common.feature.order.book.BookOrderActivity
import com.bellavex.common.feature.order.book.service.carwash.ServiceAdapter
import com.bellavex.common.model.Car
import com.bellavex.common.model.Category
import com.bellavex.common.model.OrderData
import com.bellavex.common.model.Token
import com.bellavex.customer.application.App
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import replacement.server.ReplacementServer
import java.time.Duration

/** "Order now" on the home screen: the booking screen opens on the wash step and lists what fits the chosen car; a service's Info plays its video. */
@RunWith(RobolectricTestRunner::class)
class BookingScreenTest {
    private val app = RuntimeEnvironment.getApplication() as App

    init {
        ReplacementServer.start()
        startManifestProviders()
    }

    @Test
    fun theWashStepListsTheServicesForTheChosenSedan() {
        app.configurationPrefs.appToken = Token("token", "refresh", System.currentTimeMillis() + 3_600_000)
        val sedan = Car(id = "car-1", type = "sedan").apply { isSelected = true }
        app.configurationPrefs.cars = arrayListOf(sedan)
        // as the home screen's "Order now" starts it
        val intent = Intent(app, BookOrderActivity::class.java).putExtra("tracking order", OrderData().apply {
            category = Category(id = "11", otType = Category.Type.CAR_WASH.value)
            cars = arrayListOf(sedan)
            isFromMenu = false
        })
        val controller = Robolectric.buildActivity(BookOrderActivity::class.java, intent).setup()
        val screen = controller.get()
        val list = screen.findViewById<RecyclerView>(R.id.rv_service)
        repeat(100) {
            if (list.adapter?.itemCount == 0) {
                Thread.sleep(50)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            }
        }
        // the bike wash of the same category does not fit a sedan
        assertEquals(listOf("wash-exterior", "wash-full"), (list.adapter as ServiceAdapter).mServices.map { it.slug })
        // the full wash at its price after 10% off, beside its struck list price
        val full = list.getChildAt(1)
        assertEquals(listOf("67.50", "(AED 75)"), listOf(R.id.tv_money, R.id.tvOriginalPrice).map { full.findViewById<TextView>(it).text.toString() })
        // the exterior wash's Info shows its video, which the phone's player reads as one second long
        list.getChildAt(0).findViewById<View>(R.id.tv_info).performClick()
        until("the video's length") {
            val dialog = ShadowDialog.getLatestDialog()
            showSurfaces(listOf(dialog.findViewById(R.id.view_video)))
            dialog.findViewById<TextView>(R.id.tv_duration).text.toString() == "0:01"
        }
        // a turn of the phone while the Info shows builds the screen and its dialogs again
        controller.recreate()
    }
}
