/*
 * Binds fragment_new_building_list to typed references under a ConstraintLayout root: a switch
 * button, a constraint Group, a search icon, two RecyclerViews, an included search toolbar layout,
 * a title and a toolbar. inflate builds the tree and hands it to bind. bind resolves the eight
 * children in order and throws on the first one absent. The included searchLayout is wrapped in
 * its own CustomToolbarLayoutBinding, so its inner views are reached through that nested object.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.syverix.bazaraki.R;

/**
 * Holds the views of fragment_new_building_list.
 */
public final class FragmentNewBuildingListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnSwitch;

  /**
   * A ConstraintLayout Group, a helper that is looked up like any other child view; it is required
   * by bind just like the others.
   */
  @NonNull
  public final Group fastFilterGroup;

  @NonNull
  public final ImageView iconSearch;

  /**
   * rvFastFilters and rvItems are both RecyclerViews, told apart only by id; nothing here links
   * them.
   */
  @NonNull
  public final RecyclerView rvFastFilters;

  @NonNull
  public final RecyclerView rvItems;

  /**
   * A nested binding over the included layout rather than the included view itself.
   */
  @NonNull
  public final CustomToolbarLayoutBinding searchLayout;

  @NonNull
  public final TextView textScreenTitle;

  @NonNull
  public final MaterialToolbar toolbar;

  public FragmentNewBuildingListBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnSwitch, @NonNull Group fastFilterGroup, @NonNull ImageView iconSearch, @NonNull RecyclerView rvFastFilters, @NonNull RecyclerView rvItems, @NonNull CustomToolbarLayoutBinding searchLayout, @NonNull TextView textScreenTitle, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.btnSwitch = btnSwitch;
    this.fastFilterGroup = fastFilterGroup;
    this.iconSearch = iconSearch;
    this.rvFastFilters = rvFastFilters;
    this.rvItems = rvItems;
    this.searchLayout = searchLayout;
    this.textScreenTitle = textScreenTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attaching, so the root is returned detached with default layout params.
   */
  @NonNull
  public static FragmentNewBuildingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout params when given. addView is called only when attachToParent is
   * true, which then requires a non-null parent.
   */
  @NonNull
  public static FragmentNewBuildingListBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_new_building_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewBuildingListBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a null result breaks out with id still naming the absent
    // child and skips every later lookup.
    missingId: {
      id = R.id.btnSwitch;
      MaterialButton btnSwitch = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitch == null) {
        break missingId;
      }

      id = R.id.fastFilterGroup;
      Group fastFilterGroup = ViewBindings.findChildViewById(rootView, id);
      if (fastFilterGroup == null) {
        break missingId;
      }

      id = R.id.iconSearch;
      ImageView iconSearch = ViewBindings.findChildViewById(rootView, id);
      if (iconSearch == null) {
        break missingId;
      }

      id = R.id.rvFastFilters;
      RecyclerView rvFastFilters = ViewBindings.findChildViewById(rootView, id);
      if (rvFastFilters == null) {
        break missingId;
      }

      id = R.id.rvItems;
      RecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      // The include is first found as a plain View and then bound separately. The nested bind can
      // throw on its own if one of the included layout's children is missing, and it does so
      // before textScreenTitle and toolbar are checked.
      View searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }
      CustomToolbarLayoutBinding binding_searchLayout = CustomToolbarLayoutBinding.bind(searchLayout);

      id = R.id.textScreenTitle;
      TextView textScreenTitle = ViewBindings.findChildViewById(rootView, id);
      if (textScreenTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all eight lookups and the nested bind succeed. The cast requires the
      // layout root to be a ConstraintLayout.
      return new FragmentNewBuildingListBinding((ConstraintLayout) rootView, btnSwitch, fastFilterGroup, iconSearch, rvFastFilters, rvItems, binding_searchLayout, textScreenTitle, toolbar);
    }
    // Example: with every lookup before it passing but searchLayout absent, id is
    // R.id.searchLayout and the message ends with its resource name, of the form
    // package:id/searchLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
