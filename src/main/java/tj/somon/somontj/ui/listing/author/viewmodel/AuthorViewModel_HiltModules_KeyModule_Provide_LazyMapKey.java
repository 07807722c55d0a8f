/*
 * Holds AuthorViewModel's class name as the lazy map key for the KeyModule provide binding.
 */
package tj.somon.somontj.ui.listing.author.viewmodel;

public final class AuthorViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "tj.somon.somontj.ui.listing.author.viewmodel.AuthorViewModel";
}
