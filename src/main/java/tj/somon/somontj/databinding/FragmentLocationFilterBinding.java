/*
 * Gives typed access to the views of fragment_location_filter: an apply button, two lists, a
 * constraint Group, a search input, two text views and a toolbar. Every inflate path ends in bind.
 * bind looks up the eight children by id in a fixed order and only builds the holder when all of
 * them exist. Otherwise it throws a NullPointerException that names the first missing id.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.syverix.bazaraki.R;

/**
 * Holds the views of fragment_location_filter.
 */
public final class FragmentLocationFilterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnApply;

  @NonNull
  public final RecyclerView rvFilters;

  @NonNull
  public final RecyclerView rvSelectedFilters;

  /**
   * A constraint Group is looked up like any other child here, so the layout must give it this id.
   */
  @NonNull
  public final Group suggestedHideGroup;

  @NonNull
  public final TextInputLayout textInputSearch;

  @NonNull
  public final TextView textReset;

  @NonNull
  public final TextView textSearch;

  @NonNull
  public final MaterialToolbar toolbar;

  public FragmentLocationFilterBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnApply, @NonNull RecyclerView rvFilters, @NonNull RecyclerView rvSelectedFilters, @NonNull Group suggestedHideGroup, @NonNull TextInputLayout textInputSearch, @NonNull TextView textReset, @NonNull TextView textSearch, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.rvFilters = rvFilters;
    this.rvSelectedFilters = rvSelectedFilters;
    this.suggestedHideGroup = suggestedHideGroup;
    this.textInputSearch = textInputSearch;
    this.textReset = textReset;
    this.textSearch = textSearch;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLocationFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocationFilterBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the parent's layout params, and the view is added afterwards only
    // when attachToParent is true. In that case parent must not be null.
    View root = inflater.inflate(R.layout.fragment_location_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocationFilterBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before it looks the view up. The first break leaves id on the view that
    // was not found, and the later lookups never run. For example, if btnApply, rvFilters and
    // rvSelectedFilters are found but suggestedHideGroup is not, the message names
    // suggestedHideGroup.
    missingId: {
      id = R.id.btnApply;
      MaterialButton btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.rvFilters;
      RecyclerView rvFilters = ViewBindings.findChildViewById(rootView, id);
      if (rvFilters == null) {
        break missingId;
      }

      id = R.id.rvSelectedFilters;
      RecyclerView rvSelectedFilters = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectedFilters == null) {
        break missingId;
      }

      // The order of these checks decides which id is reported when several views are missing,
      // because only the first failure is named.
      id = R.id.suggestedHideGroup;
      Group suggestedHideGroup = ViewBindings.findChildViewById(rootView, id);
      if (suggestedHideGroup == null) {
        break missingId;
      }

      id = R.id.textInputSearch;
      TextInputLayout textInputSearch = ViewBindings.findChildViewById(rootView, id);
      if (textInputSearch == null) {
        break missingId;
      }

      id = R.id.textReset;
      TextView textReset = ViewBindings.findChildViewById(rootView, id);
      if (textReset == null) {
        break missingId;
      }

      id = R.id.textSearch;
      TextView textSearch = ViewBindings.findChildViewById(rootView, id);
      if (textSearch == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The constructor arguments follow the lookup order. The root is cast to ConstraintLayout,
      // which throws if it is another kind of view.
      return new FragmentLocationFilterBinding((ConstraintLayout) rootView, btnApply, rvFilters, rvSelectedFilters, suggestedHideGroup, textInputSearch, textReset, textSearch, toolbar);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
