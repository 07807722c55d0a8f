/*
 * Declares the one method through which a DesignSystemFragment receives its injected dependencies.
 */
package tj.somon.somontj.ui.ds;

public interface DesignSystemFragment_GeneratedInjector {
  void injectDesignSystemFragment(DesignSystemFragment designSystemFragment);
}
