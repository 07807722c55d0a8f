/*
 * Hook a component implements to inject a BaseActivity's fields.
 */
package tj.somon.somontj.ui;

public interface BaseActivity_GeneratedInjector {
  void injectBaseActivity(BaseActivity baseActivity);
}
