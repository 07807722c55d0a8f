/*
 * Binds the fragment_select_discount layout, a ConstraintLayout root with one RecyclerView. Both
 * inflate overloads end in bind, which returns the binding when the rvDiscounts child is present
 * and otherwise throws with that ID's resource name.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syverix.bazaraki.R;

/**
 * Holds the views of fragment_select_discount.
 */
public final class FragmentSelectDiscountBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvDiscounts;

  public FragmentSelectDiscountBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvDiscounts) {
    this.rootView = rootView;
    this.rvDiscounts = rvDiscounts;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectDiscountBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so bind always receives the inflated layout root itself; attaching to
    // the parent is done afterwards, only on request.
    View root = inflater.inflate(R.layout.fragment_select_discount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectDiscountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvDiscounts;
      RecyclerView rvDiscounts = ViewBindings.findChildViewById(rootView, id);
      if (rvDiscounts == null) {
        break missingId;
      }

      return new FragmentSelectDiscountBinding((ConstraintLayout) rootView, rvDiscounts);
    }
    // Only one lookup can fail, so this message always names rvDiscounts.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
