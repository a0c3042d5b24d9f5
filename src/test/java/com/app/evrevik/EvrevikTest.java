/*
 * Runs one Robolectric check of app start-up: the application object is an Evrevik with
 * ImageLoader already initialised, StartApp.setupContentProviders installs a default
 * uncaught-exception handler from the customactivityoncrash package, and a freshly set up
 * BaseActivity carries a decor-view child tagged status_bar_scrim painted in colorPrimary.
 */
package com.app.evrevik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import org.robolectric.RuntimeEnvironment;

import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EvrevikTest {

    @Test
    public void applicationStartsAndTintsStartedActivities() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof Evrevik);
        assertTrue(ImageLoader.getInstance().isInited());

        // The default handler is process-wide, so finally puts it back even when the assertion
        // fails, keeping it out of later tests.
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        try {
            StartApp.setupContentProviders();
            assertTrue(Thread.getDefaultUncaughtExceptionHandler().getClass().getName()
                    .startsWith("cat.ereza.customactivityoncrash."));
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(previous);
        }

        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        View scrim = activity.getWindow().getDecorView().findViewWithTag("status_bar_scrim");
        assertNotNull(scrim);
        // The cast throws if the scrim's background is anything but a ColorDrawable.
        assertEquals(ContextCompat.getColor(activity, R.color.colorPrimary),
                ((ColorDrawable) scrim.getBackground()).getColor());
    }
}
