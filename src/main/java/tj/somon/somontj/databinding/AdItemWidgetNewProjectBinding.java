/*
 * Wraps a single ComposeView as a view binding. bind casts the given view and keeps it as both
 * rootView and composeView, and getRoot returns that same instance.
 */
package tj.somon.somontj.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

public final class AdItemWidgetNewProjectBinding implements ViewBinding {
  @NonNull
  public final ComposeView rootView;

  @NonNull
  public final ComposeView composeView;

  public AdItemWidgetNewProjectBinding(@NonNull ComposeView rootView,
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
  public static AdItemWidgetNewProjectBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields end up pointing at one object, and a root of any other class fails here with
    // ClassCastException.
    ComposeView composeView = (ComposeView) rootView;

    return new AdItemWidgetNewProjectBinding((ComposeView) rootView, composeView);
  }
}
