/*
 * Binds a LiteAdCardView root holding one AdvertView child, either by inflating
 * R.layout.recommendation_card_item or by binding an existing view.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syverix.bazaraki.R;

import tj.somon.somontj.view.AdvertView;
import tj.somon.somontj.view.LiteAdCardView;

/**
 * Holds the views of recommendation_card_item.
 */
public final class RecommendationCardItemBinding implements ViewBinding {
  @NonNull
  public final LiteAdCardView rootView;

  @NonNull
  public final AdvertView cardView;

  public RecommendationCardItemBinding(@NonNull LiteAdCardView rootView, @NonNull AdvertView cardView) {
    this.rootView = rootView;
    this.cardView = cardView;
  }

  @Override
  @NonNull
  public LiteAdCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendationCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no parent-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendationCardItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params. Attaching is done separately by addView,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.recommendation_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendationCardItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cardView;
      // Returns null when no view under the root has the id cardView. A view of another class
      // throws ClassCastException on assignment.
      AdvertView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // The root must be a LiteAdCardView, otherwise this cast throws ClassCastException.
      return new RecommendationCardItemBinding((LiteAdCardView) rootView, cardView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
