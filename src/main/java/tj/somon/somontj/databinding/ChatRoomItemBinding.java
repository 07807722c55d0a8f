/*
 * Holds typed references to the six child views of a chat room list row: title, last message, date
 * and counter texts, a shaped image and a guideline. bind checks them in a fixed order under a
 * ConstraintLayout root. It returns a binding that holds all of them, or throws naming the first
 * one it could not find. getRoot returns the row's root view.
 */
package tj.somon.somontj.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.syverix.bazaraki.R;

public final class ChatRoomItemBinding implements ViewBinding {
  /**
   * The row's root; bind casts to ConstraintLayout, so the layout root must be of that type.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final ShapeableImageView iconImage;

  @NonNull
  public final TextView textCounter;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textLastMessage;

  @NonNull
  public final TextView textTitle;

  /**
   * Assigns the views with no null checks; bind is the path that ensures each argument was found.
   */
  public ChatRoomItemBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline endGuideline,
      @NonNull ShapeableImageView iconImage, @NonNull TextView textCounter,
      @NonNull TextView textDate, @NonNull TextView textLastMessage, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.endGuideline = endGuideline;
    this.iconImage = iconImage;
    this.textCounter = textCounter;
    this.textDate = textDate;
    this.textLastMessage = textLastMessage;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups run in the order endGuideline, iconImage, textCounter, textDate, textLastMessage,
   * textTitle, and the first one that returns null decides the reported id.
   */
  @NonNull
  public static ChatRoomItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from this block skips the return below and continues at the error path with id still
    // set.
    missingId: {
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

      id = R.id.textCounter;
      TextView textCounter = ViewBindings.findChildViewById(rootView, id);
      if (textCounter == null) {
        break missingId;
      }

      id = R.id.textDate;
      TextView textDate = ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.textLastMessage;
      TextView textLastMessage = ViewBindings.findChildViewById(rootView, id);
      if (textLastMessage == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Runs only after all six children are found.
      return new ChatRoomItemBinding((ConstraintLayout) rootView, endGuideline, iconImage,
          textCounter, textDate, textLastMessage, textTitle);
    }
    // Resolves the failed id to its resource name for a readable error message.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so an absent view fails at the bind call rather than later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
