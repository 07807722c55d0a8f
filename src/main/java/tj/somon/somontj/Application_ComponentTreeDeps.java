/*
 * Empty final class with no fields or methods, carrying no state or behavior.
 */
package tj.somon.somontj;

public final class Application_ComponentTreeDeps {
}
