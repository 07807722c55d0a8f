/*
 * Gives typed access to the views of fragment_listing: a root ConstraintLayout, a switch chip, a
 * fast-filter list, an included search layout and a toolbar. Both inflate overloads end in bind.
 * bind looks up each child by id in a fixed order and builds the holder only when every one is
 * found. Otherwise it throws a NullPointerException that names the first missing id.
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

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.chip.Chip;
import com.syverix.bazaraki.R;

/**
 * Holds the views of fragment_listing.
 */
public final class FragmentListingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Chip btnSwitch;

  @NonNull
  public final RecyclerView rvFastFilters;

  /**
   * The included search layout is wrapped in its own binding, so callers reach its views through
   * this object instead of a bare View.
   */
  @NonNull
  public final CustomToolbarLayoutBinding searchLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  public FragmentListingBinding(@NonNull ConstraintLayout rootView, @NonNull Chip btnSwitch, @NonNull RecyclerView rvFastFilters, @NonNull CustomToolbarLayoutBinding searchLayout, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.btnSwitch = btnSwitch;
    this.rvFastFilters = rvFastFilters;
    this.searchLayout = searchLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListingBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that the parent still supplies its layout params, and it
    // is added by hand only when asked. Passing attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_listing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListingBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the id that was not found. For
    // example, if btnSwitch and rvFastFilters are found but searchLayout is not, the exception
    // message names searchLayout.
    missingId: {
      id = R.id.btnSwitch;
      Chip btnSwitch = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitch == null) {
        break missingId;
      }

      id = R.id.rvFastFilters;
      RecyclerView rvFastFilters = ViewBindings.findChildViewById(rootView, id);
      if (rvFastFilters == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      View searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }
      CustomToolbarLayoutBinding binding_searchLayout = CustomToolbarLayoutBinding.bind(searchLayout);

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // This cast throws ClassCastException when the view given to bind is not a ConstraintLayout.
      return new FragmentListingBinding((ConstraintLayout) rootView, btnSwitch, rvFastFilters, binding_searchLayout, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
