/*
 * Singleton holder for a CommonAPIs instance that starts null and stays null until some caller
 * assigns it, so readers must handle null.
 */
package com.bellavex.common.data.network

import com.bellavex.common.data.preference.IConfigurationPrefs
import com.bellavex.common.service.CommonAPIs
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ServiceProvider @Inject constructor(val prefs: IConfigurationPrefs) {

    var service: CommonAPIs? = null
}
