/*
 * Inflates the ad_price_attributes_view layout directly into a caller-supplied container and binds
 * from that container. The parent itself becomes rootView, stored as a plain View. bind finds the
 * RecyclerView by ID under that root and throws if it is absent.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syverix.bazaraki.R;

public final class AdPriceAttributesViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final RecyclerView rvAttributes;

  public AdPriceAttributesViewBinding(@NonNull View rootView,
      @NonNull RecyclerView rvAttributes) {
    this.rootView = rootView;
    this.rvAttributes = rvAttributes;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AdPriceAttributesViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because the layout is attached to it and then bound from it, so a null
    // parent cannot work.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, so the RecyclerView ends
    // up under parent. That is why bind is called on parent rather than on the value inflate
    // returns.
    inflater.inflate(R.layout.ad_price_attributes_view, parent);
    return bind(parent);
  }

  @NonNull
  public static AdPriceAttributesViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvAttributes;
      RecyclerView rvAttributes = ViewBindings.findChildViewById(rootView, id);
      if (rvAttributes == null) {
        break missingId;
      }

      // No cast is applied, so any View can serve as the root.
      return new AdPriceAttributesViewBinding(rootView, rvAttributes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
