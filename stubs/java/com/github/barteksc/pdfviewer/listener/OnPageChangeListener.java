// Stand-in for android-pdf-viewer's OnPageChangeListener (its renderer's natives don't run here):
// told the zero-based page shown and the page count.
package com.github.barteksc.pdfviewer.listener;

public interface OnPageChangeListener {
    void onPageChanged(int page, int pageCount);
}
