package tj.somon.somontj.ui;

/**
 * Declares no methods, so implementing it adds no behaviour.
 */
public interface BackButtonListener {
}
