/*
 * Exposes the views of the fragment_ad_feature layout as final fields: a button, two LinearLayouts
 * and a NestedScrollView under a ConstraintLayout root. Inflation goes through bind, which checks
 * each child in order and builds the binding only when all four exist. A missing child stops the
 * lookup and raises a NullPointerException that names that child's resource.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.syverix.bazaraki.R;

public final class FragmentAdFeatureBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnNextAction;

  /**
   * The binding only references this LinearLayout; children added to it at run time are not
   * tracked here.
   */
  @NonNull
  public final LinearLayout llActiveComponent;

  @NonNull
  public final LinearLayout llEditComponents;

  @NonNull
  public final NestedScrollView scrollView;

  public FragmentAdFeatureBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnNextAction, @NonNull LinearLayout llActiveComponent,
      @NonNull LinearLayout llEditComponents, @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.btnNextAction = btnNextAction;
    this.llActiveComponent = llActiveComponent;
    this.llEditComponents = llEditComponents;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdFeatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, so its layout params resolve against parent without adding it
    // yet; the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_ad_feature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdFeatureBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // The lookup order here decides which ID is reported when several are missing: btnNextAction
    // is checked first and scrollView last.
    missingId: {
      id = R.id.btnNextAction;
      MaterialButton btnNextAction = ViewBindings.findChildViewById(rootView, id);
      if (btnNextAction == null) {
        break missingId;
      }

      id = R.id.llActiveComponent;
      LinearLayout llActiveComponent = ViewBindings.findChildViewById(rootView, id);
      if (llActiveComponent == null) {
        break missingId;
      }

      id = R.id.llEditComponents;
      LinearLayout llEditComponents = ViewBindings.findChildViewById(rootView, id);
      if (llEditComponents == null) {
        break missingId;
      }

      id = com.appsflyer.R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // All four children exist at this point; the root cast requires the layout's top element to
      // be a ConstraintLayout.
      return new FragmentAdFeatureBinding((ConstraintLayout) rootView, btnNextAction,
          llActiveComponent, llEditComponents, scrollView);
    }
    // id still holds the last value assigned, so the message names the child whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
