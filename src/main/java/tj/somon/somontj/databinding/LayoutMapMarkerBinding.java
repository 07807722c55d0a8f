/*
 * Wraps the map marker layout, a FrameLayout root holding one text view. inflate builds it
 * detached and attaches it only when asked, and bind fails with the missing id's name if the text
 * view is absent.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syverix.bazaraki.R;

/**
 * Holds the views of layout_map_marker.
 */
public final class LayoutMapMarkerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Found by the id text among the root's descendants.
   */
  @NonNull
  public final TextView text;

  public LayoutMapMarkerBinding(@NonNull FrameLayout rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMapMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the marker view is built without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMapMarkerBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_map_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMapMarkerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root cast fails with a ClassCastException if the layout root is not a FrameLayout.
      return new LayoutMapMarkerBinding((FrameLayout) rootView, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
