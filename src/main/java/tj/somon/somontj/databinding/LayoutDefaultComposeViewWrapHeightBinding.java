package tj.somon.somontj.databinding;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

/**
 * Unlike the other bindings, rootView is mutable, and getRoot returns whatever it currently holds.
 */
public final class LayoutDefaultComposeViewWrapHeightBinding implements ViewBinding {
  @NonNull
  public ComposeView rootView;

  @Override
  @NonNull
  public ComposeView getRoot() {
    return rootView;
  }
}
