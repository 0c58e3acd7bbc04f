/*
 * Incoming video-match invite that shows the caller's avatar, name and call charge, and styles the
 * accept and next buttons by the logged-in user's video-card count. Showing it posts "stop" under
 * the "match_sign" tag and starts the ringtone. Every dismiss stops the ringtone, and the close
 * button posts "start" before dismissing. updateInfo must store a CallRoomInfo before accept does
 * anything, because onClick routes to the call room only when one is present.
 */
package com.mirovia.chat.message.mvp.ui.popup;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;
import com.jess.arms.utils.ArmsUtils;
import com.mirovia.chat.commonres.util.DensityUtils;
import com.mirovia.chat.commonsdk.core.ConfigConstants;
import com.mirovia.chat.commonsdk.model.LoginUserService;
import com.mirovia.chat.commonsdk.utils.GlideUtil;
import com.mirovia.chat.commonsdk.utils.OkHttpUtils;
import com.mirovia.chat.expose.router.RouterHelper;
import com.mirovia.chat.message.R;
import com.mirovia.chat.message.mvp.ui.widget.CornerTransform;
import com.mirovia.chat.message.utils.ZegoLiveTimerUtils;
import com.mirovia.chat.zegoliveroomlibs.base.entity.CallRoomInfo;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import org.simple.eventbus.EventBus;

import razerdp.basepopup.BasePopupWindow;

/**
 * 来电邀请
 */
public class VideoInviteDialog extends BasePopupWindow implements View.OnClickListener {

    private TextView tvPrice;
    private TextView tv_next;
    private ImageView ivAvatar;
    private TextView tvName;
    private TextView tvTime;
    private TextView tvBtn;
    private View line;
    View fl_accept;
    private ImageView iv_camera;
    /**
     * Set by updateInfo; accept is ignored while it is null.
     */
    CallRoomInfo mCallRoomInfo;
    private Context mContext;
    private TextView mTvTime;
    private Handler mHandler;

