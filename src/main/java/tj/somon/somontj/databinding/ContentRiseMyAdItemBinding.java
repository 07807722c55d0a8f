/*
 * Holds typed references to the thirteen child views of a rise-my-ad item layout whose root is a
 * RelativeLayout. Callers pass an existing root to bind, which looks up each child by id in a
 * fixed order and hands every reference to the constructor. getRoot returns the root so the object
 * can be used wherever a ViewBinding is expected. No inflate method is present, so the root must
 * already exist before bind is called.
 */
package tj.somon.somontj.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syverix.bazaraki.R;

public final class ContentRiseMyAdItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnApply;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final RadioButton checkBox;

  @NonNull
  public final View freeRiseDivider;

  /**
   * A ConstraintLayout Group, so changing its visibility changes the visibility of every view it
   * references in one call; groupFreeRiseUpdated works the same way.
   */
  @NonNull
  public final Group groupFreeRise;

  @NonNull
  public final Group groupFreeRiseUpdated;

  @NonNull
  public final TextView textFreRiseUpdatedDesc;

  @NonNull
  public final TextView textFreRiseUpdatedTitle;

  @NonNull
  public final TextView textFreeRaiseAdDescription;

  @NonNull
  public final TextView textFreeRiseDate;

  @NonNull
  public final TextView textUpdate;

  @NonNull
  public final View viewBackground;

  @NonNull
  public final FrameLayout viewLoader;

  public ContentRiseMyAdItemBinding(@NonNull RelativeLayout rootView, @NonNull Button btnApply,
      @NonNull Button btnDone, @NonNull RadioButton checkBox, @NonNull View freeRiseDivider,
      @NonNull Group groupFreeRise, @NonNull Group groupFreeRiseUpdated,
      @NonNull TextView textFreRiseUpdatedDesc, @NonNull TextView textFreRiseUpdatedTitle,
      @NonNull TextView textFreeRaiseAdDescription, @NonNull TextView textFreeRiseDate,
      @NonNull TextView textUpdate, @NonNull View viewBackground, @NonNull FrameLayout viewLoader) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.btnDone = btnDone;
    this.checkBox = checkBox;
    this.freeRiseDivider = freeRiseDivider;
    this.groupFreeRise = groupFreeRise;
    this.groupFreeRiseUpdated = groupFreeRiseUpdated;
    this.textFreRiseUpdatedDesc = textFreRiseUpdatedDesc;
    this.textFreRiseUpdatedTitle = textFreRiseUpdatedTitle;
    this.textFreeRaiseAdDescription = textFreeRaiseAdDescription;
    this.textFreeRiseDate = textFreeRiseDate;
    this.textUpdate = textUpdate;
    this.viewBackground = viewBackground;
    this.viewLoader = viewLoader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Each lookup uses ViewBindings.findChildViewById, which searches the root's descendants by id.
   * The first lookup that returns null breaks out of the labelled block with id still holding that
   * view's id, and the remaining lookups are skipped.
   */
  @NonNull
  public static ContentRiseMyAdItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The labelled block gives all failures one exit: the success path returns from inside the
    // block, so the code after it runs only after a break.
    missingId: {
      id = R.id.btnApply;
      Button btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.btnDone;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.checkBox;
      RadioButton checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.freeRiseDivider;
      View freeRiseDivider = ViewBindings.findChildViewById(rootView, id);
      if (freeRiseDivider == null) {
        break missingId;
      }

      id = R.id.groupFreeRise;
      Group groupFreeRise = ViewBindings.findChildViewById(rootView, id);
      if (groupFreeRise == null) {
        break missingId;
      }

      id = R.id.groupFreeRiseUpdated;
      Group groupFreeRiseUpdated = ViewBindings.findChildViewById(rootView, id);
      if (groupFreeRiseUpdated == null) {
        break missingId;
      }

      id = R.id.textFreRiseUpdatedDesc;
      TextView textFreRiseUpdatedDesc = ViewBindings.findChildViewById(rootView, id);
      if (textFreRiseUpdatedDesc == null) {
        break missingId;
      }

      id = R.id.textFreRiseUpdatedTitle;
      TextView textFreRiseUpdatedTitle = ViewBindings.findChildViewById(rootView, id);
      if (textFreRiseUpdatedTitle == null) {
        break missingId;
      }

      id = R.id.textFreeRaiseAdDescription;
      TextView textFreeRaiseAdDescription = ViewBindings.findChildViewById(rootView, id);
      if (textFreeRaiseAdDescription == null) {
        break missingId;
      }

      id = R.id.textFreeRiseDate;
      TextView textFreeRiseDate = ViewBindings.findChildViewById(rootView, id);
      if (textFreeRiseDate == null) {
        break missingId;
      }

      id = R.id.textUpdate;
      TextView textUpdate = ViewBindings.findChildViewById(rootView, id);
      if (textUpdate == null) {
        break missingId;
      }

      id = R.id.viewBackground;
      View viewBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewBackground == null) {
        break missingId;
      }

      id = R.id.viewLoader;
      FrameLayout viewLoader = ViewBindings.findChildViewById(rootView, id);
      if (viewLoader == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type throws
      // ClassCastException here, after every child has been found.
      return new ContentRiseMyAdItemBinding((RelativeLayout) rootView, btnApply, btnDone, checkBox,
          freeRiseDivider, groupFreeRise, groupFreeRiseUpdated, textFreRiseUpdatedDesc,
          textFreRiseUpdatedTitle, textFreeRaiseAdDescription, textFreeRiseDate, textUpdate,
          viewBackground, viewLoader);
    }
    // getResourceName turns the numeric id into its full resource name. For example, a missing
    // textUpdate yields a name ending in id/textUpdate, so the exception names the view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
