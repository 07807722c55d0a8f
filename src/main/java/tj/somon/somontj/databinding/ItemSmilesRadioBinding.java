/*
 * Binds a ConstraintLayout row made of a RadioGroup and a TextView label. bind checks for the
 * radio group first and the label second; the first absent view ends the labeled block, and its
 * id, still held in the local variable, is turned into a resource name for the
 * NullPointerException message.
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

public final class ItemSmilesRadioBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RadioGroup radioSmiles;

  @NonNull
  public final TextView textLabel;

  public ItemSmilesRadioBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioGroup radioSmiles, @NonNull TextView textLabel) {
    this.rootView = rootView;
    this.radioSmiles = radioSmiles;
    this.textLabel = textLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSmilesRadioBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.radioSmiles;
      RadioGroup radioSmiles = ViewBindings.findChildViewById(rootView, id);
      if (radioSmiles == null) {
        break missingId;
      }

      id = R.id.textLabel;
      TextView textLabel = ViewBindings.findChildViewById(rootView, id);
      if (textLabel == null) {
        break missingId;
      }

      // The root is cast without a check, so passing a view whose class is not ConstraintLayout
      // throws ClassCastException even when both children exist.
      return new ItemSmilesRadioBinding((ConstraintLayout) rootView, radioSmiles, textLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
