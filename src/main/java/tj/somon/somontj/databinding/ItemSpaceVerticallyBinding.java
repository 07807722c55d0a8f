/*
 * Wraps a layout whose only view is a Space, exposing that one view both as the root and as
 * spacer.
 */
package tj.somon.somontj.databinding;

import android.view.View;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemSpaceVerticallyBinding implements ViewBinding {
  @NonNull
  public final Space rootView;

  @NonNull
  public final Space spacer;

  public ItemSpaceVerticallyBinding(@NonNull Space rootView, @NonNull Space spacer) {
    this.rootView = rootView;
    this.spacer = spacer;
  }

  @Override
  @NonNull
  public Space getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpaceVerticallyBinding bind(@NonNull View rootView) {
    // A null argument is rejected with a message of just rootView; any non-Space argument fails at
    // the cast below, and no child lookup happens.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    Space space = (Space) rootView;

    return new ItemSpaceVerticallyBinding(space, space);
  }
}
