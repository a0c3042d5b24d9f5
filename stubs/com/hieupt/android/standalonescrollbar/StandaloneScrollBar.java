/*
 * Stand-in for hieupt's StandaloneScrollBar (the library is not served): a thin bar drawn beside
 * a NestedScrollView2, whose thumb follows the view's scroll position.
 */
package com.hieupt.android.standalonescrollbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.hieupt.android.standalonescrollbar.view.NestedScrollView2;

public class StandaloneScrollBar extends View {
    private final Paint paint = new Paint();
    private NestedScrollView2 target;

    public StandaloneScrollBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.GRAY);
    }

    void attach(NestedScrollView2 view) {
        target = view;
        view.setOnScrollChangeListener((NestedScrollView2.OnScrollChangeListener) (v, x, y, oldX, oldY) -> invalidate());
    }

    /** The thumb's top edge in pixels: the scrolled share of the range, over the free track. */
    private float thumbTop() {
        int range = target == null ? 0 : target.scrollRange();
        return range == 0 ? 0 : (getHeight() - thumbHeight()) * target.getScrollY() / (float) range;
    }

    private float thumbHeight() {
        return getHeight() / 5f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (target != null && target.scrollRange() > 0) {
            float top = thumbTop();
            canvas.drawRect(0, top, getWidth(), top + thumbHeight(), paint);
        }
    }
}
