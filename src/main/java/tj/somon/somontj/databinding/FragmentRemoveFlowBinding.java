/*
 * Binds the remove-flow layout, whose root is a CoordinatorLayout, to its toolbar title and
 * subtitle text views. inflate creates the layout unattached, adds it to the parent on request and
 * calls bind. bind finds both text views by ID and throws an exception naming the first absent
 * one.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syverix.bazaraki.R;

/**
 * Holds the views of fragment_remove_flow.
 */
public final class FragmentRemoveFlowBinding implements ViewBinding {
  /**
   * The root type is CoordinatorLayout, so bind fails with ClassCastException for a root of any
   * other class.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final TextView tvToolbarSubTitle;

  @NonNull
  public final TextView tvToolbarTitle;

  public FragmentRemoveFlowBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView tvToolbarSubTitle, @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.tvToolbarSubTitle = tvToolbarSubTitle;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRemoveFlowBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the layout_ attributes on the layout's root are ignored at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRemoveFlowBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_remove_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRemoveFlowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The subtitle is looked up before the title, so it is the one reported when both are
      // missing.
      id = R.id.tvToolbarSubTitle;
      TextView tvToolbarSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarSubTitle == null) {
        break missingId;
      }

      id = R.id.tvToolbarTitle;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // Reached only after both lookups returned non-null views.
      return new FragmentRemoveFlowBinding((CoordinatorLayout) rootView, tvToolbarSubTitle, tvToolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
