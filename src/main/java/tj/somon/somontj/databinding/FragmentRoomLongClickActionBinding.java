/*
 * Binds a layout whose root is itself the RecyclerView, so no child lookup is needed and bind
 * cannot hit a missing-ID error.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.syverix.bazaraki.R;

public final class FragmentRoomLongClickActionBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  /**
   * The same object as rootView; both fields are always set to one instance.
   */
  @NonNull
  public final RecyclerView rvLongAction;

  public FragmentRoomLongClickActionBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rvLongAction) {
    this.rootView = rootView;
    this.rvLongAction = rvLongAction;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoomLongClickActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_room_long_click_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoomLongClickActionBinding bind(@NonNull View rootView) {
    // Without this check, a null root would pass the cast unchanged and be stored, since casting
    // null does not throw.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any class other than RecyclerView throws ClassCastException here.
    RecyclerView rvLongAction = (RecyclerView) rootView;

    return new FragmentRoomLongClickActionBinding((RecyclerView) rootView, rvLongAction);
  }
}
