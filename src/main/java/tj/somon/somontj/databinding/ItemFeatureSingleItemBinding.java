/*
 * Holds the TextView of a feature item inside its FrameLayout root. bind finds the text under
 * R.id.tv_feature and returns the holder. When that view is absent, bind throws a
 * NullPointerException carrying its resource name.
 */
package tj.somon.somontj.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syverix.bazaraki.R;

public final class ItemFeatureSingleItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView tvFeature;

  public ItemFeatureSingleItemBinding(@NonNull FrameLayout rootView, @NonNull TextView tvFeature) {
    this.rootView = rootView;
    this.tvFeature = tvFeature;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeatureSingleItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_feature;
      TextView tvFeature = ViewBindings.findChildViewById(rootView, id);
      if (tvFeature == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other view type makes this cast throw
      // ClassCastException.
      return new ItemFeatureSingleItemBinding((FrameLayout) rootView, tvFeature);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
