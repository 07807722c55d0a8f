/*
 * Holds a FrameLayout root with two image views, image and ivRemove. bind looks up image first and
 * then ivRemove, and returns the binding only when both exist under the root. Otherwise it throws
 * a NullPointerException whose message carries the resource name of the missing id.
 */
package tj.somon.somontj.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsflyer.R;

public final class PhotoItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView ivRemove;

  public PhotoItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView image,
      @NonNull ImageView ivRemove) {
    this.rootView = rootView;
    this.image = image;
    this.ivRemove = ivRemove;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that the error path at the end can name whichever view was
      // not found.
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = com.syverix.bazaraki.R.id.ivRemove;
      ImageView ivRemove = ViewBindings.findChildViewById(rootView, id);
      if (ivRemove == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other type fails the cast only after both lookups have
      // succeeded.
      return new PhotoItemBinding((FrameLayout) rootView, image, ivRemove);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
