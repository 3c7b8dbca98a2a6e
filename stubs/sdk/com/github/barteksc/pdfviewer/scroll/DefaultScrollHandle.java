/*
 * Stand-in for the AndroidPdfViewer library (PDF renderer), which no registry serves: the scroll
 * handle given to PDFView's configurator. It shows nothing.
 */
package com.github.barteksc.pdfviewer.scroll;

import android.content.Context;

public class DefaultScrollHandle {
    public DefaultScrollHandle(Context context) {
    }
}
