/*
 * Declares the component method that fills the injected fields of an AdminMessagesActivity.
 */
package tj.somon.somontj.ui.chat;

public interface AdminMessagesActivity_GeneratedInjector {
  void injectAdminMessagesActivity(AdminMessagesActivity adminMessagesActivity);
}
