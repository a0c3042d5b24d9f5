/*
 * The home screen that the splash opens: the shared header and the side drawer of every screen.
 */
package com.app.evrevik;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.app.evrevik.Adapters.ExpandableListAdapter;
import com.navdrawer.SimpleSideDrawer;

/**
 * Sets up the home screen: the header title, a left drawer holding the expandable menu, and a
 * button that opens and closes it.
 */
public class MainActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ((TextView) findViewById(R.id.tv_header_title)).setText(R.string.app_name);
        // The slide button is made visible here, since the shared header layout may keep it
        // hidden.
        Button toggleButton = (Button) findViewById(R.id.btn_slide);
        final SimpleSideDrawer slide_me = new SimpleSideDrawer(this);
        // The drawer's menu layout must be attached before lvExp is looked up, since the list
        // lives in that menu.
        slide_me.setLeftBehindContentView(R.layout.left_menu_ex);
        toggleButton.setVisibility(View.VISIBLE);
        // Must run before the adapter is built: the adapter keeps Slider's header list and child
        // map as they are, and every header needs a child list.
        Slider.prepareListData(MainActivity.this);
        ExpandableListView expandableListView = (ExpandableListView) findViewById(R.id.lvExp);
        expandableListView.setAdapter(new ExpandableListAdapter(
                MainActivity.this, MainActivity.this, Slider.listDataHeader, Slider.listDataChild));
        toggleButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                slide_me.toggleLeftDrawer();
            }
        });
    }
}
