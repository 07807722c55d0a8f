/*
 * Hook a component implements to inject an AdvertBaseActivity's fields.
 */
package tj.somon.somontj.ui;

public interface AdvertBaseActivity_GeneratedInjector {
    void injectAdvertBaseActivity(AdvertBaseActivity advertBaseActivity);
}
