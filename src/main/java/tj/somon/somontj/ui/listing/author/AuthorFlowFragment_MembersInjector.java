/*
 * Sets an AuthorFlowFragment's router field to the Router passed in.
 */
package tj.somon.somontj.ui.listing.author;

import com.github.terrakok.cicerone.Router;

public final class AuthorFlowFragment_MembersInjector {
  public static void injectRouter(AuthorFlowFragment instance, Router router) {
    // Direct field assignment, so the field cannot be private.
    instance.router = router;
  }
}
