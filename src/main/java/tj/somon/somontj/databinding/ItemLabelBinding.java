/*
 * Binds a label layout: a ConstraintLayout root holding an icon background and a text label. bind
 * finds the two children by ID, in that order, and builds the binding only when both exist.
 * Otherwise it throws, naming the first ID it could not find.
 */
package tj.somon.somontj.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.syverix.bazaraki.R;

public final class ItemLabelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView iconBackground;

  @NonNull
  public final TextView textLabel;

  public ItemLabelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView iconBackground, @NonNull TextView textLabel) {
    this.rootView = rootView;
    this.iconBackground = iconBackground;
    this.textLabel = textLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * If iconBackground is absent, the message names it even when textLabel is also missing, because
   * the search stops at the first miss.
   */
  @NonNull
  public static ItemLabelBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.iconBackground;
      ShapeableImageView iconBackground = ViewBindings.findChildViewById(rootView, id);
      if (iconBackground == null) {
        break missingId;
      }

      id = R.id.textLabel;
      TextView textLabel = ViewBindings.findChildViewById(rootView, id);
      if (textLabel == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a wrong root type shows up as
      // ClassCastException, not as a missing-view error.
      return new ItemLabelBinding((ConstraintLayout) rootView, iconBackground, textLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
