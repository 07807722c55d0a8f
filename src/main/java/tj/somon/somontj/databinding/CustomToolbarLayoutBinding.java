/*
 * Gives typed access to the parts of a custom toolbar: two icons, a shaped search background and
 * two text views inside a ConstraintLayout root. bind takes a root that already exists, finds the
 * five children by id in declaration order, and either returns a new binding or throws a
 * NullPointerException naming the first id it could not find. getRoot exposes the root view.
 */
package tj.somon.somontj.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.syverix.bazaraki.R;

public final class CustomToolbarLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconClear;

  @NonNull
  public final ImageView iconPlaceholder;

  /**
   * A Material ShapeableImageView, so its corner shape can be changed through its shape appearance
   * model and not only through its drawable.
   */
  @NonNull
  public final ShapeableImageView iconSearchBackground;

  @NonNull
  public final TextView textSearch;

  @NonNull
  public final TextView textSuffix;

  public CustomToolbarLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconClear, @NonNull ImageView iconPlaceholder,
      @NonNull ShapeableImageView iconSearchBackground, @NonNull TextView textSearch,
      @NonNull TextView textSuffix) {
    this.rootView = rootView;
    this.iconClear = iconClear;
    this.iconPlaceholder = iconPlaceholder;
    this.iconSearchBackground = iconSearchBackground;
    this.textSearch = textSearch;
    this.textSuffix = textSuffix;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Each lookup searches the root's descendants for the id assigned just before it. A null result
   * breaks out with id unchanged, so the error below always reports the lookup that failed, never
   * a later one.
   */
  @NonNull
  public static CustomToolbarLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.iconClear;
      ImageView iconClear = ViewBindings.findChildViewById(rootView, id);
      if (iconClear == null) {
        break missingId;
      }

      id = R.id.iconPlaceholder;
      ImageView iconPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (iconPlaceholder == null) {
        break missingId;
      }

      id = R.id.iconSearchBackground;
      ShapeableImageView iconSearchBackground = ViewBindings.findChildViewById(rootView, id);
      if (iconSearchBackground == null) {
        break missingId;
      }

      id = R.id.textSearch;
      TextView textSearch = ViewBindings.findChildViewById(rootView, id);
      if (textSearch == null) {
        break missingId;
      }

      id = R.id.textSuffix;
      TextView textSuffix = ViewBindings.findChildViewById(rootView, id);
      if (textSuffix == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every child has been found, so a wrong
      // root type fails here with ClassCastException rather than as a missing view.
      return new CustomToolbarLayoutBinding((ConstraintLayout) rootView, iconClear, iconPlaceholder,
          iconSearchBackground, textSearch, textSuffix);
    }
    // Resolves the failing id to its resource name for the message; a lookup of iconClear that
    // returns null is reported by that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
