/* Stand-in for the type of Pdf-Viewer's seventh launchPdfFromPath option, which this app passes as null. */
package com.rajat.pdfviewer.util;

public enum ToolbarTitleBehavior {
}
