/*
 * Wraps one location feature item: a preview image shown through a Fresco SimpleDraweeView, plus a
 * title and a description. inflate builds the layout, and bind resolves the three children in the
 * order iconPreview, textDescription, textTitle, throwing a NullPointerException that names the
 * first absent id.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.syverix.bazaraki.R;

/**
 * Holds the views of item_new_building_card_location_feature.
 */
public final class ItemNewBuildingCardLocationFeatureBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as a Fresco SimpleDraweeView, so the layout must declare that type under this id; bind
   * assigns the found view to this type.
   */
  @NonNull
  public final SimpleDraweeView iconPreview;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final TextView textTitle;

  public ItemNewBuildingCardLocationFeatureBinding(@NonNull ConstraintLayout rootView, @NonNull SimpleDraweeView iconPreview, @NonNull TextView textDescription, @NonNull TextView textTitle) {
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
  public static ItemNewBuildingCardLocationFeatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewBuildingCardLocationFeatureBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the new item is what gets bound; the parent, if given, only supplies
    // layout params until attachToParent adds the view.
    View root = inflater.inflate(R.layout.item_new_building_card_location_feature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewBuildingCardLocationFeatureBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before every lookup so the error after a break names the view that failed.
      id = R.id.iconPreview;
      SimpleDraweeView iconPreview = ViewBindings.findChildViewById(rootView, id);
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

      // Needs the item's root to be a ConstraintLayout.
      return new ItemNewBuildingCardLocationFeatureBinding((ConstraintLayout) rootView, iconPreview, textDescription, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
