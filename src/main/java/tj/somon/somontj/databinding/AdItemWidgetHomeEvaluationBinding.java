/*
 * Wraps a single ComposeView as a view binding. The layout's root is its only view, so bind casts
 * the given view and stores it in both fields, and getRoot returns it.
 */
package tj.somon.somontj.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

public final class AdItemWidgetHomeEvaluationBinding implements ViewBinding {
  @NonNull
  public final ComposeView rootView;

  @NonNull
  public final ComposeView composeView;

  public AdItemWidgetHomeEvaluationBinding(@NonNull ComposeView rootView,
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
  public static AdItemWidgetHomeEvaluationBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup happens here: the root is the Compose host itself, and the cast throws
    // ClassCastException if the passed view is not a ComposeView.
    ComposeView composeView = (ComposeView) rootView;

    return new AdItemWidgetHomeEvaluationBinding((ComposeView) rootView, composeView);
  }
}
