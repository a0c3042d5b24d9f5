package com.app.evrevik.Beans;

/** The reader's choice of a white background instead of the dark one. */
public class WhiteBackgroundActivition {
    private boolean whiteBackground;

    public boolean isWhiteBackground() {
        return whiteBackground;
    }
}
