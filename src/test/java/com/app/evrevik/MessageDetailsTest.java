/*
 * Opens Message_details with a fixed HTML message and a numeric type, then checks what reaches the
 * WebView and the background, the plain text sent to the clipboard and the share chooser, and the
 * PNG shared as a content Uri, including the toast shown when the image cannot be saved.
 */
package com.app.evrevik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.app.evrevik.Others.CommonUtilities;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class MessageDetailsTest {

    /**
     * Carries an inline style and a bold tag that must survive and a script element that must be
     * stripped; without tags its text is "Peace be with you".
     */
    private static final String MSG = "<p style=\"color:red\">Peace <b>be</b> with you</p><script>alert(1)</script>";

    private Message_details open(int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Message_details.class)
                .putExtra("msg", MSG).putExtra("type", type);
        return Robolectric.buildActivity(Message_details.class, intent).setup().get();
    }

    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void showsSanitizedMessageOverTheTypesBackground() {
        Message_details activity = open(1);
        String data = shadowOf((WebView) activity.findViewById(R.id.tv_messages)).getLastLoadDataWithBaseURL().data;
        // Type 1 adds a white body text rule and the orso drawable as the scroll view background.
        assertTrue(data.contains("body{color: #fff; }"));
        assertTrue(data.contains("style=\"color:red\"") && data.contains("<b>be</b>"));
        assertFalse(data.contains("script"));
        assertEquals(R.drawable.orso,
                shadowOf(activity.findViewById(R.id.scrollView1).getBackground()).getCreatedFromResId());
    }

    @Test
    public void copyAndShareUseThePlainText() {
        Message_details activity = open(0);
        activity.findViewById(R.id.fb_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copy and share both use the tag-free text, and share wraps an ACTION_SEND intent in a
        // chooser.
        assertEquals("Peace be with you", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        activity.findViewById(R.id.fb_share).performClick();
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Peace be with you", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void shareImageWritesPngAndSharesItsContentUri() throws Exception {
        Message_details activity = open(2);
        activity.findViewById(R.id.fb_share_img).performClick();
        // The chooser is not started within the click, so it is polled up to 100 times at 50 ms,
        // about five seconds, running queued main-thread work each round.
        Intent chooser = null;
        for (int i = 0; i < 100 && chooser == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
            chooser = nextStarted();
        }
        assertNotNull(chooser);
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/png", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        // The Uri's authority is the package name, and exactly one non-empty .png is left in the
        // Evrevik folder of the storage path.
        assertEquals(activity.getPackageName(), uri.getAuthority());
        File[] files = new File(CommonUtilities.getStoragePath(activity) + "/Evrevik").listFiles();
        assertEquals(1, files.length);
        assertTrue(files[0].getName().endsWith(".png") && files[0].length() > 0);
    }

    @Test
    public void shareImageTellsTheUserWhenTheImageCannotBeSaved() throws Exception {
        Message_details activity = open(2);
        // A plain file named Evrevik takes the folder's path, so the image cannot be written; a
        // share_image_failed toast is expected and no activity is started.
        assertTrue(new File(CommonUtilities.getStoragePath(activity), "Evrevik").createNewFile());
        activity.findViewById(R.id.fb_share_img).performClick();
        for (int i = 0; i < 100 && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(activity.getString(R.string.share_image_failed), ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
    }
}
