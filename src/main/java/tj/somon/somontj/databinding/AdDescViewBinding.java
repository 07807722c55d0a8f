/*
 * Binds an ad description block: a ConstraintLayout root with a StatelyEditText for the text and a
 * TextView label. inflate creates the layout and forwards its root to bind. bind finds both
 * children by id and returns them in a binding, or throws on the first one that is absent.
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

public final class AdDescViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final StatelyEditText adDesc;

  @NonNull
  public final TextView tvDescription;

  public AdDescViewBinding(@NonNull ConstraintLayout rootView, @NonNull StatelyEditText adDesc,
      @NonNull TextView tvDescription) {
    this.rootView = rootView;
    this.adDesc = adDesc;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdDescViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the addView below rather than by the inflater, so parent supplies
    // layout params even when the view is not attached. A true attachToParent requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.ad_desc_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return AdDescViewBinding.bind(root);
  }

  @NonNull
  public static AdDescViewBinding bind(@NonNull View rootView) {
    // Looks up each required child view; id tracks the current one for the error message.
    int id;
    missingId: {
      id = R.id.ad_desc;
      StatelyEditText adDesc = ViewBindings.findChildViewById(rootView, id);
      if (adDesc == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      // Reaching this return means both lookups succeeded, but a root that is not a
      // ConstraintLayout still fails at the cast.
      return new AdDescViewBinding((ConstraintLayout) rootView, adDesc, tvDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
