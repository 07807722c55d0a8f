/*
 * Binds a layout made of a single ComposeView, so bind does no id lookups and fails only on a null
 * root or a root of another type.
 */
package tj.somon.somontj.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

public final class AdItemVacancyBinding implements ViewBinding {
  @NonNull
  public final ComposeView rootView;

  @NonNull
  public final ComposeView composeView;

  public AdItemVacancyBinding(@NonNull ComposeView rootView, @NonNull ComposeView composeView) {
    this.rootView = rootView;
    this.composeView = composeView;
  }

  @Override
  @NonNull
  public ComposeView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdItemVacancyBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // composeView and rootView are the same object, giving callers the Compose host under either
    // name.
    ComposeView composeView = (ComposeView) rootView;

    return new AdItemVacancyBinding((ComposeView) rootView, composeView);
  }
}
