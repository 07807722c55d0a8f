/*
 * Request body with the push_active flag that switches a saved search's notifications.
 */
package tj.somon.somontj.domain.favorites.searches

data class PushActive(val push_active: Boolean)
