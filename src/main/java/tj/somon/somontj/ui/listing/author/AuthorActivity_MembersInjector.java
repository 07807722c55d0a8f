/*
 * Puts a SystemMessageNotifier into an AuthorActivity by assigning its field directly, so that
 * field must be visible from this package.
 */
package tj.somon.somontj.ui.listing.author;

import tj.somon.somontj.model.system.message.SystemMessageNotifier;

public final class AuthorActivity_MembersInjector {
  public static void injectSystemMessageNotifier(AuthorActivity instance,
      SystemMessageNotifier systemMessageNotifier) {
    instance.systemMessageNotifier = systemMessageNotifier;
  }
}
