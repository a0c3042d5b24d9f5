/*
 * Application class, built on OrsoNotes, that sets up process-wide services at startup. It
 * installs multidex, configures the universal image loader and tints the status bar of every
 * started ComponentActivity. It also starts Firebase analytics, messaging and Crashlytics,
 * configures the crash screen, and picks between Firebase and Huawei push. A static selected
 * playlist item is shared between screens through a getter and a setter.
 */
package com.app.evrevik;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.StrictMode;

import androidx.activity.ComponentActivity;
import androidx.core.content.ContextCompat;
import androidx.multidex.MultiDex;

import cat.ereza.customactivityoncrash.config.CaocConfig;

import com.app.evrevik.Youtube.Beans.PlaylistItemDetails;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.huawei.hms.push.HmsMessaging;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import it.evrevik.android.orsonotes.OrsoNotes;

import org.acra.annotation.AcraCore;
import org.acra.annotation.AcraToast;

/**
 * ACRA reads build data from the OrsoNotes BuildConfig class and shows the crash_toast text when a
 * crash is reported.
 */
@AcraCore(buildConfigClass = it.evrevik.android.orsonotes.BuildConfig.class)
@AcraToast(resText = R.string.crash_toast)
public class Evrevik extends OrsoNotes {

    /**
     * Lives in a static field, so the selection lasts for the lifetime of the process and is
     * shared by every caller.
     */
    private static PlaylistItemDetails selectedPlaylistItem;
    private static FirebaseAnalytics mFirebaseAnalytics;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);

        // Installed in attachBaseContext so that classes in secondary dex files can be loaded
        // before onCreate runs.
        MultiDex.install(this);
    }


    /**
     * Turns on StrictMode defaults only when isDebugBuild() is true.
     */
    private void enableStrictMode() {
        if (isDebugBuild()) {
            StrictMode.enableDefaults();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Configured first so ImageLoader.getInstance() is ready before any activity asks it for
        // images.
        initImageLoader(getApplicationContext());
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            // Each time a ComponentActivity starts, its status bar is set to colorPrimary; other
            // activity types are left alone.
            @Override public void onActivityStarted(Activity activity) {
                if (activity instanceof ComponentActivity) {
                    int statusBarColor = ContextCompat.getColor(activity, R.color.colorPrimary);
                    StatusBarHelper.applyStatusBarColor(
                            (ComponentActivity) activity,
                            statusBarColor,
                            true
                    );
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override public void onActivityPaused(Activity activity) {}
            @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}
            @Override public void onActivityStopped(Activity activity) {}
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
            @Override public void onActivityDestroyed(Activity activity) {}
        });
        FirebaseApp.initializeApp(this);
        activateFireBase(this);
        // isPlay_Store() returns true, so this block runs: crashes in the background are silent,
        // and the error screen hides details, offers a restart, logs the error on restart and
        // shows the launcher icon.
        if (isPlay_Store()) {
            CaocConfig.Builder.create()
                    .backgroundMode(CaocConfig.BACKGROUND_MODE_SILENT)
                    .showErrorDetails(false)
                    .showRestartButton(true)
                    .trackActivities(false)
                    .logErrorOnRestart(true)
                    .errorDrawable(R.mipmap.ic_launcher)
                    .apply();
            FirebaseMessaging.getInstance().setAutoInitEnabled(true);
        }

        app.updateLanguage(this, "en");
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
        // Outside the store variant, Huawei push is switched on only when Play services are
        // unavailable and switched off otherwise, so one push channel is active.
        if (!isPlay_Store()) {
            if (!isGooglePlayServicesAvailable(this)) {
                HmsMessaging.getInstance(this).setAutoInitEnabled(true);
                HmsMessaging.getInstance(this).turnOnPush();
            } else {
                HmsMessaging.getInstance(this).setAutoInitEnabled(false);
                HmsMessaging.getInstance(this).turnOffPush();
            }

        }

    }

    /**
     * Returns true only for SUCCESS; every other status gives false, whether or not the user could
     * resolve it.
     */
    public boolean isGooglePlayServicesAvailable(Context context) {
        GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
        int status = googleApiAvailability.isGooglePlayServicesAvailable(context);
        if (status != ConnectionResult.SUCCESS) {
            if (googleApiAvailability.isUserResolvableError(status)) {
                return false;
            }
            return false;
        }
        return true;
    }

    public static void initImageLoader(Context context) {
        ImageLoaderConfiguration.Builder config = new ImageLoaderConfiguration.Builder(context);
        // NORM_PRIORITY - 2 is 5 - 2 = 3, so loader threads run below normal priority.
        config.threadPriority(Thread.NORM_PRIORITY - 2);
        config.denyCacheImageMultipleSizesInMemory();
        config.diskCacheFileNameGenerator(new Md5FileNameGenerator());
        // 50 * 1024 * 1024 = 52,428,800 bytes.
        config.diskCacheSize(50 * 1024 * 1024); // 50 MiB
        // LIFO serves the most recently queued image request first.
        config.tasksProcessingOrder(QueueProcessingType.LIFO);
        config.writeDebugLogs();

        // Initialize ImageLoader with configuration.
        ImageLoader.getInstance().init(config.build());
    }

    public static PlaylistItemDetails getSelectedPlaylistItem() {
        return selectedPlaylistItem;
    }


    /**
     * Static, so it can be called with any Context; it keeps the analytics instance in a static
     * field and turns collection on.
     */
    public static void activateFireBase(Context context) {
        FirebaseApp.initializeApp(context);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        mFirebaseAnalytics.setAnalyticsCollectionEnabled(true);
    }


    public static void setSelectedPlaylistItem(PlaylistItemDetails selectedPlaylistItem) {
        Evrevik.selectedPlaylistItem = selectedPlaylistItem;
    }

    /**
     * Returns a constant true.
     */
    public static boolean isPlay_Store() {
        return true;
    }
}
