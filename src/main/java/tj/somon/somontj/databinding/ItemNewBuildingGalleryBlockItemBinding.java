/*
 * Binds a gallery block made of a "next" icon, a RecyclerView of items and a title TextView under
 * a ConstraintLayout root. bind looks up the three children by id in order and returns the
 * binding. It throws a NullPointerException naming the first child it cannot find.
 */
package tj.somon.somontj.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syverix.bazaraki.R;

public final class ItemNewBuildingGalleryBlockItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconNext;

  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final TextView textTitle;

  /**
   * Stores the references unchanged, with no validation of its own.
   */
  public ItemNewBuildingGalleryBlockItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconNext, @NonNull RecyclerView rvItems, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.iconNext = iconNext;
    this.rvItems = rvItems;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewBuildingGalleryBlockItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iconNext;
      ImageView iconNext = ViewBindings.findChildViewById(rootView, id);
      if (iconNext == null) {
        break missingId;
      }

      id = R.id.rvItems;
      RecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Reached only when every lookup has found its view.
      return new ItemNewBuildingGalleryBlockItemBinding((ConstraintLayout) rootView, iconNext,
          rvItems, textTitle);
    }
    // Example: with rvItems absent, id still equals R.id.rvItems here, so the message names
    // rvItems even if textTitle is also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
