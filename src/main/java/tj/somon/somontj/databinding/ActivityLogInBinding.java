/*
 * Binds activity_log_in, whose only looked-up child is an included progress layout wrapped in its
 * own LayoutProgressBinding. Inflation goes through bind, which finds the include by id among the
 * root's children and throws a NullPointerException naming the id if it is absent.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syverix.bazaraki.R;

/**
 * Holds the views of activity_log_in.
 */
public final class ActivityLogInBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Binding for the included progress layout rather than a plain view, so the include's own
   * children are reached through it.
   */
  @NonNull
  public final LayoutProgressBinding progress;

  public ActivityLogInBinding(@NonNull ConstraintLayout rootView, @NonNull LayoutProgressBinding progress) {
    this.rootView = rootView;
    this.progress = progress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogInBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_log_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogInBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.progress;
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      // The include is wrapped only after the null check. Any failure inside
      // LayoutProgressBinding.bind surfaces from that call, not through the missing-id message
      // below.
      LayoutProgressBinding binding_progress = LayoutProgressBinding.bind(progress);

      return new ActivityLogInBinding((ConstraintLayout) rootView, binding_progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
