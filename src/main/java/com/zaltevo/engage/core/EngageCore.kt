package com.zaltevo.engage.core

import com.zaltevo.engage.core.challenge.ChallengeListener

/**
 * Core singleton object for managing engage components.
 * Handles components such as the component loader, app settings, engage API,
 * analytics components, and challenge listener.
 */
internal object EngageCore {
    /**
     * Must be assigned before first read; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var appSettings: IAppSettings
    internal val analyticsComponent: AnalyticsComponent = ContentCallbackDispatcher()
    internal var engageApi: EngageApi? = null
    /**
     * Built when EngageCore is first accessed, so optional modules are probed at that moment.
     */
    internal val componentLoader: ComponentLoader = ComponentLoader()
    internal val componentRegistry: ComponentLoader get() = componentLoader
    internal var challengeSelector: ChallengeListener? = null
}
