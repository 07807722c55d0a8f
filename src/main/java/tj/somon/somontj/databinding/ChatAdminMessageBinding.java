/*
 * Binds a chat message layout with a ConstraintLayout root to typed fields for its eight children:
 * a Barrier, a Guideline, a Space, avatar and translate icons, date-time and message texts, and a
 * ShapeableImageView background. There is no inflate method, so callers pass an already inflated
 * root to bind. bind checks the children in a fixed order and throws a NullPointerException naming
 * the first missing id. Otherwise it casts the root and builds the holder.
 */
package tj.somon.somontj.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.syverix.bazaraki.R;

public final class ChatAdminMessageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Barrier contentEndBarrier;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final ImageView iconAvatar;

  @NonNull
  public final ImageView iconTranslate;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView textDateTime;

  @NonNull
  public final TextView textMessage;

  @NonNull
  public final ShapeableImageView viewMessageBackground;

  /**
   * Stores the views as given; the non-null guarantee comes from bind, which calls this only after
   * all eight lookups succeed.
   */
  public ChatAdminMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier contentEndBarrier, @NonNull Guideline endGuideline,
      @NonNull ImageView iconAvatar, @NonNull ImageView iconTranslate, @NonNull Space space,
      @NonNull TextView textDateTime, @NonNull TextView textMessage,
      @NonNull ShapeableImageView viewMessageBackground) {
    this.rootView = rootView;
    this.contentEndBarrier = contentEndBarrier;
    this.endGuideline = endGuideline;
    this.iconAvatar = iconAvatar;
    this.iconTranslate = iconTranslate;
    this.space = space;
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
  public static ChatAdminMessageBinding bind(@NonNull View rootView) {
    // Holds the id being searched for. Because it is set before each findChildViewById, its value
    // when break leaves the block is the id that was not found.
    int id;
    missingId: {
      // contentEndBarrier is checked first, so a layout lacking both it and textMessage reports
      // only the barrier.
      id = R.id.contentEndBarrier;
      Barrier contentEndBarrier = ViewBindings.findChildViewById(rootView, id);
      if (contentEndBarrier == null) {
        break missingId;
      }

      id = R.id.endGuideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.iconAvatar;
      ImageView iconAvatar = ViewBindings.findChildViewById(rootView, id);
      if (iconAvatar == null) {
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

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException after
      // all lookups have passed.
      return new ChatAdminMessageBinding((ConstraintLayout) rootView, contentEndBarrier,
          endGuideline, iconAvatar, iconTranslate, space, textDateTime, textMessage,
          viewMessageBackground);
    }
    // Reached only through a break; the id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
