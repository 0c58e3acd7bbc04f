/*
 * Hosts two pages in a tabbed ViewPager inside one popup window: an airdrop call form first and
 * the red-packet form second. The constructor builds both pages, applies the same limit flag to
 * each, and wires their callbacks to one OnPopupClickListener. That listener is read at click
 * time, so it may be set after construction. Callers pass data through the setter methods and open
 * the popup with show; dismissing it resets the red-packet form.
 */
package com.mirovia.chat.message.mvp.ui.popup.SuperPopup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.mirovia.chat.commonsdk.widget.OnSingleClickListener;
import com.mirovia.chat.commonsdk.widget.tab.SDKSlidingTabLayout;
import com.mirovia.chat.message.R;
import com.mirovia.chat.message.mvp.model.entity.airdrop.AirdropCallBean;
import com.mirovia.chat.message.mvp.ui.popup.CallAirdropRulePopup;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * Airdrop Call and Red Packet Create
 */
public class SuperPopup extends BasePopupWindow {
    private SDKSlidingTabLayout tabLayout;
    private TextView tvRule;
    private ViewPager viewPager;

    private AirdropCallView airdropCallView;
    private RedPacketCreateView redPacketCreateView;
    private OnPopupClickListener listener;

    public SuperPopup(Context context) {
        // Defaults to showing the condition and gender rows on both pages.
        this(context, true);
    }

    public SuperPopup(Context context, boolean isLimit) {
        super(context);
        initView(context, isLimit);
        initListener();

        setAdjustInputMethod(false);
    }

    private void initView(Context context, boolean isLimit) {
        tabLayout = findViewById(R.id.tabLayout);
        tvRule = findViewById(R.id.tv_rule);
        viewPager = findViewById(R.id.viewPager);

        // The order here fixes the tab indexes: 0 is the airdrop call view and 1 is the red-packet
        // view, matching the order of the tabs array below.
        List<View> views = new ArrayList<>();
        airdropCallView = new AirdropCallView(context);
        airdropCallView.setLimit(isLimit);
        views.add(airdropCallView);
        redPacketCreateView = new RedPacketCreateView(context);
        redPacketCreateView.setLimit(isLimit);
        views.add(redPacketCreateView);
        MyPagerAdapter myPagerAdapter = new MyPagerAdapter(views);
        viewPager.setAdapter(myPagerAdapter);
        String[] tabs = {context.getResources().getString(R.string.airdrop_call), context.getResources().getString(R.string.red_packet_create)};
        tabLayout.setViewPager(viewPager, tabs);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Forwards the type to the red-packet view; any value other than -1 enables its live average
     * check.
     */
    public void setType(int type) {
        if (redPacketCreateView != null) {
            redPacketCreateView.setType(type);
        }
    }

    private void initListener() {
        tvRule.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                // The rule popup receives 0 or 1, depending on the visible tab.
                new CallAirdropRulePopup(getContext(), tabLayout.getCurrentTab()).showPopupWindow();
            }
        });

        // Both forwarders drop the event when no outer listener has been set.
        airdropCallView.setOnCallAirdropListener((condition, sex, time, gold, goldNum) -> {
            if (null != listener) {
                listener.onClickCallAirdrop(condition, sex, time, gold, goldNum);
            }
        });
        redPacketCreateView.setOnCreateRedPacketListener((restrict, sex, time, name, gold, goldNum, customName) -> {
            if (null != listener) {
                listener.onClickCreateRedPacket(restrict, sex, time, name, gold, goldNum, customName);
            }
        });
    }

    /**
     * 设置空投召唤数据
     */
    public void setAirdropCallData(AirdropCallBean data) {
        airdropCallView.setAirdropCallData(data);
    }

    /**
     * 设置红包最小金币数及群聊信息
     */
    public void setRedPacketData(boolean isChatRoom, int minGoldAmount, String groupName) {
        redPacketCreateView.setData(isChatRoom, minGoldAmount, groupName);
    }

    /**
     * 设置红包最小金币数及可选的领取条件
     */
    public void setRedPacketData(boolean isPublic, int minGoldAmount) {
        redPacketCreateView.setData(isPublic, minGoldAmount);
    }

    /**
     * Switches to the given page without animation before showing; page follows the 0/1 order set
     * in initView.
     */
    public void show(int page) {
        tabLayout.setCurrentTab(page, false);
        show();
    }

    public void show() {
        showPopupWindow();
    }

    @Override
    public void dismiss() {
        // Clears the red-packet selections and inputs first, so the next show starts from
        // defaults; the airdrop view is not reset here.
        redPacketCreateView.reset();
        super.dismiss();
    }

    @Override
    public View onCreateContentView() {
        // Supplies the popup's content layout, in which initView looks up the tab layout, the rule
        // text and the pager.
        return createPopupById(R.layout.popup_super);
    }

    public void setOnPopupClickListener(OnPopupClickListener onPopupClickListener) {
        this.listener = onPopupClickListener;
    }

    /**
     * Airdrop values arrive as ints, while red-packet values use the string keys and generated
     * name from RedPacketCreateView.
     */
    public interface OnPopupClickListener {

        void onClickCallAirdrop(int condition, int sex, int time, int gold, int goldNum);

        void onClickCreateRedPacket(String condition, String sex, int time, String name, int gold, int goldNum, String customName);
    }
}
