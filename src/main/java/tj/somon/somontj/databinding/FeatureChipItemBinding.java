/*
 * Wraps a filter chip item whose FrameLayout root holds a FastFilterChips view and a separate dot
 * view, and keeps direct references to both. bind resolves the dot first and then the chip, and
 * throws naming whichever id it fails to find first.
 */
package tj.somon.somontj.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syverix.bazaraki.R;

import tj.somon.somontj.view.FastFilterChips;

public final class FeatureChipItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final View appliedFilterDot;

  @NonNull
  public final FastFilterChips fastFilterChip;

  public FeatureChipItemBinding(@NonNull FrameLayout rootView, @NonNull View appliedFilterDot,
      @NonNull FastFilterChips fastFilterChip) {
    this.rootView = rootView;
    this.appliedFilterDot = appliedFilterDot;
    this.fastFilterChip = fastFilterChip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeatureChipItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.appliedFilterDot;
      // The dot is kept as a plain View, so a view of any type with this id is accepted.
      View appliedFilterDot = ViewBindings.findChildViewById(rootView, id);
      if (appliedFilterDot == null) {
        break missingId;
      }

      id = R.id.fastFilterChip;
      FastFilterChips fastFilterChip = ViewBindings.findChildViewById(rootView, id);
      if (fastFilterChip == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after both children are found; a root of another type
      // throws ClassCastException.
      return new FeatureChipItemBinding((FrameLayout) rootView, appliedFilterDot, fastFilterChip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
