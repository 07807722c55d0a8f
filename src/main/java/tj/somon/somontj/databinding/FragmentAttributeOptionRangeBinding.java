package tj.somon.somontj.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * A view Binding object can be used to access all the top View items defined in a layout XML file.
 */
public final class FragmentAttributeOptionRangeBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  /**
   * Callers attach or return this view as the fragment's content.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
