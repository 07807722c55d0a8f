/*
 * Wraps a view whose root is a ComposeView. The only factory is bind, with no inflate method, so
 * the caller supplies an already inflated root. The root is stored twice, and rootView and
 * composeView name the same object.
 */
package tj.somon.somontj.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

public final class LayoutDefaultComposeViewWrapContentBinding implements ViewBinding {
  @NonNull
  public final ComposeView rootView;

  @NonNull
  public final ComposeView composeView;

  public LayoutDefaultComposeViewWrapContentBinding(@NonNull ComposeView rootView,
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
  public static LayoutDefaultComposeViewWrapContentBinding bind(@NonNull View rootView) {
    // A null root fails here with the message "rootView" instead of failing at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ComposeView composeView = (ComposeView) rootView;

    return new LayoutDefaultComposeViewWrapContentBinding((ComposeView) rootView, composeView);
  }
}
