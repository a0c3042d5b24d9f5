/*
 * Stand-in for SimpleSideDrawer, which was never published to a registry: puts a behind-view
 * under the activity's content and slides the content aside to show it, or back to hide it.
 */
package com.navdrawer;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class SimpleSideDrawer {

    private final Activity activity;
    private final ViewGroup content;
    private View behind;
    private boolean open;

    public SimpleSideDrawer(Activity activity) {
        this.activity = activity;
        this.content = activity.findViewById(android.R.id.content);
    }

    /** Inflates the layout behind the content, hidden until the drawer opens. */
    public View setLeftBehindContentView(int layoutId) {
        behind = LayoutInflater.from(activity).inflate(layoutId, content, false);
        behind.setVisibility(View.GONE);
        content.addView(behind, 0);
        return behind;
    }

    /** Opens a closed drawer and closes an open one. */
    public void toggleLeftDrawer() {
        open = !open;
        behind.setVisibility(open ? View.VISIBLE : View.GONE);
        float shift = open ? content.getWidth() * 0.8f : 0f;
        for (int i = 0; i < content.getChildCount(); i++) {
            View child = content.getChildAt(i);
            if (child != behind) {
                child.setTranslationX(shift);
            }
        }
    }
}
