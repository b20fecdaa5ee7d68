// Stand-in for android-pdf-viewer's PDFView (its pdfium natives don't load here): renders one page at
// a time with Android's PdfRenderer; swipe turns pages, double tap zooms. Where PdfRenderer reads no
// pages (it has no native part here), PDFBox gives the page count and the pages stay blank.
// Unreadable: one blank page.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class PDFView extends View {
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector gestures;
    private PdfRenderer renderer;
    private ParcelFileDescriptor fd;
    private Bitmap pageBitmap;
    private int page;
    private int pageCount;
    private float zoom = 1f, zoomX, zoomY;
    private boolean swipe = true, horizontal, doubleTap = true;
    private OnPageChangeListener pageChangeListener;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(Color.GRAY);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(16 * getResources().getDisplayMetrics().density);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                if (!swipe || e1 == null) {
                    return false;
                }
                float d = horizontal ? e2.getX() - e1.getX() : e2.getY() - e1.getY();
                showPage(d < 0 ? page + 1 : page - 1);
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (!doubleTap) {
                    return false;
                }
                // Double tap here only toggles between 1x and 2x around the tapped point, unlike
                // android-pdf-viewer, which steps up to its mid zoom, then its max zoom, and then
                // resets.
                zoom = zoom > 1f ? 1f : 2f;
                zoomX = e.getX();
                zoomY = e.getY();
                invalidate();
                return true;
            }
        });
    }

    public Configurator fromBytes(byte[] bytes) {
        return new Configurator(bytes);
    }

    public class Configurator {
        private final byte[] bytes;
        private int defaultPage;
        private boolean enableSwipe = true, swipeHorizontal, enableDoubletap = true;
        private OnPageChangeListener onPageChange;

        Configurator(byte[] bytes) {
            this.bytes = bytes;
        }

        public Configurator defaultPage(int page) {
            defaultPage = page;
            return this;
        }

        public Configurator enableSwipe(boolean enable) {
            enableSwipe = enable;
            return this;
        }

        public Configurator swipeHorizontal(boolean horizontal) {
            swipeHorizontal = horizontal;
            return this;
        }

        public Configurator enableDoubletap(boolean enable) {
            enableDoubletap = enable;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener listener) {
            onPageChange = listener;
            return this;
        }

        /**
         * The document is opened and the first page rendered on the calling thread, unlike
         * android-pdf-viewer, which decodes the document in a background task before any page
         * shows.
         */
        public void load() {
            swipe = enableSwipe;
            horizontal = swipeHorizontal;
            doubleTap = enableDoubletap;
            pageChangeListener = onPageChange;
            open(bytes);
            page = -1;
            showPage(defaultPage);
        }
    }

    private void open(byte[] bytes) {
        close();
        pageCount = 0;
        try {
            File file = new File(getContext().getCacheDir(), "pdfview-" + System.identityHashCode(this) + ".pdf");
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(bytes);
            }
            fd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
            file.delete();
            renderer = new PdfRenderer(fd);
            pageCount = renderer.getPageCount();
        } catch (IOException | RuntimeException | LinkageError e) {
            close();
        }
        if (pageCount == 0) {
            try (PDDocument document = Loader.loadPDF(bytes)) {
                pageCount = document.getNumberOfPages();
            } catch (IOException | RuntimeException e) {
            }
        }
        pageCount = Math.max(1, pageCount);
    }

    private void close() {
        try {
            if (renderer != null) {
                renderer.close();
            }
            if (fd != null) {
                fd.close();
            }
        } catch (IOException | RuntimeException ignored) {
        }
        renderer = null;
        fd = null;
        pageBitmap = null;
    }

    private void showPage(int target) {
        int p = Math.max(0, Math.min(pageCount - 1, target));
        if (p == page) {
            return;
        }
        page = p;
        zoom = 1f;
        renderPage();
        if (pageChangeListener != null) {
            pageChangeListener.onPageChanged(page, pageCount);
        }
    }

    private void renderPage() {
        pageBitmap = null;
        if (renderer != null && getWidth() > 0) {
            try (PdfRenderer.Page pdfPage = renderer.openPage(page)) {
                int w = getWidth();
                int h = Math.max(1, w * pdfPage.getHeight() / Math.max(1, pdfPage.getWidth()));
                Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                bitmap.eraseColor(Color.WHITE);
                pdfPage.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                pageBitmap = bitmap;
            } catch (RuntimeException | LinkageError e) {
                pageBitmap = null;
            }
        }
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (pageCount > 0) {
            renderPage();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestures.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (pageCount == 0) {
            return;
        }
        canvas.save();
        canvas.scale(zoom, zoom, zoomX, zoomY);
        if (pageBitmap != null) {
            canvas.drawBitmap(pageBitmap, 0, 0, null);
        } else {
            canvas.drawColor(Color.WHITE);
            canvas.drawText((page + 1) + " / " + pageCount, getWidth() / 2f, getHeight() / 2f, textPaint);
        }
        canvas.restore();
    }

    @Override
    protected void onDetachedFromWindow() {
        close();
        super.onDetachedFromWindow();
    }
}
