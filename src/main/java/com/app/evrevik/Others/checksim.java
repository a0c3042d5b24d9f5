package com.app.evrevik.Others;

import android.content.Context;
import android.preference.PreferenceManager;

/** Reads the reader's saved text size. */
public class checksim {

    public static final String FONT_SIZE_KEY = "fontsize";
    public static final String DEFAULT_FONT_SIZE = "18";

    /** The saved text size as a numeric string, or DEFAULT_FONT_SIZE when none is saved. */
    public String checkfontsize(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(FONT_SIZE_KEY, DEFAULT_FONT_SIZE);
    }
}
