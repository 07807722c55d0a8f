/*
 * Binds a floor-plan entry in the ad editor: a ConstraintLayout root holding a preview ImageView,
 * a title and an AddMediaView. inflate creates the layout and passes its root to bind. bind finds
 * each child by id and builds the binding, or throws naming the first absent child. The root field
 * repeats rootView under a second name.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syverix.bazaraki.R;

import tj.somon.somontj.view.util.AddMediaView;

public final class AdEditFloorPlanComponentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPreview;

  /**
   * Refers to the same view as rootView; bind sets both from the one cast of the root.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final AddMediaView viewEmptyPhoto;

  public AdEditFloorPlanComponentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPreview, @NonNull ConstraintLayout root, @NonNull TextView tvTitle,
      @NonNull AddMediaView viewEmptyPhoto) {
    this.rootView = rootView;
    this.ivPreview = ivPreview;
    this.root = root;
    this.tvTitle = tvTitle;
    this.viewEmptyPhoto = viewEmptyPhoto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdEditFloorPlanComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView, so a true attachToParent with a null parent fails there.
    View root = inflater.inflate(R.layout.ad_edit_floor_plan_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return AdEditFloorPlanComponentBinding.bind(root);
  }

  @NonNull
  public static AdEditFloorPlanComponentBinding bind(@NonNull View rootView) {
    // Looks up each required child view; id tracks the current one for the error message.
    int id;
    missingId: {
      id = R.id.ivPreview;
      ImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      // This cast comes after the ivPreview lookup, so a missing ivPreview is reported before a
      // wrong root type is detected. The cast is not a lookup and leaves id unchanged.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewEmptyPhoto;
      AddMediaView viewEmptyPhoto = ViewBindings.findChildViewById(rootView, id);
      if (viewEmptyPhoto == null) {
        break missingId;
      }

      return new AdEditFloorPlanComponentBinding((ConstraintLayout) rootView, ivPreview, root,
          tvTitle, viewEmptyPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
