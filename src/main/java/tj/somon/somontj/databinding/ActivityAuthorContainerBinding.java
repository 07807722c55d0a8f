/*
 * View binding whose whole layout is a single FragmentContainerView. getRoot returns it, and no
 * other views are bound, so there is no lookup that could fail.
 */
package tj.somon.somontj.databinding;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

public final class ActivityAuthorContainerBinding implements ViewBinding {
  @NonNull
  public final FragmentContainerView rootView;

  public ActivityAuthorContainerBinding(@NonNull FragmentContainerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }
}
