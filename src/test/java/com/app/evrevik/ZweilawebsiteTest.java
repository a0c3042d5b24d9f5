/*
 * Tests zweilawebsite, a WebView screen driven by type and url extras. With type agenda it shows a
 * year picker and loads a bundled page for the current year, then for whichever year is picked.
 * With another type it loads the given URL and keeps the picker hidden. Its WebViewClient hides
 * the progress bar when a page finishes and opens followed links in the same view.
 */
package com.app.evrevik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class ZweilawebsiteTest {

    /**
     * preact is set for every screen here, and url may be null, as the agenda test passes it.
     */
    private zweilawebsite open(String type, String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), zweilawebsite.class)
                .putExtra("type", type).putExtra("url", url).putExtra("preact", "Agenda");
        return Robolectric.buildActivity(zweilawebsite.class, intent).setup().get();
    }

    private static String lastUrl(zweilawebsite activity) {
        return shadowOf((WebView) activity.findViewById(R.id.webView122)).getLastLoadedUrl();
    }

    @Test
    public void agendaShowsYearsAndLoadsTheChosenYearsPage() {
        // The agenda is given no url and is expected to build its own from the current year.
        zweilawebsite activity = open("agenda", null);
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.linearLayout2).getVisibility());
        assertEquals("file:///android_asset/Agenda/" + Calendar.getInstance().get(Calendar.YEAR) + ".htm",
                lastUrl(activity));

        Spinner spinner = activity.findViewById(R.id.spinner12);
        // Picks whichever entry is not selected now, so the selection always changes; the idle
        // afterwards runs the selection callback the spinner posts.
        spinner.setSelection(spinner.getSelectedItemPosition() == 0 ? 1 : 0);
        ShadowLooper.idleMainLooper();
        assertEquals("file:///android_asset/Agenda/" + spinner.getSelectedItem() + ".htm", lastUrl(activity));
    }

    @Test
    public void newPageHidesProgressWhenFinishedAndKeepsLinksInside() {
        zweilawebsite activity = open("new", "https://example.com/");
        WebView webView = activity.findViewById(R.id.webView122);
        assertEquals(View.GONE, activity.findViewById(R.id.linearLayout2).getVisibility());
        assertEquals("https://example.com/", lastUrl(activity));

        WebViewClient client = shadowOf(webView).getWebViewClient();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.progressBar1).getVisibility());
        // Calling the client by hand stands for the page finishing, which must turn the progress
        // bar from visible to gone.
        client.onPageFinished(webView, "https://example.com/");
        assertEquals(View.GONE, activity.findViewById(R.id.progressBar1).getVisibility());

        // Returning true means the client handled the link itself, and the last loaded URL shows
        // it opened the link in this same WebView.
        assertTrue(client.shouldOverrideUrlLoading(webView, "https://example.com/next"));
        assertEquals("https://example.com/next", lastUrl(activity));
    }
}
