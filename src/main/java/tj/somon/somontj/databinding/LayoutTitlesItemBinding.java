/*
 * Wraps a ConstraintLayout row containing one TextView. bind finds that child by id and returns a
 * holder that exposes it, and getRoot returns the root.
 */
package tj.somon.somontj.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syverix.bazaraki.R;

public final class LayoutTitlesItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView textTitles;

  public LayoutTitlesItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textTitles) {
    this.rootView = rootView;
    this.textTitles = textTitles;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTitlesItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // If textTitles is not found, the break skips the constructor, and the resource name of id is
    // read to build the exception message below.
    missingId: {
      id = R.id.textTitles;
      TextView textTitles = ViewBindings.findChildViewById(rootView, id);
      if (textTitles == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout; any other type throws
      // ClassCastException.
      return new LayoutTitlesItemBinding((ConstraintLayout) rootView, textTitles);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
