/*
 * Gives typed access to an advert listing layout rooted at a ConstraintLayout. Its views include a
 * favourite checkbox, guidelines, labels, price and credit texts, image and attribute lists with a
 * pager indicator, and two included sub-layouts. inflate passes the inflated root to bind, which
 * resolves each id in a fixed order. bind either returns a binding with all twenty fields set or
 * throws a NullPointerException naming the first id it could not find. The included blocks at
 * listing_item_top_block and topActions are wrapped in their own binding classes as soon as their
 * views are found, before later lookups run.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

import tj.somon.somontj.R;

public final class LayoutAdvertBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbFavorite;

  /**
   * A Guideline is a ConstraintLayout helper view that positions constraints and draws nothing,
   * yet bind still requires it to exist.
   */
  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final ImageView imageTypeLabel;

  @NonNull
  public final LinearLayout inCreditArea;

  /**
   * Typed as a plain View, so the layout can use any view class for this id without breaking the
   * lookup.
   */
  @NonNull
  public final View labelBorder;

  /**
   * Binding for the sub-layout included under R.id.listing_item_top_block; the field name is the
   * camel-case form of that id.
   */
  @NonNull
  public final ListingItemTopBlockBinding listingItemTopBlock;

  /**
   * A Flow is a ConstraintLayout virtual helper that arranges the views it references; it is found
   * by id like a regular child.
   */
  @NonNull
  public final Flow priceBlock;

  @NonNull
  public final RecyclerView rvFeatureAttributes;

  @NonNull
  public final RecyclerView rvImages;

  /**
   * A pager indicator from the scrollingpagerindicator library, located by R.id.rvIndicator; bind
   * only finds it and does not attach it to any RecyclerView.
   */
  @NonNull
  public final ScrollingPagerIndicator rvIndicator;

  @NonNull
  public final RecyclerView rvLabelList;

  @NonNull
  public final TextView textCreditRate;

  @NonNull
  public final TextView textInCredit;

  @NonNull
  public final TextView textIsViewed;

  @NonNull
  public final TextView textPlace;

  /**
   * Binding for the sub-layout included under R.id.topActions.
   */
  @NonNull
  public final ListingTopActionBinding topActions;

  @NonNull
  public final TextView tvOldPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  private LayoutAdvertBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbFavorite,
      @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineRight,
      @NonNull ImageView imageTypeLabel, @NonNull LinearLayout inCreditArea,
      @NonNull View labelBorder, @NonNull ListingItemTopBlockBinding listingItemTopBlock,
      @NonNull Flow priceBlock, @NonNull RecyclerView rvFeatureAttributes,
      @NonNull RecyclerView rvImages, @NonNull ScrollingPagerIndicator rvIndicator,
      @NonNull RecyclerView rvLabelList, @NonNull TextView textCreditRate,
      @NonNull TextView textInCredit, @NonNull TextView textIsViewed, @NonNull TextView textPlace,
      @NonNull ListingTopActionBinding topActions, @NonNull TextView tvOldPrice,
      @NonNull TextView tvPrice, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cbFavorite = cbFavorite;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.imageTypeLabel = imageTypeLabel;
    this.inCreditArea = inCreditArea;
    this.labelBorder = labelBorder;
    this.listingItemTopBlock = listingItemTopBlock;
    this.priceBlock = priceBlock;
    this.rvFeatureAttributes = rvFeatureAttributes;
    this.rvImages = rvImages;
    this.rvIndicator = rvIndicator;
    this.rvLabelList = rvLabelList;
    this.textCreditRate = textCreditRate;
    this.textInCredit = textInCredit;
    this.textIsViewed = textIsViewed;
    this.textPlace = textPlace;
    this.topActions = topActions;
    this.tvOldPrice = tvOldPrice;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdvertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdvertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the ConstraintLayout root that bind casts;
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.layout_advert, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here, before bind
      // runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdvertBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The order of these checks decides the reported id, from cbFavorite first to tvTitle last.
      // For example, a layout missing both textCreditRate and tvTitle reports textCreditRate.
      id = R.id.cbFavorite;
      CheckBox cbFavorite = ViewBindings.findChildViewById(rootView, id);
      if (cbFavorite == null) {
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

      id = R.id.imageTypeLabel;
      ImageView imageTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (imageTypeLabel == null) {
        break missingId;
      }

      id = R.id.inCreditArea;
      LinearLayout inCreditArea = ViewBindings.findChildViewById(rootView, id);
      if (inCreditArea == null) {
        break missingId;
      }

      id = R.id.labelBorder;
      View labelBorder = ViewBindings.findChildViewById(rootView, id);
      if (labelBorder == null) {
        break missingId;
      }

      id = R.id.listing_item_top_block;
      // Looked up as a plain View because only its id matters here; the view is then handed to
      // ListingItemTopBlockBinding.bind.
      View listing_item_top_block = ViewBindings.findChildViewById(rootView, id);
      if (listing_item_top_block == null) {
        break missingId;
      }
      // Runs before priceBlock and the later views are looked up, so if the nested bind throws,
      // that exception surfaces ahead of any missing view further down this list.
      ListingItemTopBlockBinding binding_listingItemTopBlock = ListingItemTopBlockBinding.bind(listing_item_top_block);

      id = R.id.priceBlock;
      Flow priceBlock = ViewBindings.findChildViewById(rootView, id);
      if (priceBlock == null) {
        break missingId;
      }

      id = R.id.rvFeatureAttributes;
      RecyclerView rvFeatureAttributes = ViewBindings.findChildViewById(rootView, id);
      if (rvFeatureAttributes == null) {
        break missingId;
      }

      id = R.id.rvImages;
      RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
      if (rvImages == null) {
        break missingId;
      }

      id = R.id.rvIndicator;
      ScrollingPagerIndicator rvIndicator = ViewBindings.findChildViewById(rootView, id);
      if (rvIndicator == null) {
        break missingId;
      }

      id = R.id.rvLabelList;
      RecyclerView rvLabelList = ViewBindings.findChildViewById(rootView, id);
      if (rvLabelList == null) {
        break missingId;
      }

      id = R.id.textCreditRate;
      TextView textCreditRate = ViewBindings.findChildViewById(rootView, id);
      if (textCreditRate == null) {
        break missingId;
      }

      id = R.id.textInCredit;
      TextView textInCredit = ViewBindings.findChildViewById(rootView, id);
      if (textInCredit == null) {
        break missingId;
      }

      id = R.id.textIsViewed;
      TextView textIsViewed = ViewBindings.findChildViewById(rootView, id);
      if (textIsViewed == null) {
        break missingId;
      }

      // textPlace, tvPrice and tvTitle take ids from com.syverix.bazaraki.R, while the other ids
      // here come from tj.somon.somontj.R.
      id = com.syverix.bazaraki.R.id.textPlace;
      TextView textPlace = ViewBindings.findChildViewById(rootView, id);
      if (textPlace == null) {
        break missingId;
      }

      id = R.id.topActions;
      View topActions = ViewBindings.findChildViewById(rootView, id);
      if (topActions == null) {
        break missingId;
      }
      // The nested binding for topActions is created between the textPlace and tvOldPrice lookups,
      // with the same ordering effect on which failure surfaces first.
      ListingTopActionBinding binding_topActions = ListingTopActionBinding.bind(topActions);

      id = R.id.tvOldPrice;
      TextView tvOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOldPrice == null) {
        break missingId;
      }

      id = com.syverix.bazaraki.R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = com.syverix.bazaraki.R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All twenty views were found by this point; the root must be a ConstraintLayout, otherwise
      // the cast throws a ClassCastException.
      return new LayoutAdvertBinding((ConstraintLayout) rootView, cbFavorite, guidelineLeft,
          guidelineRight, imageTypeLabel, inCreditArea, labelBorder, binding_listingItemTopBlock,
          priceBlock, rvFeatureAttributes, rvImages, rvIndicator, rvLabelList, textCreditRate,
          textInCredit, textIsViewed, textPlace, binding_topActions, tvOldPrice, tvPrice, tvTitle);
    }
    // id holds the last value assigned before the break, which belongs to the first failing
    // lookup. getResourceName expands it to package:id/name and throws Resources.NotFoundException
    // if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
