/*
 * Keeps the description text and its read-more text from a ConstraintLayout row, resolved once
 * through bind so callers skip repeated view lookups. bind checks textDescription before
 * textReadMore and throws a NullPointerException naming whichever one is missing first. getRoot
 * returns the ConstraintLayout that the root was cast to.
 */
package tj.somon.somontj.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syverix.bazaraki.R;

public final class ItemDeveloperDescriptionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final TextView textReadMore;

  public ItemDeveloperDescriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textDescription, @NonNull TextView textReadMore) {
    this.rootView = rootView;
    this.textDescription = textDescription;
    this.textReadMore = textReadMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeveloperDescriptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.textDescription;
      TextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.textReadMore;
      TextView textReadMore = ViewBindings.findChildViewById(rootView, id);
      if (textReadMore == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the root itself must be a ConstraintLayout or
      // this cast throws.
      return new ItemDeveloperDescriptionBinding((ConstraintLayout) rootView, textDescription,
          textReadMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
