/*
 * Declares the one method through which a FavoriteFlowFragment receives its injected dependencies.
 */
package tj.somon.somontj.ui.favorites;

public interface FavoriteFlowFragment_GeneratedInjector {
  void injectFavoriteFlowFragment(FavoriteFlowFragment favoriteFlowFragment);
}
