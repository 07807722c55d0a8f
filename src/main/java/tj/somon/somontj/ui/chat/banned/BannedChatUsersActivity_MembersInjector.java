/*
 * Sets the commonRepository field of a BannedChatUsersActivity directly, with no null check.
 */
package tj.somon.somontj.ui.chat.banned;

import tj.somon.somontj.model.repository.CommonRepository;

public final class BannedChatUsersActivity_MembersInjector {
  public static void injectCommonRepository(BannedChatUsersActivity instance,
      CommonRepository commonRepository) {
    instance.commonRepository = commonRepository;
  }
}
