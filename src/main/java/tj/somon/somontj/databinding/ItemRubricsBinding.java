/*
 * Wraps a layout whose root is itself a RecyclerView, so there are no children to look up.
 */
package tj.somon.somontj.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ItemRubricsBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  public ItemRubricsBinding(@NonNull RecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRubricsBinding bind(@NonNull View rootView) {
    // A null root gets a NullPointerException labelled rootView. A non-null root that is not a
    // RecyclerView fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemRubricsBinding((RecyclerView) rootView);
  }
}
