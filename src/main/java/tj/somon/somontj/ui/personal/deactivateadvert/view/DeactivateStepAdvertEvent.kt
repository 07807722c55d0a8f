/*
 * Empty sealed root type for the deactivation step screen's events.
 */
package tj.somon.somontj.ui.personal.deactivateadvert.view

sealed class DeactivateStepAdvertEvent
