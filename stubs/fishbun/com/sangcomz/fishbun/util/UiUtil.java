// Stand-in for FishBun's UiUtil (com.sangcomz.fishbun.util), written for this project.
package com.sangcomz.fishbun.util;

import android.content.Context;

import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;

public final class UiUtil {

    private UiUtil() {
    }

    /** The dimension in whole pixels. */
    public static int getDimension(@NonNull Context context, @DimenRes int id) {
        return context.getResources().getDimensionPixelSize(id);
    }
}
