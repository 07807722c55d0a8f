/*
 * Binds the fragment_ad_desc layout to typed fields holding a StatelyEditText, a button, a
 * NestedScrollView and a TextView. Both inflate overloads end in bind, which resolves the four
 * children in declaration order and throws on the first one it cannot find. The binding only keeps
 * references that the constructor sets once, and it changes no view state.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.syverix.bazaraki.R;

import tj.somon.somontj.view.text.StatelyEditText;

public final class FragmentAdDescBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final StatelyEditText adDesc;

  @NonNull
  public final MaterialButton btnNextAction;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvDescription;

  public FragmentAdDescBinding(@NonNull ConstraintLayout rootView, @NonNull StatelyEditText adDesc,
      @NonNull MaterialButton btnNextAction, @NonNull NestedScrollView scrollView,
      @NonNull TextView tvDescription) {
    this.rootView = rootView;
    this.adDesc = adDesc;
    this.btnNextAction = btnNextAction;
    this.scrollView = scrollView;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching means the parent is used for layout params only; addView then
    // runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_ad_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdDescBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      // The layout ID is ad_desc while the field is adDesc, so renaming the ID in the layout
      // changes this constant, not the field.
      id = R.id.ad_desc;
      StatelyEditText adDesc = ViewBindings.findChildViewById(rootView, id);
      if (adDesc == null) {
        break missingId;
      }

      id = R.id.btnNextAction;
      MaterialButton btnNextAction = ViewBindings.findChildViewById(rootView, id);
      if (btnNextAction == null) {
        break missingId;
      }

      id = com.appsflyer.R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      // Reached only when all four children were found; rootView must itself be a ConstraintLayout
      // or the cast fails.
      return new FragmentAdDescBinding((ConstraintLayout) rootView, adDesc, btnNextAction,
          scrollView, tvDescription);
    }
    // Turns the numeric ID of the first missing child into its full resource name for the
    // exception message, such as a name ending in id/tvDescription.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
