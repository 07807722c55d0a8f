/*
 * Holds typed references to a ConstraintLayout item containing a LineChart and a title TextView.
 * bind finds both children under the given root and then wraps them. If a child is absent, it
 * throws with the resource name of the first one missing.
 */
package tj.somon.somontj.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.syverix.bazaraki.R;

public final class ItemRealEstateLinearChartBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The field keeps the ID's spelling, so the layout must declare R.id.linerChart for bind to find
   * the chart.
   */
  @NonNull
  public final LineChart linerChart;

  @NonNull
  public final TextView textTitle;

  public ItemRealEstateLinearChartBinding(@NonNull ConstraintLayout rootView,
      @NonNull LineChart linerChart, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.linerChart = linerChart;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRealEstateLinearChartBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.linerChart;
      LineChart linerChart = ViewBindings.findChildViewById(rootView, id);
      if (linerChart == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed. A non-ConstraintLayout root therefore
      // surfaces as ClassCastException.
      return new ItemRealEstateLinearChartBinding((ConstraintLayout) rootView, linerChart,
          textTitle);
    }
    // If linerChart is missing, id is still R.id.linerChart and the message names it. The title
    // lookup is never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
