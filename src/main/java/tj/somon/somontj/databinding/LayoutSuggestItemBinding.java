/*
 * Wraps a suggestion row whose root is a ConstraintLayout holding two text views, giving typed
 * references to both. bind finds each child by id and passes them to the constructor, and getRoot
 * returns the root so callers can attach it.
 */
package tj.somon.somontj.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syverix.bazaraki.R;

public final class LayoutSuggestItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView textQuery;

  @NonNull
  public final TextView textSuggest;

  public LayoutSuggestItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textQuery,
      @NonNull TextView textSuggest) {
    this.rootView = rootView;
    this.textQuery = textQuery;
    this.textSuggest = textSuggest;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSuggestItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Each lookup sets id before it searches, so a break leaves id holding the id of the absent
    // child for the message below; textQuery is checked before textSuggest.
    missingId: {
      id = R.id.textQuery;
      TextView textQuery = ViewBindings.findChildViewById(rootView, id);
      if (textQuery == null) {
        break missingId;
      }

      id = R.id.textSuggest;
      TextView textSuggest = ViewBindings.findChildViewById(rootView, id);
      if (textSuggest == null) {
        break missingId;
      }

      // The cast requires the passed view to be a ConstraintLayout; any other type fails here with
      // ClassCastException.
      return new LayoutSuggestItemBinding((ConstraintLayout) rootView, textQuery, textSuggest);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
