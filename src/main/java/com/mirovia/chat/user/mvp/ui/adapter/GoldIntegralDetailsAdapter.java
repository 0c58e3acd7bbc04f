/*
 * Binds ledger rows for either gold or points, chosen by the page type given to the constructor.
 * For each row, convert does three things. It builds the description text with an optional
 * tappable user id. It turns the entry's time into a day label and a clock time. It colors and
 * formats the amount and the balance. Whether a row shows the day header depends on comparing its
 * day with the previous row's day through dayOf, so both must build the same label format. Taps on
 * a user id go to the listener set through setOnClickEventListener.
 */
package com.mirovia.chat.user.mvp.ui.adapter;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mirovia.chat.commonsdk.utils.StringExtKt;
import com.mirovia.chat.user.R;
import com.mirovia.chat.user.di.module.entity.GoldIntegralDetailsItemBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Renders one row of the gold or points ledger. Rows are expected in time order, because the date
 * header is shown only when a row's day differs from the row just before it in the list.
 */
public class GoldIntegralDetailsAdapter extends BaseQuickAdapter<GoldIntegralDetailsItemBean, GoldIntegralDetailsAdapter.GoldDetailsHolder> {
    /**
     * Any value other than PAGE_TYPE_GOLD gets the points formatting in convert.
     */
    private int pageType = PAGE_TYPE_GOLD;
    public static final int PAGE_TYPE_GOLD = 1;
    public static final int PAGE_TYPE_INTEGRAL = 2;
    /**
     * Day label of the list row before the row being bound, in the "yyyy - MM - dd" form built
     * below. It is recomputed on each convert call from that previous row.
     */
    private String mPrevoiceDate = "";
    /**
     * May stay null; the user id span checks it before calling.
     */
    private OnClickEventListener mOnClickEventListener;

    public GoldIntegralDetailsAdapter(int type) {
        super(R.layout.item_gold_details);
        this.pageType = type;
    }

    public void setOnClickEventListener(OnClickEventListener onClickEventListener) {
        mOnClickEventListener = onClickEventListener;
    }

