/*
 * Binds the option-range layout: a ConstraintLayout root holding an app bar, a toolbar, an apply
 * button, two TextInputLayout fields and two MaterialAutoCompleteTextView fields named for a
 * minimum and a maximum. inflate creates the tree unattached and passes its root to bind, which
 * checks the seven children in a fixed order and stops at the first absent one with a
 * NullPointerException naming it. A bind result therefore never holds a null field, and callers
 * read the public final fields directly.
 */
package com.aldenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;
import com.aldenex.R$id;
import com.aldenex.R$layout;

public final class FragmentAttributeOptionRangeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MaterialButton btnApply;

  @NonNull
  public final TextInputLayout textLayoutMax;

  @NonNull
  public final TextInputLayout textLayoutMin;

  @NonNull
  public final MaterialAutoCompleteTextView textMax;

  @NonNull
  public final MaterialAutoCompleteTextView textMin;

  @NonNull
  public final MaterialToolbar toolbar;

  public FragmentAttributeOptionRangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull MaterialButton btnApply,
      @NonNull TextInputLayout textLayoutMax, @NonNull TextInputLayout textLayoutMin,
      @NonNull MaterialAutoCompleteTextView textMax,
      @NonNull MaterialAutoCompleteTextView textMin, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnApply = btnApply;
    this.textLayoutMax = textLayoutMax;
    this.textLayoutMin = textLayoutMin;
    this.textMax = textMax;
    this.textMin = textMin;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAttributeOptionRangeBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets it supply layout params while keeping the inflated
    // root as the return value; attaching is done separately below.
    View root = inflater.inflate(R$layout.fragment_attribute_option_range, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAttributeOptionRangeBinding bind(@NonNull View rootView) {
    // Set just before each lookup so the error path knows which id failed; for example, if textMin
    // is absent, id equals R$id.textMin at the break.
    int id;
    missingId: {
      id = R$id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R$id.btnApply;
      MaterialButton btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R$id.textLayoutMax;
      TextInputLayout textLayoutMax = ViewBindings.findChildViewById(rootView, id);
      if (textLayoutMax == null) {
        break missingId;
      }

      id = R$id.textLayoutMin;
      TextInputLayout textLayoutMin = ViewBindings.findChildViewById(rootView, id);
      if (textLayoutMin == null) {
        break missingId;
      }

      id = R$id.textMax;
      // A view with this id but of a different class would fail with ClassCastException at this
      // assignment, not with the missing-view message.
      MaterialAutoCompleteTextView textMax = ViewBindings.findChildViewById(rootView, id);
      if (textMax == null) {
        break missingId;
      }

      id = R$id.textMin;
      MaterialAutoCompleteTextView textMin = ViewBindings.findChildViewById(rootView, id);
      if (textMin == null) {
        break missingId;
      }

      id = R$id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentAttributeOptionRangeBinding((ConstraintLayout) rootView, appBarLayout,
          btnApply, textLayoutMax, textLayoutMin, textMax, textMin, toolbar);
    }
    // getResourceName turns the numeric id into its full package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
