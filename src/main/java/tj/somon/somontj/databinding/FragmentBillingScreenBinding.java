package tj.somon.somontj.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * A view Binding object can be used to access all the top View items defined in a layout XML file.
 */
public final class FragmentBillingScreenBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public FragmentBillingScreenBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
