/*
 * Declares the callback through which a component fills an AuthorFragment's injected fields.
 */
package tj.somon.somontj.ui.listing.author;

public interface AuthorFragment_GeneratedInjector {
  void injectAuthorFragment(AuthorFragment authorFragment);
}
