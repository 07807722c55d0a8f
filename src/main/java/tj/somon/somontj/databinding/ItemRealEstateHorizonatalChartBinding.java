/*
 * Wraps a ConstraintLayout item that holds a horizontal bar chart plus title and date TextViews,
 * exposing each as a typed final field. The static bind method resolves every child by ID under a
 * given root and passes them to the constructor. As a result, an instance returned by bind always
 * holds all three views.
 */
package tj.somon.somontj.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.syverix.bazaraki.R;

public final class ItemRealEstateHorizonatalChartBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final HorizontalBarChart horizontalChart;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textTitle;

  /**
   * Stores the given views as they are, with no lookup or checks. bind only reaches this
   * constructor after every child has been found non-null.
   */
  public ItemRealEstateHorizonatalChartBinding(@NonNull ConstraintLayout rootView,
      @NonNull HorizontalBarChart horizontalChart, @NonNull TextView textDate,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.horizontalChart = horizontalChart;
    this.textDate = textDate;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRealEstateHorizonatalChartBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.horizontalChart;
      HorizontalBarChart horizontalChart = ViewBindings.findChildViewById(rootView, id);
      if (horizontalChart == null) {
        break missingId;
      }

      id = R.id.textDate;
      TextView textDate = ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The root is cast only after all three children are found. A root of another type therefore
      // fails here with ClassCastException, not with a missing-ID error.
      return new ItemRealEstateHorizonatalChartBinding((ConstraintLayout) rootView, horizontalChart,
          textDate, textTitle);
    }
    // This line is reached only through a break, so id still holds the ID whose lookup failed. For
    // example, if textDate is null, id equals R.id.textDate and its full resource name goes into
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
