/*
 * Holds typed references to the placeholder views of a shimmering loading row in a list of own
 * ads: a picture area and five text fields under a ShimmerFrameLayout root. bind checks the six
 * children by id in a fixed order. It either returns an instance holding all of them or throws
 * with the resource name of the first one missing. Unlike the new-building loading row, no child
 * slot reuses the root.
 */
package tj.somon.somontj.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.syverix.bazaraki.R;

public final class ItemMyAdLoadingBinding implements ViewBinding {
  @NonNull
  public final ShimmerFrameLayout rootView;

  @NonNull
  public final FrameLayout flPictureArea;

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

  /**
   * Stores the views without checks; only bind guarantees that each one was actually found.
   */
  public ItemMyAdLoadingBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull FrameLayout flPictureArea, @NonNull TextView tvPaymentStatus,
      @NonNull TextView tvPlace, @NonNull TextView tvPrice, @NonNull TextView tvStatus,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flPictureArea = flPictureArea;
    this.tvPaymentStatus = tvPaymentStatus;
    this.tvPlace = tvPlace;
    this.tvPrice = tvPrice;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyAdLoadingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Example: with tvPrice absent, the first three lookups succeed, id is R.id.tvPrice at the
    // break, and tvStatus and tvTitle are never searched.
    missingId: {
      id = R.id.flPictureArea;
      FrameLayout flPictureArea = ViewBindings.findChildViewById(rootView, id);
      if (flPictureArea == null) {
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

      return new ItemMyAdLoadingBinding((ShimmerFrameLayout) rootView, flPictureArea,
          tvPaymentStatus, tvPlace, tvPrice, tvStatus, tvTitle);
    }
    // Reached only through a break; getResourceName turns the int id into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
