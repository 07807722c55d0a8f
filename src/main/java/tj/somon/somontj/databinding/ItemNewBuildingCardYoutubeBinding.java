/*
 * Wraps a FrameLayout root that holds a single YouTubePlayerView. bind finds the player by id and
 * returns the binding, or throws a NullPointerException naming the id when the player is absent.
 */
package tj.somon.somontj.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syverix.bazaraki.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public final class ItemNewBuildingCardYoutubeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final YouTubePlayerView youtubePlayerView;

  public ItemNewBuildingCardYoutubeBinding(@NonNull FrameLayout rootView,
      @NonNull YouTubePlayerView youtubePlayerView) {
    this.rootView = rootView;
    this.youtubePlayerView = youtubePlayerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewBuildingCardYoutubeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.youtubePlayerView;
      YouTubePlayerView youtubePlayerView = ViewBindings.findChildViewById(rootView, id);
      if (youtubePlayerView == null) {
        break missingId;
      }

      // The FrameLayout cast comes after the lookup, so a missing player view is reported before a
      // wrong root type would be.
      return new ItemNewBuildingCardYoutubeBinding((FrameLayout) rootView, youtubePlayerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
