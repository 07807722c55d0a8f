/*
 * Wraps a view tree whose root is a LinearLayoutCompat and keeps its required children in final
 * fields, so callers reach the publish button, price view, wallet label, status text and three
 * advert preview views without repeated lookups. The static bind method is the only way in. It
 * finds each child by id under the given root, stops at the first one that is absent and throws,
 * and otherwise hands every view to the constructor. The resulting object only holds references
 * and neither inflates nor changes any view.
 */
package tj.somon.somontj.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syverix.bazaraki.R;

import tj.somon.somontj.view.GridAdvertContainerView;
import tj.somon.somontj.view.PublishAdvertView;
import tj.somon.somontj.view.VacancyAdView;
import tj.somon.somontj.view.util.TariffPriceView;

public final class PublishRegularLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final Button btnPublishRegular;

  @NonNull
  public final PublishAdvertView regularAdView;

  /**
   * This is the same object as rootView, because bind fills it with the root itself rather than
   * with a looked-up child.
   */
  @NonNull
  public final LinearLayoutCompat regularBlock;

  @NonNull
  public final GridAdvertContainerView regularGridContainer;

  @NonNull
  public final VacancyAdView regularVacancy;

  @NonNull
  public final TariffPriceView spPaymentPrice;

  @NonNull
  public final TextView tvPaymentWalletLabel;

  @NonNull
  public final AppCompatTextView tvRegularServiceStatus;

  /**
   * Stores the references exactly as given, without checks; bind is what ensures that each one was
   * found.
   */
  public PublishRegularLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Button btnPublishRegular, @NonNull PublishAdvertView regularAdView,
      @NonNull LinearLayoutCompat regularBlock, @NonNull GridAdvertContainerView regularGridContainer,
      @NonNull VacancyAdView regularVacancy, @NonNull TariffPriceView spPaymentPrice,
      @NonNull TextView tvPaymentWalletLabel, @NonNull AppCompatTextView tvRegularServiceStatus) {
    this.rootView = rootView;
    this.btnPublishRegular = btnPublishRegular;
    this.regularAdView = regularAdView;
    this.regularBlock = regularBlock;
    this.regularGridContainer = regularGridContainer;
    this.regularVacancy = regularVacancy;
    this.spPaymentPrice = spPaymentPrice;
    this.tvPaymentWalletLabel = tvPaymentWalletLabel;
    this.tvRegularServiceStatus = tvRegularServiceStatus;
  }

  /**
   * Returns the outer LinearLayoutCompat, which is also regularBlock.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * rootView must be a LinearLayoutCompat that contains the six ids looked up below. Another root
   * type fails with ClassCastException at the cast, and a missing id fails with
   * NullPointerException.
   */
  @NonNull
  public static PublishRegularLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.btnPublishRegular;
      // findChildViewById returns null when nothing under the root has this id. Its generic result
      // is cast on assignment, so a view of another class throws ClassCastException here.
      Button btnPublishRegular = ViewBindings.findChildViewById(rootView, id);
      if (btnPublishRegular == null) {
        break missingId;
      }

      id = R.id.regularAdView;
      PublishAdvertView regularAdView = ViewBindings.findChildViewById(rootView, id);
      if (regularAdView == null) {
        break missingId;
      }

      // There is no lookup here, since the block is the root view; this step cannot fail and
      // leaves id unchanged.
      LinearLayoutCompat regularBlock = (LinearLayoutCompat) rootView;

      id = R.id.regularGridContainer;
      GridAdvertContainerView regularGridContainer = ViewBindings.findChildViewById(rootView, id);
      if (regularGridContainer == null) {
        break missingId;
      }

      id = R.id.regularVacancy;
      VacancyAdView regularVacancy = ViewBindings.findChildViewById(rootView, id);
      if (regularVacancy == null) {
        break missingId;
      }

      id = R.id.spPaymentPrice;
      TariffPriceView spPaymentPrice = ViewBindings.findChildViewById(rootView, id);
      if (spPaymentPrice == null) {
        break missingId;
      }

      id = R.id.tvPaymentWalletLabel;
      TextView tvPaymentWalletLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentWalletLabel == null) {
        break missingId;
      }

      id = R.id.tvRegularServiceStatus;
      AppCompatTextView tvRegularServiceStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvRegularServiceStatus == null) {
        break missingId;
      }

      return new PublishRegularLayoutBinding((LinearLayoutCompat) rootView, btnPublishRegular,
          regularAdView, regularBlock, regularGridContainer, regularVacancy, spPaymentPrice,
          tvPaymentWalletLabel, tvRegularServiceStatus);
    }
    // Reached only through a break, with id still holding the lookup that failed. For example, if
    // regularVacancy is absent, the message names that id even though the button, ad view and grid
    // container were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
