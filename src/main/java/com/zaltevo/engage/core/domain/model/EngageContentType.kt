package com.zaltevo.engage.core.domain.model

/**
 * Which permission state PermissionCheckUseCase is asked about.
 */
enum class EngageContentType {
    CONTACT,
    OwnerInterfacePermission,
    NotificationPermission,
    ReadContactsPermission,
    ContactsRequiredPermission,
    ANY_TO_DISPLAY_CONTENT
}
