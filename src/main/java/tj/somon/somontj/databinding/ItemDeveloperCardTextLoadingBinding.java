/*
 * Holds direct references to a shimmer loading placeholder made of four text-row images, which are
 * found by id inside an inflated layout. The static bind method looks up each row under the given
 * root view. It stops at the first row it cannot find and throws with that view's resource name.
 * If all four rows exist, it casts the root to ShimmerFrameLayout and builds the holder.
 */
package tj.somon.somontj.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.syverix.bazaraki.R;

public final class ItemDeveloperCardTextLoadingBinding implements ViewBinding {
  @NonNull
  public final ShimmerFrameLayout rootView;

  @NonNull
  public final ShapeableImageView textRow1;

  @NonNull
  public final ShapeableImageView textRow2;

  @NonNull
  public final ShapeableImageView textRow3;

  @NonNull
  public final ShapeableImageView textRow4;

  public ItemDeveloperCardTextLoadingBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ShapeableImageView textRow1, @NonNull ShapeableImageView textRow2,
      @NonNull ShapeableImageView textRow3, @NonNull ShapeableImageView textRow4) {
    this.rootView = rootView;
    this.textRow1 = textRow1;
    this.textRow2 = textRow2;
    this.textRow3 = textRow3;
    this.textRow4 = textRow4;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeveloperCardTextLoadingBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below. id always
    // holds the id of the lookup that just ran, so the message names the first missing row: for
    // example textRow3 when rows 1 and 2 were found.
    missingId: {
      id = R.id.textRow1;
      ShapeableImageView textRow1 = ViewBindings.findChildViewById(rootView, id);
      if (textRow1 == null) {
        break missingId;
      }

      id = R.id.textRow2;
      ShapeableImageView textRow2 = ViewBindings.findChildViewById(rootView, id);
      if (textRow2 == null) {
        break missingId;
      }

      id = R.id.textRow3;
      ShapeableImageView textRow3 = ViewBindings.findChildViewById(rootView, id);
      if (textRow3 == null) {
        break missingId;
      }

      id = R.id.textRow4;
      ShapeableImageView textRow4 = ViewBindings.findChildViewById(rootView, id);
      if (textRow4 == null) {
        break missingId;
      }

      // Reached only when all four rows were found; the cast throws ClassCastException if the root
      // is not a ShimmerFrameLayout.
      return new ItemDeveloperCardTextLoadingBinding((ShimmerFrameLayout) rootView, textRow1,
          textRow2, textRow3, textRow4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
