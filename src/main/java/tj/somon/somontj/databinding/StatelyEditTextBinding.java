/*
 * Holds typed references to the views of the stately_edit_text layout: a ConstraintLayout root
 * with an input field, its TextInputLayout, a state icon and three text views. A caller either
 * goes through inflate, which then calls bind, or passes an already inflated root straight to
 * bind. bind resolves every child by ID once, so an instance only exists when all fields refer to
 * views inside that root.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.syverix.bazaraki.R;

public final class StatelyEditTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final TextInputLayout etInputLayout;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final TextView tvCounter;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvMeasure;

  public StatelyEditTextBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etInput,
      @NonNull TextInputLayout etInputLayout, @NonNull ImageView ivState,
      @NonNull TextView tvCounter, @NonNull TextView tvHint, @NonNull TextView tvMeasure) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.etInputLayout = etInputLayout;
    this.ivState = ivState;
    this.tvCounter = tvCounter;
    this.tvHint = tvHint;
    this.tvMeasure = tvMeasure;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatelyEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the parent's layout parameters apply while leaving
    // attachment to the next step, so the root is added at most once.
    View root = inflater.inflate(R.layout.stately_edit_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatelyEditTextBinding bind(@NonNull View rootView) {
    // Look up each required child view; stop at the first one that is missing.
    int id;
    // A break from this labeled block skips the return and falls to the error path below; id still
    // holds the ID of the lookup that failed.
    missingId: {
      id = R.id.etInput;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.etInputLayout;
      TextInputLayout etInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (etInputLayout == null) {
        break missingId;
      }

      id = R.id.ivState;
      ImageView ivState = ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.tvCounter;
      TextView tvCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvCounter == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tvMeasure;
      TextView tvMeasure = ViewBindings.findChildViewById(rootView, id);
      if (tvMeasure == null) {
        break missingId;
      }

      // The root itself is cast, not looked up, so bind throws ClassCastException when given a
      // root that is not a ConstraintLayout.
      return new StatelyEditTextBinding((ConstraintLayout) rootView, etInput, etInputLayout,
          ivState, tvCounter, tvHint, tvMeasure);
    }
    // getResourceName yields the package:type/entry form, so for a missing input field the message
    // ends in id/etInput; only the first missing view in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
