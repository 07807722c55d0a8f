package tj.somon.somontj.ui.common;

/**
 * Declares no methods, so it serves only as a type to implement or check against.
 */
public interface RouterProvider {
}
