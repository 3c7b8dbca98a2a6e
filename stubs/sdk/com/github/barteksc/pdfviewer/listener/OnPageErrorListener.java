/*
 * Stand-in for the AndroidPdfViewer library (PDF renderer), which no registry serves: told when a
 * page cannot be shown.
 */
package com.github.barteksc.pdfviewer.listener;

public interface OnPageErrorListener {
    void onPageError(int page, Throwable t);
}
