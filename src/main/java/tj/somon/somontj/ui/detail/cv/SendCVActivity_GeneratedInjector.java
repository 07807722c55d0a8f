/*
 * Component hook that assigns SendCVActivity's injected fields in one call.
 */
package tj.somon.somontj.ui.detail.cv;

public interface SendCVActivity_GeneratedInjector {
  void injectSendCVActivity(SendCVActivity sendCVActivity);
}
