package com.zaltevo.engage.core.repo.source

import com.zaltevo.engage.core.EngageCore
import com.zaltevo.engage.core.component.IContactComponent
import com.zaltevo.engage.core.component.IFirebaseComponent
import com.zaltevo.engage.core.domain.repo.ComponentRepo

/**
 * Reads EngageCore.componentRegistry on every call, so results follow changes to the registry. A
 * component counts as available or enabled exactly when its slot is non-null.
 */
class ComponentDataSource : ComponentRepo {
    override fun getFirebaseComponent(): IFirebaseComponent? {
        return EngageCore.componentRegistry.firebaseComponent
    }

    override fun isContactComponentAvailable(): Boolean {
        return EngageCore.componentRegistry.contactComponent != null
    }

    override fun isFirebaseEnabled(): Boolean {
        return EngageCore.componentRegistry.firebaseComponent != null
    }

    override fun isPushEnabled(): Boolean {
        return EngageCore.componentRegistry.pushComponent != null
    }

    override fun getContactComponent(): IContactComponent? {
        return EngageCore.componentRegistry.contactComponent
    }
}
