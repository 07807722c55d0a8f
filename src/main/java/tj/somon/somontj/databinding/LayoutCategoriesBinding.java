/*
 * Holds typed references to a categories screen layout with a ConstraintLayout root, including a
 * nested retry block binding. bind checks each child in a fixed order and stops at the first
 * missing id, throwing with that id's resource name. Otherwise it wraps the retry block's view in
 * its own binding and returns all references together.
 */
package tj.somon.somontj.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.syverix.bazaraki.R;

public final class LayoutCategoriesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout emptyArea;

  @NonNull
  public final ProgressBar loader;

  /**
   * A nested binding rather than a plain view, so callers reach the retry block's children through
   * it.
   */
  @NonNull
  public final RetryBlockLayoutBinding retryBlockLayoout;

  @NonNull
  public final RecyclerView rvCategories;

  @NonNull
  public final TextInputLayout textInputSearch;

  @NonNull
  public final TextInputEditText textSearch;

  @NonNull
  public final TextView tvStatusAdditional;

  public LayoutCategoriesBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout emptyArea, @NonNull ProgressBar loader,
      @NonNull RetryBlockLayoutBinding retryBlockLayoout, @NonNull RecyclerView rvCategories,
      @NonNull TextInputLayout textInputSearch, @NonNull TextInputEditText textSearch,
      @NonNull TextView tvStatusAdditional) {
    this.rootView = rootView;
    this.emptyArea = emptyArea;
    this.loader = loader;
    this.retryBlockLayoout = retryBlockLayoout;
    this.rvCategories = rvCategories;
    this.textInputSearch = textInputSearch;
    this.textSearch = textSearch;
    this.tvStatusAdditional = tvStatusAdditional;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCategoriesBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out with id set to that lookup, skipping the return
    // and reaching the throw below. When several views are absent, the order of checks decides
    // which missing id is reported.
    missingId: {
      id = R.id.emptyArea;
      LinearLayout emptyArea = ViewBindings.findChildViewById(rootView, id);
      if (emptyArea == null) {
        break missingId;
      }

      id = R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.retryBlockLayoout;
      View retryBlockLayoout = ViewBindings.findChildViewById(rootView, id);
      if (retryBlockLayoout == null) {
        break missingId;
      }
      // Any exception from RetryBlockLayoutBinding.bind propagates out of this method, and it is
      // raised before the remaining views are checked.
      RetryBlockLayoutBinding binding_retryBlockLayoout = RetryBlockLayoutBinding.bind(retryBlockLayoout);

      id = R.id.rvCategories;
      RecyclerView rvCategories = ViewBindings.findChildViewById(rootView, id);
      if (rvCategories == null) {
        break missingId;
      }

      id = R.id.textInputSearch;
      TextInputLayout textInputSearch = ViewBindings.findChildViewById(rootView, id);
      if (textInputSearch == null) {
        break missingId;
      }

      id = R.id.textSearch;
      TextInputEditText textSearch = ViewBindings.findChildViewById(rootView, id);
      if (textSearch == null) {
        break missingId;
      }

      id = R.id.tvStatusAdditional;
      TextView tvStatusAdditional = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusAdditional == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, so a root of another type raises
      // ClassCastException after all lookups succeed.
      return new LayoutCategoriesBinding((ConstraintLayout) rootView, emptyArea, loader,
          binding_retryBlockLayoout, rvCategories, textInputSearch, textSearch, tvStatusAdditional);
    }
    // getResourceName turns the numeric id back into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
