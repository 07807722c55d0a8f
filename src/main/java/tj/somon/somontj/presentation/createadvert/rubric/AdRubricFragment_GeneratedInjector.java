/*
 * Declares the one method that fills an AdRubricFragment's injected fields.
 */
package tj.somon.somontj.presentation.createadvert.rubric;

public interface AdRubricFragment_GeneratedInjector {
  void injectAdRubricFragment(AdRubricFragment adRubricFragment);
}
