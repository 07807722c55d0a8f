package tj.somon.somontj.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds only a root view. getRoot returns whatever rootView currently holds, because nothing here
 * assigns it.
 */
public final class FragmentPaymentsListBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
