/*
 * Queues incoming gift messages and shows them as animated GiftLayout rows in a LinearLayout, with
 * at most a set number on screen. loadGift first looks for a live layout with the same sender,
 * receiver and gift id. A running one just takes the new combo count, and a finished one is
 * dropped and its gift re-queued; otherwise the gift is queued and showGiftLayout tries to fill a
 * free slot. When a layout reports dismiss, its exit animation ends, the row is removed and the
 * next queued gift is shown. setGiftLayout must run before anything can be shown; until then gifts
 * only queue.
 */
package com.mirovia.chat.tuikit.widget.giftview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.LayoutTransition;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.tencent.qcloud.tim.uikit.utils.ScreenUtil;

import java.util.Iterator;
import java.util.LinkedList;

import timber.log.Timber;

/**
 * GiftControl 对礼物的控制
 */
public class GiftControl implements GiftLayout.GiftAnimStatusListener {

    protected Context mContext;
    private LinearLayout mGiftLayoutParent;//礼物父布局，所有礼物布局都放到此父布局下，并统一管理
    private LinkedList<GiftEntity> mGiftQueue;//礼物数据队列，收到一条礼物消息，则存入将此队列
    private LinkedList<GiftLayout> mLiveGiftLayouts;//直播中展示的礼物队列
    /**
     * showGiftLayout stops adding rows once the parent's child count equals this value.
     */
    private int mGiftLayoutMaxNum;//直播中可展示的礼物队列最大数量

    public GiftControl(Context context) {
        mContext = context;
        mGiftQueue = new LinkedList<>();
        mLiveGiftLayouts = new LinkedList<>();
    }

    /**
     * 设置礼物父布局
     *
     * @param giftLayoutParent 礼物父布局
     * @param giftMaxNum       设置允许可展示礼物的GiftLayout最大数量
     */
    public void setGiftLayout(LinearLayout giftLayoutParent, int giftMaxNum) {
        // A parent that already has children is left as it is, and this call sets neither
        // mGiftLayoutParent nor the maximum.
        if (giftMaxNum <= 0)
            throw new IllegalArgumentException("GiftFrameLayout数量必须大于0");
        if (giftLayoutParent.getChildCount() > 0)
            return;
        mGiftLayoutParent = giftLayoutParent;
        mGiftLayoutMaxNum = giftMaxNum;
        LayoutTransition showAnim = new LayoutTransition();
        // The disappearing slot gets the default change-appearing animator, and
        // change-disappearing gets the default disappearing one.
        showAnim.setAnimator(LayoutTransition.APPEARING, showAnim.getAnimator(LayoutTransition.APPEARING));
        showAnim.setAnimator(LayoutTransition.CHANGE_APPEARING, showAnim.getAnimator(LayoutTransition.CHANGE_APPEARING));
        showAnim.setAnimator(LayoutTransition.DISAPPEARING, showAnim.getAnimator(LayoutTransition.CHANGE_APPEARING));
        showAnim.setAnimator(LayoutTransition.CHANGE_DISAPPEARING, showAnim.getAnimator(LayoutTransition.DISAPPEARING));
        mGiftLayoutParent.setLayoutTransition(showAnim);
    }

    /**
     * 加载礼物
     *
     * @param gift {@link GiftEntity}
     */
    public void loadGift(GiftEntity gift) {
        Timber.d("----------Gift loadGift 礼物布局数量：" + mLiveGiftLayouts.size());
        Iterator<GiftLayout> iterator = mLiveGiftLayouts.iterator();
        while (iterator.hasNext()) {
            GiftLayout giftLayout = iterator.next();
            Timber.d("----------Gift loadGift 是否已经存在：" + giftLayout.isExist(gift.getSenderId(),
                    gift.getReceiverId(), gift.getGiftId()));
            if (giftLayout.isExist(gift.getSenderId(), gift.getReceiverId(), gift.getGiftId())) {
                // A matching layout that is no longer showing has ended its combo. Its dismiss
                // callback is removed, it leaves the live list, and its hit combo is carried into
                // the re-queued gift. This branch does not call showGiftLayout, so the gift waits
                // for the next dismiss.
                if (!giftLayout.isShowing()) {//连击结束
                    giftLayout.removeDismissGiftCallback();
                    iterator.remove();
                    gift.setHitComboNum(giftLayout.getHitCombo());
                    Timber.d("----------Gift loadGift addGiftQueue");
                    addGiftQueue(gift);
                } else {//累加继续显示
                    // The row is still showing, so it takes the new combo count and nothing is
                    // queued.
                    giftLayout.setGiftComboCount(gift.getComboCount());
                    Timber.d("----------Gift loadGift setGiftComboCount");
                }
                return;
            }
        }
        addGiftQueue(gift);
        showGiftLayout();
    }

