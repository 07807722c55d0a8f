// Stand-in for AHBottomNavigation's AHBottomNavigationItem (com.aurelhubert.ahbottomnavigation), written for this
// project: the served 2.2.0 is built on the old support library, which the app no longer has.
package com.aurelhubert.ahbottomnavigation;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

/**
 * One tab of the bar: a title and an icon given as resources, and an optional colour resource (0 for none).
 */
public class AHBottomNavigationItem {

    @StringRes
    private final int titleRes;
    @DrawableRes
    private final int drawableRes;
    private final int colorRes;

    public AHBottomNavigationItem(@StringRes int titleRes, @DrawableRes int drawableRes, int colorRes) {
        this.titleRes = titleRes;
        this.drawableRes = drawableRes;
        this.colorRes = colorRes;
    }

    public String getTitle(Context context) {
        return titleRes == 0 ? "" : context.getString(titleRes);
    }

    public Drawable getDrawable(Context context) {
        return drawableRes == 0 ? null : ContextCompat.getDrawable(context, drawableRes);
    }

    public int getColor(Context context) {
        return colorRes == 0 ? 0 : ContextCompat.getColor(context, colorRes);
    }
}
