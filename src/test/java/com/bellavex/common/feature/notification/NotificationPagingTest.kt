/*
 * Checks the notification list's paging against the recorded requests. Each load calls loadData,
 * idles the main looper, then reads the ids the list holds. Pages are answered by page number, and
 * the request count shows when the view model stops asking for more.
 */
package com.bellavex.common.feature.notification

import android.os.Looper.getMainLooper
import com.bellavex.common.feature.Backend
import com.bellavex.common.model.NetworkState
import com.bellavex.common.repository.NotificationRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NotificationPagingTest {
    private val backend = Backend()
    private val list = NotificationListViewModel(NotificationRepository(backend.config, backend.api)).apply {
        configPrefs = backend.prefs
    }

    @After
    fun stop() = backend.stop()

    /**
     * Builds a page answer with a total and items that hold only an id.
     */
    private fun page(total: Int, vararg ids: String) =
        """{"data":{"total":$total,"unread":0,"data":[${ids.joinToString(",") { """{"_id":"$it"}""" }}]}}"""

    private fun load(refresh: Boolean, loggedIn: Boolean = true): List<String?>? {
        list.loadData(refresh, loggedIn)
        shadowOf(getMainLooper()).idle()
        return list.data.value?.map { it.id }
    }

    @Test
    fun pagesAppendWithoutRepeatsUntilTheTotalIsReachedAndARefreshStartsOver() {
        backend.answers["page=0"] = page(3, "1", "2")
        backend.answers["page=1"] = page(3, "2", "3")
        // Page 1 repeats id "2", which still appears only once in the merged list.
        assertEquals(listOf("1", "2"), load(true))
        assertEquals(listOf("1", "2", "3"), load(false))
        assertEquals(NetworkState.LOADED, list.state.value)
        // every item is in the list: no further page is asked for
        assertEquals(listOf("1", "2", "3"), load(false))
        assertEquals(2, backend.sent("notifications").size)
        backend.answers["page=0"] = page(1, "9")
        assertEquals(listOf("9"), load(true))
        // logged out the list is emptied without asking
        assertEquals(emptyList<String>(), load(true, loggedIn = false))
        // The page parameter is the first query parameter, so the text between "?" and the first
        // "&" is compared. The logged-out load adds no request.
        assertEquals(listOf("page=0", "page=1", "page=0"), backend.sent("notifications").map { it.first.substringAfter("?").substringBefore("&") })
    }
}
