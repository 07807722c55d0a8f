/*
 * Wraps an inflated LinearLayout root to satisfy the view binding interface; it keeps no child
 * references, and getRoot hands back the same layout given to the constructor.
 */
package tj.somon.somontj.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemSettingsCheckShimmerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ItemSettingsCheckShimmerBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
