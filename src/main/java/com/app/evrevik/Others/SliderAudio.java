/*
 * A SeekBar that reports only moves made by the user. Code can set the position with setValue
 * without the listener hearing of it.
 */
package com.app.evrevik.Others;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/** The audio position slider; only the user's moves reach the OnValueChangedListener. */
public class SliderAudio extends SeekBar {
    public interface OnValueChangedListener {
        void onValueChanged(int value);
    }

    public SliderAudio(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setValue(int value) {
        // setProgress reports fromUser as false, so the listener below ignores it and an update
        // from playback does not loop back as a seek.
        setProgress(value);
    }

    public void setOnValueChangedListener(final OnValueChangedListener listener) {
        // This replaces any change listener set earlier on the bar.
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser && listener != null) {
                    listener.onValueChanged(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }
}
