/*
 * Binds an already inflated ConstraintLayout row containing a checkbox and a text label; bind
 * looks up both children and fails with a NullPointerException naming the first absent ID.
 */
package tj.somon.somontj.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.syverix.bazaraki.R;

public final class SubItemTextChoicesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialCheckBox checkLabel;

  @NonNull
  public final TextView textLabel;

  public SubItemTextChoicesBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCheckBox checkLabel, @NonNull TextView textLabel) {
    this.rootView = rootView;
    this.checkLabel = checkLabel;
    this.textLabel = textLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubItemTextChoicesBinding bind(@NonNull View rootView) {
    // Look up each required child view; stop at the first one that is missing.
    int id;
    // checkLabel is checked before textLabel, so when both are absent the error names checkLabel.
    missingId: {
      id = R.id.checkLabel;
      MaterialCheckBox checkLabel = ViewBindings.findChildViewById(rootView, id);
      if (checkLabel == null) {
        break missingId;
      }

      id = R.id.textLabel;
      TextView textLabel = ViewBindings.findChildViewById(rootView, id);
      if (textLabel == null) {
        break missingId;
      }

      // Both children are confirmed here; the cast makes bind throw ClassCastException if the row
      // root is some other view type.
      return new SubItemTextChoicesBinding((ConstraintLayout) rootView, checkLabel, textLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
