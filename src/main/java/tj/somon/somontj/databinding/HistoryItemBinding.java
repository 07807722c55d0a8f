package tj.somon.somontj.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class HistoryItemBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  /**
   * rootView is assigned outside this class; getRoot returns it as it stands.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
