/*
 * Binds the photo section of the ad editor: a ConstraintLayout root with a RecyclerView of photos,
 * an AddMediaView, a title and two layout helpers. inflate builds the layout and forwards its root
 * to bind. bind resolves five children by id in field order and either returns the binding or
 * throws, naming the first one that is absent. The root field and rootView hold the same view.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syverix.bazaraki.R;

import tj.somon.somontj.view.util.AddMediaView;

public final class AdEditPhotoComponentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A Barrier is an invisible ConstraintLayout helper whose position follows the edge of the views
   * it references, so it moves as those views change size.
   */
  @NonNull
  public final Barrier mediaBarrier;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RecyclerView rvPhotos;

  /**
   * An invisible ConstraintLayout anchor that draws nothing itself.
   */
  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final AddMediaView viewAddPhoto;

  public AdEditPhotoComponentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier mediaBarrier, @NonNull ConstraintLayout root,
      @NonNull RecyclerView rvPhotos, @NonNull Guideline topGuideline, @NonNull TextView tvTitle,
      @NonNull AddMediaView viewAddPhoto) {
    this.rootView = rootView;
    this.mediaBarrier = mediaBarrier;
    this.root = root;
    this.rvPhotos = rvPhotos;
    this.topGuideline = topGuideline;
    this.tvTitle = tvTitle;
    this.viewAddPhoto = viewAddPhoto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdEditPhotoComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; a true attachToParent needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.ad_edit_photo_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return AdEditPhotoComponentBinding.bind(root);
  }

  @NonNull
  public static AdEditPhotoComponentBinding bind(@NonNull View rootView) {
    // Looks up each required child view; id tracks the current one for the error message.
    int id;
    missingId: {
      id = R.id.mediaBarrier;
      Barrier mediaBarrier = ViewBindings.findChildViewById(rootView, id);
      if (mediaBarrier == null) {
        break missingId;
      }

      // Taken from the root by a cast, not by id, so it adds no lookup that could fail with a
      // missing-view message.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.rvPhotos;
      RecyclerView rvPhotos = ViewBindings.findChildViewById(rootView, id);
      if (rvPhotos == null) {
        break missingId;
      }

      id = R.id.topGuideline;
      Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewAddPhoto;
      AddMediaView viewAddPhoto = ViewBindings.findChildViewById(rootView, id);
      if (viewAddPhoto == null) {
        break missingId;
      }

      // For example, a layout with every child except viewAddPhoto passes four lookups and then
      // throws naming viewAddPhoto, never reaching this return.
      return new AdEditPhotoComponentBinding((ConstraintLayout) rootView, mediaBarrier, root,
          rvPhotos, topGuideline, tvTitle, viewAddPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
