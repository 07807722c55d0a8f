/*
 * Writes the given cicerone Router into a FavoriteFlowFragment's router field, without checking
 * it.
 */
package tj.somon.somontj.ui.favorites;

import com.github.terrakok.cicerone.Router;

public final class FavoriteFlowFragment_MembersInjector {
  public static void injectRouter(FavoriteFlowFragment instance, Router router) {
    instance.router = router;
  }
}
