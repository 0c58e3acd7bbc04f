/*
 * Binds daily sign entries into a multi-type list. Each item's getItemType picks the current-day
 * or the other-day layout registered in init. convert then loads the icon, writes the status and
 * time, and colours the top frame, the status chip and the status text by matching the status
 * against three literals. The two branches are the same except for the frame background used for
 * the claimed status. A status that matches none of the literals leaves the colours and
 * backgrounds the recycled view already had.
 */
package com.mirovia.chat.message.mvp.ui.adapter

import android.graphics.Color
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mirovia.chat.commonsdk.utils.GlideUtil
import com.mirovia.chat.message.R
import com.mirovia.chat.message.mvp.model.entity.VipMealSignBean

class VipBonusAdapte(data: MutableList<VipMealSignBean.SignUrlList>?) :
    BaseMultiItemQuickAdapter<VipMealSignBean.SignUrlList, BaseViewHolder>(data) {
    /**
     * Every value getItemType can return needs a layout registered here.
     */
    init {
        addItemType(VipMealSignBean.SignUrlList.CURRENT_DAY, R.layout.item_vip_bonus_current_day)
        addItemType(VipMealSignBean.SignUrlList.OTHER_DAY, R.layout.item_vip_bonus_other_day)
    }

    /**
     * Branches on the holder's view type, which comes from the item's getItemType, rather than
     * re-reading time.
     */
    override fun convert(helper: BaseViewHolder, item: VipMealSignBean.SignUrlList?) {
        when (helper.itemViewType) {
            VipMealSignBean.SignUrlList.CURRENT_DAY -> {
                val iv = helper.getView<ImageView>(R.id.iv_ic)
                val tvStatus = helper.getView<TextView>(R.id.tv_status)
                val flTopBackground = helper.getView<FrameLayout>(R.id.fl_top_background)
                GlideUtil.load(iv, item?.url)
                // toString on a null String? yields "null", so a missing status or time shows the
                // text "null".
                helper.setText(R.id.tv_status, item?.getStatus.toString())
                    .setText(R.id.tv_time, item?.time.toString())
                // The literals are compared exactly, and a null status matches none of them. For
                // example, a status of "已领取" on the current day gets the white-stroke frame and
                // the #FF9063 text.
                if (item?.getStatus?.toString() == "未登录") {
                    flTopBackground.setBackgroundResource(R.drawable.bg_vip_bounds_no_login)
                    helper.setBackgroundRes(R.id.tv_status, R.drawable.bg_vip_bounds_status_no_login)
                    tvStatus.setTextColor(Color.parseColor("#999999"))
                } else if (item?.getStatus?.toString() == "已领取") {
                    // Differs from the OTHER_DAY branch only here, where a white-stroke frame
                    // marks the claimed status on the current day.
                    flTopBackground.setBackgroundResource(R.drawable.bg_vip_bounds_acquire_white_stoke)
                    helper.setBackgroundRes(R.id.tv_status, R.drawable.bg_vip_bounds_status_acquire)
                    tvStatus.setTextColor(Color.parseColor("#FF9063"))
                } else if (item?.getStatus.toString() == "待领取") {
                    flTopBackground.setBackgroundResource(R.drawable.bg_vip_bounds_wait)
                    helper.setBackgroundRes(R.id.tv_status, R.drawable.bg_vip_bounds_status_wait)
                    tvStatus.setTextColor(Color.parseColor("#555555"))
                }
            }
            // Same views and status rules as CURRENT_DAY, but a claimed day uses the plain acquire
            // frame.
            VipMealSignBean.SignUrlList.OTHER_DAY -> {
                val iv = helper.getView<ImageView>(R.id.iv_ic)
                val tvStatus = helper.getView<TextView>(R.id.tv_status)
                val flTopBackground = helper.getView<FrameLayout>(R.id.fl_top_background)
                GlideUtil.load(iv, item?.url)
                helper.setText(R.id.tv_status, item?.getStatus.toString())
                    .setText(R.id.tv_time, item?.time.toString())
                if (item?.getStatus?.toString() == "未登录") {
                    flTopBackground.setBackgroundResource(R.drawable.bg_vip_bounds_no_login)
                    helper.setBackgroundRes(R.id.tv_status, R.drawable.bg_vip_bounds_status_no_login)
                    tvStatus.setTextColor(Color.parseColor("#999999"))
                } else if (item?.getStatus?.toString() == "已领取") {
                    flTopBackground.setBackgroundResource(R.drawable.bg_vip_bounds_acquire)
                    helper.setBackgroundRes(R.id.tv_status, R.drawable.bg_vip_bounds_status_acquire)
                    tvStatus.setTextColor(Color.parseColor("#FF9063"))
                } else if (item?.getStatus.toString() == "待领取") {
                    flTopBackground.setBackgroundResource(R.drawable.bg_vip_bounds_wait)
                    helper.setBackgroundRes(R.id.tv_status, R.drawable.bg_vip_bounds_status_wait)
                    tvStatus.setTextColor(Color.parseColor("#555555"))
                }
            }
        }
    }

}
