package tj.somon.somontj.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * getRoot returns rootView_, a public mutable field, as it currently stands.
 */
public final class CardVacancyAdItemBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView_;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }
}
