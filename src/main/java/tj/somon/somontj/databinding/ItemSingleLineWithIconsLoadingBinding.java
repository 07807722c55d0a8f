/*
 * Binds a loading placeholder row whose root is a ShimmerFrameLayout holding three
 * ShapeableImageView icons. bind casts the root, then looks up the chevron, line and shape icons
 * in that order, stopping at the first one missing and throwing with its resource name; on success
 * every field points into the same inflated tree.
 */
package tj.somon.somontj.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.syverix.bazaraki.R;

public final class ItemSingleLineWithIconsLoadingBinding implements ViewBinding {
  @NonNull
  public final ShimmerFrameLayout rootView;

  @NonNull
  public final ShimmerFrameLayout containerShimmer;

  @NonNull
  public final ShapeableImageView iconChevron;

  @NonNull
  public final ShapeableImageView iconLine;

  @NonNull
  public final ShapeableImageView iconShape;

  public ItemSingleLineWithIconsLoadingBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ShimmerFrameLayout containerShimmer, @NonNull ShapeableImageView iconChevron,
      @NonNull ShapeableImageView iconLine, @NonNull ShapeableImageView iconShape) {
    this.rootView = rootView;
    this.containerShimmer = containerShimmer;
    this.iconChevron = iconChevron;
    this.iconLine = iconLine;
    this.iconShape = iconShape;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSingleLineWithIconsLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root view doubles as the shimmer container
      ShimmerFrameLayout containerShimmer = (ShimmerFrameLayout) rootView;

      // Lookup order decides which name the exception reports: if both the chevron and the line
      // are absent, the message names iconChevron because the block exits at the first null.
      id = R.id.iconChevron;
      ShapeableImageView iconChevron = ViewBindings.findChildViewById(rootView, id);
      if (iconChevron == null) {
        break missingId;
      }

      id = R.id.iconLine;
      ShapeableImageView iconLine = ViewBindings.findChildViewById(rootView, id);
      if (iconLine == null) {
        break missingId;
      }

      id = R.id.iconShape;
      ShapeableImageView iconShape = ViewBindings.findChildViewById(rootView, id);
      if (iconShape == null) {
        break missingId;
      }

      // The rootView and containerShimmer arguments are the same ShimmerFrameLayout, so code
      // touching either field affects one view.
      return new ItemSingleLineWithIconsLoadingBinding((ShimmerFrameLayout) rootView,
          containerShimmer, iconChevron, iconLine, iconShape);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
