/*
 * Holds a typed reference to the add-ad button of a list row whose root is a ConstraintLayout.
 */
package tj.somon.somontj.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.syverix.bazaraki.R;

public final class ItemMyAdsAddItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnAdAdd;

  public ItemMyAdsAddItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnAdAdd) {
    this.rootView = rootView;
    this.btnAdAdd = btnAdAdd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Throws a NullPointerException naming btnAdAdd when that child is absent. Otherwise it casts
   * the root, so a root of another type fails with ClassCastException after a successful lookup.
   */
  @NonNull
  public static ItemMyAdsAddItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnAdAdd;
      MaterialButton btnAdAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdAdd == null) {
        break missingId;
      }

      return new ItemMyAdsAddItemBinding((ConstraintLayout) rootView, btnAdAdd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
