/*
 * Binds the ad_price_setting_item layout: a ConstraintLayout root with a divider, a SwitchCompat
 * and a label TextView. inflate builds the hierarchy, optionally adds it to the parent and calls
 * bind. bind resolves the three children by ID in order and throws naming the first one it cannot
 * find.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syverix.bazaraki.R;

public final class AdPriceSettingItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  /**
   * Holds the same ConstraintLayout instance as rootView, since bind fills it by casting the root
   * rather than searching for a child.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final SwitchCompat swChecker;

  @NonNull
  public final TextView tvLabel;

  public AdPriceSettingItemBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ConstraintLayout root, @NonNull SwitchCompat swChecker, @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.divider = divider;
    this.root = root;
    this.swChecker = swChecker;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdPriceSettingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by the addView below when
    // requested.
    View root = inflater.inflate(R.layout.ad_price_setting_item, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdPriceSettingItemBinding bind(@NonNull View rootView) {
    int id;
    // A break on the first missing child leaves id set to that child's ID. For example, a missing
    // swChecker means tv_label is never searched.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Not a lookup, so it cannot trigger the missing-view path; a root of another class fails
      // with ClassCastException instead.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.swChecker;
      SwitchCompat swChecker = ViewBindings.findChildViewById(rootView, id);
      if (swChecker == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and root, so both fields alias one view.
      return new AdPriceSettingItemBinding((ConstraintLayout) rootView, divider, root, swChecker,
          tvLabel);
    }
    // getResourceName converts the failing ID into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
