/*
 * Stand-in for the AndroidPdfViewer library (PDF renderer), which no registry serves: told the
 * page shown (0-based) and the page count.
 */
package com.github.barteksc.pdfviewer.listener;

public interface OnPageChangeListener {
    void onPageChanged(int page, int pageCount);
}
