// Stand-in for LabelsView (com.donkingliang.labels, not served by any registry here): TextView labels
// laid out in wrapping rows, with none/single/multi selection and click and selection listeners.
package com.donkingliang.labels;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LabelsView extends ViewGroup implements View.OnClickListener {

    /**
     * The library also has a SINGLE_IRREVOCABLY type, under which a tap cannot clear the one
     * selected label; this stub has no such type.
     */
    public enum SelectType { NONE, SINGLE, MULTI }

    public interface LabelTextProvider<T> {
        CharSequence getLabelText(TextView label, int position, T data);
    }

    public interface OnLabelClickListener {
        void onLabelClick(TextView label, Object data, int position);
    }

    public interface OnLabelSelectChangeListener {
        void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position);
    }

    private final List<Object> labels = new ArrayList<>();
    private final List<Integer> selects = new ArrayList<>();
    private SelectType selectType = SelectType.NONE;
    // Indicator mode shows the selection only: taps do not change it.
    private boolean indicator;
    private int backgroundRes;
    private ColorStateList textColors = new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}},
            new int[]{Color.WHITE, Color.DKGRAY});
    private OnLabelClickListener clickListener;
    private OnLabelSelectChangeListener selectChangeListener;

    public LabelsView(Context context, AttributeSet attrs) {
        // The attributes go to ViewGroup only, whereas the library's LabelsView also reads its own
        // XML attributes, such as selectType and label colors, from them.
        super(context, attrs);
    }

    public void setLabels(List<String> labels) {
        setLabels(labels, (label, position, data) -> data.trim());
    }

    public <T> void setLabels(List<T> labels, LabelTextProvider<T> provider) {
        removeAllViews();
        this.labels.clear();
        selects.clear();
        if (labels == null) {
            return;
        }
        for (int i = 0; i < labels.size(); i++) {
            TextView label = new TextView(getContext());
            label.setTag(i);
            label.setPadding(dp(12), dp(6), dp(12), dp(6));
            label.setTextColor(textColors);
            styleBackground(label);
            label.setText(provider.getLabelText(label, i, labels.get(i)));
            label.setOnClickListener(this);
            this.labels.add(labels.get(i));
            addView(label);
        }
    }

    @SuppressWarnings("unchecked")
    public <T> List<T> getLabels() {
        return (List<T>) labels;
    }

    public void setSelectType(SelectType type) {
        selectType = type == null ? SelectType.NONE : type;
        if (selectType == SelectType.NONE) {
            clearAllSelect();
        } else if (selectType == SelectType.SINGLE && selects.size() > 1) {
            for (Integer p : new ArrayList<>(selects.subList(1, selects.size()))) {
                setSelected(p, false);
            }
        }
    }

    public void setIndicator(boolean indicator) {
        this.indicator = indicator;
    }

    /** Selects exactly these positions (only the first under SINGLE, none under NONE). */
    public void setSelects(List<Integer> positions) {
        List<Integer> wanted = new ArrayList<>();
        if (positions != null && selectType != SelectType.NONE) {
            for (Integer p : positions) {
                if (p != null && p >= 0 && p < labels.size() && !wanted.contains(p)) {
                    wanted.add(p);
                    if (selectType == SelectType.SINGLE) {
                        break;
                    }
                }
            }
        }
        for (Integer p : new ArrayList<>(selects)) {
            if (!wanted.contains(p)) {
                setSelected(p, false);
            }
        }
        for (Integer p : wanted) {
            setSelected(p, true);
        }
    }

    /** Selected positions in label order. */
    public List<Integer> getSelectLabels() {
        List<Integer> result = new ArrayList<>(selects);
        Collections.sort(result);
        return result;
    }

    @SuppressWarnings("unchecked")
    public <T> List<T> getSelectLabelDatas() {
        List<T> result = new ArrayList<>();
        for (Integer p : getSelectLabels()) {
            result.add((T) labels.get(p));
        }
        return result;
    }

    public void clearAllSelect() {
        for (Integer p : new ArrayList<>(selects)) {
            setSelected(p, false);
        }
    }

    public void setLabelBackgroundResource(int resId) {
        backgroundRes = resId;
        for (int i = 0; i < getChildCount(); i++) {
            styleBackground(getChildAt(i));
        }
    }

    /** Takes a color, or the id of a color selector resource. */
    public void setLabelTextColor(int color) {
        ColorStateList list = null;
        try {
            list = ContextCompat.getColorStateList(getContext(), color);
        } catch (Resources.NotFoundException e) {
            // a plain color, not a resource id
        }
        textColors = list != null ? list : ColorStateList.valueOf(color);
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(textColors);
        }
    }

    public void setOnLabelClickListener(OnLabelClickListener listener) {
        clickListener = listener;
    }

    public void setOnLabelSelectChangeListener(OnLabelSelectChangeListener listener) {
        selectChangeListener = listener;
    }

    @Override
    public void onClick(View v) {
        int position = (Integer) v.getTag();
        if (!indicator && selectType != SelectType.NONE) {
            boolean select = !selects.contains(position);
            if (select && selectType == SelectType.SINGLE) {
                clearAllSelect();
            }
            setSelected(position, select);
        }
        if (clickListener != null) {
            clickListener.onLabelClick((TextView) v, labels.get(position), position);
        }
    }

    private void setSelected(int position, boolean select) {
        if (selects.contains(position) == select) {
            return;
        }
        if (select) {
            selects.add(position);
        } else {
            selects.remove(Integer.valueOf(position));
        }
        TextView label = (TextView) getChildAt(position);
        label.setSelected(select);
        if (selectChangeListener != null) {
            selectChangeListener.onLabelSelectChange(label, labels.get(position), select, position);
        }
    }

    private void styleBackground(View label) {
        if (backgroundRes != 0) {
            label.setBackgroundResource(backgroundRes);
            return;
        }
        StateListDrawable bg = new StateListDrawable();
        bg.addState(new int[]{android.R.attr.state_selected}, rounded(Color.parseColor("#2F80ED"), 0));
        bg.addState(new int[]{}, rounded(Color.WHITE, Color.LTGRAY));
        label.setBackground(bg);
    }

    private GradientDrawable rounded(int fill, int stroke) {
        GradientDrawable d = new GradientDrawable();
        d.setColor(fill);
        d.setCornerRadius(dp(4));
        if (stroke != 0) {
            d.setStroke(dp(1), stroke);
        }
        return d;
    }

    private int dp(int v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : MeasureSpec.getSize(widthMeasureSpec);
        int inner = maxWidth - getPaddingLeft() - getPaddingRight();
        // The gap between labels and between rows is fixed at 8dp here, while the library's
        // LabelsView lets word and line margins be set.
        int gap = dp(8);
        int x = 0, rowHeight = 0, height = 0, widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            child.measure(MeasureSpec.makeMeasureSpec(Math.max(inner, 0), MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int w = child.getMeasuredWidth();
            if (x > 0 && x + w > inner) {
                height += rowHeight + gap;
                x = 0;
                rowHeight = 0;
            }
            x += w + gap;
            widest = Math.max(widest, x - gap);
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        height += rowHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(widest + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int right = r - l - getPaddingRight();
        int gap = dp(8);
        int x = getPaddingLeft(), y = getPaddingTop(), rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            if (x > getPaddingLeft() && x + w > right) {
                x = getPaddingLeft();
                y += rowHeight + gap;
                rowHeight = 0;
            }
            child.layout(x, y, x + w, y + child.getMeasuredHeight());
            x += w + gap;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
    }
}
