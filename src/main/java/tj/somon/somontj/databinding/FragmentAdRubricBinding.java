/*
 * Binds the fragment_ad_rubric layout: its root ConstraintLayout plus the iv_close ImageView and
 * the rvRubrics RecyclerView. inflate creates the tree and passes it to bind. bind looks up
 * iv_close, then rvRubrics, and throws a NullPointerException naming whichever is missing first.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syverix.bazaraki.R;

public final class FragmentAdRubricBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvRubrics;

  /**
   * Keeps the given references unchecked; bind only calls it after both lookups succeed.
   */
  public FragmentAdRubricBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull RecyclerView rvRubrics) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rvRubrics = rvRubrics;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdRubricBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdRubricBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root, not the parent, comes back for bind. A non-null
    // parent still supplies layout params, and must be present when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_ad_rubric, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdRubricBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the block with its id, reported below.
    int id;
    // Example: if iv_close is missing, the first check breaks with id set to R.id.iv_close, and
    // rvRubrics is never searched.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rvRubrics;
      RecyclerView rvRubrics = ViewBindings.findChildViewById(rootView, id);
      if (rvRubrics == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a ConstraintLayout.
      return new FragmentAdRubricBinding((ConstraintLayout) rootView, ivClose, rvRubrics);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
