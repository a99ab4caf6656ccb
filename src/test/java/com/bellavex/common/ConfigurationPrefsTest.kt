/*
 * Checks ConfigurationPrefs on Robolectric: token storage, the fallbacks for the default card, and
 * how a new car list keeps earlier selections.
 */
package com.bellavex.common

import com.bellavex.common.data.preference.ConfigurationPrefs
import com.bellavex.common.model.Car
import com.bellavex.common.model.Card
import com.bellavex.common.model.Token
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ConfigurationPrefsTest {
    private val prefs = ConfigurationPrefs(RuntimeEnvironment.getApplication(), TestConfig())

    @Test
    fun tokenIsKeptAndARefreshNeedsAllItsParts() {
        assertFalse(prefs.hasApiToken())
        prefs.appToken = Token("t1", "r1", null)
        assertTrue(prefs.hasApiToken())
        // Without an expiry the token counts as an API token but not as refresh info. Adding the
        // expiry 5 is enough.
        assertFalse(prefs.hasRefreshTokenInfo())
        prefs.appToken = Token("t1", "r1", 5L)
        assertTrue(prefs.hasRefreshTokenInfo())
        // A second instance reads the same token, so the token is stored and not only held in
        // memory.
        assertEquals(Token("t1", "r1", 5L), ConfigurationPrefs(RuntimeEnvironment.getApplication(), TestConfig()).appToken)
        prefs.clear()
        assertNull(prefs.appToken)
    }

    @Test
    fun defaultCardIsTheAskedOneThenTheDefaultOneThenTheFirst() {
        assertNull(prefs.getDefaultCard("a"))
        prefs.cards = arrayListOf(Card("a"), Card("b", isDefault = true))
        // Order of choice: the asked id, else the card marked default, else the first card. With
        // no cards, the result is null.
        assertEquals("a", prefs.getDefaultCard("a")?.id)
        assertEquals("b", prefs.getDefaultCard("x")?.id)
        prefs.cards = arrayListOf(Card("a"), Card("c"))
        assertEquals("a", prefs.getDefaultCard("x")?.id)
    }

    @Test
    fun newCarListKeepsTheSelectionOfKnownCars() {
        prefs.cars = arrayListOf(Car("1", isSelected = true), Car("2"))
        // Car 1 keeps its old selection even though the new list has it unselected, and car 3
        // keeps its own, so 1 and 3 end up selected.
        prefs.onResetCars(arrayListOf(Car("1"), Car("2"), Car("3", isSelected = true)))
        assertEquals(listOf("1", "3"), prefs.cars!!.filter { it.isSelected }.map { it.id })
        assertTrue(prefs.listCarUnSelected().none { it.isSelected })
        assertEquals(2, prefs.cars!!.count { it.isSelected })
    }
}
