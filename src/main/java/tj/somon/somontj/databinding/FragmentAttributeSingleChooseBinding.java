package tj.somon.somontj.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * A view Binding object can be used to access all the top View items defined in a layout XML file.
 */
public final class FragmentAttributeSingleChooseBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  /**
   * Callers attach or return this view as the fragment's content.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
