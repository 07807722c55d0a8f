/*
 * Holds typed references to the views of a native ad card whose root is a NativeAdView. Callers
 * either inflate the layout, which always ends in bind, or call bind on a view they inflated
 * themselves. bind resolves fourteen children by id in a fixed order, throws on the first one
 * absent, and otherwise passes them all to the constructor. getRoot returns the NativeAdView so
 * the card can be placed in a container.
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

public final class LayoutTopYandexAdBinding implements ViewBinding {
  @NonNull
  public final NativeAdView rootView;

  @NonNull
  public final TextView callToAction;

  @NonNull
  public final TextView domain;

  /**
   * Guidelines are ConstraintLayout positioning helpers that draw nothing, yet bind still requires
   * both to be present.
   */
  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final MediaView media;

  @NonNull
  public final FrameLayout mediaBlock;

  @NonNull
  public final TextView sponsored;

  @NonNull
  public final TextView textPhotoCount;

  @NonNull
  public final TextView tvDesc;

  /**
   * Looked up as an ImageView under the id tv_feedback, so a view of another type with that id
   * would fail the assignment.
   */
  @NonNull
  public final ImageView tvFeedback;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWarning;

  public LayoutTopYandexAdBinding(@NonNull NativeAdView rootView, @NonNull TextView callToAction,
      @NonNull TextView domain, @NonNull Guideline guidelineLeft,
      @NonNull Guideline guidelineRight, @NonNull ImageView icon, @NonNull MediaView media,
      @NonNull FrameLayout mediaBlock, @NonNull TextView sponsored,
      @NonNull TextView textPhotoCount, @NonNull TextView tvDesc, @NonNull ImageView tvFeedback,
      @NonNull TextView tvPrice, @NonNull TextView tvTitle, @NonNull TextView tvWarning) {
    this.rootView = rootView;
    this.callToAction = callToAction;
    this.domain = domain;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.icon = icon;
    this.media = media;
    this.mediaBlock = mediaBlock;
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
   * Passes no parent and no attach, so the returned root has no parent and the caller must add it
   * somewhere.
   */
  @NonNull
  public static LayoutTopYandexAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTopYandexAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so parent only supplies layout params; attaching happens
    // only through addView below. parent must be non-null when attachToParent is true, or addView
    // is called on null.
    View root = inflater.inflate(R.layout.layout_top_yandex_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTopYandexAdBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // The children are checked in declaration order, and the first absent one ends the search; if
    // domain and media were both missing, the message would name domain because it is checked
    // first.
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

      // This id comes from the com.appsflyer R class rather than the app's own R class, and it is
      // still searched for under rootView.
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

      id = R.id.mediaBlock;
      FrameLayout mediaBlock = ViewBindings.findChildViewById(rootView, id);
      if (mediaBlock == null) {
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

      // The cast requires rootView to be a NativeAdView; any other root type fails here with
      // ClassCastException, after all fourteen lookups have succeeded.
      return new LayoutTopYandexAdBinding((NativeAdView) rootView, callToAction, domain,
          guidelineLeft, guidelineRight, icon, media, mediaBlock, sponsored, textPhotoCount, tvDesc,
          tvFeedback, tvPrice, tvTitle, tvWarning);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message, and
    // it throws Resources.NotFoundException if the id is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
