/*
 * Binds publish_grid_layout, a LinearLayout root holding a GridAdvertView, a GridVacancyAdvertView
 * and four plain views named view1 to view4. inflate builds the tree from the layout resource and
 * passes it to bind, which looks up all six children in a fixed order. It builds the binding only
 * if every child is found. The first missing child stops the search, and its resource name goes
 * into a NullPointerException message.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syverix.bazaraki.R;

import tj.somon.somontj.view.GridAdvertView;
import tj.somon.somontj.view.GridVacancyAdvertView;

public final class PublishGridLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final GridAdvertView gridAdvertView;

  @NonNull
  public final GridVacancyAdvertView gridVacancyAdvertView;

  /**
   * view1 through view4 are typed only as View, so callers get no widget-specific methods without
   * a cast.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  public PublishGridLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull GridAdvertView gridAdvertView, @NonNull GridVacancyAdvertView gridVacancyAdvertView,
      @NonNull View view1, @NonNull View view2, @NonNull View view3, @NonNull View view4) {
    this.rootView = rootView;
    this.gridAdvertView = gridAdvertView;
    this.gridVacancyAdvertView = gridVacancyAdvertView;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublishGridLayoutBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then adding by hand means parent only supplies layout
    // params; when attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.publish_grid_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublishGridLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Example: if gridAdvertView and gridVacancyAdvertView are found but view3 is not, id holds
    // R.id.view3 at the break. view4 is then never searched, and the message names view3.
    missingId: {
      id = R.id.gridAdvertView;
      GridAdvertView gridAdvertView = ViewBindings.findChildViewById(rootView, id);
      if (gridAdvertView == null) {
        break missingId;
      }

      id = R.id.gridVacancyAdvertView;
      GridVacancyAdvertView gridVacancyAdvertView = ViewBindings.findChildViewById(rootView, id);
      if (gridVacancyAdvertView == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      return new PublishGridLayoutBinding((LinearLayout) rootView, gridAdvertView,
          gridVacancyAdvertView, view1, view2, view3, view4);
    }
    // getResourceName turns the numeric id into its resource name so the exception text is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
