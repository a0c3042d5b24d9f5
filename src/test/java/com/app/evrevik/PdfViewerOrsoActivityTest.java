package com.app.evrevik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.rajat.pdfviewer.PdfViewerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class PdfViewerOrsoActivityTest {

    private static Intent opened(Intent intent) {
        Activity activity = Robolectric.buildActivity(PdfViewerOrsoActivity.class, intent).setup().get();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void handsTheFileToThePdfViewerTitledWithTheAppName() throws Exception {
        File pdf = new File(RuntimeEnvironment.getApplication().getCacheDir(), "sample.pdf");
        try (FileOutputStream out = new FileOutputStream(pdf)) {
            out.write(("%PDF-1.4\n1 0 obj<</Type/Catalog/Pages 2 0 R>>endobj\n"
                    + "2 0 obj<</Type/Pages/Kids[3 0 R]/Count 1>>endobj\n"
                    + "3 0 obj<</Type/Page/Parent 2 0 R/MediaBox[0 0 200 200]>>endobj\n"
                    + "trailer<</Root 1 0 R>>\n%%EOF\n").getBytes(StandardCharsets.US_ASCII));
        }
        Intent next = opened(new Intent(RuntimeEnvironment.getApplication(), PdfViewerOrsoActivity.class)
                .putExtra("filepath", pdf.getPath()));
        assertEquals(PdfViewerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(pdf.getPath(), next.getStringExtra("pdf_file_url"));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.app_name),
                next.getStringExtra("pdf_file_title"));
    }

    @Test
    public void startsNothingWithoutAFilePath() {
        assertNull(opened(new Intent(RuntimeEnvironment.getApplication(), PdfViewerOrsoActivity.class)));
    }
}
