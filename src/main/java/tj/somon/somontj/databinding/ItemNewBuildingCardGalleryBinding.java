/*
 * Wraps a gallery item layout that holds a single image: inflate builds it, and bind finds
 * iconGallery under the root or throws a NullPointerException with that view's resource name if it
 * is absent.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syverix.bazaraki.R;

/**
 * Holds the views of item_new_building_card_gallery.
 */
public final class ItemNewBuildingCardGalleryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconGallery;

  public ItemNewBuildingCardGalleryBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconGallery) {
    this.rootView = rootView;
    this.iconGallery = iconGallery;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewBuildingCardGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form neither attaches nor gives the inflater a parent for layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewBuildingCardGalleryBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_new_building_card_gallery, parent, false);
    // Adding after inflation keeps root pointing at the inflated view; a null parent here throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewBuildingCardGalleryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iconGallery;
      ImageView iconGallery = ViewBindings.findChildViewById(rootView, id);
      if (iconGallery == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, so a layout whose root is another view type fails at
      // this point.
      return new ItemNewBuildingCardGalleryBinding((ConstraintLayout) rootView, iconGallery);
    }
    // Only reached when iconGallery is not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
