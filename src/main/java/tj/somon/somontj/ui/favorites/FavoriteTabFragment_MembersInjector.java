/*
 * Writes the given cicerone Router into a FavoriteTabFragment's router field, without checking it.
 */
package tj.somon.somontj.ui.favorites;

import com.github.terrakok.cicerone.Router;

public final class FavoriteTabFragment_MembersInjector {
  public static void injectRouter(FavoriteTabFragment instance, Router router) {
    instance.router = router;
  }
}
