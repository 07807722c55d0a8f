/*
 * Binds the ad_source_dialog layout: a LinearLayout root with four TextViews. inflate creates the
 * hierarchy, optionally adds it to the parent and calls bind. bind looks up all four children by
 * ID in a fixed order and returns a binding only if every one exists; otherwise it throws naming
 * the first missing ID.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syverix.bazaraki.R;

public final class AdSourceDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView textCreatePhoto;

  @NonNull
  public final TextView textDeletePhoto;

  @NonNull
  public final TextView textFromDevice;

  @NonNull
  public final TextView textGallery;

  public AdSourceDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textCreatePhoto, @NonNull TextView textDeletePhoto,
      @NonNull TextView textFromDevice, @NonNull TextView textGallery) {
    this.rootView = rootView;
    this.textCreatePhoto = textCreatePhoto;
    this.textDeletePhoto = textDeletePhoto;
    this.textFromDevice = textFromDevice;
    this.textGallery = textGallery;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdSourceDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the explicit addView below does the attaching, so
    // the method always binds the inflated root.
    View root = inflater.inflate(R.layout.ad_source_dialog, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdSourceDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go textCreatePhoto, textDeletePhoto, textFromDevice, textGallery. If textDeletePhoto
    // is missing, id stays R.id.textDeletePhoto and the last two are never searched.
    missingId: {
      id = R.id.textCreatePhoto;
      TextView textCreatePhoto = ViewBindings.findChildViewById(rootView, id);
      if (textCreatePhoto == null) {
        break missingId;
      }

      id = R.id.textDeletePhoto;
      TextView textDeletePhoto = ViewBindings.findChildViewById(rootView, id);
      if (textDeletePhoto == null) {
        break missingId;
      }

      id = R.id.textFromDevice;
      TextView textFromDevice = ViewBindings.findChildViewById(rootView, id);
      if (textFromDevice == null) {
        break missingId;
      }

      id = R.id.textGallery;
      TextView textGallery = ViewBindings.findChildViewById(rootView, id);
      if (textGallery == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a root of another class throws ClassCastException.
      return new AdSourceDialogBinding((LinearLayout) rootView, textCreatePhoto, textDeletePhoto,
          textFromDevice, textGallery);
    }
    // getResourceName turns the numeric ID into its resource name; it throws
    // Resources.NotFoundException if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
