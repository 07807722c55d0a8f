/*
 * Binds a layout whose root is itself a ComposeView and exposes that one view both as rootView and
 * as composeView. inflate builds the view tree and passes its root to bind, which only casts the
 * root, so there is no child lookup that could fail.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import com.syverix.bazaraki.R;

public final class LayoutDefaultComposeViewBinding implements ViewBinding {
  @NonNull
  public final ComposeView rootView;

  @NonNull
  public final ComposeView composeView;

  public LayoutDefaultComposeViewBinding(@NonNull ComposeView rootView,
      @NonNull ComposeView composeView) {
    this.rootView = rootView;
    this.composeView = composeView;
  }

  @Override
  @NonNull
  public ComposeView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDefaultComposeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added afterwards, so bind receives the inflated root
    // rather than parent. parent must be non-null when attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.layout_default_compose_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDefaultComposeViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is any other view type.
    ComposeView composeView = (ComposeView) rootView;

    return new LayoutDefaultComposeViewBinding((ComposeView) rootView, composeView);
  }
}
