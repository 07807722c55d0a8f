/*
 * Binds a FrameLayout that holds one TextView for advertising text. bind takes an already inflated
 * root and looks up the text view by id. It either wraps both views in a new binding or throws a
 * NullPointerException carrying the id's resource name. A root that is not a FrameLayout fails the
 * cast.
 */
package tj.somon.somontj.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syverix.bazaraki.R;

public final class ItemAdvertisingTextFullTextBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView textAdvertising;

  public ItemAdvertisingTextFullTextBinding(@NonNull FrameLayout rootView,
      @NonNull TextView textAdvertising) {
    this.rootView = rootView;
    this.textAdvertising = textAdvertising;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdvertisingTextFullTextBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the missing child view.
    int id;
    // There is only one lookup, so whenever the block is left early, id is R.id.textAdvertising.
    missingId: {
      id = R.id.textAdvertising;
      TextView textAdvertising = ViewBindings.findChildViewById(rootView, id);
      if (textAdvertising == null) {
        break missingId;
      }

      return new ItemAdvertisingTextFullTextBinding((FrameLayout) rootView, textAdvertising);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
