/*
 * View binding for layout_favorite_rubric, whose root view is itself a Chip; bind casts the root
 * after a null check, and inflate feeds it the newly created view.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;
import com.syverix.bazaraki.R;

/**
 * Holds the views of layout_favorite_rubric.
 */
public final class LayoutFavoriteRubricBinding implements ViewBinding {
  @NonNull
  public final Chip rootView;

  public LayoutFavoriteRubricBinding(@NonNull Chip rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Chip getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFavoriteRubricBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFavoriteRubricBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_favorite_rubric, parent, false);
    // The view is inflated unattached and added only on request, so attachToParent true needs a
    // non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFavoriteRubricBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails if the layout's root is not a Chip.
    return new LayoutFavoriteRubricBinding((Chip) rootView);
  }
}
