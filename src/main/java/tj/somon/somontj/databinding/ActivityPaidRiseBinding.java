/*
 * Binds activity_paid_rise to an included content layout, wrapped as ContentPaidRiseBinding, and a
 * toolbar under a root ConstraintLayout. Inflation always ends in bind, which finds the include
 * first and the toolbar second, throwing with the missing id if either is absent.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.syverix.bazaraki.R;

/**
 * Holds the views of activity_paid_rise.
 */
public final class ActivityPaidRiseBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Binding for the included content layout; its inner views belong to that binding, not to this
   * class.
   */
  @NonNull
  public final ContentPaidRiseBinding contentPaidRise;

  @NonNull
  public final MaterialToolbar toolbar;

  public ActivityPaidRiseBinding(@NonNull ConstraintLayout rootView, @NonNull ContentPaidRiseBinding contentPaidRise, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.contentPaidRise = contentPaidRise;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaidRiseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaidRiseBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_paid_rise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaidRiseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.contentPaidRise;
      View contentPaidRise = ViewBindings.findChildViewById(rootView, id);
      if (contentPaidRise == null) {
        break missingId;
      }
      // Wrapping happens before the toolbar lookup. The included layout is bound even when the
      // toolbar turns out to be missing and the whole call then throws.
      ContentPaidRiseBinding binding_contentPaidRise = ContentPaidRiseBinding.bind(contentPaidRise);

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityPaidRiseBinding((ConstraintLayout) rootView, binding_contentPaidRise, toolbar);
    }
    // When the block is left early, id names the view that was not found: either contentPaidRise
    // or toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
