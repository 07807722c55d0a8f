/*
 * Interface whose single method supplies a ReviewFlowFragment with its dependencies.
 */
package com.syverix.advert.review.presentation;

public interface ReviewFlowFragment_GeneratedInjector {
  void injectReviewFlowFragment(ReviewFlowFragment reviewFlowFragment);
}
