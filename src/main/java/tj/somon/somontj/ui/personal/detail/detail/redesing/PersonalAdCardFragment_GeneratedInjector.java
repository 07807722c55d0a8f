/*
 * Declares the single call that injects dependencies into a given PersonalAdCardFragment.
 */
package tj.somon.somontj.ui.personal.detail.detail.redesing;

public interface PersonalAdCardFragment_GeneratedInjector {
  void injectPersonalAdCardFragment(PersonalAdCardFragment personalAdCardFragment);
}
