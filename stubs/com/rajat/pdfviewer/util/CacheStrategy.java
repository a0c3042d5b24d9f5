/* Stand-in for Pdf-Viewer's CacheStrategy: how rendered pages are cached (caching is not stood in for). */
package com.rajat.pdfviewer.util;

public enum CacheStrategy {
    MAXIMIZE_PERFORMANCE
}