    @Override
    protected void convert(GoldDetailsHolder helper, GoldIntegralDetailsItemBean item) {
        // 内容格式：f1 + 昵称 + （用户ID） + f2
        String f1 = (item.getF1() == null ? "" : (item.getF1()));
        // Null parts become empty strings, so a missing field simply drops out of the sentence.
        String nickName = (item.getNickname() == null ? "" : item.getNickname());
        String userId = (item.getUser_id() == null ? "" : item.getUser_id());
        String f2 = item.getF2() == null ? "" : item.getF2();

        SpannableStringBuilder spanBuilder = new SpannableStringBuilder();
        spanBuilder.append(f1).append(nickName);
        // The id is added only when present. With a nickname it is wrapped in full-width brackets,
        // so nickname nick and id 123 give nick（123）; without a nickname the bare 123 is shown. In
        // both cases the whole id text, brackets included, gets the click span and the color span.
        if (!userId.isEmpty()) {
            SpannableString id = nickName.isEmpty() ? new SpannableString(userId) : new SpannableString("（" + userId + "）");
            String finalUserId = userId;
            id.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (mOnClickEventListener != null) {
                        mOnClickEventListener.onClickUserId(finalUserId);
                    }
                    // Reports the tap to the Sensors Analytics auto-track helper after the
                    // listener has run.
                    SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    // Keeps the default link drawing state but removes the underline; the color
                    // comes from the span added below.
                    ds.setUnderlineText(false);
                }
            }, 0, id.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#06AEFF"));
            id.setSpan(colorSpan, 0, id.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spanBuilder.append(id);
            // LinkMovementMethod lets the TextView pass taps to the ClickableSpan; it is set only
            // on rows that have an id.
            helper.mTvContent.setMovementMethod(LinkMovementMethod.getInstance());
        }
        spanBuilder.append(f2);
        helper.mTvContent.setText(spanBuilder);


        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // A null time makes parse throw NullPointerException and a malformed one
            // ParseException; both are caught below, and this row's date and time views are then
            // not updated.
            Date date = format.parse(item.getTime());
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);

            StringBuilder dateTime = new StringBuilder();
            dateTime.append(calendar.get(Calendar.YEAR));
            dateTime.append(" - ");
            // Calendar months start at 0, hence the + 1; %02d pads month index 0 to 01, so the
            // label has the form yyyy - MM - dd.
            dateTime.append(String.format("%02d", calendar.get(Calendar.MONTH) + 1));
            dateTime.append(" - ");
            dateTime.append(String.format("%02d", calendar.get(Calendar.DAY_OF_MONTH)));
            // Layout position includes header views, so subtracting them gives the index into
            // getData(). Index 0, or an index outside the data, gets an empty previous day that
            // never equals a built label, so the header is shown.
            int index = helper.getLayoutPosition() - getHeaderLayoutCount();
            mPrevoiceDate = index > 0 && index <= getData().size() ? dayOf(getData().get(index - 1)) : "";
            // Same day as the row above: hide the date header and show the separator line instead.
            // For example, if rows 3 and 4 share a day, row 4 shows only the separator.
            if (mPrevoiceDate.equals(dateTime.toString())) {
                helper.mTvDate.setVisibility(View.GONE);
                helper.mSplitLine.setVisibility(View.VISIBLE);
            } else {
                helper.mTvDate.setVisibility(View.VISIBLE);
                helper.mSplitLine.setVisibility(View.GONE);
                mPrevoiceDate = dateTime.toString();
                helper.mTvDate.setText(mPrevoiceDate);
            }

            StringBuilder time = new StringBuilder();
            time.append(String.format("%02d", calendar.get(Calendar.HOUR_OF_DAY)));//小时
            time.append(":");
            time.append(String.format("%02d", calendar.get(Calendar.MINUTE)));//分钟
            time.append(":");
            time.append(String.format("%02d", calendar.get(Calendar.SECOND)));//秒
            helper.mTvTime.setText(time);
        } catch (ParseException | NullPointerException e) {
            e.printStackTrace();
        }

        // Flow decides only the color here; the texts below show the raw string. A non-numeric
        // flow is logged and stays 0, so it gets the same color as a gain.
        double flow = 0;
        try {
            flow = Double.valueOf(item.getFlow());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // Zero and positive amounts take color_70d663 and negatives take color_ff5050; for example
        // "-20" uses the second and "15" the first.
        if (flow >= 0) {
            helper.mTvFlow.setTextColor(mContext.getResources().getColor(R.color.color_70d663));
        } else {
            helper.mTvFlow.setTextColor(mContext.getResources().getColor(R.color.color_ff5050));
        }
        // Gold pages append the gold word to the raw flow string; points pages pass flow and
        // remain through format resources.
        if (pageType == PAGE_TYPE_GOLD) {
            helper.mTvFlow.setText(item.getFlow() + mContext.getResources().getString(R.string.gold));
            helper.mTvRemain.setText(StringExtKt.getStringFormat(mContext, R.string.text_gold_balance, item.getRemain()));
        } else {
            helper.mTvFlow.setText(StringExtKt.getStringFormat(mContext, R.string.integral_balance_count, item.getFlow()));
            helper.mTvRemain.setText(StringExtKt.getStringFormat(mContext, R.string.text_integral_balance, item.getRemain()));
        }

    }

    /**
     * Rebuilds the same yyyy - MM - dd label that convert builds, so the two can be compared with
     * equals. A null or unparseable time returns an empty string, which makes the following row
     * show its header.
     */
    private String dayOf(GoldIntegralDetailsItemBean item) {
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(item.getTime()));
            return calendar.get(Calendar.YEAR) + " - " + String.format("%02d", calendar.get(Calendar.MONTH) + 1)
                    + " - " + String.format("%02d", calendar.get(Calendar.DAY_OF_MONTH));
        } catch (ParseException | NullPointerException e) {
            return "";
        }
    }

    /**
     * Looks up the row's views once per inflated item so that convert does not search for them on
     * each bind.
     */
    static class GoldDetailsHolder extends BaseViewHolder {

        private TextView mTvDate;
        private View mSplitLine;
        private TextView mTvTime;
        private TextView mTvFlow;
        private TextView mTvContent;
        private TextView mTvRemain;

        public GoldDetailsHolder(View view) {
            super(view);
            mTvDate = (TextView) view.findViewById(R.id.tv_date);
            mSplitLine = view.findViewById(R.id.split_line);
            mTvTime = (TextView) view.findViewById(R.id.tv_time);
            mTvFlow = (TextView) view.findViewById(R.id.tv_flow);
            mTvContent = (TextView) view.findViewById(R.id.tv_content);
            mTvRemain = (TextView) view.findViewById(R.id.tv_remain);
        }
    }

    /**
     * onClickUserId receives the id captured when the row was bound.
     */
    public interface OnClickEventListener {
        void onItemClick(GoldIntegralDetailsItemBean item);

        void onClickUserId(String userId);
    }
}
