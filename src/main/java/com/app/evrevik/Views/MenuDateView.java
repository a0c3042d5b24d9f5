package com.app.evrevik.Views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** A date view of the menu; the tip screen only imports it. */
public class MenuDateView extends View {
    public MenuDateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
