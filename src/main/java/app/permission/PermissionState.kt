package app.permission

/**
 * The outcomes of the location and notification prompts, as recorded in UserStore.permissions.
 * The newest outcome is put first in that list.
 */
enum class PermissionState {
    /**
     * Location has three outcomes and notifications two; the list holds both kinds.
     */
    LOCATION_FINE,
    LOCATION_COARSE,
    LOCATION_DENIED,
    NOTIFICATIONS_ACCEPTED,
    NOTIFICATIONS_DECLINED
}
