package tj.somon.somontj.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemAttributesMultiChoiceBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  /**
   * rootView is assigned outside this class; getRoot returns it as it stands.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
