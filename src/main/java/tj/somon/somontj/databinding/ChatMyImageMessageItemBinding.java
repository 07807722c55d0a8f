/*
 * Caches the views of a chat message layout that carries an image as well as text: a shaped image,
 * a status icon, a message text, a date/time label, a shaped background and guidelines with a
 * spacer. bind searches under a ConstraintLayout root for each of the eight children in a fixed
 * order. On success it returns a binding that holds them all. On the first failed lookup it throws
 * with that child's resource name. getRoot returns the root for attaching the row.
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

public final class ChatMyImageMessageItemBinding implements ViewBinding {
  /**
   * The root view; bind casts to this type, so the layout root must be a ConstraintLayout or
   * binding fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Guideline endGuideline;

  /**
   * iconImage and viewMessageBackground share the ShapeableImageView type but are separate views
   * with different ids, so swapping them would still compile.
   */
  @NonNull
  public final ShapeableImageView iconImage;

  @NonNull
  public final ImageView iconStatus;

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
   * Assigns the given views without checking them for null; bind supplies only views it has
   * already found.
   */
  public ChatMyImageMessageItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline endGuideline, @NonNull ShapeableImageView iconImage,
      @NonNull ImageView iconStatus, @NonNull Space space, @NonNull Guideline startGuideline,
      @NonNull TextView textDateTime, @NonNull TextView textMessage,
      @NonNull ShapeableImageView viewMessageBackground) {
    this.rootView = rootView;
    this.endGuideline = endGuideline;
    this.iconImage = iconImage;
    this.iconStatus = iconStatus;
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
   * The lookup order fixes which absent view is reported: the first one, in the order of the id
   * assignments below, that cannot be found.
   */
  @NonNull
  public static ChatMyImageMessageItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this labeled block skips the return and lands on the error path with id
    // still set to the failed lookup.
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

      id = R.id.iconStatus;
      ImageView iconStatus = ViewBindings.findChildViewById(rootView, id);
      if (iconStatus == null) {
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

      // Runs only after all eight children are found.
      return new ChatMyImageMessageItemBinding((ConstraintLayout) rootView, endGuideline, iconImage,
          iconStatus, space, startGuideline, textDateTime, textMessage, viewMessageBackground);
    }
    // Resolves id to its resource name so the exception message identifies the view by name
    // instead of by number.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException is thrown rather than returning null, so a successful bind
    // never yields a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
