/*
 * Binds the home evaluation flow layout: a ConstraintLayout root with one FragmentContainerView
 * child, looked up by id. inflate builds the view tree and passes it to bind, which either returns
 * the holder or throws with the resource name of the missing id.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syverix.bazaraki.R;

public final class FragmentHomeEvaluationFlowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView homeEvaluationNavHostFragment;

  public FragmentHomeEvaluationFlowBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView homeEvaluationNavHostFragment) {
    this.rootView = rootView;
    this.homeEvaluationNavHostFragment = homeEvaluationNavHostFragment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeEvaluationFlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeEvaluationFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root to parent only when attachToParent is true, in which
    // case parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_home_evaluation_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeEvaluationFlowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only required child; when it is absent the block is left, and the throw below
      // reports this id.
      id = R.id.homeEvaluationNavHostFragment;
      FragmentContainerView homeEvaluationNavHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (homeEvaluationNavHostFragment == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new FragmentHomeEvaluationFlowBinding((ConstraintLayout) rootView,
          homeEvaluationNavHostFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
