/*
 * Holds typed references to the child views of the fragment_ad_add_photo layout, so callers reach
 * them through fields instead of repeated lookups. Both inflate overloads end in bind, which finds
 * each required child by ID in a fixed order and hands all of them, with the root, to the
 * constructor. Every field is final and set once, so a binding never changes after creation. If
 * any child is absent, bind throws rather than return a partial object.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.syverix.bazaraki.R;

public final class FragmentAdAddPhotoBinding implements ViewBinding {
  /**
   * Always the view given to bind, cast to ConstraintLayout; getRoot returns this same instance.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnAddImage;

  @NonNull
  public final MaterialButton btnNextAction;

  @NonNull
  public final ImageView emptyImage;

  /**
   * A ConstraintLayout Group, so changing its visibility affects all the views it references at
   * once.
   */
  @NonNull
  public final Group emptyStateGroup;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final TextView tvAdPhotoTitle;

  @NonNull
  public final TextView tvAddPhotoDesc;

  public FragmentAdAddPhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnAddImage, @NonNull MaterialButton btnNextAction,
      @NonNull ImageView emptyImage, @NonNull Group emptyStateGroup, @NonNull ProgressBar loader,
      @NonNull RecyclerView rvImages, @NonNull TextView tvAdPhotoTitle,
      @NonNull TextView tvAddPhotoDesc) {
    this.rootView = rootView;
    this.btnAddImage = btnAddImage;
    this.btnNextAction = btnNextAction;
    this.emptyImage = emptyImage;
    this.emptyStateGroup = emptyStateGroup;
    this.loader = loader;
    this.rvImages = rvImages;
    this.tvAdPhotoTitle = tvAdPhotoTitle;
    this.tvAddPhotoDesc = tvAddPhotoDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdAddPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the root's layout attributes are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdAddPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the view is added by hand below only when requested, so
    // otherwise the parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_ad_add_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdAddPhotoBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block with id still holding that lookup's ID, so the
    // first missing view in this order is the one reported; if both emptyImage and loader are
    // absent, only emptyImage is named.
    missingId: {
      id = R.id.btnAddImage;
      MaterialButton btnAddImage = ViewBindings.findChildViewById(rootView, id);
      if (btnAddImage == null) {
        break missingId;
      }

      id = R.id.btnNextAction;
      MaterialButton btnNextAction = ViewBindings.findChildViewById(rootView, id);
      if (btnNextAction == null) {
        break missingId;
      }

      id = R.id.emptyImage;
      ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.emptyStateGroup;
      Group emptyStateGroup = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateGroup == null) {
        break missingId;
      }

      id = R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.rvImages;
      RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
      if (rvImages == null) {
        break missingId;
      }

      id = R.id.tvAdPhotoTitle;
      TextView tvAdPhotoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAdPhotoTitle == null) {
        break missingId;
      }

      id = R.id.tvAddPhotoDesc;
      TextView tvAddPhotoDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAddPhotoDesc == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast throws ClassCastException when the
      // root is not a ConstraintLayout.
      return new FragmentAdAddPhotoBinding((ConstraintLayout) rootView, btnAddImage, btnNextAction,
          emptyImage, emptyStateGroup, loader, rvImages, tvAdPhotoTitle, tvAddPhotoDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
