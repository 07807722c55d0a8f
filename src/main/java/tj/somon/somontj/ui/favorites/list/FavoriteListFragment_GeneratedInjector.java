/*
 * Declares the one method through which a FavoriteListFragment receives its injected dependencies.
 */
package tj.somon.somontj.ui.favorites.list;

public interface FavoriteListFragment_GeneratedInjector {
  void injectFavoriteListFragment(FavoriteListFragment favoriteListFragment);
}
