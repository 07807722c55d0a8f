package tj.somon.somontj.databinding;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds only a root view. getRoot returns whatever rootView currently holds, because nothing in
 * this class assigns it.
 */
public final class FragmentPaymentMainBinding implements ViewBinding {
  @NonNull
  public NestedScrollView rootView;

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }
}
