/*
 * Binds activity_report, whose only looked-up child is an included report layout wrapped as
 * LayoutReportBinding. Every path through the inflate methods reaches bind. bind needs the include
 * present among the root's children and throws naming its id otherwise.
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
 * Holds the views of activity_report.
 */
public final class ActivityReportBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Binding of the included report layout; its inner views are accessed through it.
   */
  @NonNull
  public final LayoutReportBinding layoutReport;

  public ActivityReportBinding(@NonNull ConstraintLayout rootView, @NonNull LayoutReportBinding layoutReport) {
    this.rootView = rootView;
    this.layoutReport = layoutReport;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layoutReport;
      View layoutReport = ViewBindings.findChildViewById(rootView, id);
      if (layoutReport == null) {
        break missingId;
      }
      // The include's view is handed to LayoutReportBinding.bind, so any lookups that binding
      // makes apply to the include as well.
      LayoutReportBinding binding_layoutReport = LayoutReportBinding.bind(layoutReport);

      return new ActivityReportBinding((ConstraintLayout) rootView, binding_layoutReport);
    }
    // Only one id is tried, so this message always names layoutReport.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
