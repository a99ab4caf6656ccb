package com.bellavex.customer

import com.bellavex.common.model.Car
import com.bellavex.common.model.Customer
import com.bellavex.common.model.Token
import com.bellavex.customer.application.App
import replacement.server.Account
import replacement.server.Realtime
import replacement.server.ReplacementServer
import replacement.server.Session
import replacement.server.newId
import replacement.server.obj

/** A signed-up customer [me] with [car] on the replacement server, signed in on this phone as the code screen leaves it. */
internal fun App.signIn(server: ReplacementServer, me: Account, car: Car) {
    val token = newId()
    synchronized(server.state) {
        me.profile.addProperty("cust_email", "ann@example.com")
        me.cars[car.id!!] = obj("_id" to car.id, "car_type" to car.type)
        server.state.accounts[me.id] = me
        server.state.sessions[token] = Session(me.id, System.currentTimeMillis() + 3_600_000, newId())
    }
    configurationPrefs.appToken = Token(token, "refresh", System.currentTimeMillis() + 3_600_000)
    configurationPrefs.userInfo = Customer(custId = me.id, custMobile = me.phone, custEmail = "ann@example.com")
    configurationPrefs.cars = arrayListOf(car)
}

/** The app of [accountId] listens on the realtime channel's order updates. */
internal fun ReplacementServer.listening(accountId: String) = (Realtime::class.java.getDeclaredField("clients")
    .apply { isAccessible = true }.get(state.realtime) as List<*>).any { c ->
    fun field(name: String) = c!!.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(c)
    field("accountId") == accountId && "order" in field("channels") as Set<*>
}
