/*
 * Binds one recent-search row: a ConstraintLayout root holding a single TextView. bind either
 * returns a binding with that text view or throws, naming the missing id. There is no inflate
 * method, so callers must inflate the row themselves and pass its root to bind.
 */
package tj.somon.somontj.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syverix.bazaraki.R;

public final class LayoutRecentSearchesItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView textSearches;

  public LayoutRecentSearchesItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textSearches) {
    this.rootView = rootView;
    this.textSearches = textSearches;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecentSearchesItemBinding bind(@NonNull View rootView) {
    // With only one required child, the lookup is checked directly instead of through a labeled
    // block, and the exception names R.id.textSearches.
    TextView textSearches = ViewBindings.findChildViewById(rootView, R.id.textSearches);
    if (textSearches == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.textSearches);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast to ConstraintLayout after the child is found, so a root of another type
    // throws ClassCastException here.
    return new LayoutRecentSearchesItemBinding((ConstraintLayout) rootView, textSearches);
  }
}
