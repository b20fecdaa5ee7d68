// Stand-in for PhotoView (com.bm.library, not served by any registry here): an ImageView that, once
// enable()d, zooms by pinch or double tap and pans while zoomed; a single tap is its click.
package com.bm.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

public class PhotoView extends ImageView {
    private static final float MAX_SCALE = 2.5f;
    private static final float DOUBLE_TAP_SCALE = 2f;

    private boolean zoomEnabled;
    private int animaDuring = 340;
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomTo(getScaleX() * detector.getScaleFactor(), 0);
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                zoomTo(getScaleX() > 1f ? 1f : DOUBLE_TAP_SCALE, animaDuring);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                if (getScaleX() > 1f) {
                    panTo(getTranslationX() - dx, getTranslationY() - dy);
                }
                return true;
            }
        });
    }

    public void enable() {
        zoomEnabled = true;
    }

    /** Length of the double-tap zoom animation, in milliseconds. */
    public void setAnimaDuring(int during) {
        animaDuring = during;
    }

    /**
     * Scales the view itself through scaleX and scaleY, where PhotoView transforms the image
     * inside a view of fixed size, so here the zoomed content extends past the view's own bounds.
     */
    private void zoomTo(float scale, int duration) {
        scale = Math.max(1f, Math.min(MAX_SCALE, scale));
        if (duration > 0) {
            animate().scaleX(scale).scaleY(scale).setDuration(duration).start();
        } else {
            setScaleX(scale);
            setScaleY(scale);
        }
        if (scale == 1f) {
            setTranslationX(0);
            setTranslationY(0);
        }
    }

    /** Keeps the zoomed image covering the view while panning. */
    private void panTo(float x, float y) {
        float maxX = getWidth() * (getScaleX() - 1f) / 2f;
        float maxY = getHeight() * (getScaleY() - 1f) / 2f;
        setTranslationX(Math.max(-maxX, Math.min(maxX, x)));
        setTranslationY(Math.max(-maxY, Math.min(maxY, y)));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!zoomEnabled) {
            return super.onTouchEvent(event);
        }
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        return true;
    }
}
