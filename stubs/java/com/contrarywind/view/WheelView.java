// Stand-in for contrarywind's WheelView library (com.contrarywind.view.WheelView), which the package
// registry does not serve. Written from the project's callers.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

/**
 * A scrolling column of items, one of them current (drawn in the centre colour). Tapping an item
 * makes it current and tells the {@link OnItemSelectedListener}; {@link #setCurrentItem(int)} only
 * moves the selection, as a program call.
 */
public class WheelView extends ScrollView {

    private static final int DEFAULT_VISIBLE_COUNT = 7;

    private final LinearLayout column;
    private WheelAdapter<?> adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private int currentItem;
    private boolean cyclic;
    private int itemsVisibleCount = DEFAULT_VISIBLE_COUNT;
    private int textColorCenter = Color.BLACK;
    private int textColorOut = Color.GRAY;
    private float textSizeSp = 18f;
    private String label;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setVerticalScrollBarEnabled(false);
    }

    public void setAdapter(WheelAdapter<?> adapter) {
        this.adapter = adapter;
        if (currentItem >= getItemsCount()) {
            currentItem = 0;
        }
        rebuild();
    }

    public WheelAdapter<?> getAdapter() {
        return adapter;
    }

    public int getItemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    /** Makes {@code currentItem} current without telling the listener. */
    public void setCurrentItem(int currentItem) {
        if (currentItem < 0 || currentItem >= getItemsCount()) {
            currentItem = 0;
        }
        this.currentItem = currentItem;
        refreshColors();
        post(this::scrollToCurrent);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    /** Whether the wheel wraps round at its ends (a column here: kept for the callers). */
    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public boolean isCyclic() {
        return cyclic;
    }

    /** How many rows are in view; sets the wheel's height when its layout leaves it open. */
    public void setItemsVisibleCount(int visibleCount) {
        // Stored as given; contrarywind's wheel makes an even count odd and adds two rows for the
        // partly drawn edges.
        this.itemsVisibleCount = visibleCount;
        requestLayout();
    }

    public void setTextColorCenter(int textColorCenter) {
        this.textColorCenter = textColorCenter;
        refreshColors();
    }

    public void setTextColorOut(int textColorOut) {
        this.textColorOut = textColorOut;
        refreshColors();
    }

    public void setTextSize(float size) {
        this.textSizeSp = size;
        rebuild();
    }

    /** A text shown after the current item, e.g. a unit. */
    public void setLabel(String label) {
        this.label = label;
        rebuild();
    }

    /** Picks {@code index} as the user would: makes it current and tells the listener. */
    public void selectItem(int index) {
        setCurrentItem(index);
        if (onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelected(currentItem);
        }
    }

    private void rebuild() {
        column.removeAllViews();
        int count = getItemsCount();
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        for (int i = 0; i < count; i++) {
            TextView row = new TextView(getContext());
            row.setGravity(Gravity.CENTER);
            row.setPadding(pad, pad, pad, pad);
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
            row.setText(String.valueOf(adapter.getItem(i)));
            final int index = i;
            // A tap selects at once and tells the listener within the same call, while
            // contrarywind's wheel reports only once a scroll or fling has settled on an item.
            row.setOnClickListener(v -> selectItem(index));
            column.addView(row, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        refreshColors();
    }

    private void refreshColors() {
        for (int i = 0; i < column.getChildCount(); i++) {
            TextView row = (TextView) column.getChildAt(i);
            boolean current = i == currentItem;
            row.setTextColor(current ? textColorCenter : textColorOut);
            String text = String.valueOf(adapter.getItem(i));
            row.setText(current && label != null && !label.isEmpty() ? text + label : text);
        }
    }

    private void scrollToCurrent() {
        if (currentItem < column.getChildCount()) {
            TextView row = (TextView) column.getChildAt(currentItem);
            scrollTo(0, Math.max(0, row.getTop() - (getHeight() - row.getHeight()) / 2));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY && column.getChildCount() > 0) {
            column.getChildAt(0).measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int wanted = column.getChildAt(0).getMeasuredHeight() * Math.min(itemsVisibleCount, column.getChildCount());
            int max = MeasureSpec.getSize(heightMeasureSpec);
            if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST && max > 0) {
                wanted = Math.min(wanted, max);
            }
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(wanted, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
