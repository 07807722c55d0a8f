/*
 * Wraps a layout made of a single LinearLayout, which serves as both the root and llEmpty, so bind
 * needs no child lookup.
 */
package tj.somon.somontj.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class EmptyFavoriteItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llEmpty;

  public EmptyFavoriteItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llEmpty) {
    this.rootView = rootView;
    this.llEmpty = llEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyFavoriteItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is llEmpty, so both fields hold the same object. A root that is not a
    // LinearLayout throws ClassCastException here.
    LinearLayout llEmpty = (LinearLayout) rootView;

    return new EmptyFavoriteItemBinding((LinearLayout) rootView, llEmpty);
  }
}
