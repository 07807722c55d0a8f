/*
 * Binds an image tile: a RelativeLayout root that holds an image, a nested RelativeLayout of
 * controls and a delete button. bind takes a root the caller has already inflated and resolves the
 * three children by id, in order. It fails with a NullPointerException naming the first child it
 * cannot find.
 */
package tj.somon.somontj.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syverix.bazaraki.R;

public final class ImageItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageButton deleteImage;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RelativeLayout imageControls;

  public ImageItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton deleteImage,
      @NonNull ImageView image, @NonNull RelativeLayout imageControls) {
    this.rootView = rootView;
    this.deleteImage = deleteImage;
    this.image = image;
    this.imageControls = imageControls;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.deleteImage;
      ImageButton deleteImage = ViewBindings.findChildViewById(rootView, id);
      if (deleteImage == null) {
        break missingId;
      }

      // This id is read from com.appsflyer.R instead of the app's R class. The lookup and the
      // error path treat it the same as the other ids.
      id = com.appsflyer.R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imageControls;
      RelativeLayout imageControls = ViewBindings.findChildViewById(rootView, id);
      if (imageControls == null) {
        break missingId;
      }

      // The cast requires the root itself to be a RelativeLayout. imageControls is a separate
      // RelativeLayout, found among the root's descendants.
      return new ImageItemBinding((RelativeLayout) rootView, deleteImage, image, imageControls);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
