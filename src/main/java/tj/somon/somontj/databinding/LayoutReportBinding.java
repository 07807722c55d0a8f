/*
 * Binds the report layout's LinearLayout root and its three child views by id, so callers get
 * typed fields instead of repeated lookups. Both inflate overloads end in bind. bind searches the
 * inflated tree for each id in turn, then either builds the holder or throws, naming the first id
 * it could not find. The one-argument inflate passes a null parent with no attachment, so the
 * root's layout attributes get no parent to turn them into layout params.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.syverix.bazaraki.R;

/**
 * Holds the views of layout_report.
 */
public final class LayoutReportBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton button2;

  @NonNull
  public final TextInputEditText claimEdiText;

  @NonNull
  public final TextInputLayout claimEditTextLayout;

  public LayoutReportBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton button2, @NonNull TextInputEditText claimEdiText, @NonNull TextInputLayout claimEditTextLayout) {
    this.rootView = rootView;
    this.button2 = button2;
    this.claimEdiText = claimEdiText;
    this.claimEditTextLayout = claimEditTextLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReportBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachment forced off and adding the view by hand keeps the parent's layout
    // params while returning the inflated view itself rather than the parent; attachToParent true
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReportBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block sends every failed lookup to one shared error path, and id always holds
    // the last id tried. For example, if button2 is found but claimEdiText is not, id is
    // R.id.claimEdiText when the block is left.
    missingId: {
      id = R.id.button2;
      MaterialButton button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.claimEdiText;
      TextInputEditText claimEdiText = ViewBindings.findChildViewById(rootView, id);
      if (claimEdiText == null) {
        break missingId;
      }

      id = R.id.claimEditTextLayout;
      TextInputLayout claimEditTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (claimEditTextLayout == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root view fails here with a
      // ClassCastException.
      return new LayoutReportBinding((LinearLayout) rootView, button2, claimEdiText, claimEditTextLayout);
    }
    // getResourceName turns the int id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
