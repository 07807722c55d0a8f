/*
 * Binds the activity_choose_place layout, whose root is a RelativeLayout, to fields for a continue
 * button, a progress bar, a city list, a filter SearchView and a toolbar. The inflate overloads
 * build the view tree and call bind, which checks the five children in order and creates the
 * object only when every one is present.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.syverix.bazaraki.R;

/**
 * Holds the views of activity_choose_place.
 */
public final class ActivityChoosePlaceBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnContinue;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvCities;

  @NonNull
  public final SearchView svFilter;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Fields are assigned once here and never reassigned, so a binding always reflects the view tree
   * it was built from.
   */
  public ActivityChoosePlaceBinding(@NonNull RelativeLayout rootView, @NonNull MaterialButton btnContinue, @NonNull ProgressBar progressBar, @NonNull RecyclerView rvCities, @NonNull SearchView svFilter, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.progressBar = progressBar;
    this.rvCities = rvCities;
    this.svFilter = svFilter;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChoosePlaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChoosePlaceBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // false keeps the layout root as the return value; the parent, when given, only shapes its
    // layout params.
    View root = inflater.inflate(R.layout.activity_choose_place, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChoosePlaceBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break leaves it naming the first missing child, checked
    // in the order btnContinue, progressBar, rvCities, svFilter, toolbar.
    missingId: {
      id = R.id.btnContinue;
      MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvCities;
      RecyclerView rvCities = ViewBindings.findChildViewById(rootView, id);
      if (rvCities == null) {
        break missingId;
      }

      id = R.id.svFilter;
      // The target type is the AppCompat SearchView, so a platform SearchView under this id would
      // fail the assignment with ClassCastException.
      SearchView svFilter = ViewBindings.findChildViewById(rootView, id);
      if (svFilter == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root.
      return new ActivityChoosePlaceBinding((RelativeLayout) rootView, btnContinue, progressBar, rvCities, svFilter, toolbar);
    }
    // The name looked up here, such as id/svFilter, is what appears in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
