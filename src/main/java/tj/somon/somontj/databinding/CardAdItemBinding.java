/*
 * Wraps a layout whose root is a LiteAdCardView. With no bind or inflate method, callers construct
 * it from a view they already hold.
 */
package tj.somon.somontj.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import tj.somon.somontj.view.LiteAdCardView;

public final class CardAdItemBinding implements ViewBinding {
  @NonNull
  public final LiteAdCardView rootView;

  public CardAdItemBinding(@NonNull LiteAdCardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LiteAdCardView getRoot() {
    return rootView;
  }
}
