/*
 * Creates and binds a layout whose root is a ComposeView, stored both as rootView and as
 * composeView. Both inflate overloads end in bind, which casts the root and does no child lookups.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import com.syverix.bazaraki.R;

/**
 * Holds the views of layout_default_compose_view_wrap_height.
 */
public final class LayoutDefaultComposeViewWrapHeightBinding implements ViewBinding {
  @NonNull
  public final ComposeView rootView;

  @NonNull
  public final ComposeView composeView;

  public LayoutDefaultComposeViewWrapHeightBinding(@NonNull ComposeView rootView, @NonNull ComposeView composeView) {
    this.rootView = rootView;
    this.composeView = composeView;
  }

  @Override
  @NonNull
  public ComposeView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDefaultComposeViewWrapHeightBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root. With no parent, the root's own layout attributes from XML are not
    // turned into layout params, and nothing is added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDefaultComposeViewWrapHeightBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding afterwards lets bind receive the root instead of parent.
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_default_compose_view_wrap_height, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDefaultComposeViewWrapHeightBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ComposeView composeView = (ComposeView) rootView;

    return new LayoutDefaultComposeViewWrapHeightBinding((ComposeView) rootView, composeView);
  }
}
