/*
 * Stand-in for hieupt's standalonescrollbar NestedScrollView2 (the library is not served): a
 * NestedScrollView that tells its attached StandaloneScrollBar where it is scrolled.
 */
package com.hieupt.android.standalonescrollbar.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

public class NestedScrollView2 extends NestedScrollView {

    public NestedScrollView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The distance the content can scroll, in pixels. */
    public int scrollRange() {
        return getChildCount() == 0 ? 0 : Math.max(0, getChildAt(0).getHeight() - getHeight());
    }
}