    public VideoInviteDialog(Context context) {
        super(context);

        tvPrice = findViewById(R.id.tvPrice);
        tv_next = findViewById(R.id.tv_next);
        ivAvatar = findViewById(R.id.ivAvatar);
        tvName = findViewById(R.id.tvName);
        fl_accept = findViewById(R.id.fl_accept);
        iv_camera = findViewById(R.id.iv_camera);
        fl_accept.setOnClickListener(this);
        tv_next.setOnClickListener(this);

        //视频匹配
        ivAvatar = findViewById(R.id.ivAvatarVideo);
        // From here ivAvatar and tvName refer to the video-match views, so the click listeners
        // below and updateInfo use these.
        tvName = findViewById(R.id.tvNameVideo);
        TextView tvVideoTips = findViewById(R.id.tv_video_tips);
        ivAvatar.setOnClickListener(this);
        tvName.setOnClickListener(this);

        // Taken from a bound view and reused by updateInfo for dimension conversion and by onClick
        // for routing.
        mContext = tvName.getContext();

        // A positive video-card count selects the free-video styling: price hidden, camera icon
        // shown and the first pair of backgrounds. Otherwise the price shows and the camera hides.
        // updateInfo repeats this choice, so the styling follows the count at update time.
        if (LoginUserService.getInstance().getLoginUerInfo().getVideoCard() > 0) {
            tvVideoTips.setText("免费视频");
            tvPrice.setVisibility(View.GONE);
            iv_camera.setVisibility(View.VISIBLE);
            fl_accept.setBackgroundResource(R.drawable.bg_match_invite);
            tv_next.setBackgroundResource(R.drawable.video_call_pop_icon_change);
        } else {
            tvVideoTips.setText("接受视频");
            tvPrice.setVisibility(View.VISIBLE);
            iv_camera.setVisibility(View.GONE);
            fl_accept.setBackgroundResource(R.drawable.bg_match_invite_2);
            tv_next.setBackgroundResource(R.drawable.video_call_pop_icon_change2);
        }

        findViewById(R.id.iv_video_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posting "start" on "match_sign" is the counterpart of the "stop" sent in
                // showPopupWindow.
                EventBus.getDefault().post("start", "match_sign");
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        findViewById(R.id.tv_next).setOnClickListener(view -> {
            //换一个
            String url = ConfigConstants.BASE_URL + "/spring/video/find/woman";
            OkHttpUtils.getInstance().postFormData(url, "", new OkHttpUtils.CallBackData() {
                @Override
                public void onFail(String err) {

                }

                @Override
                public void onResponse(String url, String result) {

                }
            });
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        // Taps outside do not close the invite.
        setOutSideDismiss(false);
        setOutSideTouchable(false);
    }

    @Override
    public void dismiss() {
        // Stops the ring on every path that calls dismiss, including accept and close.
        super.dismiss();
        ZegoLiveTimerUtils.getInstance().stopRing();
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.dialog_match_invite);
    }


    /**
     * Precondition: a non-null CallRoomInfo that has a caller, because the avatar and nickname are
     * read from it directly.
     */
    public void updateInfo(CallRoomInfo mCallRoomInfo) {
        this.mCallRoomInfo = mCallRoomInfo;
        CornerTransform transformation = new CornerTransform(mContext, ArmsUtils.dip2px(mContext, 12f));
        //只是绘制左上角和右上角圆角
        transformation.setNeedCorner(true, true, false, false);
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.ic_default_conner)
                .error(R.drawable.ic_default_conner)
                .transform(transformation);
        // The avatar goes into the video-match view with an 8dp corner radius.
        GlideUtil.loadRoundImage(mCallRoomInfo.getCallUser().getAvatar(), ivAvatar, DensityUtils.dip2px(mContext, 8));
        tvName.setText(mCallRoomInfo.getCallUser().getNickname());
        if (tvPrice != null && mCallRoomInfo != null) {
            // A charge of 30, for example, shows 30 in parentheses with the coin unit; a charge of
            // zero or less hides the view and clears the text.
            if (mCallRoomInfo.getCharge() > 0) {
                tvPrice.setVisibility(View.VISIBLE);
                tvPrice.setText("(" + (mCallRoomInfo.getCharge()) + "金币)");
            } else {
                tvPrice.setVisibility(View.GONE);
                tvPrice.setText("");
            }
        }
        TextView tvVideoTips = findViewById(R.id.tv_video_tips);
        // This branch overrides the visibility just set. With video cards the price is hidden
        // whatever the charge; otherwise it is made visible, which with a zero charge shows empty
        // text.
        if (LoginUserService.getInstance().getLoginUerInfo().getVideoCard() > 0) {
            tvVideoTips.setText("免费视频");
            tvPrice.setVisibility(View.GONE);
            fl_accept.setBackgroundResource(R.drawable.bg_match_invite);
            tv_next.setBackgroundResource(R.drawable.video_call_pop_icon_change);
            iv_camera.setVisibility(View.VISIBLE);
        } else {
            tvVideoTips.setText("接受视频");
            fl_accept.setBackgroundResource(R.drawable.bg_match_invite_2);
            tv_next.setBackgroundResource(R.drawable.video_call_pop_icon_change2);
            tvPrice.setVisibility(View.VISIBLE);
            iv_camera.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the accept area acts; avatar and name clicks are just tracked, and accept without a
        // stored CallRoomInfo does nothing.
        if (v.getId() == R.id.fl_accept) {
            if (mCallRoomInfo != null) {
                // Routes to the one-to-one call room, passing "waiting", "notice_float" and the
                // stored room info, then dismisses, which stops the ring.
                RouterHelper.jumpC2cCallRoomActivity(mContext, "waiting", "notice_float", mCallRoomInfo);
                dismiss();
            }
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void showPopupWindow() {
        super.showPopupWindow();
        //发送取消匹配指令
        EventBus.getDefault().post("stop", "match_sign");
        // The ring started here is stopped by the dismiss override.
        ZegoLiveTimerUtils.getInstance().playRing(getContext());
    }
}
