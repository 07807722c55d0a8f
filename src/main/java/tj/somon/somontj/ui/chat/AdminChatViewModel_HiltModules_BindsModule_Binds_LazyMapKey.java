/*
 * Stores AdminChatViewModel's fully qualified class name as a string key.
 */
package tj.somon.somontj.ui.chat;

public final class AdminChatViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "tj.somon.somontj.ui.chat.AdminChatViewModel";
}
