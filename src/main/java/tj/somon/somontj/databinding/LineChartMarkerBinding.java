/*
 * Wraps a CardView root with no child views; with no inflate or bind method, an instance is built
 * by passing the root to the constructor.
 */
package tj.somon.somontj.databinding;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class LineChartMarkerBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  public LineChartMarkerBinding(@NonNull CardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

}
