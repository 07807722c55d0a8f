/*
 * Wraps a row with a header TextView, an ImageView and a RecyclerView under a ConstraintLayout
 * root. bind looks up each child by id and throws if one is missing. The RecyclerView is only
 * found, not given an adapter or layout manager, so callers must set those up after binding.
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

public final class ItemCustomGalleyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconNext;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView textHeader;

  public ItemCustomGalleyBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconNext,
      @NonNull RecyclerView rvList, @NonNull TextView textHeader) {
    this.rootView = rootView;
    this.iconNext = iconNext;
    this.rvList = rvList;
    this.textHeader = textHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomGalleyBinding bind(@NonNull View rootView) {

    int id;
    missingId: {
      id = R.id.iconNext;
      ImageView iconNext = ViewBindings.findChildViewById(rootView, id);
      if (iconNext == null) {
        break missingId;
      }

      id = R.id.rvList;
      // A missing list here reports rvList even if textHeader is also absent, since textHeader is
      // checked later.
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.textHeader;
      TextView textHeader = ViewBindings.findChildViewById(rootView, id);
      if (textHeader == null) {
        break missingId;
      }

      return new ItemCustomGalleyBinding((ConstraintLayout) rootView, iconNext, rvList, textHeader);
    }
    // getResourceName itself throws Resources.NotFoundException if the id is unknown to the root's
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
