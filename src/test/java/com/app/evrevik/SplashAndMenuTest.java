/*
 * Tests the splash screen's hand-off to MainActivity and the drawer menu's launches. Because the
 * splash works on its own thread, its test polls for the started activity instead of checking
 * once. The menu test builds rows from the drawer's adapter, clicks them, and checks the component
 * and extras of each intent they start.
 */
package com.app.evrevik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class SplashAndMenuTest {

    /** Lets the splash thread run its dots, idling the main looper for the dots it posts. */
    private static Intent waitForNextStarted(SplashScreen splash) throws InterruptedException {
        // Up to 60 rounds of 100 ms, about six seconds, before giving up with null.
        for (int i = 0; i < 60; i++) {
            // Runs what the splash thread has posted to the main thread, so a start made there is
            // recorded before it is checked.
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(splash).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(100);
        }
        return null;
    }

    @Test
    public void splashOpensMainActivityOnceUnlessBackIsPressed() throws Exception {
        // The extra pause and resume after setup make the test cover a splash that has been paused
        // and resumed before its hand-off.
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().pause().resume().get();
        Intent next = waitForNextStarted(splash);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        SplashScreen left = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // After back is pressed, a full six-second polling round must end with no activity
        // started.
        left.getOnBackPressedDispatcher().onBackPressed();
        assertNull(waitForNextStarted(left));
    }

    @Test
    public void drawerChildStartsItsScreenWithItsExtras() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ExpandableListView menu = main.findViewById(R.id.lvExp);
        ExpandableListAdapter adapter = menu.getExpandableListAdapter();

        // A null convertView makes the adapter build a fresh row; group 0 child 1 is expected to
        // open the kholagy screen, and group 1 child 0 the agenda page.
        adapter.getChildView(0, 1, false, null, menu).performClick();
        Intent kholagy = shadowOf(main).getNextStartedActivity();
        assertEquals("com.app.evrevik.MainActivity_kholagy", kholagy.getComponent().getClassName());
        assertEquals("gergory", kholagy.getStringExtra("type"));

        adapter.getChildView(1, 0, false, null, menu).performClick();
        Intent agenda = shadowOf(main).getNextStartedActivity();
        assertEquals("com.app.evrevik.zweilawebsite", agenda.getComponent().getClassName());
        assertEquals("agenda", agenda.getStringExtra("type"));
        assertEquals(main.getString(R.string.agenda), agenda.getStringExtra("preact"));
        // The agenda URL names the current year, so the expected value is computed when the test
        // runs.
        assertEquals("file:///android_asset/Agenda/" + Calendar.getInstance().get(Calendar.YEAR) + ".htm",
                agenda.getStringExtra("url"));
    }
}
