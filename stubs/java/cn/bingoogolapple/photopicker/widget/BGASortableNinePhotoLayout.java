// Stand-in for BGAPhotoPicker's BGASortableNinePhotoLayout (not served by any registry here): a grid of
// photo tiles for a list of paths or URLs, with delete badges and a plus tile reported to a Delegate.
package cn.bingoogolapple.photopicker.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class BGASortableNinePhotoLayout extends ViewGroup {
    private static final int COLUMNS = 3;

    public interface Delegate {
        void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models);

        void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models);

        void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models);

        /**
         * Nothing in this stub ever calls this, since tiles cannot be dragged; BGAPhotoPicker's
         * layout calls it after a drag swaps two photos.
         */
        void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models);
    }

    private ArrayList<String> data = new ArrayList<>();
    private Delegate delegate;
    private boolean editable = true;
    private boolean plusEnable = true;
    private int maxItemCount = 9;
    private int plusDrawableResId;

    public BGASortableNinePhotoLayout(Context context, AttributeSet attrs) {
        // The attributes go to ViewGroup only, whereas BGAPhotoPicker's layout also reads its own
        // bga_snpl_ XML attributes, such as the item limit and editable flag, from them.
        super(context, attrs);
        rebuild();
    }

    public void setData(ArrayList<String> photos) {
        data = photos == null ? new ArrayList<>() : photos;
        rebuild();
    }

    public ArrayList<String> getData() {
        return data;
    }

    public int getItemCount() {
        return data.size();
    }

    public void addLastItem(String photo) {
        data.add(photo);
        rebuild();
    }

    public void removeItem(int position) {
        data.remove(position);
        rebuild();
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
        rebuild();
    }

    public void setPlusEnable(boolean plusEnable) {
        this.plusEnable = plusEnable;
        rebuild();
    }

    public void setMaxItemCount(int maxItemCount) {
        this.maxItemCount = maxItemCount;
        rebuild();
    }

    public void setPlusDrawableResId(int resId) {
        plusDrawableResId = resId;
        rebuild();
    }

    /** Drag reordering is not offered by this stand-in, so tiles stay in list order either way. */
    public void setSortable(boolean sortable) {
    }

    private void rebuild() {
        removeAllViews();
        for (int i = 0; i < data.size(); i++) {
            final int position = i;
            FrameLayout tile = new FrameLayout(getContext());
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            tile.addView(image, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            Glide.with(image).load(data.get(i)).error(new ColorDrawable(Color.LTGRAY)).into(image);
            tile.setOnClickListener(v -> {
                if (delegate != null) {
                    delegate.onClickNinePhotoItem(this, v, position, data.get(position), data);
                }
            });
            if (editable) {
                TextView delete = new TextView(getContext());
                delete.setText("×");
                delete.setTextColor(Color.WHITE);
                delete.setGravity(Gravity.CENTER);
                delete.setBackgroundColor(0x99000000);
                delete.setOnClickListener(v -> {
                    if (delegate != null) {
                        delegate.onClickDeleteNinePhotoItem(this, v, position, data.get(position), data);
                    }
                });
                tile.addView(delete, new FrameLayout.LayoutParams(dp(22), dp(22), Gravity.TOP | Gravity.END));
            }
            addView(tile);
        }
        if (editable && plusEnable && data.size() < maxItemCount) {
            View plus;
            if (plusDrawableResId != 0) {
                ImageView image = new ImageView(getContext());
                image.setImageResource(plusDrawableResId);
                plus = image;
            } else {
                TextView text = new TextView(getContext());
                text.setText("+");
                text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32);
                text.setTextColor(Color.GRAY);
                text.setGravity(Gravity.CENTER);
                GradientDrawable border = new GradientDrawable();
                border.setStroke(dp(1), Color.LTGRAY);
                text.setBackground(border);
                plus = text;
            }
            plus.setOnClickListener(v -> {
                if (delegate != null) {
                    delegate.onClickAddNinePhotoItem(this, v, data.size(), data);
                }
            });
            addView(plus);
        }
    }

    private int dp(int v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    private int tileSize(int width) {
        return Math.max(0, (width - getPaddingLeft() - getPaddingRight() - dp(4) * (COLUMNS - 1)) / COLUMNS);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? dp(80) * COLUMNS + dp(4) * (COLUMNS - 1) + getPaddingLeft() + getPaddingRight()
                : MeasureSpec.getSize(widthMeasureSpec);
        int size = tileSize(width);
        int spec = MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(spec, spec);
        }
        int rows = (getChildCount() + COLUMNS - 1) / COLUMNS;
        int height = rows * size + Math.max(0, rows - 1) * dp(4) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int size = tileSize(r - l);
        for (int i = 0; i < getChildCount(); i++) {
            int x = getPaddingLeft() + (i % COLUMNS) * (size + dp(4));
            int y = getPaddingTop() + (i / COLUMNS) * (size + dp(4));
            getChildAt(i).layout(x, y, x + size, y + size);
        }
    }
}
