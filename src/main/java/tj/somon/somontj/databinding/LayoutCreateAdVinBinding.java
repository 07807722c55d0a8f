/*
 * Wraps an already inflated view tree whose root is a ConstraintLayout and gives typed access to
 * its media-adding view, barrier, divider and status icons, list and hint text. The static bind
 * method is the only factory here. It resolves each child by id in a fixed order and hands the
 * views to the constructor, whose final fields never change afterwards. There is no inflate
 * method, so callers must inflate the layout themselves and pass its root to bind.
 */
package tj.somon.somontj.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syverix.bazaraki.R;

import tj.somon.somontj.view.util.AddMediaView;

public final class LayoutCreateAdVinBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AddMediaView addVideoView;

  @NonNull
  public final Barrier barrierContent;

  /**
   * Same object as rootView, because bind fills both from the root cast to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout containerVideo;

  @NonNull
  public final ImageView iconDivider;

  @NonNull
  public final ImageView iconVinStatus;

  @NonNull
  public final RecyclerView rvVins;

  @NonNull
  public final TextView tvHint;

  public LayoutCreateAdVinBinding(@NonNull ConstraintLayout rootView,
      @NonNull AddMediaView addVideoView, @NonNull Barrier barrierContent,
      @NonNull ConstraintLayout containerVideo, @NonNull ImageView iconDivider,
      @NonNull ImageView iconVinStatus, @NonNull RecyclerView rvVins, @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.addVideoView = addVideoView;
    this.barrierContent = barrierContent;
    this.containerVideo = containerVideo;
    this.iconDivider = iconDivider;
    this.iconVinStatus = iconVinStatus;
    this.rvVins = rvVins;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCreateAdVinBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // A lookup that returns null leaves this block early. When every lookup succeeds, the block
    // ends in a return, so the error path below runs only after a break.
    missingId: {
      id = R.id.addVideoView;
      AddMediaView addVideoView = ViewBindings.findChildViewById(rootView, id);
      if (addVideoView == null) {
        break missingId;
      }

      id = R.id.barrierContent;
      Barrier barrierContent = ViewBindings.findChildViewById(rootView, id);
      if (barrierContent == null) {
        break missingId;
      }

      // The root itself, not a child, serves as this container. The cast throws ClassCastException
      // if the root is not a ConstraintLayout, and only after addVideoView and barrierContent were
      // found.
      ConstraintLayout containerVideo = (ConstraintLayout) rootView;

      id = R.id.iconDivider;
      ImageView iconDivider = ViewBindings.findChildViewById(rootView, id);
      if (iconDivider == null) {
        break missingId;
      }

      id = R.id.iconVinStatus;
      ImageView iconVinStatus = ViewBindings.findChildViewById(rootView, id);
      if (iconVinStatus == null) {
        break missingId;
      }

      id = R.id.rvVins;
      RecyclerView rvVins = ViewBindings.findChildViewById(rootView, id);
      if (rvVins == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      return new LayoutCreateAdVinBinding((ConstraintLayout) rootView, addVideoView, barrierContent,
          containerVideo, iconDivider, iconVinStatus, rvVins, tvHint);
    }
    // For example, if every view up to iconVinStatus is found but rvVins is not, id still holds
    // R.id.rvVins and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
