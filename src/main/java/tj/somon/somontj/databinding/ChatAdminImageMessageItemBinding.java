/*
 * Holds typed references to the nine children of a ConstraintLayout chat item: two guidelines, a
 * Space, an avatar, a translate icon, an image, date-time and message texts, and a message
 * background. Only bind is offered, so the caller inflates the layout and passes its root here.
 * bind looks up each child under the root, stops at the first one not found and throws with its
 * resource name. Otherwise it casts the root and builds the holder.
 */
package tj.somon.somontj.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.syverix.bazaraki.R;

public final class ChatAdminImageMessageItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final ImageView iconAvatar;

  @NonNull
  public final ShapeableImageView iconImage;

  @NonNull
  public final ImageView iconTranslate;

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
   * Does no null checking itself; bind calls it only after every lookup has succeeded.
   */
  public ChatAdminImageMessageItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline endGuideline, @NonNull ImageView iconAvatar,
      @NonNull ShapeableImageView iconImage, @NonNull ImageView iconTranslate,
      @NonNull Space space, @NonNull Guideline startGuideline, @NonNull TextView textDateTime,
      @NonNull TextView textMessage, @NonNull ShapeableImageView viewMessageBackground) {
    this.rootView = rootView;
    this.endGuideline = endGuideline;
    this.iconAvatar = iconAvatar;
    this.iconImage = iconImage;
    this.iconTranslate = iconTranslate;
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
  public static ChatAdminImageMessageItemBinding bind(@NonNull View rootView) {
    // id is assigned just before each lookup, so at the break it holds the id that failed. For
    // example, if iconTranslate and textMessage are both absent, the checks stop at iconTranslate,
    // the fourth one, and the message names only that view.
    int id;
    missingId: {
      id = R.id.endGuideline;
      // The guidelines and the Space are required just like the visible views, so a layout variant
      // without them also fails to bind.
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.iconAvatar;
      ImageView iconAvatar = ViewBindings.findChildViewById(rootView, id);
      if (iconAvatar == null) {
        break missingId;
      }

      id = R.id.iconImage;
      ShapeableImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.iconTranslate;
      ImageView iconTranslate = ViewBindings.findChildViewById(rootView, id);
      if (iconTranslate == null) {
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

      // The cast assumes the root itself is a ConstraintLayout; any other root type throws
      // ClassCastException even when every child was found.
      return new ChatAdminImageMessageItemBinding((ConstraintLayout) rootView, endGuideline,
          iconAvatar, iconImage, iconTranslate, space, startGuideline, textDateTime, textMessage,
          viewMessageBackground);
    }
    // getResourceName turns the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
