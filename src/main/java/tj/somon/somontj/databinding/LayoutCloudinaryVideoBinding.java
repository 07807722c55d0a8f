/*
 * Holds typed references to a video-attachment layout with a ConstraintLayout root: a media-adding
 * view, a delete button, preview and status icons, a hint and a card grouping the preview. bind
 * resolves each required child by id in declaration order and fails on the first missing one with
 * a NullPointerException that names it. Otherwise it constructs the binding with every view.
 */
package tj.somon.somontj.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syverix.bazaraki.R;

import tj.somon.somontj.view.util.AddMediaView;

public final class LayoutCloudinaryVideoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AddMediaView addVideoView;

  @NonNull
  public final ImageButton btnDeleteVideo;

  /**
   * Same object as rootView, because bind assigns the root to both fields.
   */
  @NonNull
  public final ConstraintLayout containerVideo;

  @NonNull
  public final FrameLayout controlsContainer;

  @NonNull
  public final ImageView iconDivider;

  @NonNull
  public final ImageView iconVideoPreview;

  @NonNull
  public final ImageView iconVideoStatus;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final CardView videoPreviewGroup;

  public LayoutCloudinaryVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AddMediaView addVideoView, @NonNull ImageButton btnDeleteVideo,
      @NonNull ConstraintLayout containerVideo, @NonNull FrameLayout controlsContainer,
      @NonNull ImageView iconDivider, @NonNull ImageView iconVideoPreview,
      @NonNull ImageView iconVideoStatus, @NonNull TextView tvHint,
      @NonNull CardView videoPreviewGroup) {
    this.rootView = rootView;
    this.addVideoView = addVideoView;
    this.btnDeleteVideo = btnDeleteVideo;
    this.containerVideo = containerVideo;
    this.controlsContainer = controlsContainer;
    this.iconDivider = iconDivider;
    this.iconVideoPreview = iconVideoPreview;
    this.iconVideoStatus = iconVideoStatus;
    this.tvHint = tvHint;
    this.videoPreviewGroup = videoPreviewGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCloudinaryVideoBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so when a break leaves this block, id identifies the
    // missing view.
    missingId: {
      id = R.id.addVideoView;
      // ViewBindings.findChildViewById searches the root's descendants for the id and returns null
      // when none matches.
      AddMediaView addVideoView = ViewBindings.findChildViewById(rootView, id);
      if (addVideoView == null) {
        break missingId;
      }

      id = R.id.btnDeleteVideo;
      ImageButton btnDeleteVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteVideo == null) {
        break missingId;
      }

      // No lookup here: the root view doubles as containerVideo, so it needs no id check, and id
      // keeps the value from the btnDeleteVideo lookup.
      ConstraintLayout containerVideo = (ConstraintLayout) rootView;

      id = R.id.controlsContainer;
      FrameLayout controlsContainer = ViewBindings.findChildViewById(rootView, id);
      if (controlsContainer == null) {
        break missingId;
      }

      id = R.id.iconDivider;
      ImageView iconDivider = ViewBindings.findChildViewById(rootView, id);
      if (iconDivider == null) {
        break missingId;
      }

      id = R.id.iconVideoPreview;
      ImageView iconVideoPreview = ViewBindings.findChildViewById(rootView, id);
      if (iconVideoPreview == null) {
        break missingId;
      }

      id = R.id.iconVideoStatus;
      ImageView iconVideoStatus = ViewBindings.findChildViewById(rootView, id);
      if (iconVideoStatus == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.videoPreviewGroup;
      CardView videoPreviewGroup = ViewBindings.findChildViewById(rootView, id);
      if (videoPreviewGroup == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null views.
      return new LayoutCloudinaryVideoBinding((ConstraintLayout) rootView, addVideoView,
          btnDeleteVideo, containerVideo, controlsContainer, iconDivider, iconVideoPreview,
          iconVideoStatus, tvHint, videoPreviewGroup);
    }
    // If iconVideoStatus alone is absent, the first five lookups succeed, id holds
    // R.id.iconVideoStatus at the break, and the message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
