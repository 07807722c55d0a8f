/*
 * Holds typed references to the views of the layout_yandex_ad layout, whose root is a NativeAdView
 * containing text, image, media, card and guideline children. The two inflate overloads build the
 * view tree from the layout resource and pass its root to bind. bind looks up each child by id and
 * constructs a binding only once all of them are found. A missing child makes bind throw a
 * NullPointerException naming its resource, so a caller gets either a complete binding or none.
 * All fields are final and are set once in the constructor.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syverix.bazaraki.R;
import com.yandex.mobile.ads.nativeads.MediaView;
import com.yandex.mobile.ads.nativeads.NativeAdView;

public final class LayoutYandexAdBinding implements ViewBinding {
  /**
   * Same object that getRoot returns; every other field is a descendant of it found by id.
   */
  @NonNull
  public final NativeAdView rootView;

  @NonNull
  public final TextView callToAction;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView domain;

  @NonNull
  public final Guideline guidelineCenter;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final MediaView media;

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

  public LayoutYandexAdBinding(@NonNull NativeAdView rootView, @NonNull TextView callToAction,
      @NonNull CardView cardView, @NonNull ConstraintLayout container, @NonNull TextView domain,
      @NonNull Guideline guidelineCenter, @NonNull ImageView icon, @NonNull MediaView media,
      @NonNull TextView sponsored, @NonNull TextView textPhotoCount, @NonNull TextView tvDesc,
      @NonNull ImageView tvFeedback, @NonNull TextView tvPrice, @NonNull TextView tvTitle,
      @NonNull TextView tvWarning) {
    this.rootView = rootView;
    this.callToAction = callToAction;
    this.cardView = cardView;
    this.container = container;
    this.domain = domain;
    this.guidelineCenter = guidelineCenter;
    this.icon = icon;
    this.media = media;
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
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static LayoutYandexAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutYandexAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot makes inflate return the layout's own root rather than the
    // parent, while a non-null parent still supplies the layout params. The root is then added to
    // the parent by hand only when asked.
    View root = inflater.inflate(R.layout.layout_yandex_ad, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this call throws NullPointerException.
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child is reported only after the root has already
    // been added to the parent.
    return bind(root);
  }

  @NonNull
  public static LayoutYandexAdBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so that after a failed lookup the code below the
    // block knows which view was missing.
    int id;
    // Every failed lookup breaks out of this labeled block, and normal completion returns from
    // inside it, so reaching the code after it always means a view was not found. Lookups run in
    // the order below. With both domain and media absent, the error names domain, because it is
    // tried first.
    missingId: {
      id = R.id.callToAction;
      // findChildViewById searches the root's descendants and returns null when none has the id.
      // If the view with that id has another class, the assignment fails with ClassCastException
      // instead.
      TextView callToAction = ViewBindings.findChildViewById(rootView, id);
      if (callToAction == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = com.appsflyer.R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.domain;
      TextView domain = ViewBindings.findChildViewById(rootView, id);
      if (domain == null) {
        break missingId;
      }

      id = R.id.guidelineCenter;
      Guideline guidelineCenter = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCenter == null) {
        break missingId;
      }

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

      // The root is cast to NativeAdView only here, after all fourteen lookups succeed. A root of
      // another type therefore throws ClassCastException rather than the missing-view error.
      return new LayoutYandexAdBinding((NativeAdView) rootView, callToAction, cardView, container,
          domain, guidelineCenter, icon, media, sponsored, textPhotoCount, tvDesc, tvFeedback,
          tvPrice, tvTitle, tvWarning);
    }
    // getResourceName turns the numeric id into its full package:type/entry resource name for the
    // message, and throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
