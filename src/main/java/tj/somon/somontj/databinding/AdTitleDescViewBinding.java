/*
 * Binds the ad_title_desc_view layout: a ConstraintLayout root with two StatelyEditText fields for
 * title and description, plus two label TextViews. inflate builds the hierarchy and optionally
 * adds it to the parent before binding. bind resolves the four children by ID in order and throws
 * naming the first one that is absent.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syverix.bazaraki.R;

import tj.somon.somontj.view.text.StatelyEditText;

public final class AdTitleDescViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final StatelyEditText adDesc;

  @NonNull
  public final StatelyEditText adTitle;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitleLabel;

  public AdTitleDescViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull StatelyEditText adDesc, @NonNull StatelyEditText adTitle,
      @NonNull TextView tvDescription, @NonNull TextView tvTitleLabel) {
    this.rootView = rootView;
    this.adDesc = adDesc;
    this.adTitle = adTitle;
    this.tvDescription = tvDescription;
    this.tvTitleLabel = tvTitleLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdTitleDescViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the method returns the inflated root itself; attaching to the parent is
    // done explicitly below.
    View root = inflater.inflate(R.layout.ad_title_desc_view, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdTitleDescViewBinding bind(@NonNull View rootView) {
    int id;
    // Order is ad_desc, ad_title, tvDescription, tv_title_label. A break leaves id on the missing
    // child, so a missing ad_title reports that ID and skips both label lookups.
    missingId: {
      id = R.id.ad_desc;
      StatelyEditText adDesc = ViewBindings.findChildViewById(rootView, id);
      if (adDesc == null) {
        break missingId;
      }

      id = R.id.ad_title;
      // Because findChildViewById is generic, a view with this ID but not a StatelyEditText fails
      // with ClassCastException at this assignment.
      StatelyEditText adTitle = ViewBindings.findChildViewById(rootView, id);
      if (adTitle == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_title_label;
      TextView tvTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleLabel == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; another root class throws ClassCastException rather
      // than the missing-view error.
      return new AdTitleDescViewBinding((ConstraintLayout) rootView, adDesc, adTitle, tvDescription,
          tvTitleLabel);
    }
    // getResourceName converts the failing ID into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
