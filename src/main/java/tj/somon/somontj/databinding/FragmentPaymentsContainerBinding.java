/*
 * Holds the two children of the fragment_payments_container layout, a ComposeView and a
 * MaterialToolbar, under a LinearLayout root. Only the three-argument inflate exists here, so
 * callers must always decide on a parent and on attaching. bind checks both ids in order and
 * throws an exception naming the first one that is missing.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.syverix.bazaraki.R;

public final class FragmentPaymentsContainerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ComposeView paymentsContent;

  @NonNull
  public final MaterialToolbar toolbar;

  public FragmentPaymentsContainerBinding(@NonNull LinearLayout rootView,
      @NonNull ComposeView paymentsContent, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.paymentsContent = paymentsContent;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentsContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params. When attachToParent is true, a non-null parent is
    // required for addView.
    View root = inflater.inflate(R.layout.fragment_payments_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentsContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.paymentsContent;
      ComposeView paymentsContent = ViewBindings.findChildViewById(rootView, id);
      if (paymentsContent == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Otherwise this cast fails after both children have been
      // found.
      return new FragmentPaymentsContainerBinding((LinearLayout) rootView, paymentsContent,
          toolbar);
    }
    // For example, if paymentsContent is missing, the toolbar is never searched and the message
    // names paymentsContent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
