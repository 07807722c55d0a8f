/*
 * Binds an item layout whose FrameLayout root holds one MaterialRadioButton, rbTitle. With no
 * inflate method, the caller inflates the item and passes the root to bind, which fails with a
 * NullPointerException naming the id when rbTitle is absent.
 */
package com.aldenex.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.aldenex.R$id;

public final class ItemAttributesSingleChoiceBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final MaterialRadioButton rbTitle;

  public ItemAttributesSingleChoiceBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialRadioButton rbTitle) {
    this.rootView = rootView;
    this.rbTitle = rbTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAttributesSingleChoiceBinding bind(@NonNull View rootView) {
    int id = R$id.rbTitle;
    MaterialRadioButton rbTitle = ViewBindings.findChildViewById(rootView, id);
    if (rbTitle == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(id)));
    }

    // The FrameLayout cast throws ClassCastException if the item root has another type, even after
    // rbTitle was found.
    return new ItemAttributesSingleChoiceBinding((FrameLayout) rootView, rbTitle);
  }
}
