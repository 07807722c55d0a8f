/*
 * Wraps a layout whose root is a FrameLayout holding a SimpleDraweeView found by the id
 * iconPreview. bind looks that child up under the root and casts the root, then returns an object
 * whose public fields give direct access to both views. getRoot hands back the same FrameLayout.
 */
package tj.somon.somontj.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.syverix.bazaraki.R;

public final class ItemNewBuildingHeaderImageBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final SimpleDraweeView iconPreview;

  public ItemNewBuildingHeaderImageBinding(@NonNull FrameLayout rootView,
      @NonNull SimpleDraweeView iconPreview) {
    this.rootView = rootView;
    this.iconPreview = iconPreview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewBuildingHeaderImageBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.iconPreview;
      SimpleDraweeView iconPreview = ViewBindings.findChildViewById(rootView, id);
      if (iconPreview == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root passed in is not a FrameLayout, even
      // when the child was found.
      return new ItemNewBuildingHeaderImageBinding((FrameLayout) rootView, iconPreview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
