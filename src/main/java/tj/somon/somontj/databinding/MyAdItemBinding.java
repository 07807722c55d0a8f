/*
 * Binds an item row: a ConstraintLayout root holding a picture area with an image, a nested
 * RecyclerView, and text views for title, price, place, status and payment status. Only bind is
 * offered, so the caller supplies an inflated root. bind finds all eight children by id and
 * returns a binding only if every one exists. Otherwise it throws a NullPointerException naming
 * the first one missing.
 */
package tj.somon.somontj.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.syverix.bazaraki.R;

public final class MyAdItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flPictureArea;

  @NonNull
  public final ShapeableImageView ivPictures;

  /**
   * Found by id like any other child; bind leaves its adapter and layout manager unset.
   */
  @NonNull
  public final RecyclerView rvPlacement;

  @NonNull
  public final TextView tvPaymentStatus;

  @NonNull
  public final TextView tvPlace;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  public MyAdItemBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flPictureArea,
      @NonNull ShapeableImageView ivPictures, @NonNull RecyclerView rvPlacement,
      @NonNull TextView tvPaymentStatus, @NonNull TextView tvPlace, @NonNull TextView tvPrice,
      @NonNull TextView tvStatus, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flPictureArea = flPictureArea;
    this.ivPictures = ivPictures;
    this.rvPlacement = rvPlacement;
    this.tvPaymentStatus = tvPaymentStatus;
    this.tvPlace = tvPlace;
    this.tvPrice = tvPrice;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyAdItemBinding bind(@NonNull View rootView) {
    // Tracks the id of the lookup in progress, so the code after the block can name the missing
    // view.
    int id;
    // Lookups run in field order, and the first null one breaks out of this block. With tvPlace
    // and tvTitle both absent, id ends as tvPlace's id, because tvPlace is checked fifth and
    // tvTitle eighth.
    missingId: {
      id = R.id.flPictureArea;
      FrameLayout flPictureArea = ViewBindings.findChildViewById(rootView, id);
      if (flPictureArea == null) {
        break missingId;
      }

      id = R.id.ivPictures;
      ShapeableImageView ivPictures = ViewBindings.findChildViewById(rootView, id);
      if (ivPictures == null) {
        break missingId;
      }

      id = R.id.rvPlacement;
      // findChildViewById returns null when no descendant has the id. A view with this id that is
      // not a RecyclerView makes the assignment throw ClassCastException.
      RecyclerView rvPlacement = ViewBindings.findChildViewById(rootView, id);
      if (rvPlacement == null) {
        break missingId;
      }

      id = R.id.tvPaymentStatus;
      TextView tvPaymentStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentStatus == null) {
        break missingId;
      }

      id = R.id.tvPlace;
      TextView tvPlace = ViewBindings.findChildViewById(rootView, id);
      if (tvPlace == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after all eight lookups pass, so a root of the wrong type throws
      // ClassCastException rather than the missing-view error.
      return new MyAdItemBinding((ConstraintLayout) rootView, flPictureArea, ivPictures,
          rvPlacement, tvPaymentStatus, tvPlace, tvPrice, tvStatus, tvTitle);
    }
    // getResourceName maps the numeric id to its package:type/entry resource name, and throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
