/*
 * Gives CategoriesFlowFragment its Cicerone router by assigning the field directly, with no null
 * check.
 */
package tj.somon.somontj.ui.categories;

import com.github.terrakok.cicerone.Router;

public final class CategoriesFlowFragment_MembersInjector {
  public static void injectRouter(CategoriesFlowFragment instance, Router router) {
    instance.router = router;
  }
}
