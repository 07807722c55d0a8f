/*
 * Binds the ad_virtual_tour_view layout: a ConstraintLayout root with one StatelyEditText for the
 * tour link. inflate creates the hierarchy, optionally adds it to the parent and passes it to
 * bind. bind finds the edit text by ID and throws if it is absent.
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

import tj.somon.somontj.view.text.StatelyEditText;

public final class AdVirtualTourViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final StatelyEditText etVirtualTourLink;

  public AdVirtualTourViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull StatelyEditText etVirtualTourLink) {
    this.rootView = rootView;
    this.etVirtualTourLink = etVirtualTourLink;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdVirtualTourViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; the explicit addView below attaches when requested,
    // so the inflated root is what gets bound.
    View root = inflater.inflate(R.layout.ad_virtual_tour_view, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdVirtualTourViewBinding bind(@NonNull View rootView) {
    int id;
    // With a single required child, any failure leaves id equal to R.id.etVirtualTourLink.
    missingId: {
      id = R.id.etVirtualTourLink;
      StatelyEditText etVirtualTourLink = ViewBindings.findChildViewById(rootView, id);
      if (etVirtualTourLink == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails with ClassCastException.
      return new AdVirtualTourViewBinding((ConstraintLayout) rootView, etVirtualTourLink);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
