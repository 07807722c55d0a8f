/*
 * Binds a layout whose FrameLayout root holds one required ImageView. inflate always inflates
 * without attaching, adds the root to the parent afterwards on request, then hands it to bind.
 * bind looks the image up by id and throws with that id if it is absent.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syverix.bazaraki.R;

public final class LayoutCarCheckBuyImageBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView image;

  public LayoutCarCheckBuyImageBinding(@NonNull FrameLayout rootView, @NonNull ImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCarCheckBuyImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_car_check_buy_image, parent, false);
    // With attachToParent true the parent must be non-null, since it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCarCheckBuyImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.appsflyer.R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      return new LayoutCarCheckBuyImageBinding((FrameLayout) rootView, image);
    }
    // The id variable still holds the id of the lookup that failed, so the message names that
    // view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
