/*
 * Holds typed references to every child of the layout_publish_advert layout: a ConstraintLayout
 * root with image and attribute lists, a pager indicator, price, title and description texts, a
 * favorite checkbox, labels and an embedded top-action bar. inflate builds the view tree without
 * attaching it, optionally adds it to the parent, and then passes it to bind. bind resolves each
 * child by id in a fixed order and either constructs the binding from all of them or throws for
 * the first id it cannot find. The top-action bar is exposed as a ListingTopActionBinding, not a
 * raw view.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syverix.bazaraki.R;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

/**
 * Instances come from bind, or from inflate through bind, which guarantees every field was found
 * in the same view tree. The constructor itself stores whatever references it receives without
 * checking them.
 */
public final class LayoutPublishAdvertBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbFavorite;

  @NonNull
  public final AppCompatTextView fullReport;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final AppCompatImageView imageTypeLabel;

  @NonNull
  public final LinearLayoutCompat inCreditArea;

  @NonNull
  public final View labelBorder;

  @NonNull
  public final AppCompatTextView newInStock;

  @NonNull
  public final AppCompatTextView newToOrder;

  @NonNull
  public final Flow priceBlock;

  @NonNull
  public final RecyclerView rvFeatureAttributes;

  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final ScrollingPagerIndicator rvIndicator;

  @NonNull
  public final AppCompatTextView textCreditRate;

  @NonNull
  public final AppCompatTextView textDelivery;

  @NonNull
  public final AppCompatTextView textInCredit;

  @NonNull
  public final AppCompatTextView textOnlineViewing;

  @NonNull
  public final AppCompatTextView textPhoneVerified;

  @NonNull
  public final TextView textPlace;

  @NonNull
  public final AppCompatTextView textVirtualPlan;

  /**
   * Holds a binding object for the included top-action layout rather than a View. Its children are
   * reached through this object's own fields, and its root view is the one found under
   * R.id.topActions.
   */
  @NonNull
  public final ListingTopActionBinding topActions;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvOldPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  /**
   * Each argument is stored unchanged. The order of parameters must match the argument list at the
   * end of bind, because several neighbouring parameters share a type and a swap would compile
   * silently.
   */
  public LayoutPublishAdvertBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbFavorite, @NonNull AppCompatTextView fullReport,
      @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineRight,
      @NonNull AppCompatImageView imageTypeLabel, @NonNull LinearLayoutCompat inCreditArea,
      @NonNull View labelBorder, @NonNull AppCompatTextView newInStock,
      @NonNull AppCompatTextView newToOrder, @NonNull Flow priceBlock,
      @NonNull RecyclerView rvFeatureAttributes, @NonNull RecyclerView rvImages,
      @NonNull ScrollingPagerIndicator rvIndicator, @NonNull AppCompatTextView textCreditRate,
      @NonNull AppCompatTextView textDelivery, @NonNull AppCompatTextView textInCredit,
      @NonNull AppCompatTextView textOnlineViewing,
      @NonNull AppCompatTextView textPhoneVerified, @NonNull TextView textPlace,
      @NonNull AppCompatTextView textVirtualPlan, @NonNull ListingTopActionBinding topActions,
      @NonNull TextView tvDescription, @NonNull TextView tvOldPrice, @NonNull TextView tvPrice,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cbFavorite = cbFavorite;
    this.fullReport = fullReport;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.imageTypeLabel = imageTypeLabel;
    this.inCreditArea = inCreditArea;
    this.labelBorder = labelBorder;
    this.newInStock = newInStock;
    this.newToOrder = newToOrder;
    this.priceBlock = priceBlock;
    this.rvFeatureAttributes = rvFeatureAttributes;
    this.rvImages = rvImages;
    this.rvIndicator = rvIndicator;
    this.textCreditRate = textCreditRate;
    this.textDelivery = textDelivery;
    this.textInCredit = textInCredit;
    this.textOnlineViewing = textOnlineViewing;
    this.textPhoneVerified = textPhoneVerified;
    this.textPlace = textPlace;
    this.textVirtualPlan = textVirtualPlan;
    this.topActions = topActions;
    this.tvDescription = tvDescription;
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
  public static LayoutPublishAdvertBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the inflater never attaches the view itself. The
    // parent is still used to produce layout params of the right type for the inflated root.
    View root = inflater.inflate(R.layout.layout_publish_advert, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException. When it is false, parent may be null and the root stays detached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * ViewBindings.findChildViewById searches the descendants of rootView but not rootView itself,
   * so a root that carries one of these ids does not satisfy the lookup. Views are resolved in the
   * order written, and only the first missing one is reported.
   */
  @NonNull
  public static LayoutPublishAdvertBinding bind(@NonNull View rootView) {
    // id always holds the identifier of the most recent lookup. That is how the code after the
    // labeled block knows which view was missing without any extra flag.
    int id;
    // Example: if cbFavorite and fullReport are found but guidelineLeft is not, the break leaves
    // id equal to R.id.guidelineLeft. The exception then names that id, and none of the later
    // lookups run.
    missingId: {
      id = R.id.cbFavorite;
      CheckBox cbFavorite = ViewBindings.findChildViewById(rootView, id);
      if (cbFavorite == null) {
        break missingId;
      }

      id = R.id.fullReport;
      AppCompatTextView fullReport = ViewBindings.findChildViewById(rootView, id);
      if (fullReport == null) {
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
      AppCompatImageView imageTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (imageTypeLabel == null) {
        break missingId;
      }

      id = R.id.inCreditArea;
      LinearLayoutCompat inCreditArea = ViewBindings.findChildViewById(rootView, id);
      if (inCreditArea == null) {
        break missingId;
      }

      id = R.id.labelBorder;
      View labelBorder = ViewBindings.findChildViewById(rootView, id);
      if (labelBorder == null) {
        break missingId;
      }

      id = R.id.newInStock;
      AppCompatTextView newInStock = ViewBindings.findChildViewById(rootView, id);
      if (newInStock == null) {
        break missingId;
      }

      id = R.id.newToOrder;
      AppCompatTextView newToOrder = ViewBindings.findChildViewById(rootView, id);
      if (newToOrder == null) {
        break missingId;
      }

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

      id = R.id.textCreditRate;
      AppCompatTextView textCreditRate = ViewBindings.findChildViewById(rootView, id);
      if (textCreditRate == null) {
        break missingId;
      }

      id = R.id.textDelivery;
      AppCompatTextView textDelivery = ViewBindings.findChildViewById(rootView, id);
      if (textDelivery == null) {
        break missingId;
      }

      id = R.id.textInCredit;
      AppCompatTextView textInCredit = ViewBindings.findChildViewById(rootView, id);
      if (textInCredit == null) {
        break missingId;
      }

      id = R.id.textOnlineViewing;
      AppCompatTextView textOnlineViewing = ViewBindings.findChildViewById(rootView, id);
      if (textOnlineViewing == null) {
        break missingId;
      }

      id = R.id.textPhoneVerified;
      AppCompatTextView textPhoneVerified = ViewBindings.findChildViewById(rootView, id);
      if (textPhoneVerified == null) {
        break missingId;
      }

      id = R.id.textPlace;
      TextView textPlace = ViewBindings.findChildViewById(rootView, id);
      if (textPlace == null) {
        break missingId;
      }

      id = R.id.textVirtualPlan;
      AppCompatTextView textVirtualPlan = ViewBindings.findChildViewById(rootView, id);
      if (textVirtualPlan == null) {
        break missingId;
      }

      id = R.id.topActions;
      // The include is first found as a plain View, because only its id is known at this level.
      // The typed children come from binding it separately on the next line.
      View topActions = ViewBindings.findChildViewById(rootView, id);
      if (topActions == null) {
        break missingId;
      }
      // Binding the nested layout happens in the middle of the sequence, so any failure it raises
      // occurs before tvDescription and the later views are looked up.
      ListingTopActionBinding binding_topActions = ListingTopActionBinding.bind(topActions);

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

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

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every child has been found. A root of
      // another type therefore throws ClassCastException rather than the missing-view exception.
      return new LayoutPublishAdvertBinding((ConstraintLayout) rootView, cbFavorite, fullReport,
          guidelineLeft, guidelineRight, imageTypeLabel, inCreditArea, labelBorder, newInStock,
          newToOrder, priceBlock, rvFeatureAttributes, rvImages, rvIndicator, textCreditRate,
          textDelivery, textInCredit, textOnlineViewing, textPhoneVerified, textPlace,
          textVirtualPlan, binding_topActions, tvDescription, tvOldPrice, tvPrice, tvTitle);
    }
    // The id reaches this point only through a break, so it always belongs to a view that was
    // searched for and not found.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException carrying the resource name. Code that
    // catches exceptions around bind sees this type, not a resource or state exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
