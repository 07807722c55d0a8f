/*
 * Events that the deactivation sheet sends to its view model.
 */
package tj.somon.somontj.ui.personal.deactivateadvert.view

sealed class DeactivateAdvertEvent {
    object ShowContent : DeactivateAdvertEvent()
}
