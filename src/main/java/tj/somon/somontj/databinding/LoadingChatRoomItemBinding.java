/*
 * Binds a row whose root is a ShimmerFrameLayout, together with a shapeable image and two views
 * found by the title and last-message ids. Only bind is offered. bind first casts the root, then
 * looks up the three children in order. The first child not found raises a NullPointerException
 * with its resource name.
 */
package tj.somon.somontj.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.syverix.bazaraki.R;

public final class LoadingChatRoomItemBinding implements ViewBinding {
  @NonNull
  public final ShimmerFrameLayout rootView;

  /**
   * Same object as rootView: it is the root itself, not a view found by id.
   */
  @NonNull
  public final ShimmerFrameLayout containerShimmer;

  @NonNull
  public final ShapeableImageView iconImage;

  /**
   * Typed as plain View, so any View subclass carrying this id satisfies the lookup, and callers
   * get no TextView methods through this field.
   */
  @NonNull
  public final View textLastMessage;

  @NonNull
  public final View textTitle;

  public LoadingChatRoomItemBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ShimmerFrameLayout containerShimmer, @NonNull ShapeableImageView iconImage,
      @NonNull View textLastMessage, @NonNull View textTitle) {
    this.rootView = rootView;
    this.containerShimmer = containerShimmer;
    this.iconImage = iconImage;
    this.textLastMessage = textLastMessage;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingChatRoomItemBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root that is not a ShimmerFrameLayout fails with
    // ClassCastException before the missing-view checks.
    ShimmerFrameLayout containerShimmer = (ShimmerFrameLayout) rootView;

    int id;
    // A null lookup breaks out with id holding the id of the view that was not found.
    missingId: {
      id = R.id.iconImage;
      ShapeableImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.textLastMessage;
      View textLastMessage = ViewBindings.findChildViewById(rootView, id);
      if (textLastMessage == null) {
        break missingId;
      }

      id = R.id.textTitle;
      View textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      return new LoadingChatRoomItemBinding((ShimmerFrameLayout) rootView, containerShimmer,
          iconImage, textLastMessage, textTitle);
    }
    // getResourceName maps the numeric id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
