package tj.somon.somontj.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import tj.somon.somontj.view.LiteAdCardView;

/**
 * getRoot returns whatever view is currently held in rootView.
 */
public final class RecommendationCardItemBinding implements ViewBinding {
  @NonNull
  public LiteAdCardView rootView;

  @Override
  @NonNull
  public LiteAdCardView getRoot() {
    return rootView;
  }
}
