/*
 * Gives typed access to the activity_edit_photos layout: a ConstraintLayout root and nine child
 * views, held in final fields so callers need no repeated id lookups. Both inflate overloads end
 * in bind. bind finds each child by id in a fixed order and builds the object only when all of
 * them are present. Otherwise it throws a NullPointerException naming the first id it could not
 * find.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.syverix.bazaraki.R;

public final class ActivityEditPhotosBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View addPhotoContainer;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button btnNextAction;

  @NonNull
  public final ProgressBar loader;

  /**
   * A ConstraintLayout Group is itself a View found by id like the rest; it does not contain the
   * views it refers to.
   */
  @NonNull
  public final Group photoGroup;

  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvAdPhotoTitle;

  @NonNull
  public final TextView tvAddPhotoDesc;

  /**
   * Stores each reference as given, with no checks; only bind makes sure none is null, so any
   * other caller of this constructor must do that itself.
   */
  public ActivityEditPhotosBinding(@NonNull ConstraintLayout rootView,
      @NonNull View addPhotoContainer, @NonNull AppBarLayout appBarLayout,
      @NonNull Button btnNextAction, @NonNull ProgressBar loader, @NonNull Group photoGroup,
      @NonNull RecyclerView rvImages, @NonNull MaterialToolbar toolbar,
      @NonNull TextView tvAdPhotoTitle, @NonNull TextView tvAddPhotoDesc) {
    this.rootView = rootView;
    this.addPhotoContainer = addPhotoContainer;
    this.appBarLayout = appBarLayout;
    this.btnNextAction = btnNextAction;
    this.loader = loader;
    this.photoGroup = photoGroup;
    this.rvImages = rvImages;
    this.toolbar = toolbar;
    this.tvAdPhotoTitle = tvAdPhotoTitle;
    this.tvAddPhotoDesc = tvAddPhotoDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditPhotosBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attaching inflates the layout without parent layout params and leaves
    // the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditPhotosBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root, while LayoutInflater would
    // return the parent if asked to attach; the parent still supplies layout params, and attaching
    // is then done by hand.
    View root = inflater.inflate(R.layout.activity_edit_photos, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditPhotosBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error below.
    int id;
    // Lookups run in field order, so if both loader and toolbar were absent the message would name
    // loader, the earlier one.
    missingId: {
      id = R.id.addPhotoContainer;
      View addPhotoContainer = ViewBindings.findChildViewById(rootView, id);
      if (addPhotoContainer == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnNextAction;
      Button btnNextAction = ViewBindings.findChildViewById(rootView, id);
      if (btnNextAction == null) {
        break missingId;
      }

      id = R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.photoGroup;
      Group photoGroup = ViewBindings.findChildViewById(rootView, id);
      if (photoGroup == null) {
        break missingId;
      }

      id = R.id.rvImages;
      RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
      if (rvImages == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAdPhotoTitle;
      TextView tvAdPhotoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAdPhotoTitle == null) {
        break missingId;
      }

      id = R.id.tvAddPhotoDesc;
      TextView tvAddPhotoDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAddPhotoDesc == null) {
        break missingId;
      }

      // The cast runs only after every child is found; a root that is not a ConstraintLayout fails
      // here with a ClassCastException, not the missing-id error.
      return new ActivityEditPhotosBinding((ConstraintLayout) rootView, addPhotoContainer,
          appBarLayout, btnNextAction, loader, photoGroup, rvImages, toolbar, tvAdPhotoTitle,
          tvAddPhotoDesc);
    }
    // getResourceName returns the full name in the form package:id/entry, and that text ends the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
