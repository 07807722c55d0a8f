/*
 * Wraps a view tree whose root is a LinearLayoutCompat and keeps its required children in final
 * fields: publish and reject buttons, a price view, a wallet label, status and waiting-transaction
 * texts, and three advert preview views. The static bind method looks each child up by id in a
 * fixed order and throws at the first one that is absent; otherwise it passes all of them to the
 * constructor. The object only holds the references, and every caller shares the same view
 * instances that the root owns.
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

public final class PublishTopLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final Button btnPublishTop;

  @NonNull
  public final Button btnRejectTop;

  @NonNull
  public final TariffPriceView spTopPrice;

  @NonNull
  public final PublishAdvertView topAdView;

  /**
   * This is the same object as rootView, because bind assigns the root itself here instead of
   * looking up a child.
   */
  @NonNull
  public final LinearLayoutCompat topBlock;

  @NonNull
  public final GridAdvertContainerView topGridContainer;

  @NonNull
  public final VacancyAdView topVacancy;

  @NonNull
  public final TextView tvTopPaymentWalletLabel;

  @NonNull
  public final AppCompatTextView tvTopServiceStatus;

  @NonNull
  public final AppCompatTextView tvTopWaitingTransaction;

  /**
   * Stores the references as given, without checks; bind supplies views that it has already found.
   */
  public PublishTopLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Button btnPublishTop, @NonNull Button btnRejectTop,
      @NonNull TariffPriceView spTopPrice, @NonNull PublishAdvertView topAdView,
      @NonNull LinearLayoutCompat topBlock, @NonNull GridAdvertContainerView topGridContainer,
      @NonNull VacancyAdView topVacancy, @NonNull TextView tvTopPaymentWalletLabel,
      @NonNull AppCompatTextView tvTopServiceStatus,
      @NonNull AppCompatTextView tvTopWaitingTransaction) {
    this.rootView = rootView;
    this.btnPublishTop = btnPublishTop;
    this.btnRejectTop = btnRejectTop;
    this.spTopPrice = spTopPrice;
    this.topAdView = topAdView;
    this.topBlock = topBlock;
    this.topGridContainer = topGridContainer;
    this.topVacancy = topVacancy;
    this.tvTopPaymentWalletLabel = tvTopPaymentWalletLabel;
    this.tvTopServiceStatus = tvTopServiceStatus;
    this.tvTopWaitingTransaction = tvTopWaitingTransaction;
  }

  /**
   * Returns the outer LinearLayoutCompat, the same instance as topBlock.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * rootView must be a LinearLayoutCompat containing the eight ids below. A different root type
   * gives ClassCastException, and a missing id gives NullPointerException carrying the resource
   * name.
   */
  @NonNull
  public static PublishTopLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.btnPublishTop;
      // findChildViewById returns null if no view under the root has this id. A view of another
      // class fails with ClassCastException on this assignment, because the generic result is cast
      // implicitly.
      Button btnPublishTop = ViewBindings.findChildViewById(rootView, id);
      if (btnPublishTop == null) {
        break missingId;
      }

      id = R.id.btnRejectTop;
      Button btnRejectTop = ViewBindings.findChildViewById(rootView, id);
      if (btnRejectTop == null) {
        break missingId;
      }

      id = R.id.spTopPrice;
      TariffPriceView spTopPrice = ViewBindings.findChildViewById(rootView, id);
      if (spTopPrice == null) {
        break missingId;
      }

      id = R.id.topAdView;
      PublishAdvertView topAdView = ViewBindings.findChildViewById(rootView, id);
      if (topAdView == null) {
        break missingId;
      }

      // There is no lookup for the block, since it is the root itself, so id keeps the value of
      // the previous step.
      LinearLayoutCompat topBlock = (LinearLayoutCompat) rootView;

      id = R.id.topGridContainer;
      GridAdvertContainerView topGridContainer = ViewBindings.findChildViewById(rootView, id);
      if (topGridContainer == null) {
        break missingId;
      }

      id = R.id.topVacancy;
      VacancyAdView topVacancy = ViewBindings.findChildViewById(rootView, id);
      if (topVacancy == null) {
        break missingId;
      }

      id = R.id.tvTopPaymentWalletLabel;
      TextView tvTopPaymentWalletLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTopPaymentWalletLabel == null) {
        break missingId;
      }

      id = R.id.tvTopServiceStatus;
      AppCompatTextView tvTopServiceStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvTopServiceStatus == null) {
        break missingId;
      }

      // This is the last required child; once it is found, construction cannot fail.
      id = R.id.tvTopWaitingTransaction;
      AppCompatTextView tvTopWaitingTransaction = ViewBindings.findChildViewById(rootView, id);
      if (tvTopWaitingTransaction == null) {
        break missingId;
      }

      return new PublishTopLayoutBinding((LinearLayoutCompat) rootView, btnPublishTop, btnRejectTop,
          spTopPrice, topAdView, topBlock, topGridContainer, topVacancy, tvTopPaymentWalletLabel,
          tvTopServiceStatus, tvTopWaitingTransaction);
    }
    // Only a break reaches this point, so id names the first lookup that returned null, and
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
