/*
 * Opens the PDF at the path given by the "filepath" intent extra in an external PdfViewerActivity,
 * titled with the app name, asking where to save each time and caching for maximum performance.
 */
package com.app.evrevik;

import android.content.Intent;
import android.os.Bundle;

import com.rajat.pdfviewer.PdfViewerActivity;
import com.rajat.pdfviewer.util.CacheStrategy;
import com.rajat.pdfviewer.util.saveTo;

public class PdfViewerOrsoActivity extends BaseActivity {
    /**
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        String filePath = intent.getStringExtra("filepath");
        // Without a path nothing is launched. This activity sets no layout of its own and finishes
        // either way, so closing the viewer returns to the screen that opened it.
        if (filePath != null) {
            PdfViewerActivity.Companion.launchPdfFromPath(this, filePath, getString(R.string.app_name),saveTo.ASK_EVERYTIME, false, true, null, CacheStrategy.MAXIMIZE_PERFORMANCE);
        }
        finish();
    }

}
