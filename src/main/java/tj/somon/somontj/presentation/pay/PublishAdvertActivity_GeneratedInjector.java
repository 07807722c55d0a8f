/*
 * Interface the activity component implements so that inject() can fill in the fields of a
 * PublishAdvertActivity.
 */
package tj.somon.somontj.presentation.pay;

public interface PublishAdvertActivity_GeneratedInjector {
  void injectPublishAdvertActivity(PublishAdvertActivity publishAdvertActivity);
}
