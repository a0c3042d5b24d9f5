/*
 * Stand-in for aurelhubert's AHBottomNavigation (the library is not served): a bar of equal tabs,
 * each an icon over its title; tapping one marks it in the accent colour and reports it to the
 * OnTabSelectedListener. It does not hide on scroll, so the position listener is only kept.
 */
package com.aurelhubert.ahbottomnavigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class AHBottomNavigation extends LinearLayout {
    public interface OnTabSelectedListener {
        boolean onTabSelected(int position, boolean wasSelected);
    }

    public interface OnNavigationPositionListener {
        void onPositionChange(int y);
    }

    private final List<TextView> tabs = new ArrayList<>();
    private int current = -1, accentColor = 0xFFFFFFFF, inactiveColor = 0xFF999999;
    private OnTabSelectedListener tabSelectedListener;
    private OnNavigationPositionListener positionListener;

    public AHBottomNavigation(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void addItem(AHBottomNavigationItem item) {
        TextView tab = new TextView(getContext());
        tab.setText(item.titleRes);
        tab.setGravity(Gravity.CENTER);
        tab.setCompoundDrawablesWithIntrinsicBounds(0, item.drawableRes, 0, 0);
        final int position = tabs.size();
        tab.setOnClickListener(v -> setCurrentItem(position));
        tabs.add(tab);
        addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        paint();
    }

    public void setCurrentItem(int position) {
        boolean wasSelected = position == current;
        current = position;
        paint();
        if (tabSelectedListener != null) {
            tabSelectedListener.onTabSelected(position, wasSelected);
        }
    }

    private void paint() {
        for (int i = 0; i < tabs.size(); i++) {
            tabs.get(i).setTextColor(i == current ? accentColor : inactiveColor);
        }
    }

    public void setDefaultBackgroundColor(int color) {
        setBackgroundColor(color);
    }

    public void setAccentColor(int color) {
        accentColor = color;
        paint();
    }

    public void setInactiveColor(int color) {
        inactiveColor = color;
        paint();
    }

    /**
     * Empty in this stub, so the bar never moves; in the library, enabling this makes the bar hide
     * and reappear as content scrolls.
     */
    public void setBehaviorTranslationEnabled(boolean enabled) {
    }

    public void setForceTint(boolean forceTint) {
    }

    public void setForceTitlesDisplay(boolean forceTitlesDisplay) {
    }

    /**
     * Empty here, and colorRes is never read; in the library a coloured bar takes each item's
     * colour as its background.
     */
    public void setColored(boolean colored) {
    }

    public void setNotificationBackgroundColor(int color) {
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        tabSelectedListener = listener;
    }

    public void setOnNavigationPositionListener(OnNavigationPositionListener listener) {
        positionListener = listener;
    }
}
