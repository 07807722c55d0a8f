package tj.somon.somontj.ui.personal.list;

/**
 * Implemented by a component so it can inject a PersonalAdListFragment's fields.
 */
public interface PersonalAdListFragment_GeneratedInjector {
  void injectPersonalAdListFragment(PersonalAdListFragment personalAdListFragment);
}
