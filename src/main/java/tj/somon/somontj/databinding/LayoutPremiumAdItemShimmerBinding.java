/*
 * Binds a shimmer placeholder layout: a ShimmerFrameLayout root with ShapeableImageView children
 * and two guidelines. bind finds each of the seven children by id in a fixed order, throws with
 * the name of the first one it cannot find, and otherwise builds an instance whose final fields do
 * not change after that.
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

public final class LayoutPremiumAdItemShimmerBinding implements ViewBinding {
  @NonNull
  public final ShimmerFrameLayout rootView;

  /**
   * Every content field here is a ShapeableImageView, including those with text-like or list-like
   * names, so callers can only treat them as image views.
   */
  @NonNull
  public final ShapeableImageView cbFavorite;

  @NonNull
  public final ShapeableImageView description;

  @NonNull
  public final ShapeableImageView description2;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final ShapeableImageView rvImages;

  @NonNull
  public final ShapeableImageView title;

  public LayoutPremiumAdItemShimmerBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ShapeableImageView cbFavorite, @NonNull ShapeableImageView description,
      @NonNull ShapeableImageView description2, @NonNull Guideline guidelineLeft,
      @NonNull Guideline guidelineRight, @NonNull ShapeableImageView rvImages,
      @NonNull ShapeableImageView title) {
    this.rootView = rootView;
    this.cbFavorite = cbFavorite;
    this.description = description;
    this.description2 = description2;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.rvImages = rvImages;
    this.title = title;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPremiumAdItemShimmerBinding bind(@NonNull View rootView) {
    int id;
    // On a break, id still holds the last id assigned, which is the one whose lookup returned
    // null; e.g. with description2 absent, the error names description2, and guidelineLeft,
    // guidelineRight, rvImages and title are never searched.
    missingId: {
      id = R.id.cbFavorite;
      ShapeableImageView cbFavorite = ViewBindings.findChildViewById(rootView, id);
      if (cbFavorite == null) {
        break missingId;
      }

      id = R.id.description;
      ShapeableImageView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.description2;
      ShapeableImageView description2 = ViewBindings.findChildViewById(rootView, id);
      if (description2 == null) {
        break missingId;
      }

      id = R.id.guidelineLeft;
      Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.guidelineRight;
      Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRight == null) {
        break missingId;
      }

      id = R.id.rvImages;
      ShapeableImageView rvImages = ViewBindings.findChildViewById(rootView, id);
      if (rvImages == null) {
        break missingId;
      }

      // title's id comes from com.appsflyer.R rather than the app's R; the lookup uses only its
      // int value.
      id = com.appsflyer.R.id.title;
      ShapeableImageView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to ShimmerFrameLayout only after all seven children are found, so a wrong
      // root type shows up as ClassCastException, not as a missing id.
      return new LayoutPremiumAdItemShimmerBinding((ShimmerFrameLayout) rootView, cbFavorite,
          description, description2, guidelineLeft, guidelineRight, rvImages, title);
    }
    // Turns the failing int id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
