/*
 * Declares the callback through which a component fills an AuthorActivity's injected fields.
 */
package tj.somon.somontj.ui.listing.author;

public interface AuthorActivity_GeneratedInjector {
  void injectAuthorActivity(AuthorActivity authorActivity);
}
