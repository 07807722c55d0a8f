/*
 * Binds fragment_new_building_features, whose ConstraintLayout root holds a contacts button, a
 * LinearLayout content container, a RecyclerView, a toolbar, an offers title and a divider.
 * inflate creates the tree and then calls bind. bind finds the six children by id in declaration
 * order and builds the holder only if none is absent. Otherwise it throws a NullPointerException
 * with the first absent id's resource name.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.syverix.bazaraki.R;

/**
 * Holds the views of fragment_new_building_features.
 */
public final class FragmentNewBuildingFeaturesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnContacts;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvOffersTitle;

  /**
   * Typed as a plain View, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View viewDivider;

  public FragmentNewBuildingFeaturesBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnContacts, @NonNull LinearLayout contentContainer, @NonNull RecyclerView rvItems, @NonNull MaterialToolbar toolbar, @NonNull TextView tvOffersTitle, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.btnContacts = btnContacts;
    this.contentContainer = contentContainer;
    this.rvItems = rvItems;
    this.toolbar = toolbar;
    this.tvOffersTitle = tvOffersTitle;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching; the root comes back detached.
   */
  @NonNull
  public static FragmentNewBuildingFeaturesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Only an explicit attachToParent adds the root to parent, and parent must then be non-null or
   * addView throws.
   */
  @NonNull
  public static FragmentNewBuildingFeaturesBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_new_building_features, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewBuildingFeaturesBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order; a break at any step leaves id on the failed view and skips
    // the remaining lookups.
    missingId: {
      id = R.id.btnContacts;
      MaterialButton btnContacts = ViewBindings.findChildViewById(rootView, id);
      if (btnContacts == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.rvItems;
      RecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvOffersTitle;
      TextView tvOffersTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOffersTitle == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout; any other root type throws a ClassCastException
      // here.
      return new FragmentNewBuildingFeaturesBinding((ConstraintLayout) rootView, btnContacts, contentContainer, rvItems, toolbar, tvOffersTitle, viewDivider);
    }
    // Example: if tvOffersTitle is missing, the four earlier lookups pass, id holds
    // R.id.tvOffersTitle, and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
