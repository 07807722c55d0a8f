/*
 * Wraps a FragmentContainerView that is the whole layout; getRoot returns it, and no child view
 * references are kept.
 */
package tj.somon.somontj.databinding;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

public final class ActivityFilterRedesignBinding implements ViewBinding {
  @NonNull
  public final FragmentContainerView rootView;

  public ActivityFilterRedesignBinding(@NonNull FragmentContainerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }
}
