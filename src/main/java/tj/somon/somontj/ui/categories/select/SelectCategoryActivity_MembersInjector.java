/*
 * Static setters for SelectCategoryActivity's Cicerone navigator holder, category flow launcher
 * and system message notifier. Each setter is a direct field assignment with no null check or
 * other validation.
 */
package tj.somon.somontj.ui.categories.select;

import com.github.terrakok.cicerone.NavigatorHolder;

import tj.somon.somontj.model.system.message.SystemMessageNotifier;
import tj.somon.somontj.presentation.categoies.CategoryFlowLauncher;

public final class SelectCategoryActivity_MembersInjector {
  /**
   * Only stores the NavigatorHolder; attaching or removing a navigator is left to the activity.
   */
  public static void injectNavigationHolder(SelectCategoryActivity instance,
      NavigatorHolder navigationHolder) {
    instance.navigationHolder = navigationHolder;
  }

  public static void injectCategoryFlowLauncher(SelectCategoryActivity instance,
      CategoryFlowLauncher categoryFlowLauncher) {
    instance.categoryFlowLauncher = categoryFlowLauncher;
  }

  public static void injectSystemMessageNotifier(SelectCategoryActivity instance,
      SystemMessageNotifier systemMessageNotifier) {
    instance.systemMessageNotifier = systemMessageNotifier;
  }
}
