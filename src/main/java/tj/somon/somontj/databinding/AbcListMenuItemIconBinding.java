/*
 * View binding whose layout root is a single ImageView. getRoot returns that view, and no child
 * views are held.
 */
package tj.somon.somontj.databinding;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class AbcListMenuItemIconBinding implements ViewBinding {
  @NonNull
  public final ImageView rootView;

  public AbcListMenuItemIconBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }
}
