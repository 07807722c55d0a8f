package tj.somon.somontj.newproject.presentation;

/**
 * Declares the single method through which the dependency graph injects members into a given
 * NewCategoriesFlowFragment.
 */
public interface NewCategoriesFlowFragment_GeneratedInjector {
  void injectNewCategoriesFlowFragment(NewCategoriesFlowFragment newCategoriesFlowFragment);
}
