/*
 * Queries contacts with an optional selection and its argument, returning each row as a
 * string-keyed map.
 */
package com.zaltevo.engage.core.domain.repo

import com.zaltevo.engage.core.domain.model.ApiError

interface ContactsRepo {
    @Throws(ApiError::class)
    fun queryContacts(
        selection: String?,
        selectionArgs: String
    ): List<Map<String, String>>
}
