/*
 * Binds one multi-choice attribute row: a FrameLayout with a MaterialCheckBox. The one-argument
 * inflate forwards to the full form with no parent. That form inflates
 * R.layout.item_attributes_multi_choice, adds the root to parent if asked, and hands it to bind.
 * bind finds the checkbox by id or throws.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.syverix.bazaraki.R;

/**
 * Holds the views of item_attributes_multi_choice.
 */
public final class ItemAttributesMultiChoiceBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final MaterialCheckBox cbTitle;

  public ItemAttributesMultiChoiceBinding(@NonNull FrameLayout rootView, @NonNull MaterialCheckBox cbTitle) {
    this.rootView = rootView;
    this.cbTitle = cbTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAttributesMultiChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false is the only combination that avoids touching a
    // parent here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAttributesMultiChoiceBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view afterwards keeps the return value as the inflated
    // FrameLayout, which bind needs, rather than the parent.
    View root = inflater.inflate(R.layout.item_attributes_multi_choice, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAttributesMultiChoiceBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before the lookup so that the error path can name R.id.cbTitle in its
    // message.
    missingId: {
      id = R.id.cbTitle;
      MaterialCheckBox cbTitle = ViewBindings.findChildViewById(rootView, id);
      if (cbTitle == null) {
        break missingId;
      }

      return new ItemAttributesMultiChoiceBinding((FrameLayout) rootView, cbTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
