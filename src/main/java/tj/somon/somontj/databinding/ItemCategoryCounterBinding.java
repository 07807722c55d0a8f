/*
 * Wraps a layout made of one MaterialTextView. bind checks the root for null, casts it, and stores
 * it as both rootView and text1, so either field reaches the same view.
 */
package tj.somon.somontj.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

public final class ItemCategoryCounterBinding implements ViewBinding {
  @NonNull
  public final MaterialTextView rootView;

  @NonNull
  public final MaterialTextView text1;

  public ItemCategoryCounterBinding(@NonNull MaterialTextView rootView,
      @NonNull MaterialTextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public MaterialTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryCounterBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type throws ClassCastException here. There is no id lookup, so
    // there is no missing-view message either.
    MaterialTextView text1 = (MaterialTextView) rootView;

    return new ItemCategoryCounterBinding((MaterialTextView) rootView, text1);
  }
}
