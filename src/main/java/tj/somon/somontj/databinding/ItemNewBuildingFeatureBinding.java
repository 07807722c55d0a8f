/*
 * Binds a feature row: title and value TextViews split by a vertical Guideline under a
 * ConstraintLayout root. bind resolves the three children by id in order, then builds the binding,
 * or throws a NullPointerException naming the first one not found.
 */
package tj.somon.somontj.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syverix.bazaraki.R;

public final class ItemNewBuildingFeatureBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textValue;

  @NonNull
  public final Guideline verticalGuideline;

  /**
   * Keeps the given references unchanged; bind supplies only views it has already confirmed to be
   * non-null.
   */
  public ItemNewBuildingFeatureBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textTitle, @NonNull TextView textValue,
      @NonNull Guideline verticalGuideline) {
    this.rootView = rootView;
    this.textTitle = textTitle;
    this.textValue = textValue;
    this.verticalGuideline = verticalGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewBuildingFeatureBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.textValue;
      TextView textValue = ViewBindings.findChildViewById(rootView, id);
      if (textValue == null) {
        break missingId;
      }

      id = R.id.verticalGuideline;
      Guideline verticalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline == null) {
        break missingId;
      }

      return new ItemNewBuildingFeatureBinding((ConstraintLayout) rootView, textTitle, textValue,
          verticalGuideline);
    }
    // The error path runs only after a break, so id here is always one of the three ids tried
    // above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
