/*
 * Declares the call that fills an AdvertDetailKmpActivity's injected fields;
 * Hilt_AdvertDetailKmpActivity casts its component to this interface.
 */
package tj.somon.somontj.ui.advertdetailredesign;

public interface AdvertDetailKmpActivity_GeneratedInjector {
  void injectAdvertDetailKmpActivity(AdvertDetailKmpActivity advertDetailKmpActivity);
}
