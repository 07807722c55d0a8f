/*
 * Binds a ConstraintLayout item with start and end guidelines and three TextViews for date, price
 * and type. bind looks up the five children in a fixed order and returns a binding only when all
 * are found. On the first missing child, it throws a NullPointerException carrying that ID's
 * resource name.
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

public final class ItemRealEstateTransactionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Both guidelines are required by bind even though they show nothing. A layout without either
   * one cannot be bound.
   */
  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textPrice;

  @NonNull
  public final TextView textType;

  /**
   * Stores the five views plus the root directly. No child is located or validated in this
   * constructor.
   */
  public ItemRealEstateTransactionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline endGuideline, @NonNull Guideline startGuideline,
      @NonNull TextView textDate, @NonNull TextView textPrice, @NonNull TextView textType) {
    this.rootView = rootView;
    this.endGuideline = endGuideline;
    this.startGuideline = startGuideline;
    this.textDate = textDate;
    this.textPrice = textPrice;
    this.textType = textType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRealEstateTransactionBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // The order is endGuideline, startGuideline, textDate, textPrice, textType. For example, if
    // only textPrice and textType are absent, the exception names textPrice.
    missingId: {
      id = R.id.endGuideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.startGuideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.textDate;
      TextView textDate = ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.textPrice;
      TextView textPrice = ViewBindings.findChildViewById(rootView, id);
      if (textPrice == null) {
        break missingId;
      }

      id = R.id.textType;
      TextView textType = ViewBindings.findChildViewById(rootView, id);
      if (textType == null) {
        break missingId;
      }

      // The root is cast only once every child is found. A wrong root type throws
      // ClassCastException instead of the missing-ID exception.
      return new ItemRealEstateTransactionBinding((ConstraintLayout) rootView, endGuideline,
          startGuideline, textDate, textPrice, textType);
    }
    // Reached only through break, with id set to the failed ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
