/*
 * Binds an image item made of a ConstraintLayout root holding a SimpleDraweeView and a
 * PhotoDraweeView; bind finds both by id and fails at once if either is missing.
 */
package tj.somon.somontj.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.syverix.bazaraki.R;

import me.relex.photodraweeview.PhotoDraweeView;

public final class ItemCommonImageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView iconBackground;

  @NonNull
  public final PhotoDraweeView iconPreview;

  public ItemCommonImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView iconBackground, @NonNull PhotoDraweeView iconPreview) {
    this.rootView = rootView;
    this.iconBackground = iconBackground;
    this.iconPreview = iconPreview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommonImageBinding bind(@NonNull View rootView) {

    int id;
    missingId: {
      id = R.id.iconBackground;
      SimpleDraweeView iconBackground = ViewBindings.findChildViewById(rootView, id);
      if (iconBackground == null) {
        break missingId;
      }

      // Checked second, so when both children are missing the error names iconBackground, not
      // iconPreview.
      id = R.id.iconPreview;
      PhotoDraweeView iconPreview = ViewBindings.findChildViewById(rootView, id);
      if (iconPreview == null) {
        break missingId;
      }

      // Both views are stored as they were found; the root must be a ConstraintLayout or the cast
      // throws.
      return new ItemCommonImageBinding((ConstraintLayout) rootView, iconBackground, iconPreview);
    }
    // A missing child becomes a NullPointerException whose message ends with the resource name of
    // the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
