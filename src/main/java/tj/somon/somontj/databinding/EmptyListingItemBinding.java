/*
 * Wraps a layout that is just one TextView, which is both the root and tvStatusAdditional, so bind
 * does no child search.
 */
package tj.somon.somontj.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class EmptyListingItemBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView tvStatusAdditional;

  public EmptyListingItemBinding(@NonNull TextView rootView,
      @NonNull TextView tvStatusAdditional) {
    this.rootView = rootView;
    this.tvStatusAdditional = tvStatusAdditional;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyListingItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Root and tvStatusAdditional are the same object. Any root that is not a TextView fails this
    // cast with ClassCastException.
    TextView tvStatusAdditional = (TextView) rootView;

    return new EmptyListingItemBinding((TextView) rootView, tvStatusAdditional);
  }
}
