/*
 * Binds a gallery item: a ShapeableImageView preview plus description and title TextViews under a
 * ConstraintLayout root. bind resolves the three children by id in order and builds the binding.
 * It throws a NullPointerException naming the first child that is absent, and only then would a
 * wrong root type be reached.
 */
package tj.somon.somontj.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.syverix.bazaraki.R;

public final class ItemNewBuildingGalleryItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView iconPreview;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final TextView textTitle;

  /**
   * Assigns the four references as passed; rootView is the inflated root that bind received.
   */
  public ItemNewBuildingGalleryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView iconPreview, @NonNull TextView textDescription,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.iconPreview = iconPreview;
    this.textDescription = textDescription;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewBuildingGalleryItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iconPreview;
      ShapeableImageView iconPreview = ViewBindings.findChildViewById(rootView, id);
      if (iconPreview == null) {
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

      // The root is cast to ConstraintLayout only here, after all three children have been found.
      return new ItemNewBuildingGalleryItemBinding((ConstraintLayout) rootView, iconPreview,
          textDescription, textTitle);
    }
    // Example: with textDescription absent, the search stops there, textTitle is never searched,
    // and the message names textDescription's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
