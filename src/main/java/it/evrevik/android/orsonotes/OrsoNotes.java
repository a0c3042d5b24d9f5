/*
 * The Application base of the app: starts ACRA once the base context is attached, so the
 * subclass's @AcraCore and @AcraToast settings take effect, and tells whether this is a debug build.
 */
package it.evrevik.android.orsonotes;

import android.app.Application;
import android.content.Context;

import org.acra.ACRA;

public class OrsoNotes extends Application {

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        ACRA.init(this);
    }

    public boolean isDebugBuild() {
        return BuildConfig.DEBUG;
    }
}
