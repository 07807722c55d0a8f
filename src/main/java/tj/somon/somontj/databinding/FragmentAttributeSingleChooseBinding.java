/*
 * Binds the views of fragment_attribute_single_choose: an item list, an apply button, a toolbar in
 * an app bar and a sheetHandle view, all under a LinearLayout root. inflate builds the tree, and
 * bind finds the five children by ID in order. bind returns a binding that holds every one of
 * them, or throws with the name of the first one missing.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.syverix.bazaraki.R;

/**
 * Holds the views of fragment_attribute_single_choose.
 */
public final class FragmentAttributeSingleChooseBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MaterialButton btnApply;

  @NonNull
  public final RecyclerView rvItems;

  /**
   * Declared as a plain View, so a view of any class with the sheetHandle ID satisfies the lookup.
   */
  @NonNull
  public final View sheetHandle;

  @NonNull
  public final MaterialToolbar toolbar;

  public FragmentAttributeSingleChooseBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBarLayout, @NonNull MaterialButton btnApply, @NonNull RecyclerView rvItems, @NonNull View sheetHandle, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnApply = btnApply;
    this.rvItems = rvItems;
    this.sheetHandle = sheetHandle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAttributeSingleChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root is never added to a
    // container here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAttributeSingleChooseBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so parent's layout parameters apply, then
    // attaches explicitly only if asked. parent must be non-null in that case.
    View root = inflater.inflate(R.layout.fragment_attribute_single_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAttributeSingleChooseBinding bind(@NonNull View rootView) {
    // Set before each lookup, so a break leaves it on the missing view. A layout lacking rvItems
    // breaks at the third check, and the error names rvItems.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnApply;
      MaterialButton btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.rvItems;
      RecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
        break missingId;
      }

      id = R.id.sheetHandle;
      View sheetHandle = ViewBindings.findChildViewById(rootView, id);
      if (sheetHandle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentAttributeSingleChooseBinding((LinearLayout) rootView, appBarLayout, btnApply, rvItems, sheetHandle, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
