/*
 * Declares the single call through which a component injects PublishAdvertRedesignFragment's
 * dependencies.
 */
package tj.somon.somontj.presentation.pay.redesign;

public interface PublishAdvertRedesignFragment_GeneratedInjector {
  void injectPublishAdvertRedesignFragment(PublishAdvertRedesignFragment publishAdvertRedesignFragment);
}
