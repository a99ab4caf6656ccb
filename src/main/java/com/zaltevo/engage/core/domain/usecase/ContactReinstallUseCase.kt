package com.zaltevo.engage.core.domain.usecase

import android.content.Context
import com.zaltevo.engage.core.domain.model.EngageContentType
import com.zaltevo.engage.core.domain.repo.ComponentRepo
import com.zaltevo.engage.core.domain.repo.OrphanRepo
import com.zaltevo.engage.core.repo.PreferenceStore
import com.zaltevo.engage.core.util.BackgroundExecutors
import com.zaltevo.engage.core.util.log.L

/**
 * Use case for rebuilding a contact's content locally when an app is reinstalled
 */
class ContactReinstallUseCase(
  private val prefs: PreferenceStore,
  private val componentRepo: ComponentRepo,
  private val permissionUseCase: PermissionCheckUseCase,
  private val rebuildContentRepo: OrphanRepo
) : UseCase<Context, Unit>(BackgroundExecutors.getExecutor()) {

  override fun run(params: Context) {
    val context = params
    /**
     * If we are not onboarded, and we have contact permissions,
     * then we need to figure out if we are re-installing.
     */
    if (!prefs.isOnboarded(context)) {
      // Runs only when not onboarded and the CONTACT check passes. Otherwise nothing happens.
      if (permissionUseCase.run(PermissionCheckUseCase.Params(context, EngageContentType.CONTACT))) {
        // The CONTACT check has already required an available contact component.
        val contactComponent = componentRepo.getContactComponent()!!
        val orphanContacts = contactComponent.onCleanInstall(context)

        L.v("--ORPHANS---", true)
        for (oc in orphanContacts) {
          L.v(oc.toString(), true)
        }

        val putContentStartTime = System.currentTimeMillis()
        rebuildContentRepo.removeOrphanContacts(orphanContacts)
        L.d("Put content on reinstall (ms): ${System.currentTimeMillis() - putContentStartTime}")

        // Onboarding is marked done only after the orphans have been removed.
        prefs.setOnboarded(context)
      }
    }
  }
}
