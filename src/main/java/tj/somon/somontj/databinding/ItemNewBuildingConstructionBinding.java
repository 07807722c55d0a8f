/*
 * Binds a construction-stage row holding a background image, a check icon, and date and
 * description TextViews under a ConstraintLayout root. bind resolves the four children by id in
 * that order and builds the binding. It throws a NullPointerException naming the first absent
 * child; the root is cast to ConstraintLayout only after all four are found.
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

public final class ItemNewBuildingConstructionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView iconBackground;

  @NonNull
  public final ImageView iconCheck;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textDescription;

  public ItemNewBuildingConstructionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView iconBackground, @NonNull ImageView iconCheck,
      @NonNull TextView textDate, @NonNull TextView textDescription) {
    this.rootView = rootView;
    this.iconBackground = iconBackground;
    this.iconCheck = iconCheck;
    this.textDate = textDate;
    this.textDescription = textDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewBuildingConstructionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iconBackground;
      ShapeableImageView iconBackground = ViewBindings.findChildViewById(rootView, id);
      if (iconBackground == null) {
        break missingId;
      }

      id = R.id.iconCheck;
      ImageView iconCheck = ViewBindings.findChildViewById(rootView, id);
      if (iconCheck == null) {
        break missingId;
      }

      id = R.id.textDate;
      TextView textDate = ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.textDescription;
      TextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      // This return is reached only when iconBackground, iconCheck, textDate and textDescription
      // are all non-null.
      return new ItemNewBuildingConstructionBinding((ConstraintLayout) rootView, iconBackground,
          iconCheck, textDate, textDescription);
    }
    // id holds whichever of the four ids failed, and getResourceName converts it to the resource
    // name put in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
