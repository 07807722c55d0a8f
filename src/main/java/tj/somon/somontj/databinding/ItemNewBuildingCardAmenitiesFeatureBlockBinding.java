/*
 * Binds the item_new_building_card_amenities_feature_block layout, exposing a RecyclerView and
 * three TextViews (title, description and see-more) under a ConstraintLayout root. inflate builds
 * the view tree, adds it to a parent only on request, and returns bind's result. bind resolves the
 * four children in a fixed order and throws on the first ID it cannot find.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syverix.bazaraki.R;

/**
 * Holds the views of item_new_building_card_amenities_feature_block.
 */
public final class ItemNewBuildingCardAmenitiesFeatureBlockBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final TextView textDescription;

  /**
   * All three text fields are required; bind fails if any of textDescription, textSeeMore or
   * textTitle is missing from the layout.
   */
  @NonNull
  public final TextView textSeeMore;

  @NonNull
  public final TextView textTitle;

  public ItemNewBuildingCardAmenitiesFeatureBlockBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvItems, @NonNull TextView textDescription, @NonNull TextView textSeeMore, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.rvItems = rvItems;
    this.textDescription = textDescription;
    this.textSeeMore = textSeeMore;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewBuildingCardAmenitiesFeatureBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewBuildingCardAmenitiesFeatureBlockBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The third argument stays false because inflating with attach true returns the parent rather
    // than the item root, which bind needs.
    View root = inflater.inflate(R.layout.item_new_building_card_amenities_feature_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewBuildingCardAmenitiesFeatureBlockBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order rvItems, textDescription, textSeeMore, textTitle, which decides
      // which ID is reported when several are missing.
      id = R.id.rvItems;
      RecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
        break missingId;
      }

      id = R.id.textDescription;
      TextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.textSeeMore;
      TextView textSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (textSeeMore == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The root cast requires the layout's root element to be a ConstraintLayout.
      return new ItemNewBuildingCardAmenitiesFeatureBlockBinding((ConstraintLayout) rootView, rvItems, textDescription, textSeeMore, textTitle);
    }
    // If only textSeeMore is missing, the block exits at the third check and the exception message
    // ends in id/textSeeMore.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
