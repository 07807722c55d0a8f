/*
 * Wraps a gallery item layout and finds each named child view once, so callers reach the views
 * through final fields instead of repeated lookups. The static bind walks a fixed list of IDs
 * under the given root. It stops at the first ID it cannot find and reports it by resource name;
 * if every ID is found, it builds the binding. The root is used twice, as rootView and as rlItem,
 * so both fields hold the same object.
 */
package tj.somon.somontj.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.syverix.bazaraki.R;

public final class ItemGalleryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView emongoliaIcon;

  @NonNull
  public final ImageView ivRatingStar;

  @NonNull
  public final SimpleDraweeView ivThumbnail;

  @NonNull
  public final LinearLayout ratingBlock;

  @NonNull
  public final ConstraintLayout rlItem;

  @NonNull
  public final TextView tvOldPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRating;

  @NonNull
  public final TextView tvReviewsCount;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the views exactly as given. bind passes one root object for both rootView and rlItem,
   * so code that changes one changes the other.
   */
  public ItemGalleryBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView emongoliaIcon,
      @NonNull ImageView ivRatingStar, @NonNull SimpleDraweeView ivThumbnail,
      @NonNull LinearLayout ratingBlock, @NonNull ConstraintLayout rlItem,
      @NonNull TextView tvOldPrice, @NonNull TextView tvPrice, @NonNull TextView tvRating,
      @NonNull TextView tvReviewsCount, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.emongoliaIcon = emongoliaIcon;
    this.ivRatingStar = ivRatingStar;
    this.ivThumbnail = ivThumbnail;
    this.ratingBlock = ratingBlock;
    this.rlItem = rlItem;
    this.tvOldPrice = tvOldPrice;
    this.tvPrice = tvPrice;
    this.tvRating = tvRating;
    this.tvReviewsCount = tvReviewsCount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Checks the IDs in the order written, from emongoliaIcon to tvTitle, and drops any views
   * already found if one fails. If ivThumbnail and tvTitle are both absent, the search breaks at
   * ivThumbnail, so only that ID is named in the message.
   */
  @NonNull
  public static ItemGalleryBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.emongoliaIcon;
      ImageView emongoliaIcon = ViewBindings.findChildViewById(rootView, id);
      if (emongoliaIcon == null) {
        break missingId;
      }

      id = R.id.ivRatingStar;
      ImageView ivRatingStar = ViewBindings.findChildViewById(rootView, id);
      if (ivRatingStar == null) {
        break missingId;
      }

      id = R.id.ivThumbnail;
      SimpleDraweeView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = R.id.ratingBlock;
      LinearLayout ratingBlock = ViewBindings.findChildViewById(rootView, id);
      if (ratingBlock == null) {
        break missingId;
      }

      // rlItem is not looked up because it is the root itself, so it can never be the missing
      // view. This cast throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout rlItem = (ConstraintLayout) rootView;

      id = R.id.tvOldPrice;
      TextView tvOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOldPrice == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvRating;
      TextView tvRating = ViewBindings.findChildViewById(rootView, id);
      if (tvRating == null) {
        break missingId;
      }

      id = R.id.tvReviewsCount;
      TextView tvReviewsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewsCount == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemGalleryBinding((ConstraintLayout) rootView, emongoliaIcon, ivRatingStar,
          ivThumbnail, ratingBlock, rlItem, tvOldPrice, tvPrice, tvRating, tvReviewsCount,
          tvTitle);
    }
    // Reached only through a break. id still holds the last ID tried, and getResourceName turns it
    // into its package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
