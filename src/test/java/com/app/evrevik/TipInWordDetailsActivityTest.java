/*
 * Tests TipInWordDetailsActivity, which shows one feed item passed as intent extras: title,
 * category, link and date, a copy button, and an audio player whose length is read off the main
 * thread. The tests vary the date and audio extras and register fake media with Robolectric's
 * retriever and player shadows. They then check the labels, the clipboard, the slider and the
 * shared streaming manager. open() polls until the total-time label is filled, so checks see the
 * state after the duration read.
 */
package com.app.evrevik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.widget.TextView;

import com.app.evrevik.Others.SliderAudio;

import dm.audiostreamer.AudioStreamingManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import io.reactivex.plugins.RxJavaPlugins;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class TipInWordDetailsActivityTest {
    /**
     * Given as http; the play test expects the player to stream the https form of this URL while
     * the duration is read from this one.
     */
    private static final String AUDIO = "http://localhost/tips/saint.mp3";

    /**
     * Builds a complete item that tests change one extra at a time; the category holds a dash so
     * the shown category can be checked as the part before it.
     */
    private static Intent item(String pubDate) {
        return new Intent(RuntimeEnvironment.getApplication(), TipInWordDetailsActivity.class)
                .putExtra("title", "A word on patience")
                .putExtra("pubDate", pubDate)
                .putExtra("feedburner", AUDIO)
                .putExtra("guid", "http://localhost/tips/saint.jpg")
                .putExtra("linkk", "http://localhost/tips/1")
                .putExtra("category", "Saints-Tips")
                .putExtra("url", "http://localhost/tips");
    }

    private TipInWordDetailsActivity open(String pubDate) throws InterruptedException {
        return open(item(pubDate));
    }

    /** Waits for the audio's duration, read off the main thread, to reach the total label. */
    private TipInWordDetailsActivity open(Intent intent) throws InterruptedException {
        TipInWordDetailsActivity activity = Robolectric.buildActivity(TipInWordDetailsActivity.class, intent).setup().get();
        // Up to 100 rounds of 20 ms, about two seconds, ending early once the label has text and
        // returning anyway if it never gets any.
        for (int i = 0; i < 100 && text(activity, R.id.slidepanel_time_total).isEmpty(); i++) {
            Thread.sleep(20);
            // Drains the main looper each round so work posted back from the background read can
            // set the label.
            ShadowLooper.idleMainLooper();
        }
        return activity;
    }

    private static String text(TipInWordDetailsActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheItemWithCategoryBeforeTheDashAndAnArabicDate() throws Exception {
        TipInWordDetailsActivity activity = open("Tue, 05 Nov 2024 10:00:00 +0000");
        assertEquals("A word on patience", text(activity, R.id.titlerow2));
        assertEquals("Saints", text(activity, R.id.contentrow2));
        assertEquals("http://localhost/tips/1", text(activity, R.id.TextView01));
        // The expected text is the date part alone reformatted with the ar locale, for example
        // "Tue, 05 Nov 2024" in Arabic day and month names; the time and zone after the year are
        // not shown.
        String expected = new SimpleDateFormat("EEE, dd MMM yyyy", new Locale("ar"))
                .format(new SimpleDateFormat("EEE, dd MMM yyyy").parse("Tue, 05 Nov 2024"));
        assertEquals(expected, text(activity, R.id.daterow2));

        activity.findViewById(R.id.fb_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text is title, category and audio URL, each on its own line.
        assertEquals("A word on patience\nSaints\n" + AUDIO, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void anUnparseableDateShowsItsFirstSixteenCharacters() throws Exception {
        TipInWordDetailsActivity activity = open("yesterday evening, after vespers");
        // An unparseable date falls back to its first 16 characters, so "yesterday evening, after
        // vespers" shows as "yesterday evenin".
        assertEquals("yesterday evenin", text(activity, R.id.daterow2));
    }

    @Test
    public void anItemWithoutAudioOpensWithAZeroLength() throws Exception {
        Intent intent = item("Tue, 05 Nov 2024 10:00:00 +0000");
        // With no audio extra at all, the item must still open and show a total time of 00:00.
        intent.removeExtra("feedburner");
        TipInWordDetailsActivity activity = open(intent);
        assertEquals("A word on patience", text(activity, R.id.titlerow2));
        assertEquals("00:00", text(activity, R.id.slidepanel_time_total));
    }

    @Test
    public void anItemWhoseAudioCannotBeReadOpensWithAZeroLength() throws Exception {
        String missing = "http://localhost/tips/missing.mp3";
        // Makes the shadow retriever throw for this URL, so the duration read fails as it would on
        // unreadable audio.
        ShadowMediaMetadataRetriever.addException(DataSource.toDataSource(missing),
                new RuntimeException("setDataSource failed"));
        List<Throwable> crashes = new ArrayList<>();
        // Errors RxJava cannot deliver are collected here instead of being thrown; requiring the
        // list to stay empty means the failed read must be handled inside the chain.
        RxJavaPlugins.setErrorHandler(crashes::add);
        try {
            TipInWordDetailsActivity activity = open(item("Tue, 05 Nov 2024 10:00:00 +0000").putExtra("feedburner", missing));
            assertEquals("00:00", text(activity, R.id.slidepanel_time_total));
            assertEquals(0, ((SliderAudio) activity.findViewById(R.id.audio_progress_control)).getMax());
            assertTrue(crashes.isEmpty());
        } finally {
            // Restores RxJava's global hooks so the handler does not leak into later tests.
            RxJavaPlugins.reset();
        }
    }

    @Test
    public void playStreamsTheHttpsUrlPausesOnSecondTapAndTheSliderSeeks() throws Exception {
        String https = AUDIO.replace("http://", "https://");
        // The duration is registered under the http URL that the retriever reads, and the media
        // under the https URL the player opens; 60000 ms shows as 01:00.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(AUDIO),
                MediaMetadataRetriever.METADATA_KEY_DURATION, "60000");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(https), new ShadowMediaPlayer.MediaInfo(60000, 0));
        TipInWordDetailsActivity activity = open("Tue, 05 Nov 2024 10:00:00 +0000");
        assertEquals("01:00", text(activity, R.id.slidepanel_time_total));
        assertEquals("00:00", text(activity, R.id.slidepanel_time_progress));

        AudioStreamingManager manager = AudioStreamingManager.getInstance(activity);
        activity.findViewById(R.id.btn_play).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(manager.isPlaying());
        assertEquals(https, manager.getCurrentAudio().getMediaUrl());

        SliderAudio slider = activity.findViewById(R.id.audio_progress_control);
        // Calls the slider's listener as a user drag to 5000 ms, which the progress label then
        // shows as 00:05.
        shadowOf(slider).getOnSeekBarChangeListener().onProgressChanged(slider, 5000, true);
        ShadowLooper.idleMainLooper();
        assertEquals("00:05", text(activity, R.id.slidepanel_time_progress));

        // A second tap on the same button must stop playback.
        activity.findViewById(R.id.btn_play).performClick();
        assertFalse(manager.isPlaying());
    }
}
