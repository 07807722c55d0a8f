/*
 * Binds a MaterialCardView that shows a title and a value in two TextViews. bind resolves
 * textTitle and then textValue under the card, and builds the binding only if both are present.
 * getRoot returns the card.
 */
package tj.somon.somontj.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.syverix.bazaraki.R;

public final class ItemRealEstateBaseStatisticBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textValue;

  public ItemRealEstateBaseStatisticBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView textTitle, @NonNull TextView textValue) {
    this.rootView = rootView;
    this.textTitle = textTitle;
    this.textValue = textValue;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRealEstateBaseStatisticBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.textValue;
      TextView textValue = ViewBindings.findChildViewById(rootView, id);
      if (textValue == null) {
        break missingId;
      }

      // The cast to MaterialCardView comes after both lookups, so a root of another type fails
      // with ClassCastException only once the children were found.
      return new ItemRealEstateBaseStatisticBinding((MaterialCardView) rootView, textTitle,
          textValue);
    }
    // For example, with textTitle present and textValue absent, the break leaves id equal to
    // R.id.textValue, and the message ends with that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
