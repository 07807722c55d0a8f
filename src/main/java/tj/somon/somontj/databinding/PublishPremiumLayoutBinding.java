/*
 * Binds a LinearLayoutCompat layout for a premium offer: publish and reject buttons, an advert
 * preview, a grid container, a vacancy view, a tariff price view and three text views. bind is the
 * only factory; it looks up each child under the root in declaration order and constructs the
 * binding only when all nine are present. The first absent child ends the search, and its resource
 * name is put into a NullPointerException. No inflate method is given, so the caller must inflate
 * the layout and pass its root.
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

public final class PublishPremiumLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final Button btnPublishPremium;

  @NonNull
  public final Button btnRejectPremium;

  @NonNull
  public final PublishAdvertView premiumAdView;

  /**
   * premiumBlock and rootView hold one object, so visibility or layout changes made through either
   * field affect the whole layout.
   */
  @NonNull
  public final LinearLayoutCompat premiumBlock;

  @NonNull
  public final GridAdvertContainerView premiumGridContainer;

  @NonNull
  public final VacancyAdView premiumVacancy;

  @NonNull
  public final TariffPriceView spPremiumPrice;

  @NonNull
  public final TextView tvPremiumPaymentWalletLabel;

  @NonNull
  public final AppCompatTextView tvPremiumWaitingTransaction;

  @NonNull
  public final TextView tvServiceStatus;

  public PublishPremiumLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Button btnPublishPremium, @NonNull Button btnRejectPremium,
      @NonNull PublishAdvertView premiumAdView, @NonNull LinearLayoutCompat premiumBlock,
      @NonNull GridAdvertContainerView premiumGridContainer, @NonNull VacancyAdView premiumVacancy,
      @NonNull TariffPriceView spPremiumPrice, @NonNull TextView tvPremiumPaymentWalletLabel,
      @NonNull AppCompatTextView tvPremiumWaitingTransaction, @NonNull TextView tvServiceStatus) {
    this.rootView = rootView;
    this.btnPublishPremium = btnPublishPremium;
    this.btnRejectPremium = btnRejectPremium;
    this.premiumAdView = premiumAdView;
    this.premiumBlock = premiumBlock;
    this.premiumGridContainer = premiumGridContainer;
    this.premiumVacancy = premiumVacancy;
    this.spPremiumPrice = spPremiumPrice;
    this.tvPremiumPaymentWalletLabel = tvPremiumPaymentWalletLabel;
    this.tvPremiumWaitingTransaction = tvPremiumWaitingTransaction;
    this.tvServiceStatus = tvServiceStatus;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static PublishPremiumLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Example: if both buttons and premiumAdView are found but premiumGridContainer is missing, id
    // is R.id.premiumGridContainer at the break. The remaining lookups are skipped, and the
    // message names premiumGridContainer.
    missingId: {
      id = R.id.btnPublishPremium;
      Button btnPublishPremium = ViewBindings.findChildViewById(rootView, id);
      if (btnPublishPremium == null) {
        break missingId;
      }

      id = R.id.btnRejectPremium;
      Button btnRejectPremium = ViewBindings.findChildViewById(rootView, id);
      if (btnRejectPremium == null) {
        break missingId;
      }

      id = R.id.premiumAdView;
      PublishAdvertView premiumAdView = ViewBindings.findChildViewById(rootView, id);
      if (premiumAdView == null) {
        break missingId;
      }

      // The root view itself is the premium block.
      LinearLayoutCompat premiumBlock = (LinearLayoutCompat) rootView;

      // premiumBlock is taken before this lookup without changing id, so a failure from here on
      // still reports the child being searched, never the root.
      id = R.id.premiumGridContainer;
      GridAdvertContainerView premiumGridContainer = ViewBindings.findChildViewById(rootView, id);
      if (premiumGridContainer == null) {
        break missingId;
      }

      id = R.id.premiumVacancy;
      VacancyAdView premiumVacancy = ViewBindings.findChildViewById(rootView, id);
      if (premiumVacancy == null) {
        break missingId;
      }

      id = R.id.spPremiumPrice;
      TariffPriceView spPremiumPrice = ViewBindings.findChildViewById(rootView, id);
      if (spPremiumPrice == null) {
        break missingId;
      }

      id = R.id.tvPremiumPaymentWalletLabel;
      TextView tvPremiumPaymentWalletLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPremiumPaymentWalletLabel == null) {
        break missingId;
      }

      id = R.id.tvPremiumWaitingTransaction;
      AppCompatTextView tvPremiumWaitingTransaction = ViewBindings.findChildViewById(rootView, id);
      if (tvPremiumWaitingTransaction == null) {
        break missingId;
      }

      id = R.id.tvServiceStatus;
      TextView tvServiceStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceStatus == null) {
        break missingId;
      }

      // The root is cast twice, once here and once for premiumBlock. A root that is not a
      // LinearLayoutCompat therefore fails earlier, at the premiumBlock cast, before
      // premiumGridContainer is searched.
      return new PublishPremiumLayoutBinding((LinearLayoutCompat) rootView, btnPublishPremium,
          btnRejectPremium, premiumAdView, premiumBlock, premiumGridContainer, premiumVacancy,
          spPremiumPrice, tvPremiumPaymentWalletLabel, tvPremiumWaitingTransaction,
          tvServiceStatus);
    }
    // getResourceName turns the numeric id into its resource name so the message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
