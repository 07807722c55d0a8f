/*
 * Binds a list item layout by finding its required textItem child under a FrameLayout root and
 * wrapping both views in one ViewBinding object.
 */
package com.aldenex.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldenex.R$id;

public final class RangeDialogItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView textItem;

  public RangeDialogItemBinding(@NonNull FrameLayout rootView, @NonNull TextView textItem) {
    this.rootView = rootView;
    this.textItem = textItem;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RangeDialogItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a missing child fall through to the exception below, which reports
    // the view by its resource name.
    missingId: {
      id = R$id.textItem;
      TextView textItem = ViewBindings.findChildViewById(rootView, id);
      if (textItem == null) {
        break missingId;
      }

      // The cast expects the bound root to be a FrameLayout, and any other view type throws
      // ClassCastException here.
      return new RangeDialogItemBinding((FrameLayout) rootView, textItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
