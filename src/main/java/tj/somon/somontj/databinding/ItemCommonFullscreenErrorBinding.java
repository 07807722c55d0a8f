/*
 * Wraps an inflated error screen layout: a ConstraintLayout root with a reload button, an error
 * icon and two text views. Callers pass the inflated root to bind, which finds each child by id,
 * and then use the public final fields directly. getRoot hands back that same root so it can be
 * attached or shown. Every field is set once in the constructor and never changes.
 */
package tj.somon.somontj.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.syverix.bazaraki.R;

public final class ItemCommonFullscreenErrorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnReload;

  @NonNull
  public final ImageView iconError;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final TextView textTitle;

  public ItemCommonFullscreenErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnReload, @NonNull ImageView iconError,
      @NonNull TextView textDescription, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.btnReload = btnReload;
    this.iconError = iconError;
    this.textDescription = textDescription;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommonFullscreenErrorBinding bind(@NonNull View rootView) {

    // Tracks the id being looked up; the labelled block exits with a break on the first miss,
    // leaving id pointing at that view.
    int id;
    missingId: {
      id = R.id.btnReload;
      MaterialButton btnReload = ViewBindings.findChildViewById(rootView, id);
      if (btnReload == null) {
        break missingId;
      }

      id = R.id.iconError;
      ImageView iconError = ViewBindings.findChildViewById(rootView, id);
      if (iconError == null) {
        break missingId;
      }

      id = R.id.textDescription;
      TextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast throws ClassCastException if the
      // root is some other view type.
      return new ItemCommonFullscreenErrorBinding((ConstraintLayout) rootView, btnReload, iconError,
          textDescription, textTitle);
    }
    // getResourceName turns the int id into its resource name for the message, so a missing
    // textTitle is reported by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
