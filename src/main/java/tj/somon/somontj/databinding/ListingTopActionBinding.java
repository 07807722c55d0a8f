/*
 * Binds a LinearLayout root that holds a floor-plan icon, a video icon and a photo count text.
 * bind finds the three children by id in that order. The first one that is absent ends the search
 * with a NullPointerException naming its resource.
 */
package tj.somon.somontj.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syverix.bazaraki.R;

public final class ListingTopActionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView iconFloorPlan;

  @NonNull
  public final ImageView iconVideo;

  @NonNull
  public final TextView textPhotoCount;

  /**
   * Same object as rootView, exposed under a second name.
   */
  @NonNull
  public final LinearLayout topActionsArea;

  public ListingTopActionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iconFloorPlan, @NonNull ImageView iconVideo,
      @NonNull TextView textPhotoCount, @NonNull LinearLayout topActionsArea) {
    this.rootView = rootView;
    this.iconFloorPlan = iconFloorPlan;
    this.iconVideo = iconVideo;
    this.textPhotoCount = textPhotoCount;
    this.topActionsArea = topActionsArea;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListingTopActionBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break means a lookup returned null, and id then holds the id of that
    // failed lookup.
    missingId: {
      id = R.id.iconFloorPlan;
      ImageView iconFloorPlan = ViewBindings.findChildViewById(rootView, id);
      if (iconFloorPlan == null) {
        break missingId;
      }

      id = R.id.iconVideo;
      ImageView iconVideo = ViewBindings.findChildViewById(rootView, id);
      if (iconVideo == null) {
        break missingId;
      }

      id = R.id.textPhotoCount;
      TextView textPhotoCount = ViewBindings.findChildViewById(rootView, id);
      if (textPhotoCount == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout throws ClassCastException here, but only after
      // all three children were found.
      LinearLayout topActionsArea = (LinearLayout) rootView;

      return new ListingTopActionBinding((LinearLayout) rootView, iconFloorPlan, iconVideo,
          textPhotoCount, topActionsArea);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
