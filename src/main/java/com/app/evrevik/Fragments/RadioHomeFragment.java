/*
 * Plays and stops the radio stream through the shared AudioStreamingManager instance, with a
 * single button whose label follows the playing state. onCreateView builds the stream's
 * MediaMetaData and wires the button. Between onStart and onStop the fragment is subscribed as the
 * manager's callback, so playback changes reported while it is visible relabel the button through
 * changeUI. The radio counts as playing only while the manager plays audio with the same URL as
 * this stream, so any other audio leaves the button on play.
 */
package com.app.evrevik.Fragments;

import android.os.Bundle;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import com.app.evrevik.NewRadioActivity;
import com.app.evrevik.R;

import dm.audiostreamer.AudioStreamingManager;
import dm.audiostreamer.CurrentSessionCallback;
import dm.audiostreamer.MediaMetaData;

/** The radio home: one control that plays or stops the radio stream (R.string.radio_stream_url). */
public class RadioHomeFragment extends Fragment implements CurrentSessionCallback {
    /**
     * Obtained again on each view creation; later calls go to whatever getInstance returned for
     * this context.
     */
    private AudioStreamingManager streamingManager;
    /**
     * Matched against the manager's current audio by URL only; the id and title set on it play no
     * part in that test.
     */
    private MediaMetaData radio;
    private Button playButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_radio_home, container, false);
        streamingManager = AudioStreamingManager.getInstance(requireContext());
        radio = new MediaMetaData();
        radio.setMediaId("radio");
        radio.setMediaTitle(getString(R.string.radio_orso));
        radio.setMediaUrl(getString(R.string.radio_stream_url));
        playButton = view.findViewById(R.id.btn_radio_play);
        // The label is refreshed right after the tap, before any playback callback arrives, so the
        // button reflects the request at once.
        playButton.setOnClickListener(v -> {
            if (isRadioPlaying()) {
                stopPlayer();
            } else {
                streamingManager.onPlay(radio);
            }
            changeUI();
        });
        changeUI();
        // The player is set up and waits for the listener's tap.
        NewRadioActivity.dismissProgress();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Subscribing only while started means no UI callbacks reach a fragment whose views are
        // not on screen.
        streamingManager.subscribesCallBack(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        streamingManager.unSubscribeCallBack();
    }

    private boolean isRadioPlaying() {
        MediaMetaData current = streamingManager.getCurrentAudio();
        // All three checks are needed: playing alone would count another stream, and current is
        // null before anything was played.
        return streamingManager.isPlaying() && current != null && radio.getMediaUrl().equals(current.getMediaUrl());
    }

    /** Shows stop while the radio plays, play otherwise. */
    public void changeUI() {
        // Guarded because changeUI and stopPlayer are public and may run before onCreateView has
        // found the button.
        if (playButton != null) {
            playButton.setText(isRadioPlaying() ? R.string.radio_stop : R.string.radio_play);
        }
    }

    public void stopPlayer() {
        streamingManager.onStop();
        changeUI();
    }

    @Override
    public void updatePlaybackState(int state) {
        changeUI();
    }

    @Override
    public void playSongComplete() {
        changeUI();
    }

    /**
     * The button depends only on whether the stream plays, so position and track changes need no
     * handling here.
     */
    @Override
    public void currentSeekBarPosition(int progress) {
    }

    @Override
    public void playCurrent(int indexP, MediaMetaData currentAudio) {
    }

    @Override
    public void playNext(int indexP, MediaMetaData currentAudio) {
    }

    @Override
    public void playPrevious(int indexP, MediaMetaData currentAudio) {
    }
}
