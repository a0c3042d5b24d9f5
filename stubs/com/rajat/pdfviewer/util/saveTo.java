/* Stand-in for Pdf-Viewer's saveTo: where a downloaded PDF is saved (saving is not stood in for). */
package com.rajat.pdfviewer.util;

public enum saveTo {
    ASK_EVERYTIME
}
