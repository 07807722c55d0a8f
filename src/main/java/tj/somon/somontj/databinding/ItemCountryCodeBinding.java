/*
 * Holds one country code row: a ConstraintLayout root with a ShapeableImageView, an ImageView and
 * a TextView. bind resolves the three children in order and returns the holder, and getRoot gives
 * back that same root.
 */
package tj.somon.somontj.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.syverix.bazaraki.R;

/**
 * Fields are public and final, so callers read and update the child views directly but cannot
 * replace them.
 */
public final class ItemCountryCodeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView iconCountry;

  @NonNull
  public final ImageView iconSelected;

  @NonNull
  public final TextView textCountryCode;

  public ItemCountryCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView iconCountry, @NonNull ImageView iconSelected,
      @NonNull TextView textCountryCode) {
    this.rootView = rootView;
    this.iconCountry = iconCountry;
    this.iconSelected = iconSelected;
    this.textCountryCode = textCountryCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCountryCodeBinding bind(@NonNull View rootView) {

    // Lookups run iconCountry, iconSelected, textCountryCode; the first null stops the search, so
    // later views are not examined.
    int id;
    missingId: {
      id = R.id.iconCountry;
      ShapeableImageView iconCountry = ViewBindings.findChildViewById(rootView, id);
      if (iconCountry == null) {
        break missingId;
      }

      id = R.id.iconSelected;
      ImageView iconSelected = ViewBindings.findChildViewById(rootView, id);
      if (iconSelected == null) {
        break missingId;
      }

      id = R.id.textCountryCode;
      TextView textCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (textCountryCode == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after the children are found, so a wrong root
      // type fails with ClassCastException rather than with the missing-view error.
      return new ItemCountryCodeBinding((ConstraintLayout) rootView, iconCountry, iconSelected,
          textCountryCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
