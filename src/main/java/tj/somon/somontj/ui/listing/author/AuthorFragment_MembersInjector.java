/*
 * Puts an AdvertDetailsLauncher into an AuthorFragment by assigning its field directly, so that
 * field must be visible from this package.
 */
package tj.somon.somontj.ui.listing.author;

import tj.somon.somontj.di.module.AdvertDetailsLauncher;

public final class AuthorFragment_MembersInjector {
  public static void injectAdvertDetailsLauncher(AuthorFragment instance,
      AdvertDetailsLauncher advertDetailsLauncher) {
    instance.advertDetailsLauncher = advertDetailsLauncher;
  }
}
