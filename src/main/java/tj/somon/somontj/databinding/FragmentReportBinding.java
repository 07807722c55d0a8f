/*
 * Binds the report screen: a LinearLayout root holding a toolbar, an item list, a text input
 * layout, an edit field and a submit button. inflate inflates unattached, adds the view to the
 * parent on request and hands it to bind. bind requires all five children, looking them up in the
 * order btnSubmit, rvItems, textInputLayout, textReport, toolbar. It throws an exception naming
 * the first one it cannot find.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.syverix.bazaraki.R;

public final class FragmentReportBinding implements ViewBinding {
  /**
   * The root is a LinearLayout, so bind casts to that type and fails for a root of any other
   * class.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final RecyclerView rvItems;

  /**
   * Held apart from textReport, and bind requires both IDs to be present.
   */
  @NonNull
  public final TextInputLayout textInputLayout;

  @NonNull
  public final TextInputEditText textReport;

  @NonNull
  public final MaterialToolbar toolbar;

  public FragmentReportBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnSubmit,
      @NonNull RecyclerView rvItems, @NonNull TextInputLayout textInputLayout,
      @NonNull TextInputEditText textReport, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.rvItems = rvItems;
    this.textInputLayout = textInputLayout;
    this.textReport = textReport;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root because attachToRoot is false; the parent only supplies its layout
    // params before the explicit addView.
    View root = inflater.inflate(R.layout.fragment_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID, reported when that view is missing
    int id;
    // A failed lookup breaks out with id set to that view, so the exception below names it.
    missingId: {
      id = R.id.btnSubmit;
      MaterialButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.rvItems;
      RecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
        break missingId;
      }

      id = R.id.textInputLayout;
      TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      id = R.id.textReport;
      TextInputEditText textReport = ViewBindings.findChildViewById(rootView, id);
      if (textReport == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Built only when every lookup succeeded; the LinearLayout cast is the final check.
      return new FragmentReportBinding((LinearLayout) rootView, btnSubmit, rvItems, textInputLayout,
          textReport, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
