/*
 * Binds a layout made of one TextView, exposing that same view as both rootView and textTitle.
 */
package tj.somon.somontj.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class RoomLongClickActionItemBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  /**
   * This is the root view itself, not a child, because bind assigns the cast root.
   */
  @NonNull
  public final TextView textTitle;

  public RoomLongClickActionItemBinding(@NonNull TextView rootView,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomLongClickActionItemBinding bind(@NonNull View rootView) {
    // An explicit null check, because the view's own type is the only thing required. A view that
    // is not a TextView fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView textTitle = (TextView) rootView;

    return new RoomLongClickActionItemBinding((TextView) rootView, textTitle);
  }
}
