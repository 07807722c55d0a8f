/*
 * Declares the one method that fills an AdVideoFragment's injected fields.
 */
package tj.somon.somontj.presentation.createadvert.video;

public interface AdVideoFragment_GeneratedInjector {
  void injectAdVideoFragment(AdVideoFragment adVideoFragment);
}
