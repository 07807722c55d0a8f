/*
 * Declares the hook a component uses to inject a VideoViewActivity.
 */
package tj.somon.somontj.ui.detail;

public interface VideoViewActivity_GeneratedInjector {
  void injectVideoViewActivity(VideoViewActivity videoViewActivity);
}
