/*
 * Binds a loading overlay whose root FrameLayout also serves as the loader field, with one
 * ProgressBar child found by id.
 */
package tj.somon.somontj.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syverix.bazaraki.R;

public final class LayoutProgressBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout loader;

  @NonNull
  public final ProgressBar progressBar;

  public LayoutProgressBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout loader,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.loader = loader;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProgressBinding bind(@NonNull View rootView) {
    // The root itself is the loader, so it is cast rather than searched; loader and rootView are
    // the same object, and a root that is not a FrameLayout throws ClassCastException before the
    // progress bar is checked.
    FrameLayout loader = (FrameLayout) rootView;

    int id;
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new LayoutProgressBinding((FrameLayout) rootView, loader, progressBar);
    }
    // Only progressBar can be missing, so this message always names its id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
