/*
 * Binds a contact row: a ConstraintLayout root with a call icon, a chevron icon, a header TextView
 * and a MaterialTextView for the value. bind finds all four by id and builds the holder, throwing
 * on the first one that is missing, and getRoot returns the root that was passed in.
 */
package tj.somon.somontj.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.syverix.bazaraki.R;

public final class ItemContactBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconCall;

  @NonNull
  public final ImageView iconChevron;

  @NonNull
  public final TextView textHeader;

  @NonNull
  public final MaterialTextView textValue;

  public ItemContactBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconCall,
      @NonNull ImageView iconChevron, @NonNull TextView textHeader,
      @NonNull MaterialTextView textValue) {
    this.rootView = rootView;
    this.iconCall = iconCall;
    this.iconChevron = iconChevron;
    this.textHeader = textHeader;
    this.textValue = textValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactBinding bind(@NonNull View rootView) {

    int id;
    missingId: {
      id = R.id.iconCall;
      ImageView iconCall = ViewBindings.findChildViewById(rootView, id);
      if (iconCall == null) {
        break missingId;
      }

      id = R.id.iconChevron;
      ImageView iconChevron = ViewBindings.findChildViewById(rootView, id);
      if (iconChevron == null) {
        break missingId;
      }

      id = R.id.textHeader;
      TextView textHeader = ViewBindings.findChildViewById(rootView, id);
      if (textHeader == null) {
        break missingId;
      }

      id = R.id.textValue;
      // Typed as MaterialTextView, so the assignment throws ClassCastException if the layout puts
      // a plain TextView under this id.
      MaterialTextView textValue = ViewBindings.findChildViewById(rootView, id);
      if (textValue == null) {
        break missingId;
      }

      return new ItemContactBinding((ConstraintLayout) rootView, iconCall, iconChevron, textHeader,
          textValue);
    }
    // Runs only after a break; the message joins the fixed text with the resource name of the last
    // id tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
