/*
 * Binds a layout whose root is a ShimmerFrameLayout wrapping six ShapeableImageViews: four
 * numbered iconBaseStatistic views, plus iconDescription and iconTitle. bind resolves each view by
 * ID beneath the root, in the order the fields are declared, and builds the binding only if all
 * six exist. getRoot returns the root typed as ShimmerFrameLayout. Nothing here starts or stops
 * the shimmer effect.
 */
package tj.somon.somontj.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.syverix.bazaraki.R;

public final class ItemRealEstateStatisticLoadingBinding implements ViewBinding {
  @NonNull
  public final ShimmerFrameLayout rootView;

  /**
   * The four iconBaseStatistic views are separate fields numbered 1 to 4, each found by its own
   * ID. There is no array or loop over them.
   */
  @NonNull
  public final ShapeableImageView iconBaseStatistic1;

  @NonNull
  public final ShapeableImageView iconBaseStatistic2;

  @NonNull
  public final ShapeableImageView iconBaseStatistic3;

  @NonNull
  public final ShapeableImageView iconBaseStatistic4;

  @NonNull
  public final ShapeableImageView iconDescription;

  @NonNull
  public final ShapeableImageView iconTitle;

  /**
   * Takes all seven views directly and performs no checks. Passing views outside the root is not
   * prevented here.
   */
  public ItemRealEstateStatisticLoadingBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ShapeableImageView iconBaseStatistic1,
      @NonNull ShapeableImageView iconBaseStatistic2,
      @NonNull ShapeableImageView iconBaseStatistic3,
      @NonNull ShapeableImageView iconBaseStatistic4, @NonNull ShapeableImageView iconDescription,
      @NonNull ShapeableImageView iconTitle) {
    this.rootView = rootView;
    this.iconBaseStatistic1 = iconBaseStatistic1;
    this.iconBaseStatistic2 = iconBaseStatistic2;
    this.iconBaseStatistic3 = iconBaseStatistic3;
    this.iconBaseStatistic4 = iconBaseStatistic4;
    this.iconDescription = iconDescription;
    this.iconTitle = iconTitle;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    // The return type is ShimmerFrameLayout rather than View, so callers can use shimmer-specific
    // methods without casting.
    return rootView;
  }

  @NonNull
  public static ItemRealEstateStatisticLoadingBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Checks run iconBaseStatistic1 through 4, then iconDescription, then iconTitle. If, say,
    // iconBaseStatistic3 and iconTitle are both missing, only iconBaseStatistic3 is reported.
    missingId: {
      id = R.id.iconBaseStatistic1;
      ShapeableImageView iconBaseStatistic1 = ViewBindings.findChildViewById(rootView, id);
      if (iconBaseStatistic1 == null) {
        break missingId;
      }

      id = R.id.iconBaseStatistic2;
      ShapeableImageView iconBaseStatistic2 = ViewBindings.findChildViewById(rootView, id);
      if (iconBaseStatistic2 == null) {
        break missingId;
      }

      id = R.id.iconBaseStatistic3;
      ShapeableImageView iconBaseStatistic3 = ViewBindings.findChildViewById(rootView, id);
      if (iconBaseStatistic3 == null) {
        break missingId;
      }

      id = R.id.iconBaseStatistic4;
      ShapeableImageView iconBaseStatistic4 = ViewBindings.findChildViewById(rootView, id);
      if (iconBaseStatistic4 == null) {
        break missingId;
      }

      id = R.id.iconDescription;
      ShapeableImageView iconDescription = ViewBindings.findChildViewById(rootView, id);
      if (iconDescription == null) {
        break missingId;
      }

      id = R.id.iconTitle;
      ShapeableImageView iconTitle = ViewBindings.findChildViewById(rootView, id);
      if (iconTitle == null) {
        break missingId;
      }

      // The cast to ShimmerFrameLayout happens only after all six image views are found. A root of
      // any other class throws ClassCastException here.
      return new ItemRealEstateStatisticLoadingBinding((ShimmerFrameLayout) rootView,
          iconBaseStatistic1, iconBaseStatistic2, iconBaseStatistic3, iconBaseStatistic4,
          iconDescription, iconTitle);
    }
    // id still holds the ID whose lookup returned null. Its resource name is appended to the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
