/*
 * Shows airdrop and red packet rules as two swipeable pages under a sliding tab strip. Both pages
 * inflate the same rule layout and differ only in the text placed in tv_rule. Titles are passed in
 * the same order as the pages, so tab 0 is the airdrop rule and tab 1 the red packet rule.
 */
package com.mirovia.chat.message.mvp.ui.popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.mirovia.chat.commonsdk.widget.tab.SDKSlidingTabLayout;
import com.mirovia.chat.message.R;
import com.mirovia.chat.message.mvp.ui.popup.SuperPopup.MyPagerAdapter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class CallAirdropRulePopup extends BasePopupWindow {
    /**
     * Index of the tab to open first: 0 for the airdrop rule, 1 for the red packet rule.
     */
    private int type;
    private ImageView ivClose;
    private SDKSlidingTabLayout tabLayout;
    private ViewPager viewPager;

    public CallAirdropRulePopup(Context context, int type) {
        super(context);
        this.type = type;
        initView();
    }

    private void initView() {
        ivClose = findViewById(R.id.iv_close);
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);
        ivClose.setOnClickListener(v -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        List<View> views = new ArrayList<>();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflated without a parent because the pager adapter adds the views itself.
        View viewAirDropRule = inflater.inflate(R.layout.layout_airdrop_redpacket_rule, null, false);
        TextView tvAirDropRule = viewAirDropRule.findViewById(R.id.tv_rule);
        tvAirDropRule.setText(R.string.airdrop_rule_detail);
        views.add(viewAirDropRule);
        View viewRedPacketRule = inflater.inflate(R.layout.layout_airdrop_redpacket_rule, null, false);
        TextView tvRedPacketRule = viewRedPacketRule.findViewById(R.id.tv_rule);
        tvRedPacketRule.setText(R.string.red_packet_rule_detail);
        views.add(viewRedPacketRule);

        // The adapter comes from SuperPopup and takes the prebuilt views in page order.
        viewPager.setAdapter(new MyPagerAdapter(views));
        String[] titles = new String[]{
                getContext().getResources().getString(R.string.airdrop_rule),
                getContext().getResources().getString(R.string.red_packet_rule)
        };
        tabLayout.setViewPager(viewPager, titles);
        // Applied after setViewPager, so the pager already has both pages when the tab index is
        // selected.
        tabLayout.setCurrentTab(type);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_red_packet_rule);
    }
}
