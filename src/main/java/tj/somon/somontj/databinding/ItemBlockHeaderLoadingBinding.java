/*
 * Binds the loading placeholder for a block header: a ShimmerFrameLayout root with one
 * ShapeableImageView. bind resolves that image by id and wraps it together with the cast root. If
 * the image is absent, bind throws a NullPointerException with its resource name.
 */
package tj.somon.somontj.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.syverix.bazaraki.R;

public final class ItemBlockHeaderLoadingBinding implements ViewBinding {
  @NonNull
  public final ShimmerFrameLayout rootView;

  @NonNull
  public final ShapeableImageView textTitle;

  public ItemBlockHeaderLoadingBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ShapeableImageView textTitle) {
    this.rootView = rootView;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBlockHeaderLoadingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the missing child view.
    int id;
    missingId: {
      id = R.id.textTitle;
      // The lookup is typed by the declared variable. A view with R.id.textTitle that is not a
      // ShapeableImageView throws ClassCastException instead of taking the missing-view path.
      ShapeableImageView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      return new ItemBlockHeaderLoadingBinding((ShimmerFrameLayout) rootView, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
