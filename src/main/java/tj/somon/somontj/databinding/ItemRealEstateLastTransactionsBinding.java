/*
 * Binds a ConstraintLayout item made of two guidelines, a RecyclerView, a separator view and four
 * TextViews for date, price, title and type. bind looks up all eight children by ID beneath the
 * root in a fixed order and builds the instance only when each one exists. Once construction
 * through bind succeeds, every field is filled, and getRoot hands back the same layout that was
 * bound.
 */
package tj.somon.somontj.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syverix.bazaraki.R;

public final class ItemRealEstateLastTransactionsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Guidelines draw nothing, but they are still required here. Removing either guideline from the
   * layout makes bind throw.
   */
  @NonNull
  public final Guideline endGuideline;

  /**
   * This is a nested list inside the item. No adapter or layout manager is set on it in this
   * class.
   */
  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textPrice;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textType;

  @NonNull
  public final View viewSeparator;

  /**
   * Assigns the nine references directly. Callers using this constructor must supply the views
   * themselves, because no ID lookup happens here.
   */
  public ItemRealEstateLastTransactionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline endGuideline, @NonNull RecyclerView rvItems,
      @NonNull Guideline startGuideline, @NonNull TextView textDate, @NonNull TextView textPrice,
      @NonNull TextView textTitle, @NonNull TextView textType, @NonNull View viewSeparator) {
    this.rootView = rootView;
    this.endGuideline = endGuideline;
    this.rvItems = rvItems;
    this.startGuideline = startGuideline;
    this.textDate = textDate;
    this.textPrice = textPrice;
    this.textTitle = textTitle;
    this.textType = textType;
    this.viewSeparator = viewSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRealEstateLastTransactionsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Lookups run in the listed order, so when several children are absent only the first is
    // named. For example, with both rvItems and textPrice missing, the message reports rvItems.
    missingId: {
      id = R.id.endGuideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.rvItems;
      RecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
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

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.textType;
      TextView textType = ViewBindings.findChildViewById(rootView, id);
      if (textType == null) {
        break missingId;
      }

      id = R.id.viewSeparator;
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      // The cast to ConstraintLayout comes last. A root of a different type passes every child
      // lookup and then throws ClassCastException here.
      return new ItemRealEstateLastTransactionsBinding((ConstraintLayout) rootView, endGuideline,
          rvItems, startGuideline, textDate, textPrice, textTitle, textType, viewSeparator);
    }
    // id keeps the last ID attempted, which is the one that was not found. getResourceName turns
    // it into the full resource name used in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
