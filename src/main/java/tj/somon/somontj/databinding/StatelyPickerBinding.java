/*
 * Wraps the stately_picker layout, exposing its button container, input field with its layout,
 * arrow, clear and state icons, and two text views. inflate builds the view tree and hands it to
 * bind, which checks each child ID in field order and builds the binding only when all are found.
 * Both rootView and root refer to the same ConstraintLayout.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.syverix.bazaraki.R;

public final class StatelyPickerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnContainer;

  @NonNull
  public final TextInputEditText etInput;

  @NonNull
  public final TextInputLayout etInputLayout;

  @NonNull
  public final ImageView iconArrow;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvCounter;

  @NonNull
  public final TextView tvHint;

  public StatelyPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnContainer, @NonNull TextInputEditText etInput,
      @NonNull TextInputLayout etInputLayout, @NonNull ImageView iconArrow,
      @NonNull ImageView ivClear, @NonNull ImageView ivState, @NonNull ConstraintLayout root,
      @NonNull TextView tvCounter, @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.btnContainer = btnContainer;
    this.etInput = etInput;
    this.etInputLayout = etInputLayout;
    this.iconArrow = iconArrow;
    this.ivClear = ivClear;
    this.ivState = ivState;
    this.root = root;
    this.tvCounter = tvCounter;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatelyPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so it still gets layout parameters from parent; attaching,
    // if asked, happens once through addView.
    View root = inflater.inflate(R.layout.stately_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatelyPickerBinding bind(@NonNull View rootView) {
    // Look up each required child view; stop at the first one that is missing.
    int id;
    // Each failed lookup breaks out here with id set to the view being sought, e.g. R.id.iv_clear
    // when the clear icon is absent.
    missingId: {
      id = R.id.btnContainer;
      LinearLayout btnContainer = ViewBindings.findChildViewById(rootView, id);
      if (btnContainer == null) {
        break missingId;
      }

      id = R.id.etInput;
      TextInputEditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.etInputLayout;
      TextInputLayout etInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (etInputLayout == null) {
        break missingId;
      }

      id = R.id.iconArrow;
      ImageView iconArrow = ViewBindings.findChildViewById(rootView, id);
      if (iconArrow == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.ivState;
      ImageView ivState = ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      // The root is taken by cast instead of a child lookup, because findChildViewById searches
      // only beneath rootView and so could not return the root itself; this step therefore never
      // breaks out.
      ConstraintLayout root = (ConstraintLayout) rootView;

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

      // rootView is cast a second time here; the earlier cast already succeeded, so root and
      // rootView always hold the same object.
      return new StatelyPickerBinding((ConstraintLayout) rootView, btnContainer, etInput,
          etInputLayout, iconArrow, ivClear, ivState, root, tvCounter, tvHint);
    }
    // The message names only the first missing view, since later IDs were never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
