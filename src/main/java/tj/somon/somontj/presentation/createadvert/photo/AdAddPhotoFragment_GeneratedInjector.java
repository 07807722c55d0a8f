/*
 * Declares the method a Dagger component implements to fill AdAddPhotoFragment's injected fields.
 */
package tj.somon.somontj.presentation.createadvert.photo;

public interface AdAddPhotoFragment_GeneratedInjector {
  void injectAdAddPhotoFragment(AdAddPhotoFragment adAddPhotoFragment);
}
