/*
 * Binds the views of a chat message layout with a status icon to typed fields: a barrier at the
 * start of the content, two guidelines, a spacer, the message and date/time texts and a shaped
 * background. bind looks up the eight children of a ConstraintLayout root one after another. It
 * stops at the first one absent, throws with that view's resource name, and otherwise builds the
 * binding. getRoot gives back the root view.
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

public final class ChatMyMessageItemBinding implements ViewBinding {
  /**
   * The root view; bind casts the incoming view to ConstraintLayout, so any other root type fails
   * before construction.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Unlike some other message layouts, this one needs a barrier with the id contentStartBarrier; a
   * layout without it makes bind throw.
   */
  @NonNull
  public final Barrier contentStartBarrier;

  @NonNull
  public final Guideline endGuideline;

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
   * Copies each view into its final field as given; null is not checked here, only in bind before
   * this constructor is called.
   */
  public ChatMyMessageItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier contentStartBarrier, @NonNull Guideline endGuideline,
      @NonNull ImageView iconStatus, @NonNull Space space, @NonNull Guideline startGuideline,
      @NonNull TextView textDateTime, @NonNull TextView textMessage,
      @NonNull ShapeableImageView viewMessageBackground) {
    this.rootView = rootView;
    this.contentStartBarrier = contentStartBarrier;
    this.endGuideline = endGuideline;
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
   * The id variable tracks the current lookup, so when a search returns null the error path below
   * knows which view failed.
   */
  @NonNull
  public static ChatMyMessageItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block gives each failed lookup a single exit; every break lands after the block,
    // where the message is built.
    missingId: {
      id = R.id.contentStartBarrier;
      Barrier contentStartBarrier = ViewBindings.findChildViewById(rootView, id);
      if (contentStartBarrier == null) {
        break missingId;
      }

      id = R.id.endGuideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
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

      // Reached only when none of the eight lookups returned null.
      return new ChatMyMessageItemBinding((ConstraintLayout) rootView, contentStartBarrier,
          endGuideline, iconStatus, space, startGuideline, textDateTime, textMessage,
          viewMessageBackground);
    }
    // Maps the failed id to its resource name; with contentStartBarrier absent, for example, the
    // first check breaks at once and the message names contentStartBarrier.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing an unchecked exception means a layout that lacks a required view fails at bind time
    // instead of when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
