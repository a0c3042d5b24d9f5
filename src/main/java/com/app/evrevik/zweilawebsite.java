/*
 * Shows a page in a WebView, set up according to the "type" extra. "new" loads the given URL with
 * JavaScript, overview mode and a wide viewport, and keeps link taps inside the view. "agenda"
 * enables zoom and shows a year spinner whose choice loads a bundled Agenda HTML asset. Any other
 * type loads the URL with JavaScript and a wide viewport. The header title comes from the "preact"
 * extra, and a side drawer is built from the shared Slider lists.
 */
package com.app.evrevik;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.app.evrevik.Adapters.ExpandableListAdapter;
import com.navdrawer.SimpleSideDrawer;

import java.util.ArrayList;
import java.util.Calendar;

public class zweilawebsite extends BaseActivity {

    WebView myWebView;
    String act = null;
    private GestureDetector gestureDetector;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zweilawebsite);
        TextView actitile = findViewById(R.id.tv_header_title);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        Button toggleButton = findViewById(R.id.btn_slide);
        final SimpleSideDrawer slide_me = new SimpleSideDrawer(this);
        slide_me.setLeftBehindContentView(R.layout.left_menu_ex);
        toggleButton.setVisibility(View.VISIBLE);
        Slider.prepareListData(zweilawebsite.this);
        ExpandableListView expandableListView = findViewById(R.id.lvExp);
        ExpandableListAdapter expandableListAdapter = new ExpandableListAdapter(
                zweilawebsite.this, zweilawebsite.this, Slider.listDataHeader, Slider.listDataChild);
        expandableListView.setAdapter(expandableListAdapter);
        toggleButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                slide_me.toggleLeftDrawer();
            }
        });

        myWebView = findViewById(R.id.webView122);
        Intent intent = getIntent();
        String url = intent.getStringExtra("url");
        final String type = intent.getStringExtra("type");
        // A fully transparent background lets the window background show behind pages.
        myWebView.setBackgroundColor(0x00000000);

        // Spinner Implementation
        if ("agenda".equals(type)) {
            // Only the agenda type shows the container holding the year spinner.
            findViewById(R.id.linearLayout2).setVisibility(View.VISIBLE);
        }
        act = intent.getStringExtra("preact");
        setTitle(act);
        actitile.setText(act);

        if ("new".equals(type)) {
            myWebView.getSettings().setJavaScriptEnabled(true);
            myWebView.setWebViewClient(new myWebClient());
            myWebView.getSettings().setLoadWithOverviewMode(true);
            myWebView.getSettings().setUseWideViewPort(true);
            myWebView.loadUrl(url);
        } else if ("agenda".equals(type)) {

            myWebView.setFocusableInTouchMode(false);
            myWebView.setFocusable(false);
            WebSettings webSettings = myWebView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setSupportZoom(true);
            webSettings.setBuiltInZoomControls(true);
            myWebView.loadUrl(url);
            final Spinner spinner = findViewById(R.id.spinner12);
            int selectedPosition = 0;

            int currentYear = Calendar.getInstance().get(Calendar.YEAR);
            final ArrayList<String> years = new ArrayList<>();

            int index = 0;
            // Builds 15 entries, from 2016 through 2030. selectedPosition becomes the index of the
            // current year, so a current year of 2025 gives index 9; a year outside this range
            // leaves it at 0, which is 2016.
            for (int i = 2016; i < 2031; i++) {
                if(currentYear == i) selectedPosition = index;
                index++;
                years.add(i + "");
            }
            ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(this,
                    R.layout.spinner_item_white, years);
            dataAdapter
                    .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinner.setAdapter(dataAdapter);
            spinner.setPrompt("الأعوام");

            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                @Override
                public void onItemSelected(AdapterView<?> parent,
                                           View view, int position, long id) {
                    // Each chosen year loads the bundled asset of that name, such as
                    // Agenda/2020.htm, in place of the URL loaded above.
                    myWebView.loadUrl("file:///android_asset/Agenda/" + years.get(position) + ".htm");

                }

                @Override
                public void onNothingSelected(AdapterView<?> arg0) {
                }
            });
            // Selects the current year, so its asset is the agenda page shown when the spinner
            // reports the selection.
            spinner.setSelection(selectedPosition);
        } else {
            myWebView.getSettings().setJavaScriptEnabled(true);
            myWebView.getSettings().setUseWideViewPort(true);
            myWebView.loadUrl(url);
        }
    }

    /**
     * Used only by the "new" type. Returning true after loading the URL in this same view keeps
     * link navigation in the app, and the progress bar is hidden only when a page finishes here.
     */
    public class myWebClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            findViewById(R.id.progressBar1).setVisibility(View.GONE);
        }
    }

    /**
     * Stops any load in progress and clears form data and back history before the activity is
     * destroyed.
     */
    @Override
    protected void onDestroy() {
        myWebView.stopLoading();
        myWebView.clearFormData();
        myWebView.clearHistory();
        super.onDestroy();
    }
}
