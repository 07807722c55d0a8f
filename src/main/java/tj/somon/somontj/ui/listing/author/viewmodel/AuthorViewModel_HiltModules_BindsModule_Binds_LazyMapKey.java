/*
 * Holds AuthorViewModel's fully qualified class name as the string key for a lazily keyed map.
 */
package tj.somon.somontj.ui.listing.author.viewmodel;

public final class AuthorViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "tj.somon.somontj.ui.listing.author.viewmodel.AuthorViewModel";
}
