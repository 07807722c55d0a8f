/*
 * Maps a ConstraintLayout-rooted layout onto a RadioGroup and a TextView label. bind resolves
 * radioNumbers first and textLabel second, and builds the binding only when both are found.
 * Otherwise it turns the id of the first missing view into its resource name and throws.
 */
package tj.somon.somontj.databinding;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syverix.bazaraki.R;

public final class ItemNumbersRadioBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RadioGroup radioNumbers;

  @NonNull
  public final TextView textLabel;

  public ItemNumbersRadioBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioGroup radioNumbers, @NonNull TextView textLabel) {
    this.rootView = rootView;
    this.radioNumbers = radioNumbers;
    this.textLabel = textLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNumbersRadioBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.radioNumbers;
      RadioGroup radioNumbers = ViewBindings.findChildViewById(rootView, id);
      if (radioNumbers == null) {
        break missingId;
      }

      id = R.id.textLabel;
      TextView textLabel = ViewBindings.findChildViewById(rootView, id);
      if (textLabel == null) {
        break missingId;
      }

      return new ItemNumbersRadioBinding((ConstraintLayout) rootView, radioNumbers, textLabel);
    }
    // Reached only by a break. For example, if radioNumbers is present but textLabel is not, id
    // still equals R.id.textLabel here, so the exception names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
