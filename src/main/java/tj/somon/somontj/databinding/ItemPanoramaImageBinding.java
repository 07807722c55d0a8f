/*
 * Binds an item layout for a panorama image: a CardView root with two ImageViews, cancel and
 * image. inflate goes through bind. bind finds cancel first, then image, and throws a
 * NullPointerException naming the first one that is missing.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tj.somon.somontj.R;

public final class ItemPanoramaImageBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final ImageView image;

  private ItemPanoramaImageBinding(@NonNull CardView rootView, @NonNull ImageView cancel,
      @NonNull ImageView image) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.image = image;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPanoramaImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPanoramaImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so getRoot returns the CardView; when attachToParent is true, parent
    // must not be null for addView.
    View root = inflater.inflate(R.layout.item_panorama_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPanoramaImageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cancel;
      ImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // Both lookups succeeded; the root must be a CardView or the cast throws a
      // ClassCastException.
      return new ItemPanoramaImageBinding((CardView) rootView, cancel, image);
    }
    // If both views are missing, id still holds R.id.cancel, so only cancel is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
