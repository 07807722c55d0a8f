/*
 * Binds activity_view_tour to its root ConstraintLayout and one custom model view. The inflate
 * methods inflate the layout detached, attach it to a parent only on request, and return bind.
 * bind finds the model view among the root's children or throws with its id.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnetia.view.SolnetiaModelView;
import com.syverix.bazaraki.R;

/**
 * Holds the views of activity_view_tour.
 */
public final class ActivityViewTourBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A custom view type from an imported view library, found by id like any other child.
   */
  @NonNull
  public final SolnetiaModelView solnetiaModelView;

  public ActivityViewTourBinding(@NonNull ConstraintLayout rootView, @NonNull SolnetiaModelView solnetiaModelView) {
    this.rootView = rootView;
    this.solnetiaModelView = solnetiaModelView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewTourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewTourBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The third argument is always false; attachToParent is honoured by the explicit addView
    // below.
    View root = inflater.inflate(R.layout.activity_view_tour, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewTourBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.solnetiaModelView;
      SolnetiaModelView solnetiaModelView = ViewBindings.findChildViewById(rootView, id);
      if (solnetiaModelView == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityViewTourBinding((ConstraintLayout) rootView, solnetiaModelView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
