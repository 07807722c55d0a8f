/*
 * Binds a name-and-value row of ad details: a ConstraintLayout root with two text views, a center
 * guideline and a divider view. bind takes a root that callers have already inflated and resolves
 * the four children by id. It returns them in a binding, or throws naming the first one that is
 * absent.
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

public final class AdItemParagraphBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView adItemParagraphName;

  @NonNull
  public final TextView adItemParagraphValue;

  /**
   * An invisible ConstraintLayout anchor that draws nothing itself.
   */
  @NonNull
  public final Guideline centerGuideline;

  /**
   * Typed as a plain View, so only View methods such as setVisibility are available on it without
   * a cast.
   */
  @NonNull
  public final View viewDivider;

  public AdItemParagraphBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView adItemParagraphName, @NonNull TextView adItemParagraphValue,
      @NonNull Guideline centerGuideline, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.adItemParagraphName = adItemParagraphName;
    this.adItemParagraphValue = adItemParagraphValue;
    this.centerGuideline = centerGuideline;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdItemParagraphBinding bind(@NonNull View rootView) {
    // Looks up each required child view; id tracks the current one for the error message.
    int id;
    // Order matters for errors: if the name and divider views are both absent, only
    // adItemParagraphName is reported.
    missingId: {
      id = R.id.adItemParagraphName;
      TextView adItemParagraphName = ViewBindings.findChildViewById(rootView, id);
      if (adItemParagraphName == null) {
        break missingId;
      }

      id = R.id.adItemParagraphValue;
      TextView adItemParagraphValue = ViewBindings.findChildViewById(rootView, id);
      if (adItemParagraphValue == null) {
        break missingId;
      }

      id = R.id.centerGuideline;
      Guideline centerGuideline = ViewBindings.findChildViewById(rootView, id);
      if (centerGuideline == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new AdItemParagraphBinding((ConstraintLayout) rootView, adItemParagraphName,
          adItemParagraphValue, centerGuideline, viewDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
