package com.app.evrevik.Others;

import android.content.Context;

import java.io.File;

public class CommonUtilities {

    /** The app's own storage folder: its external files folder, or its internal one when there is none. */
    public static String getStoragePath(Context context) {
        File dir = context.getExternalFilesDir(null);
        return (dir != null ? dir : context.getFilesDir()).getAbsolutePath();
    }
}
