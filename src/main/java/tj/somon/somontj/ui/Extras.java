/*
 * Empty interface that declares no constants and no methods.
 */
package tj.somon.somontj.ui;

public interface Extras {
}
