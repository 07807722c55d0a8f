/*
 * Creates or wraps a category row: an icon and a title inside a ConstraintLayout root. inflate
 * builds the row from its layout and passes the root to bind. bind finds both children by id and
 * throws a NullPointerException naming the first one that is missing.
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
 * Holds the views of lite_category_item.
 */
public final class LiteCategoryItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView categoryIcon;

  @NonNull
  public final TextView rubricTitle;

  public LiteCategoryItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView categoryIcon, @NonNull TextView rubricTitle) {
    this.rootView = rootView;
    this.categoryIcon = categoryIcon;
    this.rubricTitle = rubricTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiteCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated with attachToRoot false, so parent only supplies layout params. When
   * attachToParent is true the root is added afterwards, and parent must then be non-null.
   */
  @NonNull
  public static LiteCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lite_category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiteCategoryItemBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out with id still set to the missing view's id. If both children are
    // absent, the message names categoryIcon, because it is tried first.
    missingId: {
      id = R.id.categoryIcon;
      ImageView categoryIcon = ViewBindings.findChildViewById(rootView, id);
      if (categoryIcon == null) {
        break missingId;
      }

      id = R.id.rubricTitle;
      TextView rubricTitle = ViewBindings.findChildViewById(rootView, id);
      if (rubricTitle == null) {
        break missingId;
      }

      // The root is cast only after both lookups, so a wrong root type gives ClassCastException,
      // not the missing-view error.
      return new LiteCategoryItemBinding((ConstraintLayout) rootView, categoryIcon, rubricTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
