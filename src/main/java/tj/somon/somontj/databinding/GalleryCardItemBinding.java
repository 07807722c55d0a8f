package tj.somon.somontj.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import tj.somon.somontj.view.GalleryAdCardView;

public final class GalleryCardItemBinding implements ViewBinding {
  @NonNull
  public GalleryAdCardView rootView;

  /**
   * rootView is assigned outside this class; getRoot returns it as it stands.
   */
  @Override
  @NonNull
  public GalleryAdCardView getRoot() {
    return rootView;
  }
}
