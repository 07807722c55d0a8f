/*
 * Declares the one method a Hilt component implements to fill the injected fields of a
 * MainFlowFragment.
 */
package tj.somon.somontj.ui.main;

public interface MainFlowFragment_GeneratedInjector {
  void injectMainFlowFragment(MainFlowFragment mainFlowFragment);
}
