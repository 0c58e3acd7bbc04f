/*
 * Floating menu of text items, sized to its widest item and placed next to a touch point on
 * screen. setSelectPopBeans rebuilds the rows and measures each one, summing the heights and
 * keeping the widest width. From these it fixes popWidth and popHeight, which showAtTouchLocal
 * needs, so it must be called before showing. A row tap passes that row's SelectPopBean to
 * onSelected and then dismisses the menu. Dismissal in turn calls onDismiss through the window's
 * dismiss listener.
 */
package com.mirovia.chat.commonres.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jess.arms.utils.DeviceUtils;
import com.mirovia.chat.commonres.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class TextFloatSelectPop extends PopupWindow {
    private final ClickListener clickListener = new ClickListener();
    private final Context context;
    private final OnSelectListener selectListener;
    private final LinearLayout linear;
    /**
     * Screen size minus 40 dp; the measured content is capped at these before the padding is
     * added.
     */
    private final int maxLimitWidth, maxLimitHeight;
    private SelectPopBean[] selectPopBeans;
    private int maxTextWidth, fullTextHeight, popWidth, popHeight;
    private boolean hasIcon;

    /**
     * Padding applied on each side of the content. showAtTouchLocal shifts the window by the same
     * amount so the content corner sits at the touch point.
     */
    private final int POP_PADDING_DP = 20;

    public TextFloatSelectPop(Context context, OnSelectListener selectListener) {
        this.context = context;
        this.selectListener = selectListener;
        final View root = LayoutInflater.from(context).inflate(R.layout.popup_text_float_select, null);
        linear = root.findViewById(R.id.linear);
        maxLimitWidth = DeviceUtils.getScreenWidth(context) - (int) DeviceUtils.dpToPixel(context, 40);
        maxLimitHeight = DeviceUtils.getScreenHeight(context) - (int) DeviceUtils.dpToPixel(context, 40);
        // Every dismissal, whether from a row tap or an outside touch, reaches
        // selectListener.onDismiss, and a row tap calls onSelected before it.
        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (selectListener != null)
                    selectListener.onDismiss();
            }
        });
        setContentView(root);

        setAnimationStyle(R.style.UpPopupAnimation);
        // A non-null background, with focusable and outside touchable set, lets an outside tap or
        // the back key close the window.
        setBackgroundDrawable(new ColorDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        setTouchable(true);
    }

    /**
     * Must run before showAtTouchLocal; until then popWidth and popHeight are 0. A null or empty
     * argument leaves no rows, and the size is then just the padding.
     */
    public void setSelectPopBeans(SelectPopBean... selectPopBeans) {
        this.selectPopBeans = selectPopBeans;
        fullTextHeight = 0;
        maxTextWidth = 0;
        hasIcon = false;

        linear.removeAllViews();
        if (selectPopBeans != null && selectPopBeans.length != 0) {
            // hasIcon has to be known for all items before any row is built, because
            // createItemView reads it to align the rows without an icon.
            for (SelectPopBean bean : selectPopBeans) {
                if (bean.iconRes != 0) {
                    hasIcon = true;
                }
            }
            for (SelectPopBean bean : selectPopBeans) {
                final View itemView = createItemView(bean);
                linear.addView(itemView);
            }
        }
        doLast();

        // For example, with rows measuring at most 300 px, a 1080 px screen and density 3:
        // min(300, 1080 - 120) + 120 = 420 px.
        popWidth = Math.min(maxTextWidth, maxLimitWidth) + (int) DeviceUtils.dpToPixel(context, POP_PADDING_DP * 2);
        setWidth(popWidth); // 自适应文字宽度
        // Heights add up, so many rows are capped at the screen height minus 40 dp before the
        // padding is added.
        popHeight = Math.min(fullTextHeight, maxLimitHeight) + (int) DeviceUtils.dpToPixel(context, POP_PADDING_DP * 2);
        setHeight(popHeight);
    }

    // Hides the divider of the last item
    private void doLast() {
        int count = linear.getChildCount();
        // Nothing to hide when there are no rows.
        if (count == 0) {
            return;
        }
        View lastView = linear.getChildAt(count - 1);
        final View line = lastView.findViewById(R.id.line);
        line.setVisibility(View.GONE);
    }

    /**
     * Builds one row and adds its measured size to the running maxTextWidth and fullTextHeight, so
     * the callers must reset those first.
     */
    private View createItemView(SelectPopBean itemBean) {
        final ViewGroup itemRoot = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.item_float_text_select, null);
        final TextView tvTitle = itemRoot.findViewById(R.id.tv_title);
        // When any item has an icon, a row without one gets 20 dp left padding and 16 dp top and
        // bottom padding in place of a drawable.
        if (hasIcon) {
            if (itemBean.iconRes != 0) {
                tvTitle.setCompoundDrawablesWithIntrinsicBounds(itemBean.iconRes, 0, 0, 0);
                tvTitle.setCompoundDrawablePadding((int) DeviceUtils.dpToPixel(context, 4));
            } else {
                tvTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                tvTitle.setPadding((int) DeviceUtils.dpToPixel(context, 20), (int) DeviceUtils.dpToPixel(context, 16), 0, (int) DeviceUtils.dpToPixel(context, 16));
            }
        }
        tvTitle.setText(itemBean.title);
        // A textColorRes of 0 keeps the layout's own text color.
        if (itemBean.textColorRes != 0)
            tvTitle.setTextColor(tvTitle.getResources().getColor(itemBean.textColorRes));

        // UNSPECIFIED mode lets the row report its natural size; the screen size passed in is only
        // a hint.
        final int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(DeviceUtils.getScreenWidth(context), View.MeasureSpec.UNSPECIFIED);
        final int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(DeviceUtils.getScreenHeight(context), View.MeasureSpec.UNSPECIFIED);
        itemRoot.measure(widthMeasureSpec, heightMeasureSpec);
        final int itemHeight = itemRoot.getMeasuredHeight();
        maxTextWidth = Math.max(itemRoot.getMeasuredWidth(), maxTextWidth); // 获取最大宽度
        fullTextHeight += itemHeight;

        // The bean is stored on the row so the shared ClickListener can recover which item was
        // tapped.
        itemRoot.setTag(R.id.click_tag_1, itemBean);
        itemRoot.setOnClickListener(clickListener);
        return itemRoot;
    }

    /**
     * 相对于 该View(touchView) 的localX, localY 位置显示
     */
    public void showAtTouchLocal(View touchView, int localX, int localY) {
        int x, y;
        boolean toRight, toBelow;
        int[] location = new int[2];
        touchView.getLocationOnScreen(location);
        localX += location[0];
        localY += location[1];


        if (localX + popWidth > DeviceUtils.getScreenWidth(context)) { // 向左
            toRight = false;
            x = localX - popWidth + (int) DeviceUtils.dpToPixel(context, POP_PADDING_DP);
        } else { // 向右
            toRight = true;
            x = localX - (int) DeviceUtils.dpToPixel(context, POP_PADDING_DP);
        }

        if (localY + popHeight > DeviceUtils.getScreenHeight(context)) {
            toBelow = false;
            y = localY - popHeight + (int) DeviceUtils.dpToPixel(context, POP_PADDING_DP);
        } else {
            toBelow = true;
            y = localY - (int) DeviceUtils.dpToPixel(context, POP_PADDING_DP);
        }

        // The background is one of four drawables, chosen by the horizontal and vertical direction
        // the menu opened in.
        if (toRight) {
            if (toBelow) {
                linear.setBackgroundResource(R.drawable.shape_rule_popup_bg_lt);
            } else {
                linear.setBackgroundResource(R.drawable.shape_rule_popup_bg_lb);
            }
        } else {
            if (toBelow) {
                linear.setBackgroundResource(R.drawable.shape_rule_popup_bg_rt);
            } else {
                linear.setBackgroundResource(R.drawable.shape_rule_popup_bg_rb);
            }
        }
        super.showAtLocation(touchView, Gravity.TOP | Gravity.START, x, y);
    }

    public interface OnSelectListener {
        void onSelected(SelectPopBean selectPopBean);

        void onDismiss();
    }

    public static class SelectPopBean {
        public String title;
        public int textColorRes;
        public int iconRes;
        public int id;

        public SelectPopBean(int id, String title, int textColorRes, int iconRes) {
            super();
            this.title = title;
            this.textColorRes = textColorRes;
            this.iconRes = iconRes;
            this.id = id;
        }
    }

    private final class ClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // A row without the tag still dismisses the menu but reports no selection.
            if (selectListener != null && v.getTag(R.id.click_tag_1) != null) {
                selectListener.onSelected((SelectPopBean) v.getTag(R.id.click_tag_1));
            }
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }
}
