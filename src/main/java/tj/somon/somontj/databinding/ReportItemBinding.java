/*
 * Binds an existing FrameLayout root holding one MaterialRadioButton and keeps both in final
 * fields; it offers no inflate method, so callers must supply the view.
 */
package tj.somon.somontj.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.syverix.bazaraki.R;

public final class ReportItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final MaterialRadioButton cbReportTitle;

  public ReportItemBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialRadioButton cbReportTitle) {
    this.rootView = rootView;
    this.cbReportTitle = cbReportTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.cbReportTitle;
      // Returns null when the id is absent, which leads to the throw below. A view that is not a
      // MaterialRadioButton fails the implicit cast instead.
      MaterialRadioButton cbReportTitle = ViewBindings.findChildViewById(rootView, id);
      if (cbReportTitle == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root.
      return new ReportItemBinding((FrameLayout) rootView, cbReportTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
