/*
 * Binds a ConstraintLayout row for a saved search, either by inflating R.layout.saved_search_item
 * or from an existing view, and keeps its nine required children in final fields. Those children
 * are the remove button, a divider View, a notification switch and six text views. bind looks them
 * up in field order and throws at the first one that is absent. Both entry points end in bind, so
 * an inflated row is checked the same way as a supplied one.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.syverix.bazaraki.R;

public final class SavedSearchItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageButton ibRemove;

  /**
   * Typed as a plain View, so callers get only base View methods without casting.
   */
  @NonNull
  public final View stroke;

  @NonNull
  public final SwitchMaterial swNotification;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final TextView textLocation;

  @NonNull
  public final TextView textNewCount;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvShowResult;

  @NonNull
  public final TextView tvWords;

  public SavedSearchItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton ibRemove, @NonNull View stroke, @NonNull SwitchMaterial swNotification,
      @NonNull TextView textDescription, @NonNull TextView textLocation,
      @NonNull TextView textNewCount, @NonNull TextView tvAuthor, @NonNull TextView tvShowResult,
      @NonNull TextView tvWords) {
    this.rootView = rootView;
    this.ibRemove = ibRemove;
    this.stroke = stroke;
    this.swNotification = swNotification;
    this.textDescription = textDescription;
    this.textLocation = textLocation;
    this.textNewCount = textNewCount;
    this.tvAuthor = tvAuthor;
    this.tvShowResult = tvShowResult;
    this.tvWords = tvWords;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The parent only supplies layout params during inflation. The row is attached by addView when
   * attachToParent is true, and parent must then be non-null or a NullPointerException follows.
   */
  @NonNull
  public static SavedSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.saved_search_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SavedSearchItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    missingId: {
      // findChildViewById returns null when the id is absent. A view of another class fails with
      // ClassCastException at this assignment, because the generic result is cast implicitly.
      id = R.id.ibRemove;
      ImageButton ibRemove = ViewBindings.findChildViewById(rootView, id);
      if (ibRemove == null) {
        break missingId;
      }

      id = R.id.stroke;
      // As a plain View, any view class with this id is accepted, so this lookup can fail only
      // when the id is absent.
      View stroke = ViewBindings.findChildViewById(rootView, id);
      if (stroke == null) {
        break missingId;
      }

      id = R.id.swNotification;
      SwitchMaterial swNotification = ViewBindings.findChildViewById(rootView, id);
      if (swNotification == null) {
        break missingId;
      }

      id = R.id.textDescription;
      TextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.textLocation;
      TextView textLocation = ViewBindings.findChildViewById(rootView, id);
      if (textLocation == null) {
        break missingId;
      }

      id = R.id.textNewCount;
      TextView textNewCount = ViewBindings.findChildViewById(rootView, id);
      if (textNewCount == null) {
        break missingId;
      }

      id = R.id.tvAuthor;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tvShowResult;
      TextView tvShowResult = ViewBindings.findChildViewById(rootView, id);
      if (tvShowResult == null) {
        break missingId;
      }

      // This is the last required lookup; after it succeeds, only the ConstraintLayout cast below
      // can still fail.
      id = R.id.tvWords;
      TextView tvWords = ViewBindings.findChildViewById(rootView, id);
      if (tvWords == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException.
      return new SavedSearchItemBinding((ConstraintLayout) rootView, ibRemove, stroke,
          swNotification, textDescription, textLocation, textNewCount, tvAuthor, tvShowResult,
          tvWords);
    }
    // id still holds the first lookup that returned null. For example, if textNewCount is missing,
    // the message names that id, even though the five views before it were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
