package com.zaltevo.engage.core.component

import android.content.Context
import com.zaltevo.engage.core.domain.model.EngageContent
import com.zaltevo.engage.core.domain.model.OrphanContactContent
import com.zaltevo.engage.core.service.analytics.IAnalyticsManager

/**
 * The optional module that keeps Engage content as address-book contacts.
 */
interface IContactComponent {
    /**
     * Creates the contact of the content; returns its id and the ids of older contacts of the same
     * numbers, which the caller deletes.
     */
    fun createContact(context: Context, content: EngageContent, analytics: IAnalyticsManager): Pair<Long, List<Long>>

    fun deleteContact(context: Context, contactId: Long): Boolean

    /** Engage contacts left in the address book by an earlier install. */
    fun onCleanInstall(context: Context): List<OrphanContactContent>
}
