/*
 * Finds optional modules at runtime by class name and creates any that are on the classpath, so
 * the core runs whether or not they were packaged. Loading happens once, from the constructor.
 * After that the component properties are read-only, and each one is null if its module was absent
 * or failed to construct. The overlay and main Firebase components share one analytics manager
 * kept in DependencyProvider. If both Firebase modules are present, construction stops with
 * EngageInitException.
 */
package com.zaltevo.engage.core

import com.zaltevo.engage.core.component.IContactComponent
import com.zaltevo.engage.core.component.IFirebaseComponent
import com.zaltevo.engage.core.component.IOverlayComponent
import com.zaltevo.engage.core.di.DependencyProvider
import com.zaltevo.engage.core.service.analytics.AnalyticsManager
import com.zaltevo.engage.core.service.analytics.IAnalyticsManager
import com.zaltevo.engage.core.util.exception.EngageInitException
import com.zaltevo.engage.core.util.log.L

/**
 * Responsible for loading components
 *
 */
internal class ComponentLoader() {
    var overlayComponent: IOverlayComponent? = null
        private set
    /** The overlay module: the one that shows pushed content over calls. */
    val pushComponent: IOverlayComponent? get() = overlayComponent
    var contactComponent: IContactComponent? = null
        private set

    var firebaseComponent: IFirebaseComponent? = null
        private set

    init {
        loadComponents()
    }

    /**
     * Returns the analytics manager shared with the loaded components,
     * creating it on first use.
     */
    fun getAnalyticsManager(): IAnalyticsManager {
        // Stores the instance in DependencyProvider, so later callers such as ChallengeFactory
        // reuse this manager instead of creating their own.
        if (DependencyProvider.analyticsManager == null) {
            DependencyProvider.analyticsManager = AnalyticsManager()
        }
        return DependencyProvider.analyticsManager!!
    }

    @Suppress("TooGenericExceptionCaught")
    private fun loadComponents() {
        // Any exception, including a missing class or a failed cast, leaves overlayComponent null
        // and is only logged at verbose level.
        try {
            @Suppress("UNCHECKED_CAST")
            overlayComponent =
                Class.forName("com.zaltevo.engage.overlay.OverlayComponent").newInstance()
                    as IOverlayComponent
            overlayComponent?.setAnalytics(getAnalyticsManager())
            L.i("Overlay component found")
        } catch (e: Exception) {
            L.v("Overlay component not found")
        }

        try {
            @Suppress("UNCHECKED_CAST")
            contactComponent =
                Class.forName("com.zaltevo.engage.contacts.ContactsComponent").newInstance()
                    as IContactComponent
            L.i("Contacts component found")
        } catch (e: Exception) {
            L.v("Contacts component not found")
        }

        try {
            @Suppress("UNCHECKED_CAST")
            val firebaseClass = Class.forName("com.zaltevo.engage.firebase.FirebaseComponent")
                .getDeclaredConstructor()
            // Lets reflection call a non-public no-argument constructor.
            firebaseClass.isAccessible = true
            firebaseComponent = firebaseClass.newInstance() as IFirebaseComponent
            firebaseComponent?.setAnalytics(getAnalyticsManager())
            L.i("Firebase component found")
        } catch (e: Exception) {
            L.v("Firebase component not found")
        }

        // This block must run after the main Firebase lookup. Finding the legacy class while
        // firebaseComponent is already set means both modules were packaged.
        try {
            @Suppress("UNCHECKED_CAST")
            val firebaseLegacyClass =
                Class.forName("com.zaltevo.engage.firebase.legacy.FirebaseComponent")
                    .getDeclaredConstructor()
            firebaseLegacyClass.isAccessible = true
            L.i("Firebase legacy component found")
            if (firebaseComponent != null) {
                throw EngageInitException(
                    "There are two firebase component used in the project. " +
                        "Remove either engage-firebase or engage-firebase-legacy to continue."
                )
            }
            firebaseComponent = firebaseLegacyClass.newInstance() as IFirebaseComponent
        } catch (e: Exception) {
            L.v("Firebase legacy component not found")
            // The conflict error is the only failure that is rethrown, so it escapes the
            // constructor; any other error just means the legacy module is absent.
            if (e is EngageInitException) {
                throw e
            }
        }

        // Loads the optional challenge selector class when it is on the classpath
        try {
            // Class.forName initializes the class and runs its static initializers. Only
            // ClassNotFoundException is ignored, so an error thrown during that initialization
            // still propagates.
            Class.forName("com.zaltevo.engage.tmobile.EngageChallengeSelector")
        } catch (e: ClassNotFoundException) {
            // Ignore these errors
        }
    }
}
