package tj.somon.somontj.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import tj.somon.somontj.view.LiteAdCardView;

/**
 * rootView is public and not final; getRoot returns whatever it currently holds.
 */
public final class CardAdItemBinding implements ViewBinding {
  @NonNull
  public LiteAdCardView rootView;

  @Override
  @NonNull
  public LiteAdCardView getRoot() {
    return rootView;
  }
}
