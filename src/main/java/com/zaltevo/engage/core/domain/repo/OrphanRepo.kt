/*
 * Removes the contacts given as orphans; the list itself may be null.
 */
package com.zaltevo.engage.core.domain.repo

import com.zaltevo.engage.core.domain.model.OrphanContactContent

interface OrphanRepo {
    fun removeOrphanContacts(orphans: List<OrphanContactContent>?)
}
