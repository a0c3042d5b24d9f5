/*
 * Stand-in for io.github.afreakyelf:Pdf-Viewer's PdfViewerActivity at the version whose
 * launchPdfFromPath takes eight arguments; the registry serves only 2.1.1, which has neither that
 * call nor CacheStrategy. launchPdfFromPath starts this activity (with 2.1.1's extra names) and
 * it shows the title above every page of the file, rendered to the screen's width by the served
 * PDFBox (android.graphics.pdf.PdfRenderer cannot run under Robolectric, the host here). Saving,
 * zoom and caching are not stood in for.
 */
package com.rajat.pdfviewer;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.rajat.pdfviewer.util.CacheStrategy;
import com.rajat.pdfviewer.util.ToolbarTitleBehavior;
import com.rajat.pdfviewer.util.saveTo;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.rendering.PDFRenderer;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

public class PdfViewerActivity extends AppCompatActivity {

    public static final Companion Companion = new Companion();

    public static final class Companion {
        public void launchPdfFromPath(Context context, String path, String pdfTitle, saveTo saveTo,
                boolean fromAssets, boolean isZoomEnabled, ToolbarTitleBehavior toolbarTitleBehavior,
                CacheStrategy cacheStrategy) {
            context.startActivity(new Intent(context, PdfViewerActivity.class)
                    .putExtra("pdf_file_url", path)
                    .putExtra("pdf_file_title", pdfTitle));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra("pdf_file_title");
        setTitle(title);
        LinearLayout pages = new LinearLayout(this);
        pages.setOrientation(LinearLayout.VERTICAL);
        TextView header = new TextView(this);
        header.setText(title);
        header.setTextSize(18);
        pages.addView(header);
        int width = getResources().getDisplayMetrics().widthPixels;
        File file = new File(getIntent().getStringExtra("pdf_file_url"));
        try (PDDocument document = Loader.loadPDF(file)) {
            PDFRenderer renderer = new PDFRenderer(document);
            for (int i = 0; i < document.getNumberOfPages(); i++) {
                float scale = width / Math.max(1f, document.getPage(i).getCropBox().getWidth());
                BufferedImage image = renderer.renderImage(i, scale);
                int w = image.getWidth(), h = image.getHeight();
                Bitmap bitmap = Bitmap.createBitmap(image.getRGB(0, 0, w, h, null, 0, w), w, h,
                        Bitmap.Config.ARGB_8888);
                ImageView view = new ImageView(this);
                view.setImageBitmap(bitmap);
                view.setAdjustViewBounds(true);
                pages.addView(view);
            }
        } catch (IOException e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
        }
        ScrollView scroll = new ScrollView(this);
        scroll.addView(pages);
        setContentView(scroll);
    }
}
