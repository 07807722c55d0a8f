/*
 * Holds typed references to the views of the fragment_settings layout and builds them from either
 * a fresh inflation or an existing view tree. inflate creates the tree and hands its root to bind.
 * bind looks up each required child by id in a fixed order, wraps the shimmer child in its own
 * nested binding, and only then calls the constructor. Callers read the public final fields after
 * construction, and nothing here changes them. A required view that cannot be found stops
 * construction with an exception naming the first missing id.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;
import com.syverix.bazaraki.R;

public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the view it receives to this type, so a root of any
   * other class fails with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialCheckBox checkPriceReduction;

  @NonNull
  public final MaterialCheckBox checkSellCredit;

  @NonNull
  public final TextView emongoliaButton;

  @NonNull
  public final LinearLayout emongoliaLink;

  /**
   * A constraint-layout Group, which ties together the visibility of the views it references
   * rather than holding children itself.
   */
  @NonNull
  public final Group languageGroup;

  /**
   * The separator fields are typed as plain View, so only base View operations are available on
   * them without a cast.
   */
  @NonNull
  public final View separatorBottom;

  @NonNull
  public final View separatorConsent;

  @NonNull
  public final View separatorEmongolia;

  @NonNull
  public final View separatorMiddle;

  @NonNull
  public final View separatorTop;

  /**
   * Not a view but the nested binding of the shimmer child. It is built from the view found under
   * the shimmer id rather than holding that view directly.
   */
  @NonNull
  public final FragmentSettingsShimmerBinding shimmer;

  @NonNull
  public final Switch switchNotification;

  @NonNull
  public final MaterialTextView textConsentManagement;

  @NonNull
  public final MaterialTextView textDeleteAccount;

  @NonNull
  public final MaterialTextView textNotifications;

  @NonNull
  public final MaterialTextView textSelectLanguages;

  @NonNull
  public final MaterialTextView textSelectLanguagesValue;

  @NonNull
  public final MaterialTextView textSelectTheme;

  @NonNull
  public final MaterialTextView textSelectThemeValue;

  @NonNull
  public final MaterialToolbar toolbar;

  public FragmentSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCheckBox checkPriceReduction, @NonNull MaterialCheckBox checkSellCredit,
      @NonNull TextView emongoliaButton, @NonNull LinearLayout emongoliaLink,
      @NonNull Group languageGroup, @NonNull View separatorBottom, @NonNull View separatorConsent,
      @NonNull View separatorEmongolia, @NonNull View separatorMiddle, @NonNull View separatorTop,
      @NonNull FragmentSettingsShimmerBinding shimmer, @NonNull Switch switchNotification,
      @NonNull MaterialTextView textConsentManagement, @NonNull MaterialTextView textDeleteAccount,
      @NonNull MaterialTextView textNotifications, @NonNull MaterialTextView textSelectLanguages,
      @NonNull MaterialTextView textSelectLanguagesValue, @NonNull MaterialTextView textSelectTheme,
      @NonNull MaterialTextView textSelectThemeValue, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.checkPriceReduction = checkPriceReduction;
    this.checkSellCredit = checkSellCredit;
    this.emongoliaButton = emongoliaButton;
    this.emongoliaLink = emongoliaLink;
    this.languageGroup = languageGroup;
    this.separatorBottom = separatorBottom;
    this.separatorConsent = separatorConsent;
    this.separatorEmongolia = separatorEmongolia;
    this.separatorMiddle = separatorMiddle;
    this.separatorTop = separatorTop;
    this.shimmer = shimmer;
    this.switchNotification = switchNotification;
    this.textConsentManagement = textConsentManagement;
    this.textDeleteAccount = textDeleteAccount;
    this.textNotifications = textNotifications;
    this.textSelectLanguages = textSelectLanguages;
    this.textSelectLanguagesValue = textSelectLanguagesValue;
    this.textSelectTheme = textSelectTheme;
    this.textSelectThemeValue = textSelectThemeValue;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false even when a parent is given, so the parent only supplies
   * layout parameters. When attachToParent is true the view is then added to the parent by hand,
   * which needs a non-null parent. The result always comes from bind, so inflation and binding
   * share one lookup path.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose descendants carry the required ids. Lookups run in field order, and id
   * holds the id last tried, which is how the error message names the view that was missing.
   */
  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below with its id.
    int id;
    missingId: {
      // Example: if checkPriceReduction is present but checkSellCredit is not, id is left at
      // checkSellCredit's id and the exception names that one; views later in the list are never
      // checked.
      id = R.id.checkPriceReduction;
      MaterialCheckBox checkPriceReduction = ViewBindings.findChildViewById(rootView, id);
      if (checkPriceReduction == null) {
        break missingId;
      }

      id = R.id.checkSellCredit;
      MaterialCheckBox checkSellCredit = ViewBindings.findChildViewById(rootView, id);
      if (checkSellCredit == null) {
        break missingId;
      }

      id = R.id.emongoliaButton;
      TextView emongoliaButton = ViewBindings.findChildViewById(rootView, id);
      if (emongoliaButton == null) {
        break missingId;
      }

      id = R.id.emongoliaLink;
      LinearLayout emongoliaLink = ViewBindings.findChildViewById(rootView, id);
      if (emongoliaLink == null) {
        break missingId;
      }

      id = R.id.languageGroup;
      Group languageGroup = ViewBindings.findChildViewById(rootView, id);
      if (languageGroup == null) {
        break missingId;
      }

      id = R.id.separatorBottom;
      View separatorBottom = ViewBindings.findChildViewById(rootView, id);
      if (separatorBottom == null) {
        break missingId;
      }

      id = R.id.separatorConsent;
      View separatorConsent = ViewBindings.findChildViewById(rootView, id);
      if (separatorConsent == null) {
        break missingId;
      }

      id = R.id.separatorEmongolia;
      View separatorEmongolia = ViewBindings.findChildViewById(rootView, id);
      if (separatorEmongolia == null) {
        break missingId;
      }

      id = R.id.separatorMiddle;
      View separatorMiddle = ViewBindings.findChildViewById(rootView, id);
      if (separatorMiddle == null) {
        break missingId;
      }

      id = R.id.separatorTop;
      View separatorTop = ViewBindings.findChildViewById(rootView, id);
      if (separatorTop == null) {
        break missingId;
      }

      // The shimmer child is located as a plain View because it is bound next as a nested binding
      // rather than stored directly.
      id = R.id.shimmer;
      View shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }
      // Delegates to the shimmer binding's bind, which casts this view to ShimmerFrameLayout. A
      // shimmer child of another class fails here with a ClassCastException before any later
      // lookup runs.
      FragmentSettingsShimmerBinding binding_shimmer = FragmentSettingsShimmerBinding.bind(shimmer);

      id = R.id.switchNotification;
      Switch switchNotification = ViewBindings.findChildViewById(rootView, id);
      if (switchNotification == null) {
        break missingId;
      }

      id = R.id.textConsentManagement;
      MaterialTextView textConsentManagement = ViewBindings.findChildViewById(rootView, id);
      if (textConsentManagement == null) {
        break missingId;
      }

      id = R.id.textDeleteAccount;
      MaterialTextView textDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (textDeleteAccount == null) {
        break missingId;
      }

      id = R.id.textNotifications;
      MaterialTextView textNotifications = ViewBindings.findChildViewById(rootView, id);
      if (textNotifications == null) {
        break missingId;
      }

      id = R.id.textSelectLanguages;
      MaterialTextView textSelectLanguages = ViewBindings.findChildViewById(rootView, id);
      if (textSelectLanguages == null) {
        break missingId;
      }

      id = R.id.textSelectLanguagesValue;
      MaterialTextView textSelectLanguagesValue = ViewBindings.findChildViewById(rootView, id);
      if (textSelectLanguagesValue == null) {
        break missingId;
      }

      id = R.id.textSelectTheme;
      MaterialTextView textSelectTheme = ViewBindings.findChildViewById(rootView, id);
      if (textSelectTheme == null) {
        break missingId;
      }

      id = R.id.textSelectThemeValue;
      MaterialTextView textSelectThemeValue = ViewBindings.findChildViewById(rootView, id);
      if (textSelectThemeValue == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when every lookup succeeds. The root cast is the last check, so a root of the
      // wrong class is reported only after all children have been found.
      return new FragmentSettingsBinding((ConstraintLayout) rootView, checkPriceReduction,
          checkSellCredit, emongoliaButton, emongoliaLink, languageGroup, separatorBottom,
          separatorConsent, separatorEmongolia, separatorMiddle, separatorTop, binding_shimmer,
          switchNotification, textConsentManagement, textDeleteAccount, textNotifications,
          textSelectLanguages, textSelectLanguagesValue, textSelectTheme, textSelectThemeValue,
          toolbar);
    }
    // getResourceName turns the numeric id into its full resource name, in package:type/entry
    // form, so the message identifies the view in readable terms.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
