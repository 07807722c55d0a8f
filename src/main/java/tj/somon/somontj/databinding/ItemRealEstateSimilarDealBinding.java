/*
 * Binds a ConstraintLayout item with a title TextView, a value TextView and a vertical guideline,
 * exposing them as final fields. bind checks the three IDs in order under the root and constructs
 * the binding only when all are present. Otherwise it throws a NullPointerException naming the
 * first missing ID.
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

public final class ItemRealEstateSimilarDealBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textValue;

  /**
   * The guideline has no visible content, yet bind still treats it as required like the text
   * views.
   */
  @NonNull
  public final Guideline verticalGuideline;

  public ItemRealEstateSimilarDealBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textTitle, @NonNull TextView textValue,
      @NonNull Guideline verticalGuideline) {
    this.rootView = rootView;
    this.textTitle = textTitle;
    this.textValue = textValue;
    this.verticalGuideline = verticalGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRealEstateSimilarDealBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.textValue;
      TextView textValue = ViewBindings.findChildViewById(rootView, id);
      if (textValue == null) {
        break missingId;
      }

      id = R.id.verticalGuideline;
      Guideline verticalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline == null) {
        break missingId;
      }

      // Casting happens after the three lookups, so a root that is not a ConstraintLayout fails
      // here rather than in the missing-ID branch.
      return new ItemRealEstateSimilarDealBinding((ConstraintLayout) rootView, textTitle, textValue,
          verticalGuideline);
    }
    // id holds whichever ID broke out of the block. For example, a layout lacking only
    // verticalGuideline yields that ID's resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
