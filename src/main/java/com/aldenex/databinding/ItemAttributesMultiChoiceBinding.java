/*
 * Binds an item layout whose FrameLayout root holds one MaterialCheckBox, cbTitle. It offers only
 * bind, so the caller inflates the item itself and passes its root in; bind throws a
 * NullPointerException naming cbTitle's id when that child is absent.
 */
package com.aldenex.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.aldenex.R$id;

public final class ItemAttributesMultiChoiceBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final MaterialCheckBox cbTitle;

  public ItemAttributesMultiChoiceBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialCheckBox cbTitle) {
    this.rootView = rootView;
    this.cbTitle = cbTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAttributesMultiChoiceBinding bind(@NonNull View rootView) {
    // With only one child there is no labelled block; the single null check throws directly.
    int id = R$id.cbTitle;
    MaterialCheckBox cbTitle = ViewBindings.findChildViewById(rootView, id);
    if (cbTitle == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(id)));
    }

    return new ItemAttributesMultiChoiceBinding((FrameLayout) rootView, cbTitle);
  }
}
