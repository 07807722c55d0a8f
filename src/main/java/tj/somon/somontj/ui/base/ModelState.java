/*
 * Six states a screen model can report, from start through network loading or error to two loaded
 * stages.
 */
package tj.somon.somontj.ui.base;

public enum ModelState {
    STARTED,
    NETWORK_LOADING_STARTED,
    NETWORK_LOADING_ENDED,
    NETWORK_ERROR,
    ALL_LOADED_MAIN,
    ALL_LOADED_ADDITIONAL
}
