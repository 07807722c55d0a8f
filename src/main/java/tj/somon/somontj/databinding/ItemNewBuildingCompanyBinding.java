/*
 * Binds a company row: a logo image, a swipe icon, a RecyclerView of images, a Guideline, and
 * TextViews for place, price, square meters and title, all under a ConstraintLayout root. bind
 * resolves these eight children by id in declaration order and passes them to the constructor with
 * the root. The first child it cannot find aborts the whole bind with a NullPointerException that
 * names it.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.syverix.bazaraki.R;

public final class ItemNewBuildingCompanyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView iconLogo;

  @NonNull
  public final ImageView iconSwipe;

  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final TextView textPlace;

  @NonNull
  public final TextView textPrice;

  @NonNull
  public final TextView textSquareMeters;

  @NonNull
  public final TextView textTitle;

  /**
   * Assigns the nine references unchanged. rootView is the object bind received, cast to
   * ConstraintLayout.
   */
  public ItemNewBuildingCompanyBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView iconLogo, @NonNull ImageView iconSwipe,
      @NonNull RecyclerView rvImages, @NonNull Guideline startGuideline,
      @NonNull TextView textPlace, @NonNull TextView textPrice,
      @NonNull TextView textSquareMeters, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.iconLogo = iconLogo;
    this.iconSwipe = iconSwipe;
    this.rvImages = rvImages;
    this.startGuideline = startGuideline;
    this.textPlace = textPlace;
    this.textPrice = textPrice;
    this.textSquareMeters = textSquareMeters;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewBuildingCompanyBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks to the statement after this block with id left set to the view that
    // was missing.
    missingId: {
      id = R.id.iconLogo;
      SimpleDraweeView iconLogo = ViewBindings.findChildViewById(rootView, id);
      if (iconLogo == null) {
        break missingId;
      }

      id = R.id.iconSwipe;
      ImageView iconSwipe = ViewBindings.findChildViewById(rootView, id);
      if (iconSwipe == null) {
        break missingId;
      }

      id = R.id.rvImages;
      RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
      if (rvImages == null) {
        break missingId;
      }

      id = R.id.startGuideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.textPlace;
      TextView textPlace = ViewBindings.findChildViewById(rootView, id);
      if (textPlace == null) {
        break missingId;
      }

      id = R.id.textPrice;
      TextView textPrice = ViewBindings.findChildViewById(rootView, id);
      if (textPrice == null) {
        break missingId;
      }

      id = R.id.textSquareMeters;
      TextView textSquareMeters = ViewBindings.findChildViewById(rootView, id);
      if (textSquareMeters == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      return new ItemNewBuildingCompanyBinding((ConstraintLayout) rootView, iconLogo, iconSwipe,
          rvImages, startGuideline, textPlace, textPrice, textSquareMeters, textTitle);
    }
    // Example: if iconLogo and textTitle are both absent, the first step breaks at once, so the
    // message names iconLogo and textTitle is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
