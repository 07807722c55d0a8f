/*
 * Binds a native-ad item whose root is a Yandex NativeAdView, with fourteen required child views.
 * inflate builds the view tree from layout_premium_yandex_ad and passes it straight to bind. bind
 * looks up each child id in a fixed order and either throws, naming the first missing id, or
 * stores all the references through the constructor. getRoot returns that same root, so callers
 * reach both the ad container and its parts from one object.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syverix.bazaraki.R;
import com.yandex.mobile.ads.nativeads.MediaView;
import com.yandex.mobile.ads.nativeads.NativeAdView;

public final class LayoutPremiumYandexAdBinding implements ViewBinding {
  /**
   * This is the Yandex NativeAdView, not the Google class of the same simple name; the imports
   * decide which one is meant.
   */
  @NonNull
  public final NativeAdView rootView;

  @NonNull
  public final TextView callToAction;

  @NonNull
  public final TextView domain;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final MediaView media;

  @NonNull
  public final FrameLayout mediaLayout;

  @NonNull
  public final TextView sponsored;

  @NonNull
  public final TextView textPhotoCount;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final ImageView tvFeedback;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWarning;

  public LayoutPremiumYandexAdBinding(@NonNull NativeAdView rootView,
      @NonNull TextView callToAction, @NonNull TextView domain, @NonNull Guideline guidelineLeft,
      @NonNull Guideline guidelineRight, @NonNull ImageView icon, @NonNull MediaView media,
      @NonNull FrameLayout mediaLayout, @NonNull TextView sponsored,
      @NonNull TextView textPhotoCount, @NonNull TextView tvDesc, @NonNull ImageView tvFeedback,
      @NonNull TextView tvPrice, @NonNull TextView tvTitle, @NonNull TextView tvWarning) {
    this.rootView = rootView;
    this.callToAction = callToAction;
    this.domain = domain;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.icon = icon;
    this.media = media;
    this.mediaLayout = mediaLayout;
    this.sponsored = sponsored;
    this.textPhotoCount = textPhotoCount;
    this.tvDesc = tvDesc;
    this.tvFeedback = tvFeedback;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
    this.tvWarning = tvWarning;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout_ attributes are not turned into LayoutParams and the
   * view is attached nowhere.
   */
  @NonNull
  public static LayoutPremiumYandexAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPremiumYandexAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so that the returned value is the layout's own root;
    // parent, when given, only supplies LayoutParams, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.layout_premium_yandex_ad, parent, false);
    // Adding the view by hand keeps root as the layout root, whereas inflate with attachToRoot
    // true would return the parent; attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if an id is missing the view has already been added to parent
    // when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static LayoutPremiumYandexAdBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id assigned, so breaking out at the first null leaves the missing view's
    // id for the error; e.g. if icon is absent, id is the icon id and media through tvWarning are
    // never looked up.
    missingId: {
      id = R.id.callToAction;
      TextView callToAction = ViewBindings.findChildViewById(rootView, id);
      if (callToAction == null) {
        break missingId;
      }

      id = R.id.domain;
      TextView domain = ViewBindings.findChildViewById(rootView, id);
      if (domain == null) {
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

      // The icon id comes from com.appsflyer.R; only its int value is used, so it has to equal the
      // id of the icon view in this layout or the lookup fails.
      id = com.appsflyer.R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.media;
      MediaView media = ViewBindings.findChildViewById(rootView, id);
      if (media == null) {
        break missingId;
      }

      id = R.id.mediaLayout;
      FrameLayout mediaLayout = ViewBindings.findChildViewById(rootView, id);
      if (mediaLayout == null) {
        break missingId;
      }

      id = R.id.sponsored;
      TextView sponsored = ViewBindings.findChildViewById(rootView, id);
      if (sponsored == null) {
        break missingId;
      }

      id = R.id.textPhotoCount;
      TextView textPhotoCount = ViewBindings.findChildViewById(rootView, id);
      if (textPhotoCount == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_feedback;
      ImageView tvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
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

      id = R.id.tvWarning;
      TextView tvWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvWarning == null) {
        break missingId;
      }

      // The root cast happens only after every child is found, so a root of another type throws
      // ClassCastException instead of the missing-id error.
      return new LayoutPremiumYandexAdBinding((NativeAdView) rootView, callToAction, domain,
          guidelineLeft, guidelineRight, icon, media, mediaLayout, sponsored, textPhotoCount, tvDesc,
          tvFeedback, tvPrice, tvTitle, tvWarning);
    }
    // getResourceName returns a package:type/entry string, giving e.g. "Missing required view with
    // ID: <package>:id/icon".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
