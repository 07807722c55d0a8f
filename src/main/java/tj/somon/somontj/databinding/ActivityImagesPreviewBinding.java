/*
 * Binds activity_images_preview: a CoordinatorLayout root with four child references, for the app
 * bar, the toolbar, the image list and a counter text. Both inflate overloads pass the new root to
 * bind. bind resolves the four ids in order and throws a NullPointerException naming the first one
 * it cannot find.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.syverix.bazaraki.R;

public final class ActivityImagesPreviewBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final TextView textCounter;

  @NonNull
  public final MaterialToolbar toolbar;

  public ActivityImagesPreviewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull RecyclerView rvImages,
      @NonNull TextView textCounter, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.rvImages = rvImages;
    this.textCounter = textCounter;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImagesPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImagesPreviewBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout's own root rather than the parent, while the
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_images_preview, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent throws here, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImagesPreviewBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error below.
    int id;
    // appBarLayout is checked first and toolbar last, so if both were absent the error would name
    // appBarLayout.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.rvImages;
      RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
      if (rvImages == null) {
        break missingId;
      }

      id = R.id.textCounter;
      TextView textCounter = ViewBindings.findChildViewById(rootView, id);
      if (textCounter == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast to CoordinatorLayout runs only after the four lookups pass; another root type
      // fails with ClassCastException.
      return new ActivityImagesPreviewBinding((CoordinatorLayout) rootView, appBarLayout, rvImages,
          textCounter, toolbar);
    }
    // The name comes back as package:id/entry and is joined to the fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
