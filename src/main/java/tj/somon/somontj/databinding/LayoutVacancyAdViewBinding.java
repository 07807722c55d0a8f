/*
 * Wraps a vacancy listing row whose ConstraintLayout root holds a favorite checkbox, images,
 * several texts and a barrier. Only the three-argument inflate is offered, so callers always
 * choose a parent and whether to attach, and it then calls bind. bind resolves ten children by id
 * in order, throws on the first absent one, and otherwise builds the holder. The root and rootView
 * fields end up referring to the same object.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syverix.bazaraki.R;

public final class LayoutVacancyAdViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbFavorite;

  @NonNull
  public final ImageView emongoliaIcon;

  @NonNull
  public final ImageView iconCompanyLogo;

  /**
   * Same instance as rootView: bind fills it by casting the passed view, not by searching for an
   * id.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final TextView textPlace;

  @NonNull
  public final TextView textPremium;

  @NonNull
  public final TextView textViewed;

  /**
   * Barrier is a ConstraintLayout helper that draws nothing, but bind still requires it to be
   * present.
   */
  @NonNull
  public final Barrier topBarrier;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  public LayoutVacancyAdViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbFavorite, @NonNull ImageView emongoliaIcon,
      @NonNull ImageView iconCompanyLogo, @NonNull ConstraintLayout root,
      @NonNull TextView textDescription, @NonNull TextView textPlace,
      @NonNull TextView textPremium, @NonNull TextView textViewed, @NonNull Barrier topBarrier,
      @NonNull TextView tvPrice, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cbFavorite = cbFavorite;
    this.emongoliaIcon = emongoliaIcon;
    this.iconCompanyLogo = iconCompanyLogo;
    this.root = root;
    this.textDescription = textDescription;
    this.textPlace = textPlace;
    this.textPremium = textPremium;
    this.textViewed = textViewed;
    this.topBarrier = topBarrier;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVacancyAdViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only supplies layout params; when
    // attachToParent is true, addView needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_vacancy_ad_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVacancyAdViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Ten lookups run in field order, and the first missing child decides which id the exception
    // reports.
    missingId: {
      id = R.id.cbFavorite;
      CheckBox cbFavorite = ViewBindings.findChildViewById(rootView, id);
      if (cbFavorite == null) {
        break missingId;
      }

      id = R.id.emongoliaIcon;
      ImageView emongoliaIcon = ViewBindings.findChildViewById(rootView, id);
      if (emongoliaIcon == null) {
        break missingId;
      }

      id = R.id.iconCompanyLogo;
      ImageView iconCompanyLogo = ViewBindings.findChildViewById(rootView, id);
      if (iconCompanyLogo == null) {
        break missingId;
      }

      // This cast runs after the first three lookups, so a root that is not a ConstraintLayout
      // fails here with ClassCastException, provided those three children exist. No id is
      // involved, so it can never reach the missing-id path.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.textDescription;
      TextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.textPlace;
      TextView textPlace = ViewBindings.findChildViewById(rootView, id);
      if (textPlace == null) {
        break missingId;
      }

      id = R.id.textPremium;
      TextView textPremium = ViewBindings.findChildViewById(rootView, id);
      if (textPremium == null) {
        break missingId;
      }

      id = R.id.textViewed;
      TextView textViewed = ViewBindings.findChildViewById(rootView, id);
      if (textViewed == null) {
        break missingId;
      }

      id = R.id.topBarrier;
      Barrier topBarrier = ViewBindings.findChildViewById(rootView, id);
      if (topBarrier == null) {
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

      // rootView is cast again and passed alongside root, so both fields hold the same
      // ConstraintLayout.
      return new LayoutVacancyAdViewBinding((ConstraintLayout) rootView, cbFavorite, emongoliaIcon,
          iconCompanyLogo, root, textDescription, textPlace, textPremium, textViewed, topBarrier,
          tvPrice, tvTitle);
    }
    // Reached only through a break; id then holds the id of the first child that was not found,
    // and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
