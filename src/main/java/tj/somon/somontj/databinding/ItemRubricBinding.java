/*
 * Binds a FrameLayout item holding a single TextView, tvRubric. bind looks up that child under the
 * root and wraps both. If the child is missing, it throws with its resource name.
 */
package tj.somon.somontj.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syverix.bazaraki.R;

public final class ItemRubricBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView tvRubric;

  public ItemRubricBinding(@NonNull FrameLayout rootView, @NonNull TextView tvRubric) {
    this.rootView = rootView;
    this.tvRubric = tvRubric;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRubricBinding bind(@NonNull View rootView) {
    // Looks up the required child; if missing it is reported by its ID.
    int id;
    missingId: {
      id = R.id.tvRubric;
      TextView tvRubric = ViewBindings.findChildViewById(rootView, id);
      if (tvRubric == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after tvRubric is found. A different root type throws
      // ClassCastException.
      return new ItemRubricBinding((FrameLayout) rootView, tvRubric);
    }
    // With just one lookup, id here is always R.id.tvRubric.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
