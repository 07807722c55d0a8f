/*
 * Binds ad_edit_panorama_component to its root ConstraintLayout and a RecyclerView. Both inflate
 * methods build the view tree without attaching it, add it to the parent only when asked, and
 * return bind. bind requires the RecyclerView to be a descendant of the root.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syverix.bazaraki.R;

/**
 * Holds the views of ad_edit_panorama_component.
 */
public final class AdEditPanoramaComponentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvPhotos;

  public AdEditPanoramaComponentBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvPhotos) {
    this.rootView = rootView;
    this.rvPhotos = rvPhotos;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdEditPanoramaComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdEditPanoramaComponentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ad_edit_panorama_component, parent, false);
    if (attachToParent) {
      // This needs a non-null parent; passing true with null throws at addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdEditPanoramaComponentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvPhotos;
      // findChildViewById searches only below the root, not the root itself, so the id must be on
      // a descendant.
      RecyclerView rvPhotos = ViewBindings.findChildViewById(rootView, id);
      if (rvPhotos == null) {
        break missingId;
      }

      return new AdEditPanoramaComponentBinding((ConstraintLayout) rootView, rvPhotos);
    }
    // With a single lookup, the message always names rvPhotos.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
