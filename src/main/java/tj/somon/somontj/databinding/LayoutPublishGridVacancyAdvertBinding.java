/*
 * Holds typed references to the children of the layout_publish_grid_vacancy_advert layout: a
 * ConstraintLayout root with an image area, logo, stub image, viewed marker, type label, price
 * block, place, prices, title and a favorite checkbox. inflate builds the view tree without
 * attaching it, adds it to the parent on request, and passes it to bind. bind looks up each child
 * by id in declaration order and throws for the first one missing, so a returned binding always
 * has all fields set.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.syverix.bazaraki.R;

public final class LayoutPublishGridVacancyAdvertBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbFavorite;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final FrameLayout imageArea;

  @NonNull
  public final ImageView imageIsViewed;

  @NonNull
  public final ImageView imageLogo;

  /**
   * A Fresco SimpleDraweeView, so images shown here are loaded through Fresco's drawee pipeline
   * rather than set directly like the plain ImageView fields.
   */
  @NonNull
  public final SimpleDraweeView imageStub;

  @NonNull
  public final ImageView imageTypeLabel;

  @NonNull
  public final View labelBorder;

  @NonNull
  public final Flow priceBlock;

  @NonNull
  public final TextView textPlace;

  @NonNull
  public final TextView tvOldPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters are stored as given. Several neighbours share the ImageView or TextView type, so
   * the argument order in bind must stay aligned with this list.
   */
  public LayoutPublishGridVacancyAdvertBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbFavorite, @NonNull Guideline guidelineLeft,
      @NonNull Guideline guidelineRight, @NonNull FrameLayout imageArea,
      @NonNull ImageView imageIsViewed, @NonNull ImageView imageLogo,
      @NonNull SimpleDraweeView imageStub, @NonNull ImageView imageTypeLabel,
      @NonNull View labelBorder, @NonNull Flow priceBlock, @NonNull TextView textPlace,
      @NonNull TextView tvOldPrice, @NonNull TextView tvPrice, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cbFavorite = cbFavorite;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.imageArea = imageArea;
    this.imageIsViewed = imageIsViewed;
    this.imageLogo = imageLogo;
    this.imageStub = imageStub;
    this.imageTypeLabel = imageTypeLabel;
    this.labelBorder = labelBorder;
    this.priceBlock = priceBlock;
    this.textPlace = textPlace;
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
  public static LayoutPublishGridVacancyAdvertBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets the parent supply layout params while the decision
    // to add the view is made on the next line. A true attachToParent with a null parent fails in
    // addView.
    View root = inflater.inflate(R.layout.layout_publish_grid_vacancy_advert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPublishGridVacancyAdvertBinding bind(@NonNull View rootView) {
    int id;
    // For example, if imageArea is found but imageIsViewed is not, the break leaves id as
    // R.id.imageIsViewed. The message then names imageIsViewed, and imageLogo and later views are
    // never checked.
    missingId: {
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

      id = R.id.imageArea;
      FrameLayout imageArea = ViewBindings.findChildViewById(rootView, id);
      if (imageArea == null) {
        break missingId;
      }

      id = R.id.imageIsViewed;
      ImageView imageIsViewed = ViewBindings.findChildViewById(rootView, id);
      if (imageIsViewed == null) {
        break missingId;
      }

      id = R.id.imageLogo;
      ImageView imageLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageLogo == null) {
        break missingId;
      }

      id = R.id.imageStub;
      SimpleDraweeView imageStub = ViewBindings.findChildViewById(rootView, id);
      if (imageStub == null) {
        break missingId;
      }

      id = R.id.imageTypeLabel;
      ImageView imageTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (imageTypeLabel == null) {
        break missingId;
      }

      id = R.id.labelBorder;
      View labelBorder = ViewBindings.findChildViewById(rootView, id);
      if (labelBorder == null) {
        break missingId;
      }

      id = R.id.priceBlock;
      Flow priceBlock = ViewBindings.findChildViewById(rootView, id);
      if (priceBlock == null) {
        break missingId;
      }

      id = R.id.textPlace;
      TextView textPlace = ViewBindings.findChildViewById(rootView, id);
      if (textPlace == null) {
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

      // The cast to ConstraintLayout happens after all lookups succeed. A root of another type
      // raises ClassCastException only when every child was present.
      return new LayoutPublishGridVacancyAdvertBinding((ConstraintLayout) rootView, cbFavorite,
          guidelineLeft, guidelineRight, imageArea, imageIsViewed, imageLogo, imageStub,
          imageTypeLabel, labelBorder, priceBlock, textPlace, tvOldPrice, tvPrice, tvTitle);
    }
    // getResourceName turns the numeric id into a readable package:type/entry string for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
