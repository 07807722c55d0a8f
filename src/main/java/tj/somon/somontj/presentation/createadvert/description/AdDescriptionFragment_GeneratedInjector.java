/*
 * Declares one method that accepts an AdDescriptionFragment for member injection.
 */
package tj.somon.somontj.presentation.createadvert.description;

public interface AdDescriptionFragment_GeneratedInjector {
  void injectAdDescriptionFragment(AdDescriptionFragment adDescriptionFragment);
}
