/*
 * Declares the call that fills an AdvertDetailRedesignActivity's injected fields;
 * Hilt_AdvertDetailRedesignActivity casts its component to this interface.
 */
package tj.somon.somontj.ui.advertdetailredesign;

public interface AdvertDetailRedesignActivity_GeneratedInjector {
  void injectAdvertDetailRedesignActivity(AdvertDetailRedesignActivity advertDetailRedesignActivity);
}
