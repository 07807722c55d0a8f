/*
 * Wraps a layout whose root is a single Button. rootView and btnSurvey are the same object, and
 * bind only checks the root for null and casts it.
 */
package tj.somon.somontj.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemButtonBinding implements ViewBinding {
  @NonNull
  public final Button rootView;

  @NonNull
  public final Button btnSurvey;

  public ItemButtonBinding(@NonNull Button rootView, @NonNull Button btnSurvey) {
    this.rootView = rootView;
    this.btnSurvey = btnSurvey;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemButtonBinding bind(@NonNull View rootView) {
    // Needed because a null root would otherwise pass both casts unnoticed and end up in both
    // fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    Button btnSurvey = (Button) rootView;

    return new ItemButtonBinding((Button) rootView, btnSurvey);
  }
}
