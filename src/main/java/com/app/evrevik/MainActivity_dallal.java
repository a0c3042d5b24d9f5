/*
 * The Dallal screen that the Kholagy reader's Dallal button opens: the shared header with its title.
 */
package com.app.evrevik;

import android.os.Bundle;
import android.widget.TextView;

public class MainActivity_dallal extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.header);
        ((TextView) findViewById(R.id.tv_header_title)).setText(R.string.title_activity_dallal);
    }
}
