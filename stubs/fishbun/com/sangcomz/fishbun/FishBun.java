// Stand-in for FishBun (com.sangcomz.fishbun), written for this project from its callers.
package com.sangcomz.fishbun;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

/**
 * Entry point of the image picker: FishBun.with(activity or fragment) starts a creator chain.
 */
public final class FishBun {

    private FishBun() {
    }

    @NonNull
    public static FishBunCreator with(@NonNull Activity activity) {
        return new FishBunCreator(activity);
    }

    @NonNull
    public static FishBunCreator with(@NonNull Fragment fragment) {
        return new FishBunCreator(fragment.requireContext());
    }
}
