/*
 * Binds the fragment_spash layout to a guideline, a progress bar, an error text and the content
 * panel, where the panel is the root view itself rather than a separate child. Of the two inflate
 * overloads, the short one inflates with no parent. Both end in bind, which checks guideline3,
 * progress and tvError in that order and throws, naming the first absent one.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syverix.bazaraki.R;

public final class FragmentSpashBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final ConstraintLayout pnlContent;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tvError;

  public FragmentSpashBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline3,
      @NonNull ConstraintLayout pnlContent, @NonNull ProgressBar progress,
      @NonNull TextView tvError) {
    this.rootView = rootView;
    this.guideline3 = guideline3;
    this.pnlContent = pnlContent;
    this.progress = progress;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the layout is inflated without parent layout parameters and
   * is never attached.
   */
  @NonNull
  public static FragmentSpashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpashBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_spash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpashBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      // No lookup here: pnlContent is the root cast to ConstraintLayout, so rootView and
      // pnlContent are the same object and this step cannot break out.
      ConstraintLayout pnlContent = (ConstraintLayout) rootView;

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      // Both the root and the pnlContent arguments come from rootView, so the binding holds that
      // view twice.
      return new FragmentSpashBinding((ConstraintLayout) rootView, guideline3, pnlContent, progress,
          tvError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
