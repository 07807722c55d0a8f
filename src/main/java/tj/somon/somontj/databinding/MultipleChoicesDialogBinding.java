/*
 * Wraps a LinearLayout root with no child views; there is no inflate or bind, so callers pass an
 * existing root to the constructor.
 */
package tj.somon.somontj.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class MultipleChoicesDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public MultipleChoicesDialogBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

}
