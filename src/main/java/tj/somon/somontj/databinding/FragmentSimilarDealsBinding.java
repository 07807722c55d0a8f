/*
 * Binds the fragment_similar_deals layout to three icon image views, a loader and a toolbar. bind
 * checks the ids in field order, stopping at the first one absent, and turns the loader child into
 * a nested LayoutProgressBinding before moving on to the toolbar. inflate builds the tree
 * detached, adds it to the parent when asked, and always returns bind's result, so both entry
 * points go through the same checks.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.imageview.ShapeableImageView;
import com.syverix.bazaraki.R;

public final class FragmentSimilarDealsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView iconMapType;

  @NonNull
  public final ShapeableImageView iconZoomIn;

  @NonNull
  public final ShapeableImageView iconZoomOut;

  /**
   * Held as the nested binding built from the view under the loader id, not as that view itself.
   */
  @NonNull
  public final LayoutProgressBinding loader;

  @NonNull
  public final MaterialToolbar toolbar;

  public FragmentSimilarDealsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView iconMapType, @NonNull ShapeableImageView iconZoomIn,
      @NonNull ShapeableImageView iconZoomOut, @NonNull LayoutProgressBinding loader,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.iconMapType = iconMapType;
    this.iconZoomIn = iconZoomIn;
    this.iconZoomOut = iconZoomOut;
    this.loader = loader;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSimilarDealsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the parent's layout parameters without attaching. attachToParent
    // then adds the root to a parent that must be non-null.
    View root = inflater.inflate(R.layout.fragment_similar_deals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSimilarDealsBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.iconMapType;
      ShapeableImageView iconMapType = ViewBindings.findChildViewById(rootView, id);
      if (iconMapType == null) {
        break missingId;
      }

      id = R.id.iconZoomIn;
      ShapeableImageView iconZoomIn = ViewBindings.findChildViewById(rootView, id);
      if (iconZoomIn == null) {
        break missingId;
      }

      id = R.id.iconZoomOut;
      ShapeableImageView iconZoomOut = ViewBindings.findChildViewById(rootView, id);
      if (iconZoomOut == null) {
        break missingId;
      }

      // Found as a plain View because only the nested binding is kept. If the loader id is
      // missing, the toolbar is never looked up.
      id = R.id.loader;
      View loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }
      // The loader is bound before the toolbar lookup, so any failure inside
      // LayoutProgressBinding.bind surfaces even when the toolbar is missing too.
      LayoutProgressBinding binding_loader = LayoutProgressBinding.bind(loader);

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentSimilarDealsBinding((ConstraintLayout) rootView, iconMapType, iconZoomIn,
          iconZoomOut, binding_loader, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
