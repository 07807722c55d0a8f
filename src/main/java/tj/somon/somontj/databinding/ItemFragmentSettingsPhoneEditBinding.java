/*
 * Gives typed access to the phone edit row inside a ConstraintLayout: a delete icon, a
 * TextInputLayout and its TextInputEditText. bind resolves imageDelete, then inputEditText, then
 * inputLayout. The first missing view aborts the bind with a NullPointerException built from that
 * view's resource name. On success the root is cast and all three views are passed to the
 * constructor.
 */
package tj.somon.somontj.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.syverix.bazaraki.R;

public final class ItemFragmentSettingsPhoneEditBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageDelete;

  @NonNull
  public final TextInputEditText inputEditText;

  @NonNull
  public final TextInputLayout inputLayout;

  public ItemFragmentSettingsPhoneEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageDelete, @NonNull TextInputEditText inputEditText,
      @NonNull TextInputLayout inputLayout) {
    this.rootView = rootView;
    this.imageDelete = imageDelete;
    this.inputEditText = inputEditText;
    this.inputLayout = inputLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFragmentSettingsPhoneEditBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order affects only the error message: if both the edit text and its layout are
    // missing, the error names inputEditText because it is looked up first.
    missingId: {
      id = R.id.imageDelete;
      ImageView imageDelete = ViewBindings.findChildViewById(rootView, id);
      if (imageDelete == null) {
        break missingId;
      }

      id = R.id.inputEditText;
      TextInputEditText inputEditText = ViewBindings.findChildViewById(rootView, id);
      if (inputEditText == null) {
        break missingId;
      }

      id = R.id.inputLayout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemFragmentSettingsPhoneEditBinding((ConstraintLayout) rootView, imageDelete,
          inputEditText, inputLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
