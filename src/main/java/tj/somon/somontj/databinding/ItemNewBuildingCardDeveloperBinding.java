/*
 * Wraps the views of one developer card layout: inflate builds the view tree and hands its root to
 * bind, which looks up seven child views by id and stores them, with the root, in final fields.
 * Callers reach the views through those fields and the whole tree through getRoot. bind stops with
 * a NullPointerException naming the first id it cannot find, so a layout change that drops or
 * renames one of these ids fails on first use.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syverix.bazaraki.R;

/**
 * Holds the views of item_new_building_card_developer.
 */
public final class ItemNewBuildingCardDeveloperBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconDeveloperPreview;

  @NonNull
  public final ImageView iconDeveloperPreviewBackground;

  @NonNull
  public final ImageView iconDeveloperPreviewShadow;

  /**
   * Only held here; nothing in this class sets its adapter or layout manager.
   */
  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final TextView textAddress;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final TextView textDeveloperTitle;

  /**
   * Stores the views exactly as given; only bind checks them, so a caller who builds one directly
   * must pass non-null views itself.
   */
  public ItemNewBuildingCardDeveloperBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconDeveloperPreview, @NonNull ImageView iconDeveloperPreviewBackground, @NonNull ImageView iconDeveloperPreviewShadow, @NonNull RecyclerView rvItems, @NonNull TextView textAddress, @NonNull TextView textDescription, @NonNull TextView textDeveloperTitle) {
    this.rootView = rootView;
    this.iconDeveloperPreview = iconDeveloperPreview;
    this.iconDeveloperPreviewBackground = iconDeveloperPreviewBackground;
    this.iconDeveloperPreviewShadow = iconDeveloperPreviewShadow;
    this.rvItems = rvItems;
    this.textAddress = textAddress;
    this.textDescription = textDescription;
    this.textDeveloperTitle = textDeveloperTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewBuildingCardDeveloperBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root's layout params from the XML are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewBuildingCardDeveloperBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because LayoutInflater returns the parent instead of the
    // new view when it attaches, and bind needs the new view itself; the parent still supplies
    // layout params.
    View root = inflater.inflate(R.layout.item_new_building_card_developer, parent, false);
    // With attachToParent true and a null parent this throws, so a parent is required whenever the
    // flag is set.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewBuildingCardDeveloperBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id to id before searching, so when a break leaves the block, id names
    // the view that was missing; the checks run in a fixed order and stop at the first gap.
    missingId: {
      id = R.id.iconDeveloperPreview;
      ImageView iconDeveloperPreview = ViewBindings.findChildViewById(rootView, id);
      if (iconDeveloperPreview == null) {
        break missingId;
      }

      id = R.id.iconDeveloperPreviewBackground;
      ImageView iconDeveloperPreviewBackground = ViewBindings.findChildViewById(rootView, id);
      if (iconDeveloperPreviewBackground == null) {
        break missingId;
      }

      id = R.id.iconDeveloperPreviewShadow;
      ImageView iconDeveloperPreviewShadow = ViewBindings.findChildViewById(rootView, id);
      if (iconDeveloperPreviewShadow == null) {
        break missingId;
      }

      id = R.id.rvItems;
      RecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
        break missingId;
      }

      id = R.id.textAddress;
      TextView textAddress = ViewBindings.findChildViewById(rootView, id);
      if (textAddress == null) {
        break missingId;
      }

      id = R.id.textDescription;
      TextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.textDeveloperTitle;
      TextView textDeveloperTitle = ViewBindings.findChildViewById(rootView, id);
      if (textDeveloperTitle == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout; any other root type fails with
      // ClassCastException instead of the missing-view error.
      return new ItemNewBuildingCardDeveloperBinding((ConstraintLayout) rootView, iconDeveloperPreview, iconDeveloperPreviewBackground, iconDeveloperPreviewShadow, rvItems, textAddress, textDescription, textDeveloperTitle);
    }
    // Reached only by a break; getResourceName turns the numeric id into its full
    // package:type/name form, so a missing textAddress is reported by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
