/*
 * Renders an introduction card from a JSON string in the message's attached user info. It reads
 * the intro text, the intro time and a sex code, and styles the card's background, icon and text
 * colours by that code. The views are looked up in the constructor from rootView, so
 * initVariableViews has nothing to do.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.text.MessageFormat;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageFriendsShipHolder extends MessageEmptyHolder {
    private TextView tvTrendTime;
    private ConstraintLayout clTrend;
    private TextView tvTrend;
    private ImageView ivTips;

    public MessageFriendsShipHolder(View itemView) {
        super(itemView);
        tvTrendTime = rootView.findViewById(R.id.tv_time);
        clTrend = rootView.findViewById(R.id.cl_trend);
        tvTrend = rootView.findViewById(R.id.tv_trend);
        ivTips = rootView.findViewById(R.id.iv_tips);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.message_adapter_item_friends_ship;
    }

    @Override
    public void layoutViews(MessageInfo msg, int position) {
        super.layoutViews(msg, position);
        JSONObject jsonObject = null;
        // On a parse failure the stack trace is printed and jsonObject stays null, so none of the
        // views are updated for this bind.
        try {
            jsonObject = new JSONObject(msg.getAttachUserInfo());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (jsonObject != null) {
            // A missing key gives "" from optString and 0 from optInt, so a missing account_sex
            // falls into the else styling below.
            String time = jsonObject.optString("intro_time");
            String introduction = jsonObject.optString("intro");
            int accountSex = jsonObject.optInt("account_sex");
            if (!TextUtils.isEmpty(time)) {
                tvTrendTime.setVisibility(View.VISIBLE);
            } else {
                tvTrendTime.setVisibility(View.GONE);
            }
            tvTrend.setText(introduction);
            // MessageFormat fills the intro_time string resource with the time even when the time
            // is empty, though in that case the view is hidden above.
            tvTrendTime.setText(MessageFormat.format(tvTrend.getContext().getString(R.string.intro_time), time));
            // 1 = male
            if (accountSex == 1) {
                clTrend.setBackgroundResource(R.drawable.shape_trend_boy_bg);
                ivTips.setImageResource(R.drawable.icon_trend_blue_praise);
                tvTrend.setTextColor(Color.parseColor("#6FA8ED"));
                tvTrendTime.setTextColor(Color.parseColor("#6FA8ED"));
            } else {
                clTrend.setBackgroundResource(R.drawable.shape_trend_girl_bg);
                ivTips.setImageResource(R.drawable.icon_trend_red_praise);
                tvTrend.setTextColor(Color.parseColor("#FF89CD"));
                tvTrendTime.setTextColor(Color.parseColor("#FF89CD"));
            }
        }
    }

    /**
     * The body is empty because the constructor already found the views.
     */
    @Override
    public void initVariableViews() {

    }
}
