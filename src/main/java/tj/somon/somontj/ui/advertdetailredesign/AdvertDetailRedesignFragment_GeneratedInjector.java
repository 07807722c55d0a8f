/*
 * Declares the call that fills an AdvertDetailRedesignFragment's injected fields from a component
 * that implements this interface.
 */
package tj.somon.somontj.ui.advertdetailredesign;

public interface AdvertDetailRedesignFragment_GeneratedInjector {
  void injectAdvertDetailRedesignFragment(AdvertDetailRedesignFragment advertDetailRedesignFragment);
}
