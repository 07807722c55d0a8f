/*
 * View binding for the fragment_choose_place layout. inflate creates the layout, and bind looks up
 * four required children in order. The first child that is missing stops the process with a
 * NullPointerException naming its resource. Once all four are found, they are stored with the root
 * ConstraintLayout.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.syverix.bazaraki.R;

/**
 * Holds the views of fragment_choose_place.
 */
public final class FragmentChoosePlaceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnContinue;

  @NonNull
  public final RecyclerView rvCities;

  /**
   * This is the AppCompat SearchView, not the platform one. The layout must declare that same
   * class, or the lookup's implicit cast fails.
   */
  @NonNull
  public final SearchView svFilter;

  @NonNull
  public final MaterialToolbar toolbar;

  public FragmentChoosePlaceBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnContinue, @NonNull RecyclerView rvCities, @NonNull SearchView svFilter, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.rvCities = rvCities;
    this.svFilter = svFilter;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChoosePlaceBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChoosePlaceBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the root manually when asked, so the root is what is
    // bound. A non-null parent is required in that case.
    View root = inflater.inflate(R.layout.fragment_choose_place, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChoosePlaceBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order decides which id is reported when more than one view is absent.
    missingId: {
      id = R.id.btnContinue;
      MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.rvCities;
      RecyclerView rvCities = ViewBindings.findChildViewById(rootView, id);
      if (rvCities == null) {
        break missingId;
      }

      id = R.id.svFilter;
      SearchView svFilter = ViewBindings.findChildViewById(rootView, id);
      if (svFilter == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentChoosePlaceBinding((ConstraintLayout) rootView, btnContinue, rvCities, svFilter, toolbar);
    }
    // id is the last id tried, which is the one that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
