/*
 * An edit text field that reports taps on its right-hand compound drawable to one registered
 * listener. On each press-down, onTouchEvent checks that a listener and a right drawable exist and
 * that the touch falls in the drawable's strip at the right edge.
 */
package com.dorsara.wisemana.weight;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

public class RightDrawEditText extends AppCompatEditText {
    private DrawableRightClickListener listener;

    public RightDrawEditText(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public RightDrawEditText(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RightDrawEditText(@NonNull Context context) {
        super(context);
    }

    public void setDrawableRightClick(DrawableRightClickListener listener) {
        this.listener = listener;
    }

    public void removeDrawableRightClick() {
        listener = null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (listener != null) {
                // Index 2 of the compound drawables array is the right drawable, and it is null
                // when none is set.
                Drawable drawable = getCompoundDrawables()[2];
                if (drawable != null) {
                    // The hit zone starts at the width minus the drawable width minus the right
                    // padding: width 300, drawable 48 and padding 12 give x >= 240.
                    if (event.getX() >= (getWidth() - drawable.getIntrinsicWidth() - getPaddingRight())) {
                        listener.onDrawableRightClickListener();
                        // Returning false on ACTION_DOWN skips the base class, so the rest of this
                        // gesture is not delivered to the view and no cursor or focus handling
                        // runs.
                        return false;
                    }
                }
            }
        }
        return super.onTouchEvent(event);
    }

    public interface DrawableRightClickListener {
        void onDrawableRightClickListener();
    }
}
