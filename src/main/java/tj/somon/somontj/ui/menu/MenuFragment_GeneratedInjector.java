/*
 * Declares one entry point that accepts a MenuFragment so its dependencies can be supplied.
 */
package tj.somon.somontj.ui.menu;

public interface MenuFragment_GeneratedInjector {
  void injectMenuFragment(MenuFragment menuFragment);
}
