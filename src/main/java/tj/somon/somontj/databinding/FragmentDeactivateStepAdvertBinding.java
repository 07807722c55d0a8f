/*
 * Wraps the fragment_deactivate_step_advert layout, whose ConstraintLayout root holds a survey
 * button, a progress bar and a recycler view. The inflate overloads produce the view tree, and
 * bind turns any such root into a holder. bind checks each child in turn and throws a
 * NullPointerException naming the first id it cannot find.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.syverix.bazaraki.R;

/**
 * Holds the views of fragment_deactivate_step_advert.
 */
public final class FragmentDeactivateStepAdvertBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnSurvey;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recyclerView;

  public FragmentDeactivateStepAdvertBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnSurvey, @NonNull ProgressBar progress, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnSurvey = btnSurvey;
    this.progress = progress;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeactivateStepAdvertBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent and leaves the root detached, so the caller
    // must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeactivateStepAdvertBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters here; attaching is done separately by
    // addView, so passing true with a null parent would fail at that call.
    View root = inflater.inflate(R.layout.fragment_deactivate_step_advert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeactivateStepAdvertBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order of checks is btnSurvey, progress, recyclerView. The first null stops the search,
      // so if btnSurvey is missing the later two are never looked up and the error names
      // btnSurvey.
      id = R.id.btnSurvey;
      MaterialButton btnSurvey = ViewBindings.findChildViewById(rootView, id);
      if (btnSurvey == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout assumes the layout's top element is one; another type
      // raises ClassCastException.
      return new FragmentDeactivateStepAdvertBinding((ConstraintLayout) rootView, btnSurvey, progress, recyclerView);
    }
    // id still holds the value from the failed lookup, and it is turned into a readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
