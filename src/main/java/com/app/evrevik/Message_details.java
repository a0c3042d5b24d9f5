/*
 * Displays a daily message, passed in the launching intent as HTML, inside a transparent WebView
 * over a background picked by the intent's "type" extra, with a side drawer and a floating action
 * menu. The menu copies or shares the message as plain text, or shares a PNG screenshot of the
 * message's scroll view. The screenshot path runs through isStoragePermissionGranted, which either
 * calls share() at once or asks for storage permission and lets onRequestPermissionsResult call
 * share() after a grant. share() renders the image on the main thread, saves it on an IO
 * thread, then builds the share intent on the main thread.
 */
package com.app.evrevik;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.GestureDetector;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import com.app.evrevik.Adapters.ExpandableListAdapter;
import com.app.evrevik.Others.CommonUtilities;
import com.app.evrevik.Others.checksim;
import com.github.clans.fab.FloatingActionMenu;
import com.navdrawer.SimpleSideDrawer;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

import org.jsoup.Jsoup;
import org.jsoup.safety.Safelist;

public class Message_details extends BaseActivity implements View.OnClickListener  {


	/**
	 * Holds the raw HTML from the "msg" extra; only the WebView sees the sanitized copy, while
	 * copy and share strip this raw value to text with html2text.
	 */
	String message = "";
	Map<String, String> actionsMap;
	String picture, linkName, link, linkDescription;
	MediaPlayer mp;
	WebView msg;
	private GestureDetector gestureDetector;
	private final int MENU_ITEM_8_ACTION = 8;
	private FloatingActionMenu mHomeFloatingActionMenu;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_message_details);

		((TextView) findViewById(R.id.tv_header_title)).setText(R.string.s_daily_msg);

		// Must run before the back callback below can fire, because that callback reads
		// mHomeFloatingActionMenu, which is assigned here.
		initFloating();
		Button b = findViewById(R.id.btn_slide);

		final SimpleSideDrawer slide_me = new SimpleSideDrawer(this);
		slide_me.setLeftBehindContentView(R.layout.left_menu_ex);
		b.setVisibility(View.VISIBLE);

		// Fills Slider's static header and child lists, which the adapter on the next lines reads,
		// so it has to come first.
		Slider.prepareListData(this);
		ExpandableListView expListView = findViewById(R.id.lvExp);
		expListView.setAdapter(new ExpandableListAdapter(this, this, Slider.listDataHeader, Slider.listDataChild));

		b.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				slide_me.toggleLeftDrawer();
			}
		});

		// A first back press only closes an open floating menu; otherwise the callback disables
		// itself and re-dispatches, so the default back handling takes over.
		getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
			@Override
			public void handleOnBackPressed() {
				if (mHomeFloatingActionMenu.isOpened()) {
					mHomeFloatingActionMenu.toggle(true);
				} else {
					setEnabled(false);
					getOnBackPressedDispatcher().onBackPressed();
				}
			}
		});


		Intent i = getIntent();
		msg = findViewById(R.id.tv_messages);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		checksim cs = new checksim();

		ScrollView main = (ScrollView) this.findViewById(R.id.scrollView1);

		// 0 is also the result when the extra is missing, giving the saydna background; values
		// other than 0, 1 and 2 leave the layout's own background.
		int t = i.getIntExtra("type", 0);

		if (t == 0) {
			main.setBackgroundResource(R.drawable.saydna);

		} else if (t == 1) {

			main.setBackgroundResource(R.drawable.orso);

		} else if (t == 2) {

			main.setBackgroundResource(R.drawable.newsss);

		}

		message = i.getStringExtra("msg");
		msg.getSettings().setJavaScriptEnabled(true);
		msg.setBackgroundColor(Color.TRANSPARENT);
		// The font size comes back as a string and is parsed with Integer.valueOf, which throws
		// NumberFormatException on a non-numeric value.
		msg.getSettings().setDefaultFontSize(Integer.valueOf(cs.checkfontsize(this)));

		// White body text, combined with the transparent WebView background, lets the message read
		// over the drawable set on the scroll view.
		String html = "<html><head><style type=\"text/css\">body{color: #fff; }"
				+ "</style></head>" + "<body>" + sanitizeMessageHtml(message) + "</body></html>";

		msg.loadDataWithBaseURL("", html, "text/html", "UTF-8", "");

	}

	public void share() {
		// Draws scrollView1 at its current size into an ARGB_8888 bitmap on the UI thread, then
		// writes it as a full-quality PNG under the storage path's Evrevik folder on an IO thread;
		// a failure while writing is logged and told to the user.
		Bitmap b;


		// create bitmap screen capture
		b = Bitmap.createBitmap(findViewById(R.id.scrollView1).getWidth(), findViewById(R.id.scrollView1).getHeight(), Bitmap.Config.ARGB_8888);
		Canvas c = new Canvas(b);
		findViewById(R.id.scrollView1).draw(c);
		Observable.fromCallable(() -> {
			File imagePath = null;
			try {
				String savePath = CommonUtilities.getStoragePath(this) + "/Evrevik";

				File path = new File(savePath);
				if (!path.exists()) {
					path.mkdirs();
				}
				// Files are named by System.currentTimeMillis(), so each share writes a new file
				// unless two shares land in the same millisecond.
				imagePath = new File(path, System.currentTimeMillis() + ".png");
				try (FileOutputStream fos = new FileOutputStream(imagePath)) {
					b.compress(Bitmap.CompressFormat.PNG, 100, fos);
					fos.flush();
				}
			} catch (Exception e) {
				Log.e("Orso", "Could not save the image to share", e);
				throw e;
			}
			return imagePath;
		}).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(file -> {
			if (file == null) {
				return;
			}
			// getUriForFile needs an authority matching a declared FileProvider; here that
			// authority is the package name. The read-grant flag lets the chosen app open the
			// content Uri.
			Uri photoURI = FileProvider.getUriForFile(this, getPackageName(), file);
			Intent intent = new Intent(android.content.Intent.ACTION_SEND);
			intent.putExtra(Intent.EXTRA_TEXT,
					getString(R.string.from_daily_msg));
			intent.setType("image/png");
			intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			intent.putExtra(Intent.EXTRA_STREAM,
					photoURI);
			startActivity(Intent.createChooser(intent, getString(R.string.app_name)));
		}, e -> Toast.makeText(this, R.string.share_image_failed, Toast.LENGTH_LONG).show());
	}

	private void initFloating() {
		mHomeFloatingActionMenu = findViewById(R.id.menu_options);
		mHomeFloatingActionMenu.setIconAnimated(false);
		mHomeFloatingActionMenu.setClosedOnTouchOutside(true);
		mHomeFloatingActionMenu.setOnMenuButtonClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				mHomeFloatingActionMenu.toggle(true);
			}
		});
		findViewById(R.id.fb_copy).setOnClickListener(this);
		findViewById(R.id.fb_share_img).setOnClickListener(this);
		findViewById(R.id.fb_share).setOnClickListener(this);
	}

	/**
	 * Parses with Jsoup and returns only the text content, so "<b>Hi</b> there" becomes "Hi
	 * there".
	 */
	public static String html2text(String html) {
		return Jsoup.parse(html).text();
	}

	/**
	 * A null message gives an empty body. Otherwise Jsoup's relaxed safelist keeps common
	 * formatting tags and drops anything not listed, such as script elements, and the extra rule
	 * keeps a style attribute on every tag.
	 */
	private static String sanitizeMessageHtml(String html) {
		if (html == null) {
			return "";
		}
		return Jsoup.clean(html, Safelist.relaxed().addAttributes(":all", "style"));
	}

	public  boolean isStoragePermissionGranted() {
		// On API 30 and above the legacy write permission is not checked, and sharing starts at
		// once.
		if (Build.VERSION.SDK_INT >= 30) {
			share();
			return true;
		}
		if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
				== PackageManager.PERMISSION_GRANTED) {
			Log.v("Orso","Permission is granted");
			share();
			return true;
		} else {

			Log.v("Orso","Permission is revoked");
			// Uses request code 1; the screenshot is then taken from onRequestPermissionsResult,
			// and this call returns false.
			ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
			return false;
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// an empty result means the request was cancelled
		if(grantResults.length > 0 && grantResults[0]== PackageManager.PERMISSION_GRANTED){
			Log.v("Orso","Permission: "+permissions[0]+ "was "+grantResults[0]);
			share();
		}
	}

	@Override
	public void onClick(View view) {
		// Every action first closes the floating menu without animation.
		switch (view.getId()){
			case R.id.fb_copy: {
				mHomeFloatingActionMenu.toggle(false);
				app.copyText(this, html2text(message).toString());
				break;
			}
			case R.id.fb_share: {
				mHomeFloatingActionMenu.toggle(false);
				app.shareText(this, html2text(message).toString());
				break;
			}
			case R.id.fb_share_img: {
				mHomeFloatingActionMenu.toggle(false);
				isStoragePermissionGranted();
				break;
			}
		}
	}
}
