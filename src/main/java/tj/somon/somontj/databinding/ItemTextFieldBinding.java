/*
 * Binds a labeled text input row: a ConstraintLayout root with an EditText named editComment and a
 * TextView label. bind resolves the edit field and then the label; the fields are final, so a
 * binding always refers to the views found at bind time.
 */
package tj.somon.somontj.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syverix.bazaraki.R;

public final class ItemTextFieldBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText editComment;

  @NonNull
  public final TextView textLabel;

  public ItemTextFieldBinding(@NonNull ConstraintLayout rootView, @NonNull EditText editComment,
      @NonNull TextView textLabel) {
    this.rootView = rootView;
    this.editComment = editComment;
    this.textLabel = textLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTextFieldBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.editComment;
      EditText editComment = ViewBindings.findChildViewById(rootView, id);
      if (editComment == null) {
        break missingId;
      }

      id = R.id.textLabel;
      TextView textLabel = ViewBindings.findChildViewById(rootView, id);
      if (textLabel == null) {
        break missingId;
      }

      return new ItemTextFieldBinding((ConstraintLayout) rootView, editComment, textLabel);
    }
    // When editComment is missing the label is never searched, so the error reports only the first
    // failure, not every missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
