/*
 * Robolectric tests of NewRadioActivity: each starts a fresh activity, clicks its views, and
 * checks several results. These are which fragment fills the content container, the header title,
 * the shared streaming manager's state, and the mail intent a suggestion produces. open() drains
 * startup work before any check. shown() settles pending fragment transactions before reading the
 * container, so assertions see the fragment a click asked for rather than the one before it.
 */
package com.app.evrevik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.app.evrevik.Fragments.RadioHomeFragment;
import com.app.evrevik.Fragments.ScheduleFragment;
import com.app.evrevik.Fragments.SuggestFragment;

import dm.audiostreamer.AudioStreamingManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class NewRadioActivityTest {

    /**
     * setup() runs the activity through create, start, resume and visible, and draining the main
     * looper then runs work posted during startup, so views updated afterwards are in their final
     * state.
     */
    private NewRadioActivity open() {
        NewRadioActivity activity = Robolectric.buildActivity(NewRadioActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static Fragment shown(NewRadioActivity activity) {
        // Fragment commits from tab clicks run later, so without executing them here
        // findFragmentById would still return the previous fragment.
        activity.getSupportFragmentManager().executePendingTransactions();
        return activity.getSupportFragmentManager().findFragmentById(R.id.contentContainer);
    }

    @Test
    public void opensOnRadioHomeAndTabsSwitchFragments() {
        NewRadioActivity activity = open();
        assertEquals(activity.getString(R.string.radio_orso), ((TextView) activity.findViewById(R.id.tv_header_title)).getText());
        assertTrue(shown(activity) instanceof RadioHomeFragment);
        assertEquals(View.GONE, activity.findViewById(R.id.v_progress).getVisibility());

        ViewGroup bar = activity.findViewById(R.id.bottom_navigation);
        // The bar's children are clicked as tabs: index 0 must open the suggestion screen and
        // index 1 the schedule, so this test ties the bar's child order to those fragments.
        bar.getChildAt(0).performClick();
        assertTrue(shown(activity) instanceof SuggestFragment);
        bar.getChildAt(1).performClick();
        assertTrue(shown(activity) instanceof ScheduleFragment);
        assertEquals(activity.getString(R.string.tab_schedule), ((TextView) activity.findViewById(R.id.tv_header_title)).getText());
    }

    @Test
    public void playStreamsTheConfiguredUrlAndStopPlayerStopsIt() {
        NewRadioActivity activity = open();
        String url = activity.getString(R.string.radio_stream_url);
        // Registers a 60000 ms media entry for the stream URL, because Robolectric's shadow player
        // rejects a data source it has no media info for.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(60000, 0));
        Button play = activity.findViewById(R.id.btn_radio_play);
        play.performClick();
        // Playback is started through posted work, so the looper is drained before the manager is
        // checked.
        ShadowLooper.idleMainLooper();
        AudioStreamingManager manager = AudioStreamingManager.getInstance(activity);
        assertTrue(manager.isPlaying());
        assertEquals(url, manager.getCurrentAudio().getMediaUrl());
        assertEquals(activity.getString(R.string.radio_stop), play.getText());

        ((RadioHomeFragment) shown(activity)).stopPlayer();
        assertFalse(manager.isPlaying());
        assertEquals(activity.getString(R.string.radio_play), play.getText());
    }

    @Test
    public void sendHandsTheSuggestionToAMailIntent() {
        NewRadioActivity activity = open();
        ((ViewGroup) activity.findViewById(R.id.bottom_navigation)).getChildAt(0).performClick();
        // Called only to flush the tab's fragment transaction, so the suggestion views exist
        // before they are looked up.
        shown(activity);
        ((EditText) activity.findViewById(R.id.et_suggest)).setText("More hymns please");
        activity.findViewById(R.id.btn_send_suggest).performClick();
        // The activity starts a chooser, and the mail intent it wraps is carried in the chooser's
        // EXTRA_INTENT extra, read next.
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        assertEquals("More hymns please", mail.getStringExtra(Intent.EXTRA_TEXT));
    }
}
