/*
 * Declares one method that accepts a DebugFragment, leaving what injecting it means to
 * implementers.
 */
package tj.somon.somontj.ui.launch;

public interface DebugFragment_GeneratedInjector {
  void injectDebugFragment(DebugFragment debugFragment);
}
