/*
 * Wraps the ad_youtube_reference_view layout and gives typed access to its ConstraintLayout root
 * and its two StatelyEditText children. inflate builds the view tree and hands it to bind. bind
 * finds each required child by id and builds the holder, and it can also be called directly on a
 * view inflated elsewhere.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syverix.bazaraki.R;

import tj.somon.somontj.view.text.StatelyEditText;

public final class AdYoutubeReferenceViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final StatelyEditText etItemLink;

  @NonNull
  public final StatelyEditText etReferenceNumber;

  public AdYoutubeReferenceViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull StatelyEditText etItemLink, @NonNull StatelyEditText etReferenceNumber) {
    this.rootView = rootView;
    this.etItemLink = etItemLink;
    this.etReferenceNumber = etReferenceNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdYoutubeReferenceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params against it, but attachToRoot
    // stays false and attaching is done by the addView below. If attachToParent is true and parent
    // is null, that addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.ad_youtube_reference_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdYoutubeReferenceViewBinding bind(@NonNull View rootView) {
    int id;
    // id is written before each lookup, so after a break it holds the first view that was not
    // found.
    missingId: {
      id = R.id.etItemLink;
      StatelyEditText etItemLink = ViewBindings.findChildViewById(rootView, id);
      if (etItemLink == null) {
        break missingId;
      }

      id = R.id.etReferenceNumber;
      StatelyEditText etReferenceNumber = ViewBindings.findChildViewById(rootView, id);
      if (etReferenceNumber == null) {
        break missingId;
      }

      return new AdYoutubeReferenceViewBinding((ConstraintLayout) rootView, etItemLink,
          etReferenceNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
