/*
 * Binds a ConstraintLayout root to its guideline and its title and message texts. bind looks up
 * the three children in order, throws a NullPointerException naming the first missing id, and
 * otherwise builds the object; getRoot returns the root.
 */
package tj.somon.somontj.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syverix.bazaraki.R;

public final class CorrespondenceRulesItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A Guideline has no visible content; it is kept so code can move the line that other views are
   * constrained to at runtime.
   */
  @NonNull
  public final Guideline centerGuideline;

  @NonNull
  public final TextView textMessage;

  @NonNull
  public final TextView textTitle;

  public CorrespondenceRulesItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline centerGuideline, @NonNull TextView textMessage,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.centerGuideline = centerGuideline;
    this.textMessage = textMessage;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The lookup order sets which id is reported when several are missing: if both texts are absent,
   * the error names textMessage, because it is checked first.
   */
  @NonNull
  public static CorrespondenceRulesItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.centerGuideline;
      Guideline centerGuideline = ViewBindings.findChildViewById(rootView, id);
      if (centerGuideline == null) {
        break missingId;
      }

      id = R.id.textMessage;
      TextView textMessage = ViewBindings.findChildViewById(rootView, id);
      if (textMessage == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; it runs only after all three children
      // have been found.
      return new CorrespondenceRulesItemBinding((ConstraintLayout) rootView, centerGuideline,
          textMessage, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
