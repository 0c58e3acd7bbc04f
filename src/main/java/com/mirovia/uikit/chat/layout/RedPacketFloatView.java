/*
 * Keeps a floating badge of pending red packets: it holds a sorted list of packet data, shows the
 * count capped at "99+" and hides itself when the list becomes empty. Packets are added one at a
 * time or replaced as a batch, removed by id, and getCurrentRedPacket returns the head of the
 * sorted list.
 */
package com.mirovia.uikit.chat.layout;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mirovia.chat.commonsdk.widget.UnreadCountTextView;
import com.mirovia.live.R;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMsgRedPacketData;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * 直播间红包悬浮view
 */
public class RedPacketFloatView extends FrameLayout {

    private LinkedList<CustomMsgRedPacketData> mRedPacketList = new LinkedList<>();//红包列表

    private UnreadCountTextView tvCount;

    public RedPacketFloatView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public RedPacketFloatView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public RedPacketFloatView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        inflate(context, R.layout.live_chat_redpacket_float_layout, this);
        tvCount = findViewById(R.id.tvCount);
        // The view stays hidden until a packet is added.
        setVisibility(View.GONE);
    }

    public void addRedPacket(CustomMsgRedPacketData msgRedPacketData) {
        setVisibility(View.VISIBLE);

        mRedPacketList.add(msgRedPacketData);
        // Sorting uses the data's natural ordering, so the head returned by getCurrentRedPacket is
        // first by that ordering; the list is re-sorted on every add.
        Collections.sort(mRedPacketList);

        setRedPacketView();
    }

    /**
     * Replaces the whole list; an empty list makes the view visible, and setRedPacketView then
     * hides it again at once.
     */
    public void addRedPacketList(List<CustomMsgRedPacketData> list) {
        setVisibility(View.VISIBLE);

        mRedPacketList.clear();
        mRedPacketList.addAll(list);
        Collections.sort(mRedPacketList);

        setRedPacketView();
    }

    /**
     * Returns null when no packet is held.
     */
    public CustomMsgRedPacketData getCurrentRedPacket() {
        if (mRedPacketList.size() > 0) {
            return mRedPacketList.getFirst();
        }
        return null;
    }

    //移除红包
    public void removeRedPacket(String redPacketId) {
        // Only the first entry with a matching id is removed; an unknown id leaves the list as it
        // was, but the count is still refreshed.
        for (int i = 0; i < mRedPacketList.size(); i++) {
            if (TextUtils.equals(redPacketId, mRedPacketList.get(i).getRedId())) {
                mRedPacketList.remove(i);
                break;
            }
        }
        setRedPacketView();
    }

    private void setRedPacketView() {
        // This only hides the view; showing it again is left to the add methods. Counts above 99
        // display as "99+", e.g. 120 packets shows "99+".
        if (mRedPacketList.size() == 0) {
            setVisibility(View.GONE);
        }
        tvCount.setText(mRedPacketList.size() > 99 ? "99+" : String.valueOf(mRedPacketList.size()));
    }
}
