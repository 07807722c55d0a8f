/*
 * Binds the views of a top block: a ConstraintLayout root holding an image area, a logo image, a
 * verification image and a company name text. Only bind is offered, so the caller supplies a root
 * that is already inflated. bind looks each child up by id in turn and throws a
 * NullPointerException naming the first one it cannot find.
 */
package tj.somon.somontj.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syverix.bazaraki.R;

public final class ListingItemTopBlockBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout imageArea;

  @NonNull
  public final ImageView imageCompanyLogo;

  @NonNull
  public final ImageView imageVerify;

  /**
   * Same object as rootView, reachable under a second name.
   */
  @NonNull
  public final ConstraintLayout itemTopBlock;

  @NonNull
  public final TextView textCompanyName;

  public ListingItemTopBlockBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout imageArea, @NonNull ImageView imageCompanyLogo,
      @NonNull ImageView imageVerify, @NonNull ConstraintLayout itemTopBlock,
      @NonNull TextView textCompanyName) {
    this.rootView = rootView;
    this.imageArea = imageArea;
    this.imageCompanyLogo = imageCompanyLogo;
    this.imageVerify = imageVerify;
    this.itemTopBlock = itemTopBlock;
    this.textCompanyName = textCompanyName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListingItemTopBlockBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block, so the code after it runs only when a view is
    // missing, and id then holds that view's id.
    missingId: {
      id = R.id.imageArea;
      FrameLayout imageArea = ViewBindings.findChildViewById(rootView, id);
      if (imageArea == null) {
        break missingId;
      }

      id = R.id.imageCompanyLogo;
      ImageView imageCompanyLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageCompanyLogo == null) {
        break missingId;
      }

      id = R.id.imageVerify;
      ImageView imageVerify = ViewBindings.findChildViewById(rootView, id);
      if (imageVerify == null) {
        break missingId;
      }

      // This cast sits between lookups. A root that is not a ConstraintLayout throws
      // ClassCastException here, after the first three lookups succeed but before textCompanyName
      // is checked.
      ConstraintLayout itemTopBlock = (ConstraintLayout) rootView;

      id = R.id.textCompanyName;
      TextView textCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (textCompanyName == null) {
        break missingId;
      }

      return new ListingItemTopBlockBinding((ConstraintLayout) rootView, imageArea,
          imageCompanyLogo, imageVerify, itemTopBlock, textCompanyName);
    }
    // Converts the numeric id into its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
