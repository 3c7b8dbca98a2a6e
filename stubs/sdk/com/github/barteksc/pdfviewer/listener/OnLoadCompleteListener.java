/*
 * Stand-in for the AndroidPdfViewer library (PDF renderer), which no registry serves: told the
 * page count once PDFView has read the document.
 */
package com.github.barteksc.pdfviewer.listener;

public interface OnLoadCompleteListener {
    void loadComplete(int nbPages);
}
