/*
 * Binds the fragment_notifications layout: a ConstraintLayout root holding a progress include, a
 * RecyclerView and a ShimmerFrameLayout. inflate creates the view tree and delegates to bind,
 * which looks up each required child by ID in a fixed order and builds the binding only when all
 * three exist. The progress child is wrapped in a LayoutProgressBinding, so its own views are
 * reached through the progress field.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.syverix.bazaraki.R;

/**
 * Holds the views of fragment_notifications.
 */
public final class FragmentNotificationsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LayoutProgressBinding progress;

  @NonNull
  public final RecyclerView recyclerNotifications;

  @NonNull
  public final ShimmerFrameLayout shimmerNotification;

  public FragmentNotificationsBinding(@NonNull ConstraintLayout rootView, @NonNull LayoutProgressBinding progress, @NonNull RecyclerView recyclerNotifications, @NonNull ShimmerFrameLayout shimmerNotification) {
    this.rootView = rootView;
    this.progress = progress;
    this.recyclerNotifications = recyclerNotifications;
    this.shimmerNotification = shimmerNotification;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_notifications, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, otherwise this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationsBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID being looked up, so leaving the labelled block early lets the code
    // after it name the first view that was not found.
    missingId: {
      id = R.id.progress;
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      // The included layout's root is handed to LayoutProgressBinding.bind, which resolves the
      // views inside it.
      LayoutProgressBinding binding_progress = LayoutProgressBinding.bind(progress);

      id = R.id.recyclerNotifications;
      RecyclerView recyclerNotifications = ViewBindings.findChildViewById(rootView, id);
      if (recyclerNotifications == null) {
        break missingId;
      }

      id = R.id.shimmerNotification;
      ShimmerFrameLayout shimmerNotification = ViewBindings.findChildViewById(rootView, id);
      if (shimmerNotification == null) {
        break missingId;
      }

      return new FragmentNotificationsBinding((ConstraintLayout) rootView, binding_progress, recyclerNotifications, shimmerNotification);
    }
    // getResourceName turns the int ID into its package:type/entry name, so a missing recycler
    // gives a message ending in id/recyclerNotifications.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
