/*
 * Binds a header row: a ConstraintLayout root with a header text and a next icon. inflate builds
 * the row from its layout and passes the root to bind. bind finds both children by id and throws a
 * NullPointerException naming the first one it cannot find, so a returned binding always has every
 * field set.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syverix.bazaraki.R;

/**
 * Holds the views of main_screen_header_item.
 */
public final class MainScreenHeaderItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconNext;

  @NonNull
  public final TextView textHeader;

  public MainScreenHeaderItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconNext, @NonNull TextView textHeader) {
    this.rootView = rootView;
    this.iconNext = iconNext;
    this.textHeader = textHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainScreenHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so parent only supplies layout params. The root is attached
   * by hand when attachToParent is true, and a null parent then throws NullPointerException.
   */
  @NonNull
  public static MainScreenHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_screen_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainScreenHeaderItemBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id holding that view's id. If both views are
    // missing, iconNext is named, because it is checked first.
    missingId: {
      id = R.id.iconNext;
      ImageView iconNext = ViewBindings.findChildViewById(rootView, id);
      if (iconNext == null) {
        break missingId;
      }

      id = R.id.textHeader;
      TextView textHeader = ViewBindings.findChildViewById(rootView, id);
      if (textHeader == null) {
        break missingId;
      }

      // The root is cast after both lookups, so a wrong root type yields ClassCastException rather
      // than the missing-view error.
      return new MainScreenHeaderItemBinding((ConstraintLayout) rootView, iconNext, textHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
