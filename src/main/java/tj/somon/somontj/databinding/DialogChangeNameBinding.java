/*
 * Creates and holds the views of a change-name dialog: a LinearLayout root holding an
 * EditTextComponent and a ProgressBar. The inflate methods build the layout and pass the new root
 * to bind, which looks up both children by id and fails with a NullPointerException naming any
 * that are absent.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syverix.bazaraki.R;

import tj.somon.somontj.view.EditTextComponent;

public final class DialogChangeNameBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditTextComponent pnlName;

  @NonNull
  public final ProgressBar progress;

  public DialogChangeNameBinding(@NonNull LinearLayout rootView, @NonNull EditTextComponent pnlName,
      @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.pnlName = pnlName;
    this.progress = progress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached to one.
   */
  @NonNull
  public static DialogChangeNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeNameBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the inflated root itself rather than the parent,
    // which bind needs; parent is still passed so the root's layout params are created for it.
    View root = inflater.inflate(R.layout.dialog_change_name, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds pnlName and then progress; if both are absent, only pnlName is named in the error.
   */
  @NonNull
  public static DialogChangeNameBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.pnlName;
      EditTextComponent pnlName = ViewBindings.findChildViewById(rootView, id);
      if (pnlName == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      return new DialogChangeNameBinding((LinearLayout) rootView, pnlName, progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
