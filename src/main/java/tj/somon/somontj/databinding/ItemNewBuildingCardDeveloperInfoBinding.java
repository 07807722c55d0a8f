/*
 * Wraps the two text views of a developer info row: inflate builds the tree, and bind finds
 * textDeveloperInfo and then textDeveloperValue below the root, keeping both in final fields
 * beside it. A missing view stops bind with a NullPointerException naming its id.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syverix.bazaraki.R;

/**
 * Holds the views of item_new_building_card_developer_info.
 */
public final class ItemNewBuildingCardDeveloperInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView textDeveloperInfo;

  @NonNull
  public final TextView textDeveloperValue;

  public ItemNewBuildingCardDeveloperInfoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textDeveloperInfo, @NonNull TextView textDeveloperValue) {
    this.rootView = rootView;
    this.textDeveloperInfo = textDeveloperInfo;
    this.textDeveloperValue = textDeveloperValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewBuildingCardDeveloperInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewBuildingCardDeveloperInfoBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that the call returns the new row, then adds it to the parent only
    // when asked; parent may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.item_new_building_card_developer_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewBuildingCardDeveloperInfoBinding bind(@NonNull View rootView) {
    int id;
    // If textDeveloperInfo is missing, id still holds its value at the break, so the error names
    // it and not textDeveloperValue.
    missingId: {
      id = R.id.textDeveloperInfo;
      TextView textDeveloperInfo = ViewBindings.findChildViewById(rootView, id);
      if (textDeveloperInfo == null) {
        break missingId;
      }

      id = R.id.textDeveloperValue;
      TextView textDeveloperValue = ViewBindings.findChildViewById(rootView, id);
      if (textDeveloperValue == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast fails.
      return new ItemNewBuildingCardDeveloperInfoBinding((ConstraintLayout) rootView, textDeveloperInfo, textDeveloperValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
