/*
 * Draws its own play and pause signs in a fixed orange, scaled to the view's size. Play and Pause
 * only record the state and ask for a redraw; onDraw picks the sign.
 */
package com.app.evrevik.Others;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/** The player's button: shows the pause sign while playing (Play()) and the play sign otherwise (Pause()). */
public class PlayPauseView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * False at start, so a new view shows the play sign until Play is called.
     */
    private boolean playing;

    public PlayPauseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#EE7429"));
    }

    public void Play() {
        playing = true;
        // invalidate makes onDraw run again with the new state.
        invalidate();
    }

    public void Pause() {
        playing = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // All shapes are fractions of the current size; for example, a 100 by 100 view gets pause
        // bars from x 25 to 42 and 58 to 75, both from y 20 to 80.
        float w = getWidth(), h = getHeight();
        if (playing) {
            canvas.drawRect(w * 0.25f, h * 0.2f, w * 0.42f, h * 0.8f, paint);
            canvas.drawRect(w * 0.58f, h * 0.2f, w * 0.75f, h * 0.8f, paint);
        } else {
            Path triangle = new Path();
            // On that 100 by 100 view the triangle's points are (30, 20), (80, 50) and (30, 80),
            // pointing right.
            triangle.moveTo(w * 0.3f, h * 0.2f);
            triangle.lineTo(w * 0.8f, h * 0.5f);
            triangle.lineTo(w * 0.3f, h * 0.8f);
            triangle.close();
            canvas.drawPath(triangle, paint);
        }
    }
}
