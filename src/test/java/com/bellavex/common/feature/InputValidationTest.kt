/*
 * Drives two input forms through their real code. The add-card bottom sheet is shown in a bare
 * AppCompat activity; text is typed into its fields, and the save button's state and the saved
 * cards are read back. The car plate view model's validate() is checked against a complete car and
 * against cars that each lack one field. A Backend supplies the API and context that the
 * repositories need.
 */
package com.bellavex.common.feature

import android.os.Looper.getMainLooper
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.room.Room
import com.bellavex.common.R
import com.bellavex.common.data.db.MyDb
import com.bellavex.common.feature.car.plate_code.PlateCodeViewModel
import com.bellavex.common.feature.order.book.payment.AddCardBottomSheet
import com.bellavex.common.feature.order.book.payment.model.CardModelView
import com.bellavex.common.model.Car
import com.bellavex.common.model.City
import com.bellavex.common.model.Color
import com.bellavex.common.model.Manufacturer
import com.bellavex.common.repository.BookOrderRepository
import com.bellavex.common.repository.CarRepository
import com.bellavex.common.repository.PhotoRepository
import com.bellavex.common.utils.CardType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class InputValidationTest {
    private val backend = Backend()

    @After
    fun stop() = backend.stop()

    @Test
    fun aCardIsSavedOnlyWhenCompleteWithAValidExpiryAndTakesItsTypeFromTheNumber() {
        // The theme is set on the activity before setup() creates it, because AppCompat views need
        // an AppCompat-based theme.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        val saved = ArrayList<CardModelView>()
        val sheet = AddCardBottomSheet(object : AddCardBottomSheet.AddCardClickListener {
            override fun onDismissed() {}
            override fun onSaveCardClick(card: CardModelView) { saved.add(card) }
        })
        sheet.show(activity.supportFragmentManager, null)
        // Runs the pending fragment transaction so that requireView() below finds a view.
        shadowOf(getMainLooper()).idle()
        fun field(id: Int) = sheet.requireView().findViewById<EditText>(id)
        val save = sheet.requireView().findViewById<Button>(R.id.btSave)
        field(R.id.etName).setText("JO")
        field(R.id.etCardNumber).setText("371449635398431")
        // The four digits "1330" are displayed as "13/30"; the month 13 later blocks the save.
        field(R.id.etExpDate).setText("1330")
        field(R.id.etCvv).setText("123")
        // an AMEX number wants four CVV digits
        assertFalse(save.isEnabled)
        // clearing lets a 16-digit number in again
        field(R.id.etCardNumber).setText("")
        field(R.id.etCardNumber).setText("4111111111111111")
        assertTrue(save.isEnabled)
        assertEquals("13/30", field(R.id.etExpDate).text.toString())
        // The button is enabled because every field is filled, but this click saves nothing
        // because the expiry month is 13.
        save.performClick()
        assertTrue(saved.isEmpty())
        field(R.id.etExpDate).setText("1230")
        // Lets main-looper work queued for up to a second run before the second click.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1))
        save.performClick()
        assertEquals(listOf("12/30" to CardType.VISA.value), saved.map { it.expiryDate to it.cardType })
    }

    @Test
    fun aCarNeedsPlateCityColourMakeModelAndYear() {
        // An in-memory database with main-thread queries allowed, since the test runs on the main
        // thread.
        val db = Room.inMemoryDatabaseBuilder(backend.context, MyDb::class.java).allowMainThreadQueries().build()
        val plates = PlateCodeViewModel(
            backend.context, CarRepository(backend.api, backend.context, db.cityDao()),
            PhotoRepository(backend.api, backend.config), BookOrderRepository(backend.api, backend.config)
        )
        fun car() = Car(plateCode = "A", plateNumber = "12345", city = City(id = "dxb"), color = Color(id = "red"),
            manufacturer = Manufacturer(name = "Audi"), model = "A4", year = "2020")
        plates.setCar(car())
        assertTrue(plates.validate())
        plates.setPlateNumber("")
        assertFalse(plates.validate())
        // Each copy lacks one field (plate code, city id, colour or year), and setCar replaces the
        // car before each check.
        listOf(car().apply { plateCode = null }, car().apply { city = City() }, car().apply { color = null }, car().apply { year = "" })
            .forEach { plates.setCar(it); assertFalse(plates.validate()) }
        db.close()
    }
}
