/*
 * Gives typed access to the seven children of a ConstraintLayout message item: start and end
 * guidelines, a Space, an image, date-time and message texts, and a background image. bind is the
 * only way in from a view. It looks up every child under the given root and throws, naming the
 * first one absent. Only then does it cast the root and construct the holder.
 */
package tj.somon.somontj.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.syverix.bazaraki.R;

public final class ChatImageMessageItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final ShapeableImageView iconImage;

  @NonNull
  public final Space space;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final TextView textDateTime;

  @NonNull
  public final TextView textMessage;

  @NonNull
  public final ShapeableImageView viewMessageBackground;

  /**
   * Assigns the views without checks; only bind makes sure none of them is null.
   */
  public ChatImageMessageItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline endGuideline, @NonNull ShapeableImageView iconImage,
      @NonNull Space space, @NonNull Guideline startGuideline, @NonNull TextView textDateTime,
      @NonNull TextView textMessage, @NonNull ShapeableImageView viewMessageBackground) {
    this.rootView = rootView;
    this.endGuideline = endGuideline;
    this.iconImage = iconImage;
    this.space = space;
    this.startGuideline = startGuideline;
    this.textDateTime = textDateTime;
    this.textMessage = textMessage;
    this.viewMessageBackground = viewMessageBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatImageMessageItemBinding bind(@NonNull View rootView) {
    // Written before every lookup so that after a break it still names the failed view. If space
    // and viewMessageBackground are both missing, the checks end at space, the third one, and only
    // that id is reported.
    int id;
    missingId: {
      // Layout-only views such as the guidelines and the Space are required too.
      id = R.id.endGuideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.iconImage;
      ShapeableImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.startGuideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.textDateTime;
      TextView textDateTime = ViewBindings.findChildViewById(rootView, id);
      if (textDateTime == null) {
        break missingId;
      }

      id = R.id.textMessage;
      TextView textMessage = ViewBindings.findChildViewById(rootView, id);
      if (textMessage == null) {
        break missingId;
      }

      id = R.id.viewMessageBackground;
      ShapeableImageView viewMessageBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewMessageBackground == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after every child
      // was found.
      return new ChatImageMessageItemBinding((ConstraintLayout) rootView, endGuideline, iconImage,
          space, startGuideline, textDateTime, textMessage, viewMessageBackground);
    }
    // Reached only by break; getResourceName gives the full resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
