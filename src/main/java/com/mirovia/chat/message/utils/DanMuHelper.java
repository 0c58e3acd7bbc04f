/*
 * Keeps weak references to danmaku container views and posts "matched successfully" barrage
 * entries into them. Containers are registered through add in a fixed order: index 0 receives
 * audio matches and index 1 video matches, so at least two must be added before addDanMu. Each
 * entry is built by createDanMuView from the pair's nicknames with fixed styling. After release,
 * every live container is released and the list and context are dropped, so add and addDanMu do
 * nothing.
 */
package com.mirovia.chat.message.utils;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.anbetter.danmuku.model.DanMuModel;
import com.anbetter.danmuku.model.utils.DimensionUtil;
import com.anbetter.danmuku.view.IDanMuParent;
import com.mirovia.chat.message.R;
import com.mirovia.chat.message.mvp.model.entity.MatchUser;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class DanMuHelper {


    /**
     * Weak references keep the helper from holding views alive; the position in the list decides
     * the role.
     */
    private ArrayList<WeakReference<IDanMuParent>> mDanMuViewParents;

    private Context mContext;

    public DanMuHelper(Context context) {
        // The application context lets the helper outlive any Activity.
        mContext = context.getApplicationContext();

        mDanMuViewParents = new ArrayList<>();

    }

    /**
     * 释放所有弹幕载体并清空引用
     */
    public void release() {
        if (null != mDanMuViewParents) {
            for (WeakReference<IDanMuParent> viewWeakReference : mDanMuViewParents) {
                if (null != viewWeakReference) {
                    IDanMuParent viewParent = viewWeakReference.get();
                    if (null != viewParent) {
                        viewParent.release();
                    }
                }
            }

            mDanMuViewParents.clear();
            mDanMuViewParents = null;
        }

        mContext = null;
    }


    /**
     * 添加弹幕载体
     *
     * @param danMuViewParent 载体
     */
    public void add(final IDanMuParent danMuViewParent) {
        // Clears the container before registering it; a null argument still takes a list slot,
        // holding a null reference.
        if (null != danMuViewParent) {
            danMuViewParent.clear();
        }

        if (null != mDanMuViewParents) {
            mDanMuViewParents.add(new WeakReference<>(danMuViewParent));
        }
    }

    public void addDanMu(MatchUser entity, boolean isAudio) {
        if (null == mDanMuViewParents) {
            return;
        }
        WeakReference<IDanMuParent> reference = null;
        if (isAudio) {
            // Throws IndexOutOfBoundsException when no container is registered, or index 1 when
            // only one is.
            reference = mDanMuViewParents.get(0);
        } else {
            reference = mDanMuViewParents.get(1);
        }
        DanMuModel danMuModel = createDanMuView(entity);
        // Entries are silently dropped when the slot holds null or the view has already been
        // collected.
        if (null != reference && null != reference.get()) {
            reference.get().add(danMuModel);
        }

    }


    private DanMuModel createDanMuView(final MatchUser entity) {
        DanMuModel danMuModel = new DanMuModel();
        danMuModel.setDisplayType(1);
        danMuModel.setPriority(50);
        danMuModel.marginLeft = DimensionUtil.dpToPx(mContext, 30);
        danMuModel.textSize = DimensionUtil.spToPx(mContext, 14);
        danMuModel.textColor = ContextCompat.getColor(mContext, R.color.white);
        danMuModel.textMarginLeft = DimensionUtil.dpToPx(mContext, 5);
        // Text reads "A和B速配成功", meaning A and B matched successfully, using both nicknames.
        danMuModel.text = entity.getNameNick()+"和"+entity.getToNameNick()+"速配成功";
        danMuModel.textBackground = ContextCompat.getDrawable(mContext, R.drawable.shape_danmu_bg);
        danMuModel.textBackgroundMarginLeft = DimensionUtil.dpToPx(mContext, 15);
        danMuModel.textBackgroundPaddingTop = DimensionUtil.dpToPx(mContext, 3);
        danMuModel.textBackgroundPaddingBottom = DimensionUtil.dpToPx(mContext, 3);
        danMuModel.textBackgroundPaddingRight = DimensionUtil.dpToPx(mContext, 15);
        danMuModel.enableTouch(false);
        return danMuModel;

    }



}
