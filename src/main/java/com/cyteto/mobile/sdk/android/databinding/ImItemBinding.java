/*
 * Binds a provider row layout. bind looks up the icon image and the name text under a given root
 * view, then wraps them together with that root, cast to ConstraintLayout, in a new binding. The
 * constructor only stores views that have already been found.
 */
package com.cyteto.mobile.sdk.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyteto.mobile.sdk.android.R$id;

public final class ImItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivProviderIcon;

  @NonNull
  public final TextView tvProvider;

  public ImItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivProviderIcon,
      @NonNull TextView tvProvider) {
    this.rootView = rootView;
    this.ivProviderIcon = ivProviderIcon;
    this.tvProvider = tvProvider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup break out while id still holds the ID of the
    // missing view, so both lookups share one error path; e.g. if tvProvider is absent, id equals
    // R$id.tvProvider when the block exits.
    missingId: {
      id = R$id.ivProviderIcon;
      ImageView ivProviderIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivProviderIcon == null) {
        break missingId;
      }

      id = R$id.tvProvider;
      TextView tvProvider = ViewBindings.findChildViewById(rootView, id);
      if (tvProvider == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ImItemBinding((ConstraintLayout) rootView, ivProviderIcon, tvProvider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the view that was not found by its full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
