/*
 * Queues gift events and shows them in two stacked LowItemLayout slots, inflated from
 * layout_low_gift. Each event is keyed as "giftId-senderId-acceptId". loadGift adds to a slot that
 * is already showing the same key (state 1); otherwise it queues the event in an insertion-ordered
 * map. showGift moves the front of the queue into the first idle slot (state 0). Because this
 * layout is registered as each slot's animation listener, every finished slot animation calls
 * showGift again to pull the next queued gift. The queue is emptied when the view leaves the
 * window.
 */
package com.tencent.qcloud.tim.uikit.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMsgGiftData;

import java.util.LinkedHashMap;

import timber.log.Timber;

public class LowGiftLayout extends LinearLayout implements GiftAnimListener {

    public final String TAG = LowGiftLayout.class.getSimpleName();

    private final LowItemLayout firstItemLayout;
    private final LowItemLayout lastItemLayout;

    /**
     * Insertion order decides which gift is shown next, because getGift always takes the first
     * key.
     */
    private final LinkedHashMap<String, CustomMsgGiftData> giftBeanTreeMap = new LinkedHashMap<>();

    public LowGiftLayout(Context context) {
        this(context, null);
    }

    public LowGiftLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LowGiftLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater.from(context).inflate(R.layout.layout_low_gift, this);
        setOrientation(VERTICAL);
        firstItemLayout = findViewById(R.id.firstItemLayout);
        firstItemLayout.setAnimListener(this);
        lastItemLayout = findViewById(R.id.lastItemLayout);
        lastItemLayout.setAnimListener(this);
    }

    public void loadGift(CustomMsgGiftData bean, boolean insertFirst) {
        StringBuilder builder = new StringBuilder();
        // Builds a key such as "g1-u2-u3" that identifies the same gift from the same sender to
        // the same recipient.
        builder.append(bean.getTheGiftId())
                .append("-")
                .append(bean.getSenderId())
                .append("-")
                .append(bean.getAcceptId());
        // 状态 1：正在展示
        if (firstItemLayout.getState() == 1
                && firstItemLayout.getMyTag().equals(builder.toString())) {
            firstItemLayout.addCount(bean);
        } else if (lastItemLayout.getState() == 1
                && lastItemLayout.getMyTag().equals(builder.toString())) {
            lastItemLayout.addCount(bean);
        } else {
            addGift(builder.toString(), bean, insertFirst);
        }
    }

    public void addGift(String key, CustomMsgGiftData giftBean, boolean insertFirst) {
        // Adds this send's quantity to the bean's own count before it is queued.
        giftBean.setTheGiftCount(giftBean.getTheGiftCount() + giftBean.getTheSendGiftSize());
        // Only an empty queue triggers an immediate showGift. Gifts queued behind others wait
        // until a slot's animation ends and calls giftAnimEnd.
        if (giftBeanTreeMap.size() == 0) {
            giftBeanTreeMap.put(key, giftBean);
            showGift();
            return;
        }
        // Merges a repeat of a gift that is already queued. For example, a queued total of 3 plus
        // a new send of 2 stores the new bean with a count of 5. Because the key already exists,
        // its place in the queue is kept.
        if (giftBeanTreeMap.keySet().contains(key)) {
            giftBean.setTheGiftCount(giftBeanTreeMap.get(key)
                    .getTheGiftCount() + giftBean.getTheSendGiftSize());
            Timber.d("SVGA -> count1 =" + giftBean.getTheGiftCount());
            giftBeanTreeMap.put(key, giftBean);
        } else {
            // Rebuilds the map so the new key comes first, followed by the old entries in their
            // previous order, which lets this gift jump the queue.
            if (insertFirst) {
                LinkedHashMap<String, CustomMsgGiftData> tempData = (LinkedHashMap<String, CustomMsgGiftData>) giftBeanTreeMap
                        .clone();
                giftBeanTreeMap.clear();
                giftBeanTreeMap.put(key, giftBean);
                for (String tempKey : tempData.keySet()) {
                    giftBeanTreeMap.put(tempKey, tempData.get(tempKey));
                }
            } else {
                giftBeanTreeMap.put(key, giftBean);
            }
        }
    }

    public void showGift() {
        if (giftBeanTreeMap.isEmpty()) {
            return;
        }

        // 状态 0：空闲
        if (firstItemLayout.getState() == 0) {
            firstItemLayout.setData(getGift());
            firstItemLayout.setVisibility(VISIBLE);
            firstItemLayout.setAnimListener(this);
        } else if (lastItemLayout.getState() == 0) {
            lastItemLayout.setData(getGift());
            lastItemLayout.setVisibility(VISIBLE);
            lastItemLayout.setAnimListener(this);
        }
    }

    /**
     * Removes and returns the oldest queued gift, or returns null when the queue is empty.
     */
    public CustomMsgGiftData getGift() {
        CustomMsgGiftData giftBean = null;
        String key;

        if (giftBeanTreeMap.size() != 0) {
            key = giftBeanTreeMap.keySet().iterator().next();
            giftBean = giftBeanTreeMap.get(key);
            giftBeanTreeMap.remove(key);
        }

        return giftBean;
    }

    @Override
    public void giftAnimEnd(int position) {
        showGift();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // 清空map
        giftBeanTreeMap.clear();
    }


}
