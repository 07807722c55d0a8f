/*
 * Declares an empty public class with no fields or methods.
 */
package vigo.sdk;

public class VigoDelegate {
}
