/*
 * Groups the views of the provider list screen: the RecyclerView and the title and description
 * texts, together with the ConstraintLayout root that getRoot returns. It only stores views passed
 * to its constructor and looks up nothing itself.
 */
package com.cyteto.mobile.sdk.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ImListFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvProvider;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  public ImListFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvProvider, @NonNull TextView tvDesc, @NonNull TextView tvTerms,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rvProvider = rvProvider;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
