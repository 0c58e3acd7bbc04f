/*
 * Popup for a group's treasury contributors: up to three avatars in ranked slots, plus the first
 * two nicknames inside a contribution sentence. The title image and wording depend on whether the
 * group is public. The fluent setters only store the flags and the callback, and only
 * setGroupTreasuryUserBeans redraws, so the visitor and public-group flags must be set before it.
 * The send-gift button dismisses and then notifies the callback, while the close button only
 * dismisses.
 */
package com.mirovia.chat.message.mvp.ui.popup;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jess.arms.utils.DeviceUtils;
import com.mirovia.chat.commonsdk.utils.GlideUtil;
import com.mirovia.chat.message.R;
import com.mirovia.chat.message.mvp.model.entity.GroupTreasuryUserBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class TreasureInfoPopup extends BasePopupWindow {

    private TextView tvTreasureContribution;
    private ImageView ivTitle;
    private ImageView ivTreasureFirst;
    private ImageView ivTreasureSecond;
    private ImageView ivTreasureThird;
    private TextView tvTreasureHint;
    private TextView tvSendGift;
    private TextView tvClose;

    private TreasureInfoCallBack callBack;

    List<GroupTreasuryUserBean> userBeans;

    private boolean isPublicGroup;
    private boolean isVisitor;

    public TreasureInfoPopup(Context context) {
        super(context);

        // These lookups rely on the layout from onCreateContentView being in place once super
        // returns.
        tvTreasureContribution = findViewById(R.id.tv_treasure_contribution);
        ivTitle = findViewById(R.id.iv_title);
        ivTreasureFirst = findViewById(R.id.iv_treasure_first);
        ivTreasureSecond = findViewById(R.id.iv_treasure_second);
        ivTreasureThird = findViewById(R.id.iv_treasure_third);
        tvTreasureHint = findViewById(R.id.tv_treasure_hint);
        tvSendGift = findViewById(R.id.tv_send_gift);
        tvClose = findViewById(R.id.tv_close);

        tvSendGift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before calling back, so the callback runs while the popup is already
                // closing.
                dismiss();
                if (callBack != null) {
                    callBack.onSendGift();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Affects only the next updateView; changing it after the list is set does not redraw.
     */
    public TreasureInfoPopup setVisitor(boolean visitor) {
        isVisitor = visitor;
        return this;
    }

    public TreasureInfoPopup setIsPublicGroup(boolean isPublicGroup) {
        this.isPublicGroup = isPublicGroup;
        return this;
    }

    public TreasureInfoPopup setCallBack(TreasureInfoCallBack callBack) {
        this.callBack = callBack;
        return this;
    }

    /**
     * The only method that redraws; null or an empty list produces the no-contributor message.
     */
    public void setGroupTreasuryUserBeans(List<GroupTreasuryUserBean> userBeans) {
        this.userBeans = userBeans;
        updateView(userBeans);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_treasure_info);
    }

    private void updateView(List<GroupTreasuryUserBean> userBeans) {
        // A null tvSendGift means the views were never bound, so nothing is drawn.
        if (tvSendGift == null) {
            return;
        }
        if (isPublicGroup) {
            ivTitle.setImageResource(R.drawable.ic_treasure_title);
            tvTreasureHint.setText(R.string.treasure_pop_public_hint);
        } else {
            ivTitle.setImageResource(R.drawable.ic_treasure_title_group);
            tvTreasureHint.setText(R.string.treasure_pop_hint);
        }
        // All three slots are cleared first, so a shorter list leaves no stale avatars; one user
        // after three, for example, leaves slots two and three empty.
        ivTreasureFirst.setImageResource(0);
        ivTreasureSecond.setImageResource(0);
        ivTreasureThird.setImageResource(0);
        if (userBeans == null || userBeans.size() == 0) {
            tvTreasureContribution.setText(R.string.treasure_pop_null);
        } else {
            StringBuilder sb = new StringBuilder();
            // Trace for [A, B, C]: i=0 loads A's avatar and appends A and the separator; i=1 loads
            // B and appends B; i=2 only loads C; the text receives "A、B". Entries past the third
            // are ignored.
            for (int i = 0; i < userBeans.size(); i++) {
                if (i == 0) {
                    // First place gets an 18dp corner radius, the other two 14dp.
                    GlideUtil.loadRoundImage(userBeans.get(i).getAvatar(), ivTreasureFirst, (int) DeviceUtils.dpToPixel(getContext(), 18));
                } else if (i == 1) {
                    GlideUtil.loadRoundImage(userBeans.get(i).getAvatar(), ivTreasureSecond, (int) DeviceUtils.dpToPixel(getContext(), 14));
                } else if (i == 2) {
                    GlideUtil.loadRoundImage(userBeans.get(i).getAvatar(), ivTreasureThird, (int) DeviceUtils.dpToPixel(getContext(), 14));
                }
                if (i < 2) {
                    sb.append(userBeans.get(i).getNick());
                    // separator only between the (at most two) listed nicks
                    if (i < Math.min(userBeans.size(), 2) - 1) {
                        sb.append("、");
                    }
                }
            }
            // Both format strings take the joined nicknames as their single argument.
            if (isPublicGroup) {
                tvTreasureContribution.setText(getContext().getString(R.string.treasure_pop_pubilc_text, sb.toString()));
            } else {
                tvTreasureContribution.setText(getContext().getString(R.string.treasure_pop_text, sb.toString()));
            }
        }

        // Visitors get their own label at 14sp and members the send-gift label at 18sp; the size
        // is set in both branches so none is left over from an earlier call.
        if (isVisitor) {
            tvSendGift.setText(R.string.treasure_pop_visitor);
            tvSendGift.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        } else {
            tvSendGift.setText(R.string.send_gift);
            tvSendGift.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        }
    }


    /**
     * Implemented by the host to react to the send-gift button.
     */
    public interface TreasureInfoCallBack {
        void onSendGift();
    }
}
