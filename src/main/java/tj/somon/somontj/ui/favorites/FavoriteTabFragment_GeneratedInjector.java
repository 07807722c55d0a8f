/*
 * Declares the one method through which a FavoriteTabFragment receives its injected dependencies.
 */
package tj.somon.somontj.ui.favorites;

public interface FavoriteTabFragment_GeneratedInjector {
  void injectFavoriteTabFragment(FavoriteTabFragment favoriteTabFragment);
}
