/*
 * The activity base of every screen: an AppCompatActivity, shown under the app's theme with no
 * window action bar, so a screen may set its own Toolbar as support action bar.
 */
package com.app.evrevik;

import androidx.appcompat.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {
}
