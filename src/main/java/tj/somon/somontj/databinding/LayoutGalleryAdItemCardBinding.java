/*
 * Inflates and binds a layout whose ConstraintLayout root holds a thumbnail inside a CardView, a
 * FlexboxLayout block and a LinearLayout block with two texts, a plain border View, and a nested
 * section that gets its own binding. inflate creates the tree and passes the root to bind. bind
 * finds each child by id in a fixed order and stops at the first one missing. The top-actions
 * child is not kept as a plain view; it is turned into a ListingTopActionBinding, so that nested
 * layout is bound along with this one.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.syverix.bazaraki.R;

public final class LayoutGalleryAdItemCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivThumbnail;

  @NonNull
  public final View labelBorder;

  @NonNull
  public final CardView previewBlock;

  @NonNull
  public final LinearLayout priceBlock;

  /**
   * Same object as rootView, because bind reuses the cast root for this field.
   */
  @NonNull
  public final ConstraintLayout rlItem;

  @NonNull
  public final FlexboxLayout titleBlock;

  /**
   * Built by ListingTopActionBinding.bind from the view with id topActions rather than holding
   * that view directly.
   */
  @NonNull
  public final ListingTopActionBinding topActions;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  public LayoutGalleryAdItemCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivThumbnail, @NonNull View labelBorder, @NonNull CardView previewBlock,
      @NonNull LinearLayout priceBlock, @NonNull ConstraintLayout rlItem,
      @NonNull FlexboxLayout titleBlock, @NonNull ListingTopActionBinding topActions,
      @NonNull TextView tvPrice, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivThumbnail = ivThumbnail;
    this.labelBorder = labelBorder;
    this.previewBlock = previewBlock;
    this.priceBlock = priceBlock;
    this.rlItem = rlItem;
    this.titleBlock = titleBlock;
    this.topActions = topActions;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGalleryAdItemCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding afterwards makes bind receive the card root rather than
    // parent. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_gallery_ad_item_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGalleryAdItemCardBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so the code after the block can name whichever view was
    // missing.
    int id;
    missingId: {
      id = R.id.ivThumbnail;
      ImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = R.id.labelBorder;
      View labelBorder = ViewBindings.findChildViewById(rootView, id);
      if (labelBorder == null) {
        break missingId;
      }

      id = R.id.previewBlock;
      CardView previewBlock = ViewBindings.findChildViewById(rootView, id);
      if (previewBlock == null) {
        break missingId;
      }

      id = R.id.priceBlock;
      LinearLayout priceBlock = ViewBindings.findChildViewById(rootView, id);
      if (priceBlock == null) {
        break missingId;
      }

      // The root is reused as rlItem, so the cast sits between lookups. A root that is not a
      // ConstraintLayout throws ClassCastException only after the first four children were found;
      // otherwise the missing-view exception comes first.
      ConstraintLayout rlItem = (ConstraintLayout) rootView;

      id = R.id.titleBlock;
      FlexboxLayout titleBlock = ViewBindings.findChildViewById(rootView, id);
      if (titleBlock == null) {
        break missingId;
      }

      id = R.id.topActions;
      // Looked up as a plain View, and its null check runs before the nested bind, so a missing
      // section is reported under this id.
      View topActions = ViewBindings.findChildViewById(rootView, id);
      if (topActions == null) {
        break missingId;
      }
      ListingTopActionBinding binding_topActions = ListingTopActionBinding.bind(topActions);

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutGalleryAdItemCardBinding((ConstraintLayout) rootView, ivThumbnail,
          labelBorder, previewBlock, priceBlock, rlItem, titleBlock, binding_topActions, tvPrice,
          tvTitle);
    }
    // Example: if ivThumbnail, labelBorder and previewBlock exist but priceBlock does not, id is
    // R.id.priceBlock and the message gives that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
