/*
 * Shows a launch screen and may swap its background for a seasonal image chosen by
 * katamarsReaders. It can also start Firebase, then runs a timed loop on a background thread that
 * turns five nav dots blue before opening MainActivity. The loop thread and the Runnables it posts
 * to the UI thread share the waited and counter fields. The back-press callback shares isFinish
 * with the thread's finally block, so leaving early skips the jump.
 */
package com.app.evrevik;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.activity.OnBackPressedCallback;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Calendar;

public class SplashScreen extends BaseActivity {

    Boolean isInternetPresent = false;
    private boolean showbuzz = false;
    private boolean firstTime = false;
    /**
     * Upper bound for waited; with steps of 600 the loop body runs for waited 0, 600, 1200, 1800,
     * 2400 and 3000, six passes, and stops at 3600 because that exceeds 3001.
     */
    protected int splashTime = 3001;
    /**
     * Set by the back-press callback; when true the splash thread ends without starting
     * MainActivity.
     */
    private boolean isFinish = false;
    /**
     * Index of the next dot to light, 0 to 4; it is only advanced inside the UI Runnable, so the
     * background thread's read of it can lag behind.
     */
    private int counter = 0;
    private ImageView firstNavImageView;
    private ImageView secondNavImageView;
    private ImageView thirdNavImageView;
    private ImageView fourthNavImageView;
    private ImageView fifthNavImageView;

    private int waited = 0;
    /**
     * The thread that lights the dots and jumps; started by the first onResume only.
     */
    private Thread splashThread;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);


        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Must be set before finish so the still-running splash thread's finally block
                // does not start MainActivity after the user has left.
                isFinish = true;
                finish();
            }
        });


        // Firebase is activated only when this is not a Play Store build and Google Play services
        // report success on the device.
        if (!Evrevik.isPlay_Store()) {
            if (isGooglePlayServicesAvailable(SplashScreen.this))
                Evrevik.activateFireBase(SplashScreen.this);
        }

        katamarsReaders sr = new katamarsReaders(this, false);
        Calendar dateCalendar = Calendar.getInstance();
        // The "a7d_shaaneen" case also needs the local hour to be 13 or later; before that, as
        // with any unmatched value, the layout's own background stays.
        if (sr.splashEid.equals("kyama")) {
            findViewById(R.id.linear_splash).setBackgroundResource(R.drawable.kyama_eid);
        } else if (sr.splashEid.equals("alam")) {
            findViewById(R.id.linear_splash).setBackgroundResource(R.drawable.alam_eid);
        } else if (sr.splashEid.equals("a7d_shaaneen") &&
                dateCalendar.get(Calendar.HOUR_OF_DAY) >= 13) {
            findViewById(R.id.linear_splash).setBackgroundResource(R.drawable.alam_eid);
        } else if (sr.splashEid.equals("gotas")) {
            findViewById(R.id.linear_splash).setBackgroundResource(R.drawable.splash_gotas);
        } else if (sr.splashEid.equals("melad")) {
            findViewById(R.id.linear_splash).setBackgroundResource(R.drawable.splash_melad);
        }

        initNavBuzz();


    }

    /**
     * Returns true only for ConnectionResult.SUCCESS; any other status, including ones the user
     * could resolve, yields false.
     */
    public boolean isGooglePlayServicesAvailable(Activity activity) {
        GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
        int status = googleApiAvailability.isGooglePlayServicesAvailable(activity);
        if (status != ConnectionResult.SUCCESS) {
            googleApiAvailability.isUserResolvableError(status);
            return false;
        }
        return true;
    }

        /**
         * Logs the package name and then, for each signing certificate, its "SHA" digest
         * Base64-encoded under the "KeyHash:" tag; lookup or algorithm failures are only printed.
         */
        public void getHashCode() {
        try {
            Log.d("KeyHash:", getPackageName());
            @SuppressLint("PackageManagerGetSignatures") PackageInfo info = getPackageManager().getPackageInfo(getPackageName(),
                    PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                Log.d("KeyHash:", Base64.encodeToString(md.digest(), Base64.DEFAULT));
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }


    }

    /**
     * Must run before onResume's thread posts its Runnables, since those dereference these five
     * views.
     */
    public void initNavBuzz() {


        firstNavImageView = findViewById(R.id.iv_nav1);
        secondNavImageView = findViewById(R.id.iv_nav2);
        thirdNavImageView = findViewById(R.id.iv_nav3);
        fourthNavImageView = findViewById(R.id.iv_nav4);
        fifthNavImageView = findViewById(R.id.iv_nav5);

    }

    @Override
    protected void onResume() {

        // A resume after a pause finds the thread still counting; a second one would jump again.
        if (splashThread != null) {
            super.onResume();
            return;
        }
        // Lights the nav dots one by one, then opens the main screen
        splashThread = new Thread() {
            @Override
            public void run() {
                try {

                    while (waited <= splashTime) {//3001

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                        // A Runnable that sees waited as 0 lights nothing and leaves counter
                        // alone; later ones light dot number counter and then advance it. Because
                        // waited is read when the Runnable runs, not when it is posted, the exact
                        // pass that lights a dot depends on UI-thread timing.
                        if (waited != 0) {


                            switch (counter) {
                                case 0:
                                    firstNavImageView.setImageResource(R.drawable.m_splash_nav_blue);

                                    break;

                                case 1:
                                    secondNavImageView.setImageResource(R.drawable.m_splash_nav_blue);
                                    break;

                                case 2:
                                    thirdNavImageView.setImageResource(R.drawable.m_splash_nav_blue);
                                    break;

                                case 3:
                                    fourthNavImageView.setImageResource(R.drawable.m_splash_nav_blue);
                                    break;

                                case 4:
                                    fifthNavImageView.setImageResource(R.drawable.m_splash_nav_blue);
                                    break;


                            }


                            counter++;
                        }

                            }
                        });

                        // Pauses 700 per pass only while counter is below 4, so after four dots
                        // have been lit the remaining passes run without a pause.
                        if (counter < 4) {
                            sleep(700);
                        }
                        waited += 600;
                    }


                } catch (InterruptedException e) {
                    // do nothing
                } finally {
                    // Runs whether the loop ends normally or is interrupted, so MainActivity opens
                    // in both cases unless back was pressed.
                    if (!isFinish) jump();
                }
            }
        };
        splashThread.start();


        super.onResume();
    }


    /**
     * Calling finish right after starting MainActivity removes the splash from the back stack, so
     * pressing back there does not return here.
     */
    public void jump() {
            startActivity(new Intent(SplashScreen.this,MainActivity.class));
            finish();

    }

}
