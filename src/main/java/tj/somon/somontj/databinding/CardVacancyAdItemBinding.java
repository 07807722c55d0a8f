/*
 * Gives typed access to a ConstraintLayout root with a price TextView and a title TextView. The
 * one-argument inflate forwards to the three-argument one with no parent, which inflates the
 * layout and passes the result to bind. bind can also be used directly on a view that was inflated
 * elsewhere.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syverix.bazaraki.R;

/**
 * Holds the views of card_vacancy_ad_item.
 */
public final class CardVacancyAdItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView textPrice;

  @NonNull
  public final TextView textTitle;

  public CardVacancyAdItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textPrice, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.textPrice = textPrice;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardVacancyAdItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout params against, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardVacancyAdItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here and attaching goes through addView, so bind receives the inflated
    // root rather than the parent.
    View root = inflater.inflate(R.layout.card_vacancy_ad_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardVacancyAdItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.textPrice;
      TextView textPrice = ViewBindings.findChildViewById(rootView, id);
      if (textPrice == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      return new CardVacancyAdItemBinding((ConstraintLayout) rootView, textPrice, textTitle);
    }
    // id holds the first lookup that failed, checking textPrice before textTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
