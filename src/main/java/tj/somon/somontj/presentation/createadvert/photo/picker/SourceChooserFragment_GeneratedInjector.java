/*
 * Declares a single method that supplies a SourceChooserFragment's dependencies; whatever
 * implements it decides where they come from.
 */
package tj.somon.somontj.presentation.createadvert.photo.picker;

public interface SourceChooserFragment_GeneratedInjector {
  void injectSourceChooserFragment(SourceChooserFragment sourceChooserFragment);
}
