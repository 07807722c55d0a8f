/*
 * Holds the views of an error row inside a list: a ConstraintLayout root, a reload button, an
 * error icon, a title and a description. bind must be given the inflated root; it resolves the
 * four children in a fixed order and returns a holder whose fields callers use directly. getRoot
 * returns that root for display. The fields are final, so a holder stays tied to the one view tree
 * it was bound to.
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

public final class ItemCommonListErrorBinding implements ViewBinding {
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

  public ItemCommonListErrorBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemCommonListErrorBinding bind(@NonNull View rootView) {

    // Lookups run btnReload, iconError, textDescription, textTitle; if, say, iconError and
    // textTitle are both absent, id is left at iconError and only that one is reported.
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

      return new ItemCommonListErrorBinding((ConstraintLayout) rootView, btnReload, iconError,
          textDescription, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
