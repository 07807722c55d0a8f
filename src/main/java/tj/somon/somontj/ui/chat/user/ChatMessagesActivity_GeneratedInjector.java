/*
 * Component entry point whose single method injects a ChatMessagesActivity's fields.
 */
package tj.somon.somontj.ui.chat.user;

public interface ChatMessagesActivity_GeneratedInjector {
  void injectChatMessagesActivity(ChatMessagesActivity chatMessagesActivity);
}
