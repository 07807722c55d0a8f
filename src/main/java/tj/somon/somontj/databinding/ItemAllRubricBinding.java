/*
 * Binds a FrameLayout that holds a single rubric TextView. bind looks the text view up by id and
 * wraps it together with the cast root. If the text view is absent, it throws a
 * NullPointerException with the id's resource name.
 */
package tj.somon.somontj.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syverix.bazaraki.R;

public final class ItemAllRubricBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView tvRubric;

  public ItemAllRubricBinding(@NonNull FrameLayout rootView, @NonNull TextView tvRubric) {
    this.rootView = rootView;
    this.tvRubric = tvRubric;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAllRubricBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the missing child view.
    int id;
    // With a single lookup, the only id that can reach the error path is R.id.tvRubric.
    missingId: {
      id = R.id.tvRubric;
      TextView tvRubric = ViewBindings.findChildViewById(rootView, id);
      if (tvRubric == null) {
        break missingId;
      }

      return new ItemAllRubricBinding((FrameLayout) rootView, tvRubric);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
