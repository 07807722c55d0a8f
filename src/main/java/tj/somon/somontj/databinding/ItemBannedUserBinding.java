/*
 * Binds a FrameLayout that holds a PickerComponent for blocked chat users. bind expects an already
 * inflated root, finds the picker by id and builds the binding. If the picker is absent, bind
 * throws a NullPointerException with its resource name. A root that is not a FrameLayout fails the
 * cast.
 */
package tj.somon.somontj.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syverix.bazaraki.R;

import tj.somon.somontj.view.PickerComponent;

public final class ItemBannedUserBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final PickerComponent pnlBlockedChatUsers;

  public ItemBannedUserBinding(@NonNull FrameLayout rootView,
      @NonNull PickerComponent pnlBlockedChatUsers) {
    this.rootView = rootView;
    this.pnlBlockedChatUsers = pnlBlockedChatUsers;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannedUserBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the missing child view.
    int id;
    missingId: {
      id = R.id.pnlBlockedChatUsers;
      // The generic lookup is cast to the declared type. A view with this id that is of another
      // type therefore throws ClassCastException here, instead of returning null and taking the
      // missing-view path.
      PickerComponent pnlBlockedChatUsers = ViewBindings.findChildViewById(rootView, id);
      if (pnlBlockedChatUsers == null) {
        break missingId;
      }

      return new ItemBannedUserBinding((FrameLayout) rootView, pnlBlockedChatUsers);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
