package tj.somon.somontj.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

// Binding for com.syverix.bazaraki.R.layout.activity_choose_place.
public final class ActivityChoosePlaceBinding implements ViewBinding {
  /**
   * Public and not final, so getRoot returns whatever a caller assigns.
   */
  @NonNull
  public RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

}
