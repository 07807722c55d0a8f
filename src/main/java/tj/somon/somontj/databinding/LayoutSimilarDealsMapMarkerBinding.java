/*
 * Binds a FrameLayout map marker that holds one price TextView. The one-argument inflate delegates
 * to the three-argument form with no parent. That form inflates without attaching, optionally adds
 * the view to a parent, and calls bind, which checks for the price view and throws if it is
 * absent.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syverix.bazaraki.R;

public final class LayoutSimilarDealsMapMarkerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView textPrice;

  public LayoutSimilarDealsMapMarkerBinding(@NonNull FrameLayout rootView,
      @NonNull TextView textPrice) {
    this.rootView = rootView;
    this.textPrice = textPrice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSimilarDealsMapMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the inflated root gets no layout params from a parent
    // and stays detached, which suits a marker view built outside any on-screen container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSimilarDealsMapMarkerBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attachment is always handled manually, so a null parent is fine unless attachToParent is
    // true, in which case addView throws.
    View root = inflater.inflate(R.layout.layout_similar_deals_map_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSimilarDealsMapMarkerBinding bind(@NonNull View rootView) {
    // Only descendants of rootView are searched. If textPrice is absent, the exception message
    // carries its resource name.
    TextView textPrice = ViewBindings.findChildViewById(rootView, R.id.textPrice);
    if (textPrice == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.textPrice);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The FrameLayout cast runs after the child check, so a wrong root type yields
    // ClassCastException rather than the missing-view error.
    return new LayoutSimilarDealsMapMarkerBinding((FrameLayout) rootView, textPrice);
  }
}
