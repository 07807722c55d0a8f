/*
 * Binds a new-building listing card: a ConstraintLayout root holding three guidelines, two shaped
 * image views, a company logo and name, three RecyclerViews for images, labels and offers, a pager
 * indicator and several text fields. bind finds all fifteen children by ID in a fixed order. It
 * either returns a binding over them or throws, naming the first ID it could not find. Every field
 * is final and set once in the constructor, so a binding always reflects the views found when bind
 * ran.
 */
package tj.somon.somontj.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.syverix.bazaraki.R;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public final class ItemListingNewBuildingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final Guideline headerDivider;

  @NonNull
  public final ShapeableImageView headerShape;

  @NonNull
  public final ImageView iconCompanyLogo;

  @NonNull
  public final ShapeableImageView iconShape;

  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final ScrollingPagerIndicator rvIndicator;

  @NonNull
  public final RecyclerView rvLabels;

  @NonNull
  public final RecyclerView rvOffers;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final TextView textCompanyName;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final TextView textMoreOffers;

  @NonNull
  public final TextView textPlace;

  @NonNull
  public final TextView textTitle;

  /**
   * Takes the root plus the fifteen children in the same order as the fields. Several arguments
   * share a type (three Guidelines, three RecyclerViews, five TextViews), so swapping two of the
   * same type still compiles and silently assigns the wrong views.
   */
  public ItemListingNewBuildingBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline endGuideline, @NonNull Guideline headerDivider,
      @NonNull ShapeableImageView headerShape, @NonNull ImageView iconCompanyLogo,
      @NonNull ShapeableImageView iconShape, @NonNull RecyclerView rvImages,
      @NonNull ScrollingPagerIndicator rvIndicator, @NonNull RecyclerView rvLabels,
      @NonNull RecyclerView rvOffers, @NonNull Guideline startGuideline,
      @NonNull TextView textCompanyName, @NonNull TextView textDescription,
      @NonNull TextView textMoreOffers, @NonNull TextView textPlace, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.endGuideline = endGuideline;
    this.headerDivider = headerDivider;
    this.headerShape = headerShape;
    this.iconCompanyLogo = iconCompanyLogo;
    this.iconShape = iconShape;
    this.rvImages = rvImages;
    this.rvIndicator = rvIndicator;
    this.rvLabels = rvLabels;
    this.rvOffers = rvOffers;
    this.startGuideline = startGuideline;
    this.textCompanyName = textCompanyName;
    this.textDescription = textDescription;
    this.textMoreOffers = textMoreOffers;
    this.textPlace = textPlace;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups follow the alphabetical field order, not the on-screen layout. If headerShape and
   * textTitle are both absent, the search stops at headerShape, so only that ID is reported and
   * textTitle is never searched.
   */
  @NonNull
  public static ItemListingNewBuildingBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.endGuideline;
      // findChildViewById takes its type from the receiving variable. A view with this ID but a
      // different class therefore fails here with ClassCastException instead of breaking out as
      // missing.
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.headerDivider;
      Guideline headerDivider = ViewBindings.findChildViewById(rootView, id);
      if (headerDivider == null) {
        break missingId;
      }

      id = R.id.headerShape;
      ShapeableImageView headerShape = ViewBindings.findChildViewById(rootView, id);
      if (headerShape == null) {
        break missingId;
      }

      id = R.id.iconCompanyLogo;
      ImageView iconCompanyLogo = ViewBindings.findChildViewById(rootView, id);
      if (iconCompanyLogo == null) {
        break missingId;
      }

      id = R.id.iconShape;
      ShapeableImageView iconShape = ViewBindings.findChildViewById(rootView, id);
      if (iconShape == null) {
        break missingId;
      }

      id = R.id.rvImages;
      RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
      if (rvImages == null) {
        break missingId;
      }

      // The pager indicator is found on its own, separately from rvImages; nothing in bind links
      // the two, so pairing them is left to the caller.
      id = R.id.rvIndicator;
      ScrollingPagerIndicator rvIndicator = ViewBindings.findChildViewById(rootView, id);
      if (rvIndicator == null) {
        break missingId;
      }

      id = R.id.rvLabels;
      RecyclerView rvLabels = ViewBindings.findChildViewById(rootView, id);
      if (rvLabels == null) {
        break missingId;
      }

      // rvOffers and textMoreOffers are separate lookups, and either one missing aborts the whole
      // bind.
      id = R.id.rvOffers;
      RecyclerView rvOffers = ViewBindings.findChildViewById(rootView, id);
      if (rvOffers == null) {
        break missingId;
      }

      id = R.id.startGuideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.textCompanyName;
      TextView textCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (textCompanyName == null) {
        break missingId;
      }

      id = R.id.textDescription;
      TextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.textMoreOffers;
      TextView textMoreOffers = ViewBindings.findChildViewById(rootView, id);
      if (textMoreOffers == null) {
        break missingId;
      }

      id = R.id.textPlace;
      TextView textPlace = ViewBindings.findChildViewById(rootView, id);
      if (textPlace == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all fifteen lookups succeed, so a
      // wrong root type shows up as ClassCastException instead of a missing-view message.
      return new ItemListingNewBuildingBinding((ConstraintLayout) rootView, endGuideline,
          headerDivider, headerShape, iconCompanyLogo, iconShape, rvImages, rvIndicator, rvLabels,
          rvOffers, startGuideline, textCompanyName, textDescription, textMoreOffers, textPlace,
          textTitle);
    }
    // Control reaches this point only through a break, with id left at the ID that failed.
    // getResourceName turns it into package:type/name text for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
