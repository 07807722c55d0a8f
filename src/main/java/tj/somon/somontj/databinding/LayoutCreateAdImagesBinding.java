/*
 * Holds typed references to the image section of an ad-creation layout: a divider icon, a photo
 * check mark and an image list inside a ConstraintLayout root. bind resolves the three children by
 * id in order and reuses the root itself for the root field. It throws with the first missing id.
 */
package tj.somon.somontj.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syverix.bazaraki.R;

public final class LayoutCreateAdImagesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageDivider;

  @NonNull
  public final ImageView ivPhotoCheckMark;

  /**
   * Despite being a separate field, bind sets this to the same ConstraintLayout as rootView, which
   * is what getRoot returns.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RecyclerView rvImages;

  public LayoutCreateAdImagesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageDivider, @NonNull ImageView ivPhotoCheckMark,
      @NonNull ConstraintLayout root, @NonNull RecyclerView rvImages) {
    this.rootView = rootView;
    this.imageDivider = imageDivider;
    this.ivPhotoCheckMark = ivPhotoCheckMark;
    this.root = root;
    this.rvImages = rvImages;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCreateAdImagesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageDivider;
      ImageView imageDivider = ViewBindings.findChildViewById(rootView, id);
      if (imageDivider == null) {
        break missingId;
      }

      id = R.id.ivPhotoCheckMark;
      ImageView ivPhotoCheckMark = ViewBindings.findChildViewById(rootView, id);
      if (ivPhotoCheckMark == null) {
        break missingId;
      }

      // Not looked up, so a missing id cannot come from here; id keeps the ivPhotoCheckMark value
      // until the rvImages lookup sets it.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.rvImages;
      RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
      if (rvImages == null) {
        break missingId;
      }

      return new LayoutCreateAdImagesBinding((ConstraintLayout) rootView, imageDivider,
          ivPhotoCheckMark, root, rvImages);
    }
    // Only reached through a break, so id names one of the three child lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
