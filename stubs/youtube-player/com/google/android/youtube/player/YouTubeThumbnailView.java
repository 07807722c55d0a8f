// Stand-in for the YouTube Android Player API's YouTubeThumbnailView, written for this project:
// the app loads the thumbnail into it with Glide itself, so a plain ImageView serves.
package com.google.android.youtube.player;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * The image view that shows a video's thumbnail.
 */
public class YouTubeThumbnailView extends AppCompatImageView {

    public YouTubeThumbnailView(@NonNull Context context) {
        super(context);
    }

    public YouTubeThumbnailView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public YouTubeThumbnailView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
