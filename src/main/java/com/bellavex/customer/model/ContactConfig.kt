/*
 * Gson-mapped contact settings. The phone and email, and the working hours given as start, end and
 * time-zone strings, may each be null as a whole.
 */
package com.bellavex.customer.model

import com.google.gson.annotations.SerializedName

data class ContactConfig(
    val contact: Contact?,
    @SerializedName("time_work")
    val timeWork: TimeWork?
) {
    class TimeWork(val start: String, val end: String, @SerializedName("time_zone") val timeZone: String)
    class Contact(val phone: String, val email: String)
}
