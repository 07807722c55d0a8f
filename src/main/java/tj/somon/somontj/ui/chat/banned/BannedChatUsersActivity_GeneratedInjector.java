/*
 * Declares the component method that fills the injected fields of a BannedChatUsersActivity.
 */
package tj.somon.somontj.ui.chat.banned;

public interface BannedChatUsersActivity_GeneratedInjector {
  void injectBannedChatUsersActivity(BannedChatUsersActivity bannedChatUsersActivity);
}
