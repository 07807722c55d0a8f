/*
 * Wraps a layout whose root is itself a single TextView, so bind does no child lookup and both
 * fields point at the same view.
 */
package tj.somon.somontj.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutTitleItemBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView title;

  public LayoutTitleItemBinding(@NonNull TextView rootView, @NonNull TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTitleItemBinding bind(@NonNull View rootView) {
    // This check throws a NullPointerException naming rootView before the cast below can fail.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView title = (TextView) rootView;

    return new LayoutTitleItemBinding((TextView) rootView, title);
  }
}
