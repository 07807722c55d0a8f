/*
 * Holds typed references to the placeholder views of a shimmering loading row for a new-building
 * listing, so callers reach them without repeated id lookups. The static bind method takes an
 * already inflated root and checks each required child by id in a fixed order. It then either
 * builds an instance holding all of them or throws, naming the first id it could not find. getRoot
 * hands back that same root.
 */
package tj.somon.somontj.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.syverix.bazaraki.R;

public final class ItemListingNewBuildingLoadingBinding implements ViewBinding {
  @NonNull
  public final ShimmerFrameLayout rootView;

  /**
   * Same object as rootView, because bind casts the root itself into this slot rather than looking
   * up a child.
   */
  @NonNull
  public final ShimmerFrameLayout containerShimmer;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final ShapeableImageView headerShape;

  @NonNull
  public final ShapeableImageView rvImages;

  @NonNull
  public final View rvOffers;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final View textDescription;

  @NonNull
  public final View textPlace;

  @NonNull
  public final View textTitle;

  /**
   * Stores the given views with no checks, since NonNull annotations are not enforced at run time;
   * a caller other than bind must supply every view itself.
   */
  public ItemListingNewBuildingLoadingBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ShimmerFrameLayout containerShimmer, @NonNull Guideline endGuideline,
      @NonNull ShapeableImageView headerShape, @NonNull ShapeableImageView rvImages,
      @NonNull View rvOffers, @NonNull Guideline startGuideline, @NonNull View textDescription,
      @NonNull View textPlace, @NonNull View textTitle) {
    this.rootView = rootView;
    this.containerShimmer = containerShimmer;
    this.endGuideline = endGuideline;
    this.headerShape = headerShape;
    this.rvImages = rvImages;
    this.rvOffers = rvOffers;
    this.startGuideline = startGuideline;
    this.textDescription = textDescription;
    this.textPlace = textPlace;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  /**
   * Fails fast. For example, if headerShape is found but rvImages is absent, id still holds
   * R.id.rvImages when the block is left, so the exception names rvImages and no later lookup
   * runs.
   */
  @NonNull
  public static ItemListingNewBuildingLoadingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Casting the root first means a root that is not a ShimmerFrameLayout fails with
      // ClassCastException before any child is searched.
      ShimmerFrameLayout containerShimmer = (ShimmerFrameLayout) rootView;

      id = R.id.endGuideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.headerShape;
      ShapeableImageView headerShape = ViewBindings.findChildViewById(rootView, id);
      if (headerShape == null) {
        break missingId;
      }

      id = R.id.rvImages;
      ShapeableImageView rvImages = ViewBindings.findChildViewById(rootView, id);
      if (rvImages == null) {
        break missingId;
      }

      id = R.id.rvOffers;
      View rvOffers = ViewBindings.findChildViewById(rootView, id);
      if (rvOffers == null) {
        break missingId;
      }

      id = R.id.startGuideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.textDescription;
      View textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.textPlace;
      View textPlace = ViewBindings.findChildViewById(rootView, id);
      if (textPlace == null) {
        break missingId;
      }

      id = R.id.textTitle;
      View textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      return new ItemListingNewBuildingLoadingBinding((ShimmerFrameLayout) rootView,
          containerShimmer, endGuideline, headerShape, rvImages, rvOffers, startGuideline,
          textDescription, textPlace, textTitle);
    }
    // Reached only after a break, since the success path returns inside the block; turns the
    // numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
