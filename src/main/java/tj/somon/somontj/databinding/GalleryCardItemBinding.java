/*
 * Wraps a GalleryAdCardView as the whole binding: the card view is both the only field and the
 * root, and getRoot returns it as stored.
 */
package tj.somon.somontj.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import tj.somon.somontj.view.GalleryAdCardView;

public final class GalleryCardItemBinding implements ViewBinding {
  @NonNull
  public final GalleryAdCardView rootView;

  public GalleryCardItemBinding(@NonNull GalleryAdCardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public GalleryAdCardView getRoot() {
    return rootView;
  }
}
