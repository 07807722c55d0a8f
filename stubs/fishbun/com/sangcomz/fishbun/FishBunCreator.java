// Stand-in for FishBun's FishBunCreator (com.sangcomz.fishbun), written for this project from its callers.
package com.sangcomz.fishbun;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sangcomz.fishbun.adapter.image.impl.GlideAdapter;

/**
 * Collects the picker options and starts AlbumActivity, which returns the picked image uris as
 * the "intent_path" extra. The picking itself is the system's image chooser, so only the count
 * limits and the title take effect; the look-and-feel options are accepted and not used.
 */
public class FishBunCreator {

    static final String EXTRA_MAX_COUNT = "com.sangcomz.fishbun.max_count";
    static final String EXTRA_MIN_COUNT = "com.sangcomz.fishbun.min_count";
    static final String EXTRA_TITLE = "com.sangcomz.fishbun.title";

    private final Context context;
    private int maxCount = 10;
    private int minCount = 1;
    @Nullable private String title;

    FishBunCreator(@NonNull Context context) {
        this.context = context;
    }

    /**
     * The adapter is dropped in this stub, while FishBun keeps it to load the thumbnails shown in
     * its own album and picker screens.
     */
    public FishBunCreator setImageAdapter(@NonNull GlideAdapter adapter) {
        return this;
    }

    public FishBunCreator setMaxCount(int count) {
        maxCount = count;
        return this;
    }

    public FishBunCreator setMinCount(int count) {
        minCount = count;
        return this;
    }

    public FishBunCreator setActionBarTitle(@Nullable String title) {
        this.title = title;
        return this;
    }

    /**
     * FishBun applies this and the setters after it to the detail view, grid spans, colors,
     * buttons and counter of its own screens; in this stub each one returns the creator unchanged.
     */
    public FishBunCreator setIsUseDetailView(boolean use) {
        return this;
    }

    public FishBunCreator setPickerSpanCount(int count) {
        return this;
    }

    public FishBunCreator setActionBarColor(int color, int statusBarColor, boolean isStatusBarLight) {
        return this;
    }

    public FishBunCreator setDoneButtonDrawable(@Nullable Drawable drawable) {
        return this;
    }

    public FishBunCreator setActionBarTitleColor(int color) {
        return this;
    }

    public FishBunCreator setAlbumSpanCount(int portrait, int landscape) {
        return this;
    }

    public FishBunCreator setButtonInAlbumActivity(boolean inAlbum) {
        return this;
    }

    public FishBunCreator setReachLimitAutomaticClose(boolean close) {
        return this;
    }

    public FishBunCreator setHomeAsUpIndicatorDrawable(@Nullable Drawable drawable) {
        return this;
    }

    public FishBunCreator setAllViewTitle(@Nullable String title) {
        return this;
    }

    public FishBunCreator setSelectCircleStrokeColor(int color) {
        return this;
    }

    public FishBunCreator setIsShowCount(boolean show) {
        return this;
    }

    public FishBunCreator enableEdgeToEdge(boolean enable) {
        return this;
    }

    public void startAlbumWithActivityResultCallback(@NonNull ActivityResultLauncher<Intent> launcher) {
        launcher.launch(new Intent(context, AlbumActivity.class)
                .putExtra(EXTRA_MAX_COUNT, maxCount)
                .putExtra(EXTRA_MIN_COUNT, minCount)
                .putExtra(EXTRA_TITLE, title));
    }
}
