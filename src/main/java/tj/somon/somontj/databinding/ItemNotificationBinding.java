/*
 * Binds an item_notification view tree, either freshly inflated or already present, to typed
 * fields for its ConstraintLayout root, a SwitchMaterial and a TextView. Both inflate overloads
 * end in bind, which looks up each child by id in a fixed order and throws on the first one that
 * is absent.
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

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.syverix.bazaraki.R;

/**
 * Holds the views of item_notification.
 */
public final class ItemNotificationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SwitchMaterial switchIsEnable;

  @NonNull
  public final TextView textName;

  public ItemNotificationBinding(@NonNull ConstraintLayout rootView, @NonNull SwitchMaterial switchIsEnable, @NonNull TextView textName) {
    this.rootView = rootView;
    this.switchIsEnable = switchIsEnable;
    this.textName = textName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the parent only supplies layout params, and the view is
    // attached by hand below. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup jumps past the return with id still holding the id that was not found.
    // For example, a missing textName leaves id equal to R.id.textName for the message below.
    missingId: {
      id = R.id.switchIsEnable;
      SwitchMaterial switchIsEnable = ViewBindings.findChildViewById(rootView, id);
      if (switchIsEnable == null) {
        break missingId;
      }

      id = R.id.textName;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      return new ItemNotificationBinding((ConstraintLayout) rootView, switchIsEnable, textName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
