/*
 * Shows one "tip in word" item received through intent extras and streams its audio, whose URL
 * arrives in the "feedburner" extra, through the shared AudioStreamingManager. onCreate picks
 * colours from a saved background preference, sizes text, fills the title, date, category, link
 * and image, and then always calls initPlayer. initPlayer builds a MediaMetaData for the item,
 * reads its duration over the network and matches the play button to whatever the manager is
 * already playing. Between onStart and onStop the manager's callbacks move the slider and time
 * labels, and moving the slider seeks back into the manager. A floating menu copies or shares the
 * title, category and audio URL as text.
 */
package com.app.evrevik;

import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.core.app.ShareCompat;

import com.app.evrevik.Adapters.ExpandableListAdapter;
import com.app.evrevik.Beans.WhiteBackgroundActivition;
import com.app.evrevik.Others.CommonUtilities;
import com.app.evrevik.Others.PlayPauseView;
import com.app.evrevik.Others.SavePrefs;
import com.app.evrevik.Others.SliderAudio;
import com.app.evrevik.Others.checksim;
import com.app.evrevik.Views.MenuDateView;
import com.github.clans.fab.FloatingActionMenu;
import com.navdrawer.SimpleSideDrawer;
import com.squareup.picasso.Picasso;

import dm.audiostreamer.AudioStreamingManager;
import dm.audiostreamer.CurrentSessionCallback;
import dm.audiostreamer.MediaMetaData;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import wseemann.media.FFmpegMediaMetadataRetriever;

public class TipInWordDetailsActivity extends BaseActivity implements View.OnClickListener, CurrentSessionCallback, SliderAudio.OnValueChangedListener {

