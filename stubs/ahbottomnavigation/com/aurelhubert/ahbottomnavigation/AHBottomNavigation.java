// Stand-in for AHBottomNavigation's AHBottomNavigation (com.aurelhubert.ahbottomnavigation), written for this
// project: the served 2.2.0 is built on the old support library, which the app no longer has.
package com.aurelhubert.ahbottomnavigation;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of tabs, one per item; a tap or setCurrentItem asks the listener, which may refuse the selection.
 */
public class AHBottomNavigation extends LinearLayout {

    public enum TitleState { SHOW_WHEN_ACTIVE, ALWAYS_SHOW, ALWAYS_HIDE }

    public interface OnTabSelectedListener {
        /** @return whether the tab becomes the selected one */
        boolean onTabSelected(int position, boolean wasSelected);
    }

    /**
     * The selected and unselected colours are fixed here, whereas the library lets the app set its
     * accent and inactive colours.
     */
    private static final ColorStateList TAB_COLORS = new ColorStateList(
            new int[][]{new int[]{android.R.attr.state_selected}, new int[]{}},
            new int[]{Color.rgb(0x1E, 0x5A, 0xC8), Color.rgb(0x75, 0x75, 0x75)});

    private final List<AHBottomNavigationItem> items = new ArrayList<>();
    private final List<TextView> tabs = new ArrayList<>();
    private TitleState titleState = TitleState.SHOW_WHEN_ACTIVE;
    private OnTabSelectedListener listener;
    /**
     * No tab is selected until a setCurrentItem call is accepted, unlike the library, whose
     * current item starts at 0.
     */
    private int currentItem = -1;

    public AHBottomNavigation(Context context) {
        this(context, null);
    }

    public AHBottomNavigation(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setBackgroundColor(Color.WHITE);
    }

    public void addItem(AHBottomNavigationItem item) {
        int position = items.size();
        items.add(item);
        TextView tab = new TextView(getContext());
        tab.setGravity(Gravity.CENTER);
        tab.setTextColor(TAB_COLORS);
        tab.setCompoundDrawablesWithIntrinsicBounds(null, item.getDrawable(getContext()), null, null);
        tab.setOnClickListener(v -> setCurrentItem(position, true));
        tabs.add(tab);
        addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        refresh();
    }

    public void setTitleState(TitleState titleState) {
        this.titleState = titleState;
        refresh();
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int position) {
        setCurrentItem(position, true);
    }

    public void setCurrentItem(int position, boolean useCallback) {
        if (position < 0 || position >= items.size()) return;
        if (useCallback && listener != null && !listener.onTabSelected(position, position == currentItem)) return;
        currentItem = position;
        refresh();
    }

    private void refresh() {
        for (int i = 0; i < tabs.size(); i++) {
            TextView tab = tabs.get(i);
            boolean selected = i == currentItem;
            boolean titled = titleState == TitleState.ALWAYS_SHOW
                    || (titleState == TitleState.SHOW_WHEN_ACTIVE && selected);
            tab.setSelected(selected);
            tab.setText(titled ? items.get(i).getTitle(getContext()) : "");
        }
    }
}
