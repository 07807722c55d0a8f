/*
 * Binds a form section whose ConstraintLayout root holds one StatelyPicker, pickerGeoCoder.
 * inflate creates the layout and passes the root to bind. bind finds the picker by id and either
 * wraps both views in a binding or throws naming the picker's id.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syverix.bazaraki.R;

import tj.somon.somontj.view.text.StatelyPicker;

public final class AdGeoFeatureViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final StatelyPicker pickerGeoCoder;

  public AdGeoFeatureViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull StatelyPicker pickerGeoCoder) {
    this.rootView = rootView;
    this.pickerGeoCoder = pickerGeoCoder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdGeoFeatureViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; the explicit addView does so only on request, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.ad_geo_feature_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return AdGeoFeatureViewBinding.bind(root);
  }

  @NonNull
  public static AdGeoFeatureViewBinding bind(@NonNull View rootView) {
    // Looks up each required child view; id tracks the current one for the error message.
    int id;
    missingId: {
      id = R.id.pickerGeoCoder;
      StatelyPicker pickerGeoCoder = ViewBindings.findChildViewById(rootView, id);
      if (pickerGeoCoder == null) {
        break missingId;
      }

      // With a single lookup, the thrown message can only name pickerGeoCoder's id. Reaching this
      // return still requires a ConstraintLayout root for the cast.
      return new AdGeoFeatureViewBinding((ConstraintLayout) rootView, pickerGeoCoder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
