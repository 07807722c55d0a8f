/*
 * Holds typed references to an amenity feature row's icon, a Fresco SimpleDraweeView, and its
 * title under a ConstraintLayout root. bind finds the icon and then the title by id, throwing on
 * the first one absent.
 */
package tj.somon.somontj.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.syverix.bazaraki.R;

public final class ItemNewBuildingCardAmenitiesFeatureBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView iconPreview;

  @NonNull
  public final TextView textTitle;

  public ItemNewBuildingCardAmenitiesFeatureBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView iconPreview, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.iconPreview = iconPreview;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewBuildingCardAmenitiesFeatureBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Example: if iconPreview is missing, the block is left at once with id equal to
    // R.id.iconPreview, so textTitle is never searched and the message names the icon.
    missingId: {
      id = R.id.iconPreview;
      SimpleDraweeView iconPreview = ViewBindings.findChildViewById(rootView, id);
      if (iconPreview == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      return new ItemNewBuildingCardAmenitiesFeatureBinding((ConstraintLayout) rootView,
          iconPreview, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
