/*
 * Wraps an inflated layout whose root is a ConstraintLayout and gives typed access to its divider
 * and status icons, image list, description and hint texts. bind resolves these five children by
 * id in a fixed order. It builds the binding only when all five are found, and otherwise throws
 * with the name of the first missing id. There is no inflate method, so the layout must be
 * inflated elsewhere before bind is called.
 */
package tj.somon.somontj.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syverix.bazaraki.R;

public final class LayoutFloorplanImagesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind fills both from the root cast.
   */
  @NonNull
  public final ConstraintLayout containerFloorPlan;

  @NonNull
  public final ImageView iconDivider;

  @NonNull
  public final ImageView iconStatus;

  @NonNull
  public final RecyclerView rvFloorPlanImages;

  @NonNull
  public final TextView textFloorPlanDescription;

  @NonNull
  public final TextView tvHint;

  public LayoutFloorplanImagesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerFloorPlan, @NonNull ImageView iconDivider,
      @NonNull ImageView iconStatus, @NonNull RecyclerView rvFloorPlanImages,
      @NonNull TextView textFloorPlanDescription, @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.containerFloorPlan = containerFloorPlan;
    this.iconDivider = iconDivider;
    this.iconStatus = iconStatus;
    this.rvFloorPlanImages = rvFloorPlanImages;
    this.textFloorPlanDescription = textFloorPlanDescription;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFloorplanImagesBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so the error raised after a break names the view that was not
    // found.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException even if all children exist.
      ConstraintLayout containerFloorPlan = (ConstraintLayout) rootView;

      id = R.id.iconDivider;
      ImageView iconDivider = ViewBindings.findChildViewById(rootView, id);
      if (iconDivider == null) {
        break missingId;
      }

      id = R.id.iconStatus;
      ImageView iconStatus = ViewBindings.findChildViewById(rootView, id);
      if (iconStatus == null) {
        break missingId;
      }

      id = R.id.rvFloorPlanImages;
      RecyclerView rvFloorPlanImages = ViewBindings.findChildViewById(rootView, id);
      if (rvFloorPlanImages == null) {
        break missingId;
      }

      id = R.id.textFloorPlanDescription;
      TextView textFloorPlanDescription = ViewBindings.findChildViewById(rootView, id);
      if (textFloorPlanDescription == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      return new LayoutFloorplanImagesBinding((ConstraintLayout) rootView, containerFloorPlan,
          iconDivider, iconStatus, rvFloorPlanImages, textFloorPlanDescription, tvHint);
    }
    // Example: if iconDivider and iconStatus are present but rvFloorPlanImages is absent, id is
    // R.id.rvFloorPlanImages and the exception message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
