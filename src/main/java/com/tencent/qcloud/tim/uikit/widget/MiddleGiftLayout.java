/*
 * Queues incoming gift messages and plays them one at a time through a single MiddleItemLayout.
 * Gifts are keyed by gift id, sender id and acceptor id; a gift matching the card currently
 * playing (state 1) is added to that card's count, otherwise it goes into an insertion-ordered
 * queue where repeats of a queued key merge their counts. The item calls giftAnimEnd when it
 * finishes, which hands it the next queued gift if it is idle (state 0). The queue is emptied when
 * the view leaves the window.
 */
package com.tencent.qcloud.tim.uikit.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMsgGiftData;

import java.util.Iterator;
import java.util.LinkedHashMap;

import timber.log.Timber;

public class MiddleGiftLayout extends FrameLayout implements GiftAnimListener {
    public final String TAG = LowGiftLayout.class.getSimpleName();

    private final MiddleItemLayout firstItemLayout;
    /**
     * Pending gifts in play order; putting an existing key keeps its position, so a merged repeat
     * doesn't move to the back.
     */
    private final LinkedHashMap<String, CustomMsgGiftData> giftBeanTreeMap = new LinkedHashMap<>();

    public MiddleGiftLayout(Context context) {
        this(context, null);
    }

    public MiddleGiftLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MiddleGiftLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(context).inflate(R.layout.layout_middle_gift, this);
        firstItemLayout = findViewById(R.id.firstItemLayout);
        firstItemLayout.setAnimListener(this);
    }

    //加载礼物
    public void loadGift(CustomMsgGiftData giftBean, boolean insertFirst) {
        CustomMsgGiftData bean = giftBean;
        StringBuilder stringBuilder = new StringBuilder();
        // The tag has the form giftId-senderId-acceptId and is the key for both the playing-card
        // match and the queue.
        stringBuilder.append(bean.getTheGiftId()).append("-").append(bean.getSenderId()).append("-").append(bean.getAcceptId());

        // State=1 为动画进行中，检查是否有重复的;若相等，是同一个礼物则继续动画，不相等添加到屏幕
        if (firstItemLayout.getState() == 1 && firstItemLayout.getMyTag().equals(stringBuilder.toString())) {
            firstItemLayout.addCount(bean);
        } else {
            //添加礼物到数组，等待播放
            addGift(stringBuilder.toString(), bean, insertFirst);
        }
    }

    //添加礼物
    public void addGift(String giftTag, CustomMsgGiftData giftBean, boolean insertFirst) {
        //累加礼物个数
        giftBean.setTheGiftCount(giftBean.getTheGiftCount() + giftBean.getTheSendGiftSize());
        // With an empty queue the gift is shown at once if the item is idle; if the item is busy
        // it stays queued until giftAnimEnd.
        if (giftBeanTreeMap.size() == 0) {
            giftBeanTreeMap.put(giftTag, giftBean);
            showGift();
        } else {
            if (giftBeanTreeMap.keySet().contains(giftTag)) {
                //等待队列中已经有相同的礼物
                int count = giftBean.getTheSendGiftSize() + giftBeanTreeMap.get(giftTag).getTheGiftCount();
                giftBean.setTheGiftCount(count);
                Timber.d("SVGA -> count1 =" + giftBean.getTheGiftCount());
                giftBeanTreeMap.put(giftTag, giftBean);
            } else {
                if (insertFirst) {
                    // The queue is rebuilt from a copy so the new gift becomes the first entry and
                    // the others keep their order behind it.
                    LinkedHashMap<String, CustomMsgGiftData> giftBeanTreeMap = (LinkedHashMap<String, CustomMsgGiftData>) this.giftBeanTreeMap.clone();
                    this.giftBeanTreeMap.clear();
                    this.giftBeanTreeMap.put(giftTag, giftBean);
                    for (String key : giftBeanTreeMap.keySet()) {
                        this.giftBeanTreeMap.put(key, giftBeanTreeMap.get(key));
                    }
                } else {
                    giftBeanTreeMap.put(giftTag, giftBean);
                }
            }
        }
    }

    //展示礼物动画
    public void showGift() {
        if (giftBeanTreeMap.isEmpty()) {
            return;
        }

        // Only an idle item takes the next gift; while one is playing the queue waits for
        // giftAnimEnd.
        if (firstItemLayout.getState() == 0) {
            firstItemLayout.setData(getGift());
            firstItemLayout.setVisibility(VISIBLE);
            firstItemLayout.setAnimListener(this);
        }
    }

    //获取礼物
    public CustomMsgGiftData getGift() {
        // Pops the head of the LinkedHashMap, the oldest or front-inserted gift; returns null when
        // nothing is queued.
        if (giftBeanTreeMap.size() != 0) {
            Iterator<String> it = giftBeanTreeMap.keySet().iterator();
            if (it.hasNext()) {
                String key = it.next();
                CustomMsgGiftData value = giftBeanTreeMap.get(key);
                giftBeanTreeMap.remove(key);
                return value;
            }
        }

        return null;
    }

    @Override
    public void giftAnimEnd(int position) {
        showGift();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Pending gifts are dropped once the view is detached, so none carry over to a later
        // attach.
        giftBeanTreeMap.clear();
    }
}
