/*
 * Stand-in for the Kotlin extensions of hieupt's standalonescrollbar: attachTo ties a scrollbar
 * to the NestedScrollView2 it tracks.
 */
package com.hieupt.android.standalonescrollbar;

import com.hieupt.android.standalonescrollbar.view.NestedScrollView2;

public class ViewExtensionsKt {

    public static void attachTo(StandaloneScrollBar scrollBar, NestedScrollView2 view) {
        scrollBar.attach(view);
    }
}
