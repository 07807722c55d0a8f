/*
 * Holds the CheckBox of a feature item inside its FrameLayout root. bind finds the box under
 * R.id.cb_feature and returns the holder. When that view is absent, bind throws a
 * NullPointerException carrying its resource name.
 */
package tj.somon.somontj.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syverix.bazaraki.R;

public final class ItemFeatureMultipleItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CheckBox cbFeature;

  public ItemFeatureMultipleItemBinding(@NonNull FrameLayout rootView, @NonNull CheckBox cbFeature) {
    this.rootView = rootView;
    this.cbFeature = cbFeature;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeatureMultipleItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cb_feature;
      CheckBox cbFeature = ViewBindings.findChildViewById(rootView, id);
      if (cbFeature == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other view type makes this cast throw
      // ClassCastException.
      return new ItemFeatureMultipleItemBinding((FrameLayout) rootView, cbFeature);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
