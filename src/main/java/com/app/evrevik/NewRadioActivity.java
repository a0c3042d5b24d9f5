/*
 * Hosts three radio screens (suggestions, schedule and the radio home) in one container, switched
 * by a bottom navigation bar and opening on the radio home. Each fragment is committed with its
 * title as its tag, so the radio home can be looked up again under the radio_orso string by
 * changeUI, changeButton, the back handler and onPause. A visible v_progress overlay serves as the
 * signal that leaving now should stop the player and end the whole process. A static reference to
 * the activity lets the static dismissProgress hide that overlay.
 */
package com.app.evrevik;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.app.evrevik.Fragments.RadioHomeFragment;
import com.app.evrevik.Fragments.ScheduleFragment;
import com.app.evrevik.Fragments.SuggestFragment;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem;

public class NewRadioActivity extends BaseActivity {
	private TextView titleTextView;
	Fragment fragment = null;
	private String fragmentTitle = null;
	private RelativeLayout mLoadingView;
	private static String fragmentHome;

	/**
	 * Set in initView and read by the static dismissProgress; it stays null until the first
	 * onCreate reaches initView.
	 */
	private static Activity activity;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home);
		app.updateLanguage(this, "en");
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		Toolbar toolbar = findViewById(R.id.toolbar);
		toolbar.setTitle("");
		setSupportActionBar(toolbar);
		// The callback disables itself and forwards the press first, then, if the loading overlay
		// is still visible, stops the radio player and kills the app's process.
		getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
			@Override
			public void handleOnBackPressed() {
				setEnabled(false);
				getOnBackPressedDispatcher().onBackPressed();
				if (findViewById(R.id.v_progress).getVisibility() == View.VISIBLE) {
					final RadioHomeFragment fragmentHome = (RadioHomeFragment) getSupportFragmentManager().findFragmentByTag(getString(R.string.radio_orso));
					if (fragmentHome != null) {
						fragmentHome.stopPlayer();
					}
					android.os.Process.killProcess(android.os.Process.myPid());
				}
			}
		});
		// initView shows the radio tab (position 2) and initFooter selects item 2, keeping the bar
		// and the content in sync.
		initView();
		initFooter();
		mLoadingView = findViewById(R.id.v_progress);
	}

	private void initView() {
		// Assigned before displayView(2), because displayView writes the title into this view.
		titleTextView = findViewById(R.id.tv_header_title);
		displayView(2);
		fragmentHome = getString(R.string.radio_orso);
		activity = this;

	}

	public static void startProgress() {
	}

	/**
	 * Positions follow the footer order: 0 is suggestions, 1 is schedule and 2 is the radio home.
	 */
	public void displayView(int position) {
		switch (position) {

			case 0: {
				fragment = new SuggestFragment();
				setFragmentTitle(getString(R.string.tab_suggest));
				break;
			}

			case 1:
				fragment = new ScheduleFragment();
				setFragmentTitle(getString(R.string.tab_schedule));
				break;
			case 2:
				fragment = new RadioHomeFragment();
				setFragmentTitle(getString(R.string.radio_orso));
				break;
		}

		if (fragment != null) {
			FragmentManager fragmentManager = getSupportFragmentManager();
			FragmentTransaction ft = fragmentManager.beginTransaction();

			// The tag is the fragment's title, so the radio home is stored under
			// getString(R.string.radio_orso), the key every lookup in this class uses.
			ft.replace(R.id.contentContainer, fragment, getFragmentTitle());
			// commit() runs asynchronously, so findFragmentByTag may not see the new fragment
			// until the transaction has executed.
			ft.commit();

		}


		if (getSupportActionBar() != null) {

			// The action bar title is cleared so that only the custom header text shows the screen
			// name.
			getSupportActionBar().setTitle(null);


			titleTextView.setText(getFragmentTitle());


		}
	}


	public void setFragmentTitle(String title) {
		fragmentTitle = title;
	}

	public String getFragmentTitle() {
		return fragmentTitle;
	}

	private void initFooter() {
		final AHBottomNavigation bottomNavigation = findViewById(R.id.bottom_navigation);

		AHBottomNavigationItem item5 = new AHBottomNavigationItem(R.string.radio_orso, R.drawable.ic_action_home, R.color.white);

		AHBottomNavigationItem item4 = new AHBottomNavigationItem(R.string.tab_schedule, R.drawable.ic_action_schedule, R.color.white);
		AHBottomNavigationItem item1 = new AHBottomNavigationItem(R.string.tab_suggest, R.drawable.ic_action_suggest, R.color.white);

		// Adding order fixes the tab indices (suggest 0, schedule 1, radio 2), which must match
		// the cases in displayView.
		bottomNavigation.addItem(item1);
		bottomNavigation.addItem(item4);
		bottomNavigation.addItem(item5);

		bottomNavigation.setDefaultBackgroundColor(Color.parseColor("#33479f"));
		bottomNavigation.setBehaviorTranslationEnabled(false);
		bottomNavigation.setAccentColor(Color.parseColor("#EE7429"));
		bottomNavigation.setInactiveColor(Color.parseColor("#FFFFFF"));
		bottomNavigation.setForceTint(true);
		bottomNavigation.setForceTitlesDisplay(true);
		bottomNavigation.setColored(false);
		bottomNavigation.setCurrentItem(2);
		bottomNavigation.setNotificationBackgroundColor(Color.parseColor("#F58220"));
		bottomNavigation.setOnTabSelectedListener(new AHBottomNavigation.OnTabSelectedListener() {
			@Override
			public boolean onTabSelected(int position, boolean wasSelected) {
				displayView(position);
				return true;
			}

		});
		bottomNavigation.setOnNavigationPositionListener(new AHBottomNavigation.OnNavigationPositionListener() {
			@Override
			public void onPositionChange(int y) {
				// Manage the new y position
				displayView(y);

			}
		});
	}

	/**
	 * Expects the radio home fragment to be attached under its tag, and passes the call on to it.
	 */
	public void changeUI() {

		final RadioHomeFragment fragmentHome = (RadioHomeFragment) getSupportFragmentManager().findFragmentByTag(getString(R.string.radio_orso));
		fragmentHome.changeUI();
	}

	public void changeButton() {

		// Calls the same fragment method as changeUI.
		final RadioHomeFragment fragmentHome = (RadioHomeFragment) getSupportFragmentManager().findFragmentByTag(getString(R.string.radio_orso));
		fragmentHome.changeUI();
	}

	public void dismissProgress2() {
		findViewById(R.id.v_progress).setVisibility(View.GONE);
	}

	/**
	 * A static way to hide the overlay through the stored activity; it does nothing before
	 * initView has run.
	 */
	public static void dismissProgress() {
		if (activity != null) {
			activity.findViewById(R.id.v_progress).setVisibility(View.GONE);
		}

	}

	@Override
	protected void onPause() {
		super.onPause();
		if (findViewById(R.id.v_progress).getVisibility() == View.VISIBLE) {
			final RadioHomeFragment fragmentHome = (RadioHomeFragment) getSupportFragmentManager().findFragmentByTag(getString(R.string.radio_orso));
			if (fragmentHome != null) {
				fragmentHome.stopPlayer();
			}
			android.os.Process.killProcess(android.os.Process.myPid());
		}


	}
}
