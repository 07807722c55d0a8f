/*
 * Wraps a LinearLayout root that holds a ProgressBar and a TextView, so callers reach them through
 * typed fields rather than repeated id lookups. The bind method checks that both children exist
 * and builds the binding. If either child is missing, it throws, naming the missing view's
 * resource id.
 */
package tj.somon.somontj.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syverix.bazaraki.R;

public final class LayoutProgressUploadBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout loader;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView text;

  public LayoutProgressUploadBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout loader,
      @NonNull ProgressBar progressBar, @NonNull TextView text) {
    this.rootView = rootView;
    this.loader = loader;
    this.progressBar = progressBar;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProgressUploadBinding bind(@NonNull View rootView) {
    // The root is cast once and passed as both rootView and loader, so both fields refer to the
    // same LinearLayout. A root of any other type fails here with ClassCastException.
    LinearLayout loader = (LinearLayout) rootView;

    int id;
    // Each failed lookup breaks out of this labeled block while id still holds the absent view's
    // id, and the code after the block turns that id into the error message.
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = com.appsflyer.R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new LayoutProgressUploadBinding(loader, loader, progressBar, text);
    }
    // getResourceName returns the id in package:type/entry form, so a missing progress bar is
    // reported with an id/progressBar entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
