/*
 * Holds typed references to the views of the content_personal_ad layout, rooted at a
 * CoordinatorLayout. Both inflate overloads inflate the layout and pass its root to bind. bind
 * looks up each required child by id in a fixed order, and either builds the binding or throws a
 * NullPointerException naming the first id it could not find. The viewLoader child is wrapped in
 * its own LayoutProgressBinding rather than kept as a raw view.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import tj.somon.somontj.R;

public final class ContentPersonalAdBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final FrameLayout pnlAdDetail;

  @NonNull
  public final LinearLayout pnlTop;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  /**
   * Built from the view found under R.id.viewLoader; reach the inner views of the progress layout
   * through this binding's own fields.
   */
  @NonNull
  public final LayoutProgressBinding viewLoader;

  private ContentPersonalAdBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView ivPhoto,
      @NonNull FrameLayout pnlAdDetail, @NonNull LinearLayout pnlTop,
      @NonNull ProgressBar progress, @NonNull MaterialToolbar toolbar, @NonNull TextView tvPrice,
      @NonNull TextView tvTitle, @NonNull LayoutProgressBinding viewLoader) {
    this.rootView = rootView;
    this.ivPhoto = ivPhoto;
    this.pnlAdDetail = pnlAdDetail;
    this.pnlTop = pnlTop;
    this.progress = progress;
    this.toolbar = toolbar;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
    this.viewLoader = viewLoader;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentPersonalAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentPersonalAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout root that bind casts;
    // parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.content_personal_ad, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentPersonalAdBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivPhoto;
      // The order of the lookups fixes which id is reported: ivPhoto, pnlAdDetail, pnlTop,
      // progress, toolbar, tvPrice, tvTitle, viewLoader. For example, a layout missing both pnlTop
      // and tvTitle reports pnlTop.
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.pnlAdDetail;
      FrameLayout pnlAdDetail = ViewBindings.findChildViewById(rootView, id);
      if (pnlAdDetail == null) {
        break missingId;
      }

      id = R.id.pnlTop;
      LinearLayout pnlTop = ViewBindings.findChildViewById(rootView, id);
      if (pnlTop == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // toolbar, tvPrice and tvTitle take their ids from com.syverix.bazaraki.R, while the other
      // ids here come from tj.somon.somontj.R.
      id = com.syverix.bazaraki.R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = com.syverix.bazaraki.R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = com.syverix.bazaraki.R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewLoader;
      View viewLoader = ViewBindings.findChildViewById(rootView, id);
      if (viewLoader == null) {
        break missingId;
      }
      // Wraps the found view so callers get typed access to the progress layout; this runs only
      // after every other view has been found.
      LayoutProgressBinding binding_viewLoader = LayoutProgressBinding.bind(viewLoader);

      // The root cast needs a CoordinatorLayout; any other root type throws a ClassCastException
      // here.
      return new ContentPersonalAdBinding((CoordinatorLayout) rootView, ivPhoto, pnlAdDetail,
          pnlTop, progress, toolbar, tvPrice, tvTitle, binding_viewLoader);
    }
    // Expands the id into its package:id/name resource name for the message; if these resources do
    // not know the id, getResourceName throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
