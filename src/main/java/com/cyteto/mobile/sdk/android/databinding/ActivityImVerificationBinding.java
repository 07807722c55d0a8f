/*
 * Holds typed references to the views of the verification activity layout, so callers reach them
 * through fields instead of repeated lookups. getRoot returns the top-level LinearLayout.
 */
package com.cyteto.mobile.sdk.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityImVerificationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivBackBtn;

  @NonNull
  public final TextView loadingTextView;

  @NonNull
  public final TextView toolbar;

  @NonNull
  public final FrameLayout verificationContainer;

  /**
   * Stores the views it is given as they are; it does no lookup or null check itself, so callers
   * must pass views that already exist, as the NonNull annotations require.
   */
  public ActivityImVerificationBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flToolbarContainer, @NonNull ImageView ivBackBtn,
      @NonNull TextView loadingTextView, @NonNull TextView toolbar,
      @NonNull FrameLayout verificationContainer) {
    this.rootView = rootView;
    this.ivBackBtn = ivBackBtn;
    this.loadingTextView = loadingTextView;
    this.toolbar = toolbar;
    this.verificationContainer = verificationContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
