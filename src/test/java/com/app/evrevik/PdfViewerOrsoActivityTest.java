/*
 * Tests that PdfViewerOrsoActivity forwards the path in its filepath extra to the library's
 * PdfViewerActivity and starts nothing when that extra is absent. The first test writes a real
 * two-page PDF with PDFBox, follows the forwarded intent into the viewer, and checks that both
 * pages render in order with their fill colours.
 */
package com.app.evrevik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.rajat.pdfviewer.PdfViewerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class PdfViewerOrsoActivityTest {

    /**
     * Builds the activity through setup() and returns the first intent it started, or null when it
     * started none.
     */
    private static Intent opened(Intent intent) {
        Activity activity = Robolectric.buildActivity(PdfViewerOrsoActivity.class, intent).setup().get();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void handsTheFileToThePdfViewerWhichShowsEveryPage() throws Exception {
        File pdf = new File(RuntimeEnvironment.getApplication().getCacheDir(), "sample.pdf");
        try (PDDocument document = new PDDocument()) {
            for (java.awt.Color color : new java.awt.Color[]{java.awt.Color.BLUE, java.awt.Color.RED}) {
                // Each page is 200 by 100 points and filled completely, so its centre pixel
                // carries the page's colour at whatever scale the viewer renders it.
                PDPage page = new PDPage(new PDRectangle(200, 100));
                document.addPage(page);
                try (PDPageContentStream content = new PDPageContentStream(document, page)) {
                    content.setNonStrokingColor(color);
                    content.addRect(0, 0, 200, 100);
                    content.fill();
                }
            }
            // Written to the app's cache directory, so the viewer can open it by the path passed
            // in the extras.
            document.save(pdf);
        }
        Intent next = opened(new Intent(RuntimeEnvironment.getApplication(), PdfViewerOrsoActivity.class)
                .putExtra("filepath", pdf.getPath()));
        assertEquals(PdfViewerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(pdf.getPath(), next.getStringExtra("pdf_file_url"));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.app_name),
                next.getStringExtra("pdf_file_title"));

        Activity viewer = Robolectric.buildActivity(PdfViewerActivity.class, next).setup().get();
        // Goes from the content root to its first child, then to that child's first child, which
        // holds the rendered pages.
        ViewGroup pages = (ViewGroup) ((ViewGroup) viewer.findViewById(android.R.id.content)).getChildAt(0);
        pages = (ViewGroup) pages.getChildAt(0);
        // Three children, with the page images read from indices 1 and 2, so index 0 holds
        // something other than a page.
        assertEquals(3, pages.getChildCount());
        Bitmap first = ((BitmapDrawable) ((ImageView) pages.getChildAt(1)).getDrawable()).getBitmap();
        Bitmap second = ((BitmapDrawable) ((ImageView) pages.getChildAt(2)).getDrawable()).getBitmap();
        // Blue at the first page's centre and red at the second's shows both that each page
        // rendered and that page order is kept.
        assertEquals(Color.BLUE, first.getPixel(first.getWidth() / 2, first.getHeight() / 2));
        assertEquals(Color.RED, second.getPixel(second.getWidth() / 2, second.getHeight() / 2));
    }

    @Test
    public void startsNothingWithoutAFilePath() {
        assertNull(opened(new Intent(RuntimeEnvironment.getApplication(), PdfViewerOrsoActivity.class)));
    }
}