    TextView title, pubDate, feedburner, link;
    /**
     * Values copied from the intent extras: desc is the audio URL, gui the image URL and link2 the
     * tappable link. Each becomes null when its extra is missing.
     */
    String tit = "", desc = "", pubda = "", gui = "", url = "", link2 = "";
    private GestureDetector gestureDetector;
    private View content;
    // Audio Player
    AudioStreamingManager streamingManager;
    private MediaMetaData currentSong;
    private PlayPauseView btn_play;
    private RelativeLayout pgPlayPauseLayout;
    private SliderAudio audioPg;
    private TextView time_progress_slide, time_total_slide;
    private MenuDateView menuDateView;
    private final int CONTEXT_MENU_ID = 1;
    private String category = "";
    /**
     * Becomes true only when a saved preference exists and asks for a white background; shareImage
     * reads it to decide whether to paint a background before capturing.
     */
    private boolean isWhite = false;
    private FloatingActionMenu mHomeFloatingActionMenu;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_details_tip);

        // While the floating menu is open, back only closes it. Otherwise the callback disables
        // itself before re-dispatching, so the dispatcher reaches the default back handling
        // instead of calling this callback again in a loop.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (mHomeFloatingActionMenu.isOpened()) {
                    mHomeFloatingActionMenu.toggle(true);
                } else {
                    backPressed = true;
                    setEnabled(false);
                    getOnBackPressedDispatcher().onBackPressed();
                }
            }
        });

        // Any exception in this setup is logged and the rest of it is skipped. For example, a
        // pubDate shorter than 16 characters or a null category aborts here, leaving later views
        // unfilled.
        try {
            Log.i("BEFORE", "<<------------- Before SetAdapter-------------->>");
            Log.i("BEFORE", "<<------------- Before SetAdapter11-------------->>");
            title = findViewById(R.id.titlerow2);
            pubDate = findViewById(R.id.daterow2);
            Log.i("BEFORE", "<<------------- Before SetAdapter11-------------->>");
            feedburner = findViewById(R.id.contentrow2);
            link = findViewById(R.id.TextView01);
            pgPlayPauseLayout = (RelativeLayout) this.findViewById(R.id.pgPlayPauseLayout);
            btn_play = findViewById(R.id.btn_play);
            time_progress_slide = findViewById(R.id.slidepanel_time_progress);
            audioPg = findViewById(R.id.audio_progress_control);
            time_total_slide = findViewById(R.id.slidepanel_time_total);

            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

            checksim checksim1 = new checksim();

            SavePrefs<WhiteBackgroundActivition> savePrefsPrefs = new SavePrefs<WhiteBackgroundActivition>(this, WhiteBackgroundActivition.class);
            WhiteBackgroundActivition whiteBackgroundActivition = savePrefsPrefs.load();
            // With no saved preference, the same dark theme as a non-white preference is applied.
            if(whiteBackgroundActivition != null) {
                if (!whiteBackgroundActivition.isWhiteBackground()) {
                    getWindow().setBackgroundDrawableResource(R.drawable.background);
                    feedburner.setTextColor(Color.WHITE);
                    title.setTextColor(Color.parseColor("#ffffff"));
                    pubDate.setTextColor(Color.parseColor("#FF6600"));
                    link.setTextColor(Color.YELLOW);
                    time_progress_slide.setTextColor(Color.WHITE);
                    time_total_slide.setTextColor(Color.WHITE);
                } else {
                    isWhite = true;
                    feedburner.setTextColor(Color.BLACK);
                    title.setTextColor(Color.BLACK);
                    pubDate.setTextColor(Color.BLACK);
                    link.setTextColor(Color.BLACK);
                    time_progress_slide.setTextColor(Color.BLACK);
                    time_total_slide.setTextColor(Color.BLACK);
                }
            }else {
                getWindow().setBackgroundDrawableResource(R.drawable.background);
                feedburner.setTextColor(Color.WHITE);
                title.setTextColor(Color.parseColor("#ffffff"));
                pubDate.setTextColor(Color.parseColor("#FF6600"));
                link.setTextColor(Color.YELLOW);
                time_progress_slide.setTextColor(Color.WHITE);
                time_total_slide.setTextColor(Color.WHITE);
            }

            initFloating();

            Button toggleButton = findViewById(R.id.btn_slide);
            final SimpleSideDrawer slide_me = new SimpleSideDrawer(this);
            slide_me.setLeftBehindContentView(R.layout.left_menu_ex);
            toggleButton.setVisibility(View.VISIBLE);
            // prepareListData fills the static header and child lists that the drawer adapter
            // reads two lines below, so it must run first.
            Slider.prepareListData(TipInWordDetailsActivity.this);

            ExpandableListView expandableListView = findViewById(R.id.lvExp);
            ExpandableListAdapter expandableListAdapter = new ExpandableListAdapter(this, TipInWordDetailsActivity.this, Slider.listDataHeader, Slider.listDataChild);
            expandableListView.setAdapter(expandableListAdapter);
            toggleButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    slide_me.toggleLeftDrawer();
                }
            });

            // The font size arrives as a string and is parsed per view; the title gets 5 more. For
            // example, "18" gives 18sp body text and a 23sp title. A non-numeric value throws into
            // the outer catch.
            feedburner.setTextSize(Float.valueOf(checksim1.checkfontsize(getApplicationContext())));
            title.setTextSize(Float.valueOf(checksim1.checkfontsize(getApplicationContext())) + 5);
            link.setTextSize(Float.valueOf(checksim1.checkfontsize(getApplicationContext())));
            pubDate.setTextSize(Float.valueOf(checksim1.checkfontsize(getApplicationContext())));
            Log.i("BEFORE", "<<------------- Before SetAdapter11-------------->>");
            Intent intent = getIntent();
            Log.i("BEFORE", "<<------------- Before SetAdapter111-------------->>");
            tit = intent.getStringExtra("title"); // Title
            pubda = intent.getStringExtra("pubDate"); // PubDate
            desc = intent.getStringExtra("feedburner"); // Url link
            gui = intent.getStringExtra("guid"); // guid
            url = intent.getStringExtra("url"); // Url link
            link2 = intent.getStringExtra("linkk"); // Url link
            category = intent.getStringExtra("category");
            TextView headertitle = findViewById(R.id.tv_header_title);
            setTitle(getString(R.string.tip_in_word));
            headertitle.setText(getString(R.string.tip_in_word));


            Log.i("BEFORE", "<<------------- Before SetAdapter1111-------------->>");
            title.setText(tit);
            link.setText(link2);
            link.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(link2)) {
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse(link2)));
                    }
                }
            });
            // A day name, comma, two-digit day, month abbreviation and four-digit year take
            // exactly 16 characters, so this cut keeps just that part. It is parsed with English
            // names, as feeds write them, and reformatted with Arabic names; if parsing fails, the
            // raw 16 characters are shown instead.
            String date = pubda.substring(0, 16);
            try {
                Date pubdatee = new SimpleDateFormat(
                        "EEE, dd MMM yyyy", Locale.ENGLISH).parse(date);
                SimpleDateFormat newDate = new SimpleDateFormat(
                        "EEE, dd MMM yyyy", new Locale("ar"));
                pubDate.setText(newDate.format(pubdatee));
            } catch (ParseException e) {
                pubDate.setText(date);
            }

            // Every literal "null" text is removed, then only the part before the first dash is
            // kept. For example, "Saints-Tips" shows as "Saints".
            category = category.replaceAll("null", "");
            if (category.contains("-"))
                category = category.split("-")[0];
            feedburner.setText(category);
            Log.i("BEFORE", "<<------------- Before SetAdapter1-------------->>");
            ImageView tipImage = findViewById(R.id.imageView11);
            // Picasso fits the image to the view and shows the thumb drawable until it loads.
            Picasso.with(this).load(gui).fit().placeholder(R.drawable.thumb_m).into(tipImage);

        } catch (Exception e) {
            Log.i("BEFORE", "<<------------- Before SetAdapter2-------------->>");
            Log.e("Error", "Loading exception");
        }

        // Outside the try, so the player is set up even when view setup failed partway.
        initPlayer();
    }

    /**
     * Captures the scroll view at its current size into an ARGB bitmap, writes it as a PNG named
     * after the current milliseconds in an "Evrevik" folder under the app's storage path, and
     * sends a share intent limited to a single app package. On the dark theme the background is
     * painted onto the view first so it shows in the capture. Failures while saving or sharing are
     * silently ignored.
     */
    public void shareImage() {
        if (!isWhite) {
            View rl1 = findViewById(R.id.scrollView1);
            rl1.setBackgroundResource(R.drawable.background);
        }
        Bitmap bitmap = null;

        // create bitmap screen capture
        View v1 = findViewById(R.id.scrollView1);
        bitmap = Bitmap.createBitmap(findViewById(R.id.scrollView1).getWidth(),
                findViewById(R.id.scrollView1).getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        v1.draw(canvas);

        try {
            File folder = new File(CommonUtilities.getStoragePath(this)
                    + "/Evrevik");
            if (!folder.exists()) {
                folder.mkdirs();
            }
            File file = new File(folder, System.currentTimeMillis() + ".png");
            try (FileOutputStream outStream = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 85, outStream);
                outStream.flush();
            }
            Intent shareIntent = ShareCompat.IntentBuilder.from(this)
                    .setText(getString(R.string.from_akwal))
                    .setSubject(getString(R.string.share_from_evrevik))
                    .setStream(Uri.fromFile(file)).setType("image/jpeg")
                    .getIntent().setPackage("com.facebook.katana");
            startActivity(shareIntent);
        } catch (Exception e) {
        }

    }

    /**
     * The menu button toggles the menu with animation, and the copy and share items route to this
     * activity's onClick.
     */
    private void initFloating() {

        mHomeFloatingActionMenu = findViewById(R.id.menu_options);
        mHomeFloatingActionMenu.setIconAnimated(false);
        mHomeFloatingActionMenu.setClosedOnTouchOutside(true);
        mHomeFloatingActionMenu.setOnMenuButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TipInWordDetailsActivity.this.mHomeFloatingActionMenu.toggle(true);
            }
        });

        findViewById(R.id.fb_copy).setOnClickListener(this);
        findViewById(R.id.fb_share).setOnClickListener(this);

    }

    boolean backPressed = false;

    /**
     * Both actions close the menu without animation and send title, category and audio URL, each
     * on its own line, to the app's copy or share helper.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.fb_copy) {
            mHomeFloatingActionMenu.toggle(false);
            String copyText = title.getText() + "\n" + feedburner.getText();
            app.copyText(this, copyText + "\n" + desc);
        } else if (id == R.id.fb_share) {
            mHomeFloatingActionMenu.toggle(false);
            String shareText = title.getText() + "\n" + feedburner.getText();
            app.shareText(this, shareText + "\n" + desc);
        }
    }


    /**
     * Called from onCreate and again from playSong, so it must leave the button and slider in a
     * consistent starting state each time. Clicks are ignored until currentSong exists, which is
     * set further down in this same method.
     */
    private void initPlayer() {
        findViewById(R.id.btn_play).setOnClickListener(view -> {
            if (currentSong != null) {
                playPauseEvent(view);
            }
        });
        streamingManager = AudioStreamingManager.getInstance(this);

        // The manager is a shared instance, so these settings affect all playback; its
        // notification reopens this screen through the pending intent below.
        streamingManager.setPlayMultiple(false);
        streamingManager.setShowPlayerNotification(true);
        streamingManager.setPendingIntentAct(getNotificationPendingIntent());
        currentSong = new MediaMetaData();
        currentSong.setMediaId("0");
        if (desc != null) {
            // The player always gets the https form of the URL; the comparisons below use this
            // same form, so they match.
            currentSong.setMediaUrl(desc.replace("http://", "https://"));
        }
        currentSong.setMediaTitle(tit);
        // Milliseconds are turned into whole seconds for the metadata and the label, and back into
        // milliseconds for the slider. For example, 185000 ms gives "185", a slider max of 185000
        // and a total label of "03:05". The duration is read over the network on an IO thread and
        // applied on the main thread.
        Observable.fromCallable(() -> getDurationInMilliseconds() / 1000L).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(duration -> {
            currentSong.setMediaDuration(Long.toString(duration));
            Log.d("progress audioPg max", "" + duration);
            audioPg.setMax((int) (long) duration * 1000);
            setPGTime(0);
            setMaxTime(duration);
        });

        currentSong.setMediaComposer(category);
        currentSong.setMediaArtist(category);
        currentSong.setMediaArt(gui);
        // If the manager already holds this same URL, the button only mirrors its playing state.
        // Otherwise whatever it was playing is paused and the button shows pause.
        if ((streamingManager.getCurrentAudio() != null && streamingManager
                .getCurrentAudio().getMediaUrl() != null)
                && streamingManager.getCurrentAudio().getMediaUrl()
                .equals(currentSong.getMediaUrl())) {
            if (streamingManager.isPlaying()) {
                btn_play.Play();
            } else {
                btn_play.Pause();
            }
        } else {
            streamingManager.onPause();
            btn_play.Pause();
        }
        audioPg.setValue(0);
        audioPg.setMin(0);
        audioPg.setOnValueChangedListener(this);
    }


    /**
     * Rebuilds the same extras this screen reads, so tapping the notification reopens it on the
     * same item. NEW_TASK with CLEAR_TASK replaces the existing task, CANCEL_CURRENT replaces any
     * earlier intent with request code 0, and FLAG_IMMUTABLE meets the platform's requirement that
     * a mutability flag be set.
     */
    private PendingIntent getNotificationPendingIntent() {
        Intent intent = new Intent(this, TipInWordDetailsActivity.class);
        intent.setAction("openplayer");
        intent.putExtra("title", tit); // Title
        intent.putExtra("pubDate", pubda); // PubDate
        intent.putExtra("feedburner", desc); // Url link
        intent.putExtra("guid", gui); // guid
        intent.putExtra("linkk", link2); // Url link
        intent.putExtra("category", category);
        intent.putExtra("url", url);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return PendingIntent.getActivity(this, 0, intent,
                PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * Opens the audio over plain http and reads its duration metadata as a number of milliseconds.
     * An item without an audio URL gives 0. A missing or non-numeric value makes parseInt throw
     * NumberFormatException, which is a subclass of IllegalArgumentException, so the method then
     * returns 0. The retriever is released either way.
     */
    public int getDurationInMilliseconds() {
        int duration = 0;
        if (desc == null) {
            return 0;
        }
        FFmpegMediaMetadataRetriever retriever = new FFmpegMediaMetadataRetriever();
        try {
            retriever.setDataSource(desc.replace("https://", "http://"));
            String duration2 = retriever.extractMetadata(FFmpegMediaMetadataRetriever.METADATA_KEY_DURATION);
            duration = Integer.parseInt(duration2);
        } catch (IllegalArgumentException iae) {
            return 0;
        } finally {
            retriever.release();
        }
        return duration;
    }

    /**
     * formatElapsedTime takes seconds, so 185 shows as "03:05".
     */
    private void setMaxTime(long duration) {
        try {
            String songTime = DateUtils.formatElapsedTime(Long
                    .parseLong(Long.toString(duration)));
            time_total_slide.setText(songTime);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * If the manager holds audio with the same URL, the button toggles pause and play. If it holds
     * a different URL, playSong restarts with this item. If it holds nothing, the button toggles
     * using currentSong.
     */
    private void playPauseEvent(View v) {
        if (streamingManager.getCurrentAudio() != null
                && streamingManager.getCurrentAudio().getMediaUrl() != null) {
            if ((streamingManager.getCurrentAudio() != null && streamingManager
                    .getCurrentAudio().getMediaUrl() != null)
                    && streamingManager.getCurrentAudio().getMediaUrl()
                    .equals(currentSong.getMediaUrl())) { /* same state */
                if (streamingManager.isPlaying()) {
                    streamingManager.onPause();
                    ((PlayPauseView) v).Pause();
                } else {
                    streamingManager.onPlay(currentSong);
                    ((PlayPauseView) v).Play();
                }
            } else {
                playSong();
            }
        } else {
            if (streamingManager.isPlaying()) {
                streamingManager.onPause();
                ((PlayPauseView) v).Pause();
            } else {
                streamingManager.onPlay(currentSong);
                ((PlayPauseView) v).Play();
            }
        }
    }

    /**
     * Stops and clears the manager's queue, then rebuilds currentSong and the UI through
     * initPlayer before playing. initPlayer pauses and resets the button, so Play must be set
     * after it.
     */
    private void playSong() {
        if (streamingManager != null) {
            streamingManager.onStop();
            streamingManager.clearList();
            initPlayer();
            streamingManager.onPlay(currentSong);
            btn_play.Play();
        }
    }

    /**
     * Callbacks are received only while the screen is visible; onStop drops them, so progress
     * updates stop in the background.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (streamingManager != null) {
            streamingManager.subscribesCallBack(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (streamingManager != null) {
            streamingManager.unSubscribeCallBack();
        }
    }

    /**
     * Unsubscribes once more before destruction, and any exception from the manager is only
     * printed.
     */
    @Override
    protected void onDestroy() {
        try {
            if (streamingManager != null) {
                streamingManager.unSubscribeCallBack();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * Maps manager states to the UI. Buffering shows the progress overlay, while playing, paused
     * and stopped hide it. Buffering and stopped record STATE_NONE on the item, and stopped also
     * rewinds the slider.
     */
    @Override
    public void updatePlaybackState(int state) {
        switch (state) {
            case PlaybackStateCompat.STATE_PLAYING:
                pgPlayPauseLayout.setVisibility(View.INVISIBLE); /*
                                                                * hide
																 * progressbar
																 * once
																 * playback
																 * started
																 */
                btn_play.Play();
                if (currentSong != null) {
                    currentSong.setPlayState(PlaybackStateCompat.STATE_PLAYING);
                }
                break;
            case PlaybackStateCompat.STATE_BUFFERING:
                pgPlayPauseLayout.setVisibility(View.VISIBLE);
                if (currentSong != null) {
                    currentSong.setPlayState(PlaybackStateCompat.STATE_NONE);
                }
                break;
            case PlaybackStateCompat.STATE_PAUSED:
                pgPlayPauseLayout.setVisibility(View.INVISIBLE);
                btn_play.Pause();
                if (currentSong != null) {
                    currentSong.setPlayState(PlaybackStateCompat.STATE_PAUSED);
                }
                break;
            case PlaybackStateCompat.STATE_NONE:
                currentSong.setPlayState(PlaybackStateCompat.STATE_NONE);
                break;
            case PlaybackStateCompat.STATE_STOPPED:
                pgPlayPauseLayout.setVisibility(View.INVISIBLE);
                btn_play.Pause();
                audioPg.setValue(0);
                if (currentSong != null) {
                    currentSong.setPlayState(PlaybackStateCompat.STATE_NONE);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Resets both labels to the "00.00" default and rewinds the slider.
     */
    @Override
    public void playSongComplete() {

        time_progress_slide.setText("00.00");
        time_total_slide.setText("00.00");
        audioPg.setValue(0);
    }

    /**
     * Progress arrives in milliseconds, the same unit as the slider's max.
     */
    @Override
    public void currentSeekBarPosition(int progress) {
        Log.d("progress", "" + progress);
        audioPg.setValue(progress);
        setPGTime(progress);
    }

    /**
     * Shows "00.00" by default. For any progress that differs from the stored duration value, it
     * shows progress divided by 1000 as elapsed time, so 65000 gives "01:05". A non-numeric stored
     * duration is printed and the label is left unchanged.
     */
    private void setPGTime(int progress) {
        try {
            String songTime = "00.00"; /* default value */
            if (currentSong != null) {
                if (progress != Long.parseLong(currentSong.getMediaDuration())) {
                    songTime = DateUtils
                            .formatElapsedTime(progress / 1000); /*
																 * display
																 * updating
																 * view with
																 * current
																 * progress
																 * time
																 */
                }
            }
            time_progress_slide.setText(songTime);

            Log.d("progress linePG", "" + progress);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * The slider value in milliseconds is passed straight to the seek. scheduleSeekBarUpdate is
     * called after it so that position callbacks keep coming.
     */
    @Override
    public void onValueChanged(int value) {
        streamingManager.onSeekTo(value);
        streamingManager.scheduleSeekBarUpdate();
        Log.d("progress onValueChanged", "" + value);
    }


    /**
     * Left empty; this screen queues a single item with multiple play turned off.
     */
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
