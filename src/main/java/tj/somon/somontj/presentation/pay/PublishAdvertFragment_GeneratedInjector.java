/*
 * Interface through which a component fills in the fields of a PublishAdvertFragment.
 */
package tj.somon.somontj.presentation.pay;

public interface PublishAdvertFragment_GeneratedInjector {
  void injectPublishAdvertFragment(PublishAdvertFragment publishAdvertFragment);
}
