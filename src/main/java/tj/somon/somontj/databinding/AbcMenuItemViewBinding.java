/*
 * View binding for a layout whose root is the app's own ListMenuItemView. getRoot hands back that
 * view, and no other views are kept.
 */
package tj.somon.somontj.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import tj.somon.somontj.view.menu.ListMenuItemView;

public final class AbcMenuItemViewBinding implements ViewBinding {
  @NonNull
  public final ListMenuItemView rootView;

  public AbcMenuItemViewBinding(@NonNull ListMenuItemView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ListMenuItemView getRoot() {
    return rootView;
  }
}
