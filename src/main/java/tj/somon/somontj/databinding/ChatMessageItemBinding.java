/*
 * Holds typed references to the eight child views of one chat message layout, whose root must be a
 * ConstraintLayout. Callers pass an already inflated root to the static bind, which looks up each
 * required child in a fixed order. It either returns a binding that holds all of them or throws,
 * naming the first child it could not find. getRoot returns the root so it can be placed or
 * recycled as a whole.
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

public final class ChatMessageItemBinding implements ViewBinding {
  /**
   * The root view; bind casts the incoming view to this type, so any other root type fails with
   * ClassCastException before a binding exists.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Barrier contentEndBarrier;

  @NonNull
  public final Guideline endGuideline;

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

  public ChatMessageItemBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier contentEndBarrier,
      @NonNull Guideline endGuideline, @NonNull ImageView iconTranslate, @NonNull Space space,
      @NonNull Guideline startGuideline, @NonNull TextView textDateTime,
      @NonNull TextView textMessage, @NonNull ShapeableImageView viewMessageBackground) {
    this.rootView = rootView;
    this.contentEndBarrier = contentEndBarrier;
    this.endGuideline = endGuideline;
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

  /**
   * Each lookup writes its id into id before searching, so on failure id still holds the id that
   * was not found, and the labeled break skips the return.
   */
  @NonNull
  public static ChatMessageItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from anywhere in this block jumps straight to the statements after it, which report
    // the failure; falling off the end cannot happen because the block ends in a return.
    missingId: {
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

      // Reached only when all eight lookups succeed.
      return new ChatMessageItemBinding((ConstraintLayout) rootView, contentEndBarrier,
          endGuideline, iconTranslate, space, startGuideline, textDateTime, textMessage,
          viewMessageBackground);
    }
    // Converts the numeric id into its resource name for the message; if contentEndBarrier is
    // found but endGuideline is not, the loop stops there and endGuideline is the one reported,
    // even if later views are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers need no throws clause and an absent view surfaces
    // where bind is called.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
