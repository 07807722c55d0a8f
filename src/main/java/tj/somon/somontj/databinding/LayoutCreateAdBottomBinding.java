/*
 * Holds typed references to the bottom block of an ad-creation layout under a LinearLayout root:
 * two info texts, a preview text, a send button and another info text. bind looks up all five
 * children by id in order and throws on the first one missing, naming its resource.
 */
package tj.somon.somontj.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syverix.bazaraki.R;

public final class LayoutCreateAdBottomBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView adInfoText1;

  @NonNull
  public final TextView adInfoText2;

  /**
   * btnPreview is typed as a TextView, not a Button, so only TextView methods are available on it
   * without a cast.
   */
  @NonNull
  public final TextView btnPreview;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final TextView tvInfo;

  public LayoutCreateAdBottomBinding(@NonNull LinearLayout rootView,
      @NonNull TextView adInfoText1, @NonNull TextView adInfoText2, @NonNull TextView btnPreview,
      @NonNull Button btnSend, @NonNull TextView tvInfo) {
    this.rootView = rootView;
    this.adInfoText1 = adInfoText1;
    this.adInfoText2 = adInfoText2;
    this.btnPreview = btnPreview;
    this.btnSend = btnSend;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCreateAdBottomBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block with id set skips the return, so the code after the block runs
    // only when a view is missing.
    missingId: {
      id = R.id.adInfoText1;
      TextView adInfoText1 = ViewBindings.findChildViewById(rootView, id);
      if (adInfoText1 == null) {
        break missingId;
      }

      id = R.id.adInfoText2;
      TextView adInfoText2 = ViewBindings.findChildViewById(rootView, id);
      if (adInfoText2 == null) {
        break missingId;
      }

      id = R.id.btnPreview;
      TextView btnPreview = ViewBindings.findChildViewById(rootView, id);
      if (btnPreview == null) {
        break missingId;
      }

      id = R.id.btnSend;
      Button btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the inflated layout has a
      // different root type.
      return new LayoutCreateAdBottomBinding((LinearLayout) rootView, adInfoText1, adInfoText2,
          btnPreview, btnSend, tvInfo);
    }
    // If btnSend is absent, the first three lookups succeed and the message names the btnSend
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
