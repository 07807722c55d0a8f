/*
 * Binds an existing LinearLayout root that holds a retry Button, and exposes the root under two
 * names.
 */
package tj.somon.somontj.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syverix.bazaraki.R;

public final class RetryBlockLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnRetry;

  /**
   * This is the same instance as rootView, since bind assigns the root here instead of looking up
   * a child.
   */
  @NonNull
  public final LinearLayout retry;

  public RetryBlockLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button btnRetry,
      @NonNull LinearLayout retry) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.retry = retry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RetryBlockLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.btnRetry;
      Button btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      // There is no lookup, so this step cannot fail; only the button can be missing.
      LinearLayout retry = (LinearLayout) rootView;

      return new RetryBlockLayoutBinding((LinearLayout) rootView, btnRetry, retry);
    }
    // Only a missing btnRetry reaches this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
