package tj.somon.somontj.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.internal.CheckableImageButton;

/**
 * The root is the only view, and no bind or inflate exists here, so callers pass rootView in.
 */
public final class DesignTextInputPasswordIconBinding implements ViewBinding {
  @NonNull
  public final CheckableImageButton rootView;

  public DesignTextInputPasswordIconBinding(@NonNull CheckableImageButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CheckableImageButton getRoot() {
    return rootView;
  }
}
