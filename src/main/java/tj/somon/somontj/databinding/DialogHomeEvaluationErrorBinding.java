/*
 * Wraps a dialog layout whose only view is a ComposeView root. inflate builds the layout and calls
 * bind, which casts the root and stores it twice: once as rootView and once as composeView.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import com.syverix.bazaraki.R;

public final class DialogHomeEvaluationErrorBinding implements ViewBinding {
  @NonNull
  public final ComposeView rootView;

  /**
   * composeView is the same object as rootView, because the layout's single view is also the one
   * exposed by name.
   */
  @NonNull
  public final ComposeView composeView;

  public DialogHomeEvaluationErrorBinding(@NonNull ComposeView rootView,
      @NonNull ComposeView composeView) {
    this.rootView = rootView;
    this.composeView = composeView;
  }

  @Override
  @NonNull
  public ComposeView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHomeEvaluationErrorBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching it so that bind receives the ComposeView itself;
    // attaching happens next only if asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.dialog_home_evaluation_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHomeEvaluationErrorBinding bind(@NonNull View rootView) {
    // rootView is the only input, so it is checked here instead of in a child lookup; a null root
    // fails with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException.
    ComposeView composeView = (ComposeView) rootView;

    return new DialogHomeEvaluationErrorBinding((ComposeView) rootView, composeView);
  }
}
