/*
 * Binds the empty-listing screen, whose ConstraintLayout root holds an error icon, a description
 * text and a title text. bind looks each child up by ID and builds the binding only if all three
 * are present. A missing child becomes a NullPointerException that carries that child's resource
 * name.
 */
package tj.somon.somontj.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syverix.bazaraki.R;

public final class ItemListingEmptyScreenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconError;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final TextView textTitle;

  public ItemListingEmptyScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconError, @NonNull TextView textDescription, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.iconError = iconError;
    this.textDescription = textDescription;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The checks run iconError, textDescription, textTitle, so the reported ID is the earliest one
   * that is absent. Views already found are dropped when a check fails.
   */
  @NonNull
  public static ItemListingEmptyScreenBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.iconError;
      ImageView iconError = ViewBindings.findChildViewById(rootView, id);
      if (iconError == null) {
        break missingId;
      }

      id = R.id.textDescription;
      TextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      return new ItemListingEmptyScreenBinding((ConstraintLayout) rootView, iconError,
          textDescription, textTitle);
    }
    // getResourceName turns the int held in id into its package:type/name form, so the message is
    // readable rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
