/*
 * Wraps a LinearLayout root with no child references. There is no bind method, so instances come
 * only from the public constructor.
 */
package tj.somon.somontj.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemRecomendationsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ItemRecomendationsBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
