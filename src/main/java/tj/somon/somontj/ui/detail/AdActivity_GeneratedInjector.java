/*
 * Declares the hook a component uses to inject an AdActivity.
 */
package tj.somon.somontj.ui.detail;

public interface AdActivity_GeneratedInjector {
  void injectAdActivity(AdActivity adActivity);
}
