/*
 * Gives SelectCategoryFlowFragment its Cicerone router by assigning the field directly, without a
 * null check.
 */
package tj.somon.somontj.ui.categories.select;

import com.github.terrakok.cicerone.Router;

public final class SelectCategoryFlowFragment_MembersInjector {
  public static void injectRouter(SelectCategoryFlowFragment instance, Router router) {
    instance.router = router;
  }
}
