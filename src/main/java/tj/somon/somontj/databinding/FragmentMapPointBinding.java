/*
 * Binds fragment_map_point: an app bar with a toolbar, three ShapeableImageView icons and a
 * FragmentContainerView named map, all under a ConstraintLayout root. bind checks the six children
 * in declaration order and builds the holder only when every lookup succeeds. Otherwise it throws
 * a NullPointerException carrying the resource name of the first absent id. The holder does
 * nothing beyond exposing these fields and the root.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.imageview.ShapeableImageView;
import com.syverix.bazaraki.R;

/**
 * Holds the views of fragment_map_point.
 */
public final class FragmentMapPointBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ShapeableImageView iconMapType;

  @NonNull
  public final ShapeableImageView iconZoomIn;

  @NonNull
  public final ShapeableImageView iconZoomOut;

  /**
   * Only the container view is held here; any fragment placed inside it is not reachable through
   * this binding.
   */
  @NonNull
  public final FragmentContainerView map;

  @NonNull
  public final MaterialToolbar toolbar;

  public FragmentMapPointBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBarLayout, @NonNull ShapeableImageView iconMapType, @NonNull ShapeableImageView iconZoomIn, @NonNull ShapeableImageView iconZoomOut, @NonNull FragmentContainerView map, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.iconMapType = iconMapType;
    this.iconZoomIn = iconZoomIn;
    this.iconZoomOut = iconZoomOut;
    this.map = map;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is detached and carries no container layout params.
   */
  @NonNull
  public static FragmentMapPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches on its own. The view is added to parent here only when
   * attachToParent is true, which requires parent to be non-null.
   */
  @NonNull
  public static FragmentMapPointBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_map_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapPointBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup. On a null result the break leaves the block with id
    // still pointing at that view, and no later lookup runs.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.iconMapType;
      ShapeableImageView iconMapType = ViewBindings.findChildViewById(rootView, id);
      if (iconMapType == null) {
        break missingId;
      }

      // iconZoomIn and iconZoomOut have the same type, so only their ids keep them apart; swapping
      // the ids in the layout would silently swap the fields.
      id = R.id.iconZoomIn;
      ShapeableImageView iconZoomIn = ViewBindings.findChildViewById(rootView, id);
      if (iconZoomIn == null) {
        break missingId;
      }

      id = R.id.iconZoomOut;
      ShapeableImageView iconZoomOut = ViewBindings.findChildViewById(rootView, id);
      if (iconZoomOut == null) {
        break missingId;
      }

      id = R.id.map;
      FragmentContainerView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The root cast requires a ConstraintLayout at
      // the top of the layout.
      return new FragmentMapPointBinding((ConstraintLayout) rootView, appBarLayout, iconMapType, iconZoomIn, iconZoomOut, map, toolbar);
    }
    // Example: if only toolbar is absent, the five earlier lookups pass, id ends as R.id.toolbar,
    // and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