    /**
     * 展示礼物，礼物队列来新礼物则展示
     */
    private void showGiftLayout() {
        Timber.d("----------Gift showGiftLayout");
        if (mGiftLayoutParent == null)
            return;
        int count = mGiftLayoutParent.getChildCount();
        Timber.d("----------Gift showGiftLayout 礼物布局的个数：" + count);
        // With a maximum of 2 and two rows attached, a new gift stays queued until a dismiss frees
        // a slot.
        if (count == mGiftLayoutMaxNum) {
            return;
        }
        GiftEntity gift = getGift();//礼物数据队列
        if (gift == null)
            return;
        Timber.d("----------Gift showGiftLayout：" + count);
        GiftLayout giftLayout = new GiftLayout(mContext);
        giftLayout.setGiftAnimListener(this);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Each row gets a 20 dp left margin and a 10 dp top margin.
        params.leftMargin = ScreenUtil.getPxByDp(20);
        params.topMargin = ScreenUtil.getPxByDp(10);

        mGiftLayoutParent.addView(giftLayout);
        giftLayout.setLayoutParams(params);
        // The layout is started and tracked in mLiveGiftLayouts only when setGift accepts the
        // entity.
        if (giftLayout.setGift(gift)) {
            giftLayout.startAnim();
            mLiveGiftLayouts.add(giftLayout);
        }
    }

    /**
     * 添加礼物到队列
     */
    private void addGiftQueue(GiftEntity gift) {
        Timber.d("----------Gift addGiftQueue 添加到礼物队列 - ComboCount：" + gift.getComboCount());
        boolean isExist = false;
        // Queued entries are matched on sender, receiver and gift id, and TextUtils.equals treats
        // two null ids as equal. A match keeps the higher combo count: with 5 queued, a new 8
        // gives 8 and a new 3 leaves 5.
        for (GiftEntity giftEntity : mGiftQueue) {
            if (TextUtils.equals(gift.getSenderId(), giftEntity.getSenderId())
                    && TextUtils.equals(gift.getReceiverId(), giftEntity.getReceiverId())
                    && TextUtils.equals(gift.getGiftId(), giftEntity.getGiftId())) {
                isExist = true;
                Timber.d("----------Gift 队列中存在该连击礼物 - ComboCount：" + gift.getComboCount());
                if (gift.getComboCount() > giftEntity.getComboCount()) {
                    giftEntity.setComboCount(gift.getComboCount());
                }
                break;
            }
        }
        if (!isExist) {
            Timber.d("----------Gift 队列中没有该连击礼物 - ComboCount：" + gift.getComboCount());
            // A new entry's hit-combo number starts at its own combo count.
            gift.setHitComboNum(gift.getComboCount());
            mGiftQueue.addLast(gift);
        }
    }

    /**
     * 获取礼物
     *
     * @return {@link GiftEntity}
     */
    private synchronized GiftEntity getGift() {
        // Takes and removes the head of the queue, or returns null when the queue is empty.
        GiftEntity giftEntity = null;
        if (mGiftQueue.size() != 0) {
            giftEntity = mGiftQueue.getFirst();
            mGiftQueue.removeFirst();
            Timber.d("----------Gift getGift---队列移除首位 队列剩余数："
                    + mGiftQueue.size() + ",送出礼物---" + giftEntity.getGiftName()
                    + ",礼物数X" + giftEntity.getGiftNum());
        }
        return giftEntity;
    }

    /**
     * 礼物动画结束回调
     */
    @Override
    public void dismiss(final GiftLayout giftLayout) {
        // The row is removed only after the AnimatorSet from endAnimation ends. Then the next
        // queued gift is shown in the freed slot.
        if (giftLayout != null) {
            AnimatorSet animSet = giftLayout.endAnimation();
            if (animSet != null) {
                animSet.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        Timber.d("----------Gift 礼物动画dismiss");
                        // Hidden when nothing more is queued or no parent is set, just before it
                        // is removed from the parent.
                        giftLayout.setVisibility(isEmpty() ? View.GONE : View.VISIBLE);
                        mGiftLayoutParent.removeView(giftLayout);
                        removeLayout(giftLayout);
                        showGiftLayout();
                    }
                });
            }
        }
    }

    /**
     * 从集合中移除
     */
    private synchronized void removeLayout(GiftLayout giftLayout) {
        // Matches by sender, receiver and gift id rather than by identity, and removes only the
        // first live layout that matches.
        if (mLiveGiftLayouts != null) {
            for (Iterator<GiftLayout> iterator = mLiveGiftLayouts.iterator();
                 iterator.hasNext(); ) {
                GiftLayout layout = iterator.next();
                if (giftLayout.getGift() != null && layout.isExist(giftLayout.getGift().getSenderId(),
                        giftLayout.getGift().getReceiverId(), giftLayout.getGift().getGiftId())) {
                    giftLayout.removeDismissGiftCallback();
                    iterator.remove();
                    Timber.i("----------Gift 移除数据：" + layout.getHitCombo() + " 列表个数：" + mLiveGiftLayouts.size());
                    return;
                }
            }
        }
    }

    public synchronized boolean isEmpty() {
        // Also true when no parent is set, since nothing can be shown then.
        return mGiftQueue == null || mGiftQueue.size() == 0 || mGiftLayoutParent == null;
    }

    /**
     * 销毁，防止Handler内存泄露
     */
    public void onDestroy() {
        mContext = null;
        if (mGiftQueue != null) {
            mGiftQueue.clear();
        }
        if (mLiveGiftLayouts != null) {
            mLiveGiftLayouts.clear();
        }
        if (mGiftLayoutParent != null) {
            // Every child is cast to GiftLayout, so the parent must hold only rows added by
            // showGiftLayout.
            for (int index = 0; index < mGiftLayoutParent.getChildCount(); ++index) {
                GiftLayout giftLayout = (GiftLayout) mGiftLayoutParent.getChildAt(index);
                if (giftLayout != null) {
                    giftLayout.clearHandler();
                }
            }
            mGiftLayoutParent.removeAllViews();
        }
    }
}
