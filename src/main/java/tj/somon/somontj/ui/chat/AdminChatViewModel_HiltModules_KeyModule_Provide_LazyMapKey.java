/*
 * Stores the same AdminChatViewModel class name, here as the key for KeyModule's provider.
 */
package tj.somon.somontj.ui.chat;

public final class AdminChatViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "tj.somon.somontj.ui.chat.AdminChatViewModel";
}
