/*
 * Inflates the post-ad activity layout and holds its root ConstraintLayout and its fragment
 * container in one object. Both inflate overloads end in bind, which looks up the
 * nav_host_fragment child. If that child is missing, bind throws a NullPointerException naming the
 * missing resource. The cast in bind requires the layout root to be a ConstraintLayout.
 */
package com.syverix.postad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syverix.postad.R$id;
import com.syverix.postad.R$layout;

public final class ActivityPostAdBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView navHostFragment;

  public ActivityPostAdBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView navHostFragment) {
    this.rootView = rootView;
    this.navHostFragment = navHostFragment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPostAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPostAdBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false, so this returns the layout root itself and not the parent, which
    // bind needs. If attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R$layout.activity_post_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPostAdBinding bind(@NonNull View rootView) {
    int id;
    // If the lookup finds nothing, the labeled block lets it skip the return and reach the shared
    // error path. That path turns the numeric ID into a readable resource name for the exception
    // message.
    missingId: {
      id = R$id.nav_host_fragment;
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      return new ActivityPostAdBinding((ConstraintLayout) rootView, navHostFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
