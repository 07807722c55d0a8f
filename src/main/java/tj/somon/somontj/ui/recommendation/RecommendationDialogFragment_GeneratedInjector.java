package tj.somon.somontj.ui.recommendation;

/**
 * Implemented by a component so it can inject a RecommendationDialogFragment's fields.
 */
public interface RecommendationDialogFragment_GeneratedInjector {
  void injectRecommendationDialogFragment(RecommendationDialogFragment recommendationDialogFragment);
}
