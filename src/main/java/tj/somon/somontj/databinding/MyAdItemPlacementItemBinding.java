/*
 * Holds typed references to a ConstraintLayout row and its two text views, so callers avoid
 * repeated view lookups. bind finds both children under the given root and then builds the
 * binding, or throws a NullPointerException naming the first id it could not find.
 */
package tj.somon.somontj.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syverix.bazaraki.R;

public final class MyAdItemPlacementItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvPositionDescription;

  public MyAdItemPlacementItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvPosition, @NonNull TextView tvPositionDescription) {
    this.rootView = rootView;
    this.tvPosition = tvPosition;
    this.tvPositionDescription = tvPositionDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyAdItemPlacementItemBinding bind(@NonNull View rootView) {
    int id;
    // The id variable is overwritten before each lookup, so at the break it holds the missing one.
    // For example, if tvPosition is found but tvPositionDescription is not, the message names
    // tvPositionDescription.
    missingId: {
      id = R.id.tvPosition;
      TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tvPositionDescription;
      TextView tvPositionDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvPositionDescription == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other root type fails here with a
      // ClassCastException.
      return new MyAdItemPlacementItemBinding((ConstraintLayout) rootView, tvPosition,
          tvPositionDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
