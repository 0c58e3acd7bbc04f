/*
 * Renders the logged-in user's profile page. The header is filled first from locally stored login
 * data and then from server results that the presenter hands back through operateSuccess, keyed by
 * an integer operation type. onLazyLoadData and onResume trigger the requests, and the switch in
 * operateSuccess routes each reply to a renderer such as showUserInfo, setSign, the banner setup
 * or the chat card setup. Views are bound once in bindView during initView, and initData attaches
 * listeners afterwards, so bindView must run first. EventBus is registered in initData, registered
 * again as sticky in onResume, and unregistered in onDestroyView together with the service-chat
 * unread listener. The fields mUserCache, mMeili, goldCheckInStr and needRefresh carry state
 * between these callbacks.
 */
package com.mirovia.chat.user.mvp.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jess.arms.base.BaseApplication;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.PermissionUtil;
import com.jess.arms.utils.Preconditions;
import com.mirovia.analyze.AnalyticsUtils;
import com.mirovia.chat.commonsdk.base.YiQiBaseFragment;
import com.mirovia.chat.commonsdk.core.ConfigConstants;
import com.mirovia.chat.commonsdk.model.ConfigService;
import com.mirovia.chat.commonsdk.model.DeviceService;
import com.mirovia.chat.commonsdk.model.LoginUserInfo;
import com.mirovia.chat.commonsdk.model.LoginUserService;
import com.mirovia.chat.commonsdk.model.ServiceConfigBean;
import com.mirovia.chat.commonsdk.model.ServiceConfigBean2;
import com.mirovia.chat.commonsdk.utils.DataTimeUtils;
import com.mirovia.chat.commonsdk.utils.GlideUtil;
import com.mirovia.chat.commonsdk.utils.MarqueeTextView;
import com.mirovia.chat.commonsdk.utils.QMUIDisplayHelper;
import com.mirovia.chat.commonsdk.utils.SystemCalendarUtils;
import com.mirovia.chat.commonsdk.widget.OnSingleClickListener;
import com.mirovia.chat.commonsdk.widget.OptionView;
import com.mirovia.chat.expose.model.Adornment;
import com.mirovia.chat.expose.model.AdvertBean;
import com.mirovia.chat.expose.model.SignList;
import com.mirovia.chat.expose.model.SignResult;
import com.mirovia.chat.expose.model.UserCache;
import com.mirovia.chat.expose.net.entity.MineNote;
import com.mirovia.chat.expose.router.RouteUtils;
import com.mirovia.chat.expose.router.RouterHelper;
import com.mirovia.chat.expose.service.CommonConfigService;
import com.mirovia.chat.expose.service.SPHelper;
import com.mirovia.chat.expose.utils.QiyuHelper;
import com.mirovia.chat.expose.utils.UserInfoUtils;
import com.mirovia.chat.expose.wdget.popup.SignSuccessPopup;
import com.mirovia.chat.user.R;
import com.mirovia.chat.user.di.component.DaggerMineComponent;
import com.mirovia.chat.user.di.module.entity.PunishmentBean;
import com.mirovia.chat.user.di.module.entity.UnreadAskBean;
import com.mirovia.chat.user.mvp.contract.MineContract;
import com.mirovia.chat.user.mvp.model.entity.ChangChat;
import com.mirovia.chat.user.mvp.presenter.MinePresenter;
import com.mirovia.chat.user.mvp.ui.adapter.ChatAdapter;
import com.mirovia.chat.user.mvp.ui.adapter.SignAdapter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import me.bakumon.library.view.BulletinView;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Implements MineContract.View so the injected presenter can push results into operateSuccess. It
 * also implements View.OnClickListener, which serves the four membership-card views that bindView
 * wires to this.
 */
public class MineFragment extends YiQiBaseFragment<MinePresenter> implements MineContract.View, View.OnClickListener {
    private TextView mTvUserName;
    private TextView mTvUserId;
    /**
     * Despite its name this is a LinearLayout. showUserInfo makes it visible only when the user
     * has a reward, and clicking it opens the same edit screen as mTvEditInfo.
     */
    private LinearLayout mTvRewardLabel;
    private TextView mTvEditInfo;
    private ImageView mIvAvatar;
    private TextView mTvGuards;
    private TextView mTvServiceMsg;
    private ImageView mIvAvatarFrame;
    private ConstraintLayout mClSeeMe;
    private LinearLayout mLLGuard;
    private LinearLayout mBtnTrend;
    private LinearLayout mBtnIncome;
    private TextView mTvMyHome;
    private LinearLayout mBtnRecharge;
    private ImageView mIvVipLabel;

    private LinearLayout llCard;
    private ConstraintLayout userLayout;
    private BulletinView viewFlipper;
    private ImageView mIvChangLiao;
    private ImageView mIvShadow;
    private ImageView mIvChat;
    private ImageView mIvBtn;
    private View mViewChatCard;
    private OptionView mOptionCashCoupon;
    private OptionView mOptionCheckInGold;
    private OptionView mOptionGoldAnswer;
    private OptionView mOptionNoble;
    private OptionView mOptionGetGold;
    private LinearLayout mLayoutInvite;
    private MarqueeTextView mMtvInvite;
    private LinearLayout layoutGoddessPrivilege;
    private ConstraintLayout layoutGoddessAnswer;
    private ImageView ivSecondAnswerRule;
    private SwitchCompat switchAnswer;
    private MarqueeTextView mtvGoddessPrivilege;

    private ConstraintLayout mClGirlPrivilege;  // 成就特权

    private OptionView mOptionVoiceParty;
    private OptionView mOptionVipCenter;
    private OptionView mOptionVipPrivilege;
    private OptionView mOptionGroupRanking;
    private OptionView mOptionAdornment;
    private OptionView mOptionMyVisitor;
    private OptionView mOptionAuth;
    private View mOptionService;
    private LinearLayout mLlPunishPublicity;  // 处罚公示
    private MarqueeTextView mMtvPunishPublicity;  // 处罚公示
    private TextView mTvNewVisitorCount;
    private ImageView mIvVisitorAvatar;
    private OptionView optionReportList;
    private OptionView mOptionSetting;
    private LinearLayout mLlFriends;
    private TextView mTvFriends;
    private LinearLayout mLlFollow;
    private TextView mTvFollow;
    private LinearLayout mLlFans;
    private TextView mTvFans;
    private ImageView mIvNobleMedal;
    private ImageView mIvMedalLabel;
    private TextView mTvUnReadNum;
    private ConstraintLayout constraintLayoutSign;
    private TextView mTvSignTitle;
    private TextView tvReSign;
    private Button mBtnSign;
    private RecyclerView mRecyclerSign;
    private TextView tvFirstRecharge;
    private Banner mBanner;
    private SignAdapter adapter;

    /**
     * Holds the last value given to setGoldCheckInStr. The value can arrive before the views
     * exist, so setLocalData applies it again once they are bound.
     */
    private String goldCheckInStr;
    /**
     * The most recent UserCache shown by showUserInfo. The visitor entries read its completion
     * progress and chat-VIP flag, and they do nothing while it is still null.
     */
    private UserCache mUserCache;
    /**
     * String form of the user's meili level, passed to the settings screen. It stays null until
     * the first UserCache arrives, so opening settings before that passes null.
     */
    private String mMeili;

    private ConstraintLayout clVideoCard,clChatCard;
    private TextView tv_video_title,tv_video_desc,tv_video_statu,tv_message_title,tv_message_desc,tv_message_status;

    /**
     * These codes are sent to the presenter and echoed back as the first argument of
     * operateSuccess. That method also matches the literal codes 104, 105 and 20, which have no
     * constant here.
     */
    private final int OPERATE_TYPE_PUNISHMENT = 1;
    private final int OPERATE_TYPE_SINGER_INFO = 2;
    private final int OPERATE_TYPE_ADVERLIST = 3;
    private final int OPERATE_TYPE_CHANGCHAT = 4;
    private final int OPERATE_TYPE_STAR = 5;
    /**
     * initListener passes the literal 6 to secondCall. It equals this constant, so the server
     * reply for the answer switch lands in that case of operateSuccess.
     */
    private final int OPERATE_TYPE_SECOND_CALL = 6;
    private final int OPERATE_TYPE_GET_GROUPID = 7;
    private final int OPERATE_TYPE_SERVICE_CONFIG = 8;
    /**
     * Set to true when a sign item that is not in status 0 sends the user to the re-sign web page,
     * so onResume reloads the sign card on return. Nothing shown resets it, so from then on every
     * resume reloads sign data.
     */
    private boolean needRefresh = false;

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Builds the Dagger component with this fragment as the MineContract.View and injects
        // mPresenter. Every later presenter call is null-guarded in case injection has not
        // happened.
        DaggerMineComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment host attaches the returned view itself.
        // bindView runs immediately so that every view field is set before initData wires
        // listeners.
        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        bindView(view);
        return view;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Registers for the @Subscriber methods below. onDestroyView undoes this, and useEventBus
        // returns false, so the base class is not asked to register as well.
        EventBus.getDefault().register(this);
        initListener();
    }

    /**
     * Fills the header from values cached in LoginUserService, so the page shows something before
     * any server reply. onLazyLoadData calls it only on the first visible pass, and showUserInfo
     * later overwrites the same views with server data.
     */
    private void setLocalData() {
        mTvUserName.setText(LoginUserService.getInstance().getNickname());
        // A VIP (getIsVip() == 1) gets the VIP colour and anyone else white. showUserInfo uses
        // black for non-VIPs, so a non-VIP name turns from white to black once server data
        // arrives.
        mTvUserName.setTextColor(getResources().getColor(LoginUserService.getInstance().getIsVip() == 1 ?
                R.color.color_VIP :
                R.color.color_FFFFFF));
        GlideUtil.loadRoundImage(LoginUserService.getInstance().getAvatar(), mIvAvatar, ArmsUtils.dip2px(getContext(), 50));
        // A noble adornment with a frame URL loads that frame. When the frame is missing or empty,
        // setImageResource(0) clears any frame left over from an earlier render.
        if (LoginUserService.getInstance().getLoginUerInfo().getNobleAdornment() != null) {
            LoginUserInfo.NobleAdornment nobleAdornment = LoginUserService.getInstance().getLoginUerInfo().getNobleAdornment();
            if (!TextUtils.isEmpty(nobleAdornment.getAvatarFrame())) {
                GlideUtil.load(mIvAvatarFrame, nobleAdornment.getAvatarFrame());
            } else {
                mIvAvatarFrame.setImageResource(0);
            }
            // A parseable name colour from the adornment replaces the VIP/white colour chosen
            // above, for example "#FF0000" gives red.
            if (!TextUtils.isEmpty(nobleAdornment.getNameColor()))
                try {
                    mTvUserName.setTextColor(Color.parseColor(nobleAdornment.getNameColor()));
                } catch (IllegalArgumentException e) {
                    // Keeps the colour set above when the value cannot be parsed.
                }
        } else {
            mIvAvatarFrame.setImageResource(0);
        }

        // The ID row is the localized label followed by the user id, built with setText then
        // append. An empty id leaves just the label.
        mTvUserId.setText(getStringById(R.string.text_id));
        mTvUserId.append(!TextUtils.isEmpty(LoginUserService.getInstance().getId()) ? LoginUserService.getInstance().getId() : "");

        LoginUserService.getInstance().getSex();

        // Re-applies any check-in text that was stored before the views were bound.
        setGoldCheckInStr(goldCheckInStr);
    }

    /**
     * Stores the text and, only when the view is bound, shows it in red on the check-in option.
     * When the view is not yet bound, setLocalData shows it later.
     */
    public void setGoldCheckInStr(String str) {
        this.goldCheckInStr = str;
        if (mOptionCheckInGold != null) {
            mOptionCheckInGold.getRightText().setText(str);
            mOptionCheckInGold.getRightText().setTextColor(getResources().getColor(R.color.color_FF0000));
        }
    }

    /**
     * Wires every static click target once per view creation. The lambda listeners call
     * SensorsDataAutoTrackHelper.trackViewOnClick themselves, while the OnSingleClickListener ones
     * do not.
     */
    private void initListener() {
        // The avatar, my-home text, avatar frame, name, ID and medal label all open the user's own
        // profile with the same arguments and source tag "mine", giving one large tap target.
        mIvAvatar.setOnClickListener(view -> {
            RouterHelper.jumpUserDetailsActivity(getContext(), LoginUserService.getInstance().getId(), LoginUserService.getInstance().getAvatar(), "", "mine");
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }) ;
        mTvMyHome.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                RouterHelper.jumpUserDetailsActivity(getContext(), LoginUserService.getInstance().getId(),LoginUserService.getInstance().getAvatar(), "", "mine");
            }
        });
        mIvAvatarFrame.setOnClickListener(view -> {
            RouterHelper.jumpUserDetailsActivity(getContext(), LoginUserService.getInstance().getId(), LoginUserService.getInstance().getAvatar(), "", "mine");
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        mTvUserName.setOnClickListener(view -> {
            RouterHelper.jumpUserDetailsActivity(getContext(), LoginUserService.getInstance().getId(), LoginUserService.getInstance().getAvatar(), "", "mine");
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        mTvUserId.setOnClickListener(view -> {
            RouterHelper.jumpUserDetailsActivity(getContext(), LoginUserService.getInstance().getId(), LoginUserService.getInstance().getAvatar(), "", "mine");
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        mIvMedalLabel.setOnClickListener(view -> {
            RouterHelper.jumpUserDetailsActivity(getContext(), LoginUserService.getInstance().getId(), LoginUserService.getInstance().getAvatar(), "", "mine");
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        mTvRewardLabel.setOnClickListener(view -> {
            // The reward label and the edit text open the same edit screen with request code 100
            // and the user's own id.
            RouterHelper.jumpEditUserInfo(getActivity(), 100, LoginUserService.getInstance().getId(), false);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        mTvEditInfo.setOnClickListener(view -> {
            RouterHelper.jumpEditUserInfo(getActivity(), 100, LoginUserService.getInstance().getId(), false);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        // Opens the goddess level web page titled with the localized privilege string. bindView
        // hides this layout for male users.
        layoutGoddessPrivilege.setOnClickListener(view -> {
            RouterHelper.jumpWebActivity(requireActivity(), ConfigConstants.Web.WEB_GODDESS_LEVEL, getStringById(R.string.girl_privilege));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        ivSecondAnswerRule.setOnClickListener(view->{
            RouterHelper.jumpWebActivity(requireActivity(), ConfigConstants.Web.WEB_GODDESS_QUICK_RULE, "");
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        // isPressed is true only for a change made by the user's touch. Calls to setChecked from
        // showUserInfo or from the OPERATE_TYPE_SECOND_CALL reply therefore update the switch
        // without sending a request back. The switch sends 1 when checked and 0 when unchecked.
        // Tracking runs on every change, including programmatic ones.
        switchAnswer.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (buttonView.isPressed() && mPresenter != null) {
                mPresenter.secondCall(6, buttonView.isChecked() ? 1 : 0);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
        });
        // Friends, follow and fans open the same screen and differ only in the second argument (2,
        // 3 or 4).
        mLlFriends.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                RouterHelper.jumpFriendsActivity(getContext(), 2, 1, "");
            }
        });
        mLlFollow.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                RouterHelper.jumpFriendsActivity(getContext(), 3, 1, "");
            }
        });
        mLlFans.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                RouterHelper.jumpFriendsActivity(getContext(), 4, 1, "");
            }
        });
        mOptionGroupRanking.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                RouterHelper.jumpGroupRankingActivity(getContext());
            }
        });
        mLLGuard.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                RouterHelper.jumpWebActivity(getContext(), ConfigConstants.Web.USER_GUARD, "");
            }
        });
        // Matches the "my visitor" option below: both need mUserCache, open the visitor screen,
        // and post an empty-string event tagged "event_look_me".
        mClSeeMe.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                if (mUserCache != null) {
                    RouterHelper.jumpMyVisitorActivity(getContext(), mUserCache.getComplete_progress(), mUserCache.getIsChatVip());
                    EventBus.getDefault().post("", "event_look_me");
                }
            }
        });
        mBtnTrend.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                RouterHelper.jumpMyTrendsActivity(getContext(), LoginUserService.getInstance().getId());
            }
        });
        mBtnIncome.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                RouterHelper.jumpWebActivity(getContext(), ConfigConstants.Web.WEB_INCOME, getStringById(R.string.income));
            }
        });
        mBtnRecharge.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                RouterHelper.jumpRechargeGoldActivity(getContext(), "mine");
            }
        });
        mOptionGetGold.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                RouterHelper.jumpWebActivity(getContext(), ConfigConstants.Web.WEB_TASK_PAGE, getStringById(R.string.mine_get_gold));
            }
        });
        mLayoutInvite.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                RouterHelper.jumpWebActivity(getContext(), ConfigConstants.Web.WEB_APP_INVITE, getStringById(R.string.mine_invite_get_gold));
            }
        });
        mOptionCashCoupon.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                RouterHelper.jumpWebActivity(getContext(), ConfigConstants.Web.WEB_CASH_COUPON, getStringById(R.string.mine_cash_coupon));
            }
        });
        mOptionCheckInGold.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                RouterHelper.jumpWebActivity(getContext(), ConfigConstants.Web.WEB_CARVE_UP_COIN, getStringById(R.string.mine_check_in_gold));
            }
        });
        mOptionGoldAnswer.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                RouterHelper.jumpWebActivity(getContext(), ConfigConstants.Web.WEB_GOLD_ANSWER, getStringById(R.string.mine_get_gold_answer));
            }
        });
        mOptionNoble.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                RouterHelper.jumpWebActivity(getContext(), ConfigConstants.Web.WEB_NOBLE_POWER, getStringById(R.string.mine_noble_power));
            }
        });
        mOptionVipCenter.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                RouterHelper.jumpVipCentreActivity(getContext(), false);
            }
        });
        mOptionVoiceParty.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                RouterHelper.jumpLiveSquareActivity(getContext());
            }
        });
        mOptionAdornment.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                RouterHelper.jumpWebActivity(getContext(), ConfigConstants.Web.WEB_USER_DRESS, getStringById(R.string.mine_adornment));
            }
        });
        // Clears the settings red dot in DeviceService and removes the sticky Boolean
        // "updateRedDotSetting" event. Without that removal, the sticky re-registration in
        // onResume would deliver it again and relight the dot. It also clears the new-report flag,
        // which onResume reads for both the report dot and the male branch of the settings dot.
        mOptionSetting.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                DeviceService.filterUpdateRedDotSetting(getContext());
                EventBus.getDefault().removeStickyEvent(Boolean.class, "updateRedDotSetting");
                RouterHelper.Setting.jumpSettingActivity(getContext(), mMeili);
                LoginUserService.getInstance().setShowNewReport(false);
            }
        });
        mOptionMyVisitor.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                if (mUserCache != null) {
                    RouterHelper.jumpMyVisitorActivity(getContext(), mUserCache.getComplete_progress(), mUserCache.getIsChatVip());
                    EventBus.getDefault().post("", "event_look_me");
                }
            }
        });
        mOptionAuth.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                RouterHelper.jumpMyAuthActivity(getContext());
            }
        });
        // Asks the presenter for a service-chat group id, passing the device brand in upper case.
        // Locale.ROOT keeps the result the same on every device locale. The reply arrives in the
        // OPERATE_TYPE_GET_GROUPID case of operateSuccess.
        mOptionService.setOnClickListener(view -> {
            if (mPresenter != null) {
                mPresenter.serviceConfig(OPERATE_TYPE_GET_GROUPID, Build.BRAND.toUpperCase(Locale.ROOT));
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        mLlPunishPublicity.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                RouterHelper.jumpWebActivity(getContext(), ConfigConstants.Web.WEB_PUNISHMENT, getStringById(R.string.mine_punish_publicity));
            }
        });
        // 点击进入成就特权界面
        mClGirlPrivilege.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                RouterHelper.jumpWebActivity(requireActivity(), ConfigConstants.Web.WEB_PRIVILEDGE, getString(R.string.achievement_privilege));
            }
        });
        // Opens the report list and clears its red dot immediately. Clearing the flag too stops
        // onResume from restoring the dot.
        optionReportList.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                RouterHelper.jumpWebActivity(requireActivity(), ConfigConstants.Web.WEB_REPORT_LIST, "");
                optionReportList.getRightText().setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                LoginUserService.getInstance().setShowNewReport(false);
            }
        });

        // Shows the service-chat unread badge. Counts from 1 to 98 appear as digits, 99 or more as
        // "99+", and 0 or below hide the badge. For example, 98 shows "98" and 99 shows "99+".
        // onDestroyView replaces this listener with null so it no longer touches views of a
        // destroyed layout.
        QiyuHelper.getsInstance().addUnReadListener((unReadCount, allowPushUnRead) -> {
            if (unReadCount > 0) {
                mTvServiceMsg.setVisibility(View.VISIBLE);
                if (unReadCount < 99) {
                    mTvServiceMsg.setText(String.valueOf(unReadCount));
                } else {
                    mTvServiceMsg.setText("99+");
                }
            } else {
                mTvServiceMsg.setVisibility(View.GONE);
            }
        }, true);
    }

    /**
     * Renders a server UserCache over the whole header. A null argument is ignored and leaves the
     * previous state, mUserCache included. The name colour is set in stages where the last wins:
     * VIP or black, then a parseable adornment colour, then the noble-level switch. For example, a
     * VIP whose adornment has noble level 3 ends up with #E04BB2.
     */
    private void showUserInfo(UserCache info) {
        if (info == null) return;
        mUserCache = info;

        // Picks one medal: the combined icon when both the video and chat cards are held,
        // otherwise the icon for whichever single card is held. With neither card the view is
        // hidden. bindView repeats the same checks so the medal is right before the first reply,
        // and the two copies must stay in step.
        if(LoginUserService.getInstance().getLoginUerInfo().isVideoVipCard() && LoginUserService.getInstance().getLoginUerInfo().getIsChatVipCard()){
            mIvNobleMedal.setVisibility(View.VISIBLE);
            GlideUtil.load(mIvNobleMedal, R.drawable.ic_label_member_svip);
        }
        else if(LoginUserService.getInstance().getLoginUerInfo().isVideoVipCard()){
            mIvNobleMedal.setVisibility(View.VISIBLE);
            GlideUtil.load(mIvNobleMedal, R.drawable.ic_label_video_vip);
        }
        else if(LoginUserService.getInstance().getLoginUerInfo().getIsChatVipCard()){
            mIvNobleMedal.setVisibility(View.VISIBLE);
            GlideUtil.load(mIvNobleMedal, R.drawable.ic_label_chat_vip);
        }else {
            mIvNobleMedal.setVisibility(View.GONE);
        }

        // The membership card texts come from LoginUserService, not from info. A card holder sees
        // the remaining count appended, for example "剩余:3张" for a count of 3. Anyone without the
        // card sees the promotional text and the button label "开通".
        if(!LoginUserService.getInstance().getLoginUerInfo().isVideoVipCard()){
            tv_video_desc.setText("每日免费视频");
            tv_video_statu.setText("开通");
        }else {
            tv_video_desc.setText("剩余:"+LoginUserService.getInstance().getLoginUerInfo().getVideoVipCardNums()+"张");
            tv_video_statu.setText("去使用");
        }

        if(!LoginUserService.getInstance().getLoginUerInfo().getIsChatVipCard()){
            tv_message_desc.setText("每日免费聊天");
            tv_message_status.setText("开通");
        }else {
            tv_message_desc.setText("剩余:"+LoginUserService.getInstance().getLoginUerInfo().getChatVipCardNums()+"张");
            tv_message_status.setText("去使用");
        }

        // Copies the tag and hobby completion from the server reply into LoginUserService before
        // the rest of the screen is drawn.
        LoginUserService.getInstance().setCompleteTagsAndHobbies(mUserCache.getCompleteTagsAndHobbies());

        mMeili = String.valueOf(info.getMeili_level());
        mTvUserName.setText(info.getNickname());
        mTvUserName.setTextColor(getResources().getColor(info.getIs_vip() == 1 ?
                R.color.color_VIP :
                R.color.color_000000));
        GlideUtil.loadRoundImage(info.getAvatar(), mIvAvatar, ArmsUtils.dip2px(getContext(), 50));
        // Prepending "" converts the numeric guard count to text.
        mTvGuards.setText("" + info.getGuards());
        // This badge shows digits up to and including 99, so 99 shows "99" and 100 shows "99+".
        // The service badge in initListener switches to "99+" already at 99.
        if (info.getUnreadNum() > 0) {
            mTvUnReadNum.setVisibility(View.VISIBLE);
            if (info.getUnreadNum() <= 99) {
                mTvUnReadNum.setText("" + info.getUnreadNum());
            } else {
                mTvUnReadNum.setText("99+");
            }
        } else {
            mTvUnReadNum.setVisibility(View.GONE);
        }
        // Loads the latest visitor's avatar, with a default circle as the placeholder.
        GlideUtil.loadRoundImage(info.getRead_user_avatar(), R.drawable.ic_default_circle, mIvVisitorAvatar, ArmsUtils.dip2px(getContext(), 50));
        if (info.getAdornment() != null) {
            Adornment adornment = info.getAdornment();
            if (!TextUtils.isEmpty(adornment.getAvatarFrameUrl())) {
                GlideUtil.load(mIvAvatarFrame, adornment.getAvatarFrameUrl());
            } else {
                mIvAvatarFrame.setImageResource(0);
            }
            if (!TextUtils.isEmpty(adornment.getNameColor()))
                try {
                    mTvUserName.setTextColor(Color.parseColor(adornment.getNameColor()));
                } catch (IllegalArgumentException e) {
                    // Keeps the colour set above when the value cannot be parsed.
                }
        } else {
            mIvAvatarFrame.setImageResource(0);
        }
        if (!TextUtils.isEmpty(info.getMedalIcon())) {
            mIvMedalLabel.setVisibility(View.VISIBLE);
            Glide.with(getContext()).load(info.getMedalIcon()).into(mIvMedalLabel);
        } else {
            mIvMedalLabel.setVisibility(View.GONE);
        }
        // A non-empty display ID is preferred over the raw id. Only a display ID gets the leading
        // label drawable. setBounds is required because setCompoundDrawablesRelative uses the
        // drawable's own bounds, and a drawable without bounds would not be drawn.
        mTvUserId.setText(MessageFormat.format("{0}{1}", getStringById(R.string.text_id), TextUtils.isEmpty(info.getDisplayID()) ? info.getId() : info.getDisplayID()));
        if (!TextUtils.isEmpty(info.getDisplayID())) {
            Drawable drawable = ContextCompat.getDrawable(requireContext(), R.drawable.ic_mine_display_label);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mTvUserId.setCompoundDrawablesRelative(drawable, null, null, null);
        } else {
            mTvUserId.setCompoundDrawablesRelative(null, null, null, null);
        }
        mTvFriends.setText(String.valueOf(info.getFriends()));
        mTvFollow.setText(String.valueOf(info.getFollows()));
        mTvFans.setText(String.valueOf(info.getFans()));

        mTvRewardLabel.setVisibility(info.isHasReward() ? View.VISIBLE : View.GONE);

        // An empty coupon value blanks the text so a count from an earlier render does not remain.
        if (!TextUtils.isEmpty(info.getCoupons())) {
            mOptionCashCoupon.getRightText().setText(info.getCoupons());
        } else {
            mOptionCashCoupon.getRightText().setText("");
        }

        // Noble levels 1 to 6 each force a fixed name colour over everything set earlier. Any
        // other level leaves the colour chosen above.
        if (info.getAdornment() != null) {
            switch (info.getAdornment().getNobleLevel()) {
                case 1:
                    mTvUserName.setTextColor(Color.parseColor("#2F8BDD"));
                    break;
                case 2:
                    mTvUserName.setTextColor(Color.parseColor("#8D67D6"));
                    break;
                case 3:
                    mTvUserName.setTextColor(Color.parseColor("#E04BB2"));
                    break;
                case 4:
                    mTvUserName.setTextColor(Color.parseColor("#E6861A"));
                    break;
                case 5:
                    mTvUserName.setTextColor(Color.parseColor("#B463D5"));
                    break;
                case 6:
                    mTvUserName.setTextColor(Color.parseColor("#E05D5D"));
                    break;
            }
        }
        // The high background and syncing of the answer switch apply only when getSex() returns 2
        // and the goddess level is above zero. Any other case gets the low background and leaves
        // the switch untouched. This setChecked call is programmatic, so the isPressed check in
        // the switch listener keeps it from sending a request.
        if (LoginUserService.getInstance().getSex() == 2
                && LoginUserService.getInstance().getLoginUerInfo().getGoddessLevel() > 0) {
            layoutGoddessPrivilege.setBackgroundResource(R.drawable.ic_mine_goddess_bg_high);
            switchAnswer.setChecked(info.isSecondCall() ? true : false);
        } else {
            layoutGoddessPrivilege.setBackgroundResource(R.drawable.ic_mine_goddess_bg_low);
        }
        // Saved last, so the stored copy matches what was just displayed.
        UserInfoUtils.saveUserInfo(info);
    }

    /**
     * Fills the red hint texts on the option rows from a MineNote. Only non-empty fields overwrite
     * a row, so an empty field leaves whatever the row showed before. A null note does nothing.
     */
    public void showMineNote(MineNote note) {
        if (note != null) {
            if (!TextUtils.isEmpty(note.getGoldExpert())) {
                mOptionGoldAnswer.getRightText().setText(note.getGoldExpert());
                mOptionGoldAnswer.getRightText().setTextColor(getResources().getColor(R.color.color_FF0000));
            }
            if (!TextUtils.isEmpty(note.getBroughtGold())) {
                mOptionGetGold.getRightText().setText(note.getBroughtGold());
                mOptionGetGold.getRightText().setTextColor(getResources().getColor(R.color.color_FF0000));
            }
            // The invite marquee gets the gold text and/or the point text. With one of them it
            // shows a single text, with both it scrolls a list of two, and with neither it is left
            // unchanged.
            ArrayList<String> list = new ArrayList<>();
            if (!TextUtils.isEmpty(note.getInviteGold())) {
                list.add(note.getInviteGold());
            }
            if (!TextUtils.isEmpty(note.getInvitePoint())) {
                list.add(note.getInvitePoint());
            }
            if (list.size() == 1) {
                mMtvInvite.setSingleText(list.get(0));
            } else if (list.size() > 1) {
                mMtvInvite.setContentList(list);
            }
            if (!TextUtils.isEmpty(note.getVip())) {
                mOptionVipCenter.getRightText().setText(note.getVip());
                mOptionVipCenter.getRightText().setTextColor(getResources().getColor(R.color.color_FF0000));
            }
            if (!TextUtils.isEmpty(note.getGroup())) {
                mOptionGroupRanking.getRightText().setText(note.getGroup());
                mOptionGroupRanking.getRightText().setTextColor(getResources().getColor(R.color.color_FF0000));
            }
            if (!TextUtils.isEmpty(note.getCar())) {
                mOptionAdornment.getRightText().setText(note.getCar());
                mOptionAdornment.getRightText().setTextColor(getResources().getColor(R.color.color_FF0000));
            }
            if (!TextUtils.isEmpty(note.getVisitors())) {
                mOptionMyVisitor.getRightText().setText(note.getVisitors());
                mOptionMyVisitor.getRightText().setTextColor(getResources().getColor(R.color.color_FF0000));
            }
            if (!TextUtils.isEmpty(note.getSetting())) {
                mOptionSetting.getRightText().setText(note.getSetting());
                mOptionSetting.getRightText().setTextColor(getResources().getColor(R.color.color_FF0000));
            }
        }
    }

    /**
     * Any post with this tag lights the settings dot, and the boolean payload is ignored. As a
     * sticky event it is also delivered when onResume re-registers.
     */
    @Subscriber(tag = "updateRedDotSetting")
    public void receiveUpdateRedDotSetting(boolean isRefresh) {
        mOptionSetting.getRightText().setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.shape_circle_red_8, 0);
    }

    /**
     * Lights the report-list dot for any new-report event. The string payload is not used.
     */
    @Subscriber(tag = "event_new_report")
    public void onNewReport(String report) {
        optionReportList.getRightText().setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.shape_circle_red_8, 0);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The sign card is reloaded on resume only after a trip to the re-sign page set
        // needRefresh. isAdded() keeps the request from being made when the fragment is not
        // attached.
        if (isAdded() && mPresenter != null && needRefresh) {
            mPresenter.signInfoV4(OPERATE_TYPE_SINGER_INFO);
        }
        if (mPresenter != null) {
            // Base user info is requested on every resume with an empty id argument. onSignEvent
            // makes the same call with the user's real id.
            mPresenter.userBaseInfo("", false);
        }
        // The report dot mirrors the persisted new-report flag, which the report and settings
        // click handlers clear.
        if (LoginUserService.getInstance().isShowNewReport()) {
            optionReportList.getRightText().setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.shape_circle_red_8, 0);
        } else {
            optionReportList.getRightText().setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
        }
        // The settings dot is shown while the "SP_SET_PRICE_RED_DOT" preference is false or
        // missing. Once it is true, the dot is shown only when a new report is pending and the
        // user is male.
        if (!SPHelper.getBooleanSF(getContext(), "SP_SET_PRICE_RED_DOT", false)) {
            mOptionSetting.getRightText().setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.shape_circle_red_8, 0);
        } else {
            if (LoginUserService.getInstance().isShowNewReport() && LoginUserService.getInstance().isMale()) {
                mOptionSetting.getRightText().setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.shape_circle_red_8, 0);
            } else {
                mOptionSetting.getRightText().setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
            }
        }
        // Sticky registration delivers pending sticky events, such as updateRedDotSetting, every
        // time the page resumes.
        EventBus.getDefault().registerSticky(this);
    }

    @Override
    public void showLoading() {
        super.showLoading();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    @Override
    public void showMessage(String message) {
        // Rejects a null message before passing it to the base implementation.
        Preconditions.checkNotNull(message);
        super.showMessage(message);
    }

    @Override
    public void launchActivity(Intent intent) {
        // Rejects a null intent and starts the activity through ArmsUtils instead of the fragment.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void showSuccess(boolean isSuccess) {
        super.showSuccess(isSuccess);
    }

    @Override
    public void finishRefresh() {

    }

    @Override
    public void killMyself() {

    }

    /**
     * Single entry point for presenter results. The type of obj depends on operateType, and each
     * cast assumes the presenter sends the matching type, so a different type would throw
     * ClassCastException. Unknown codes are ignored.
     */
    @Override
    public void operateSuccess(int operateType, Object obj) {
        switch (operateType) {
            case OPERATE_TYPE_PUNISHMENT:
                PunishmentBean punishmentBean = (PunishmentBean) obj;
                // The punishment marquee is filled only when the count is positive and the list
                // exists. Otherwise it keeps whatever it showed before.
                if (punishmentBean != null && punishmentBean.getCount() > 0) {
                    if (punishmentBean.getList() != null) {
                        setPunishmentView(punishmentBean.getList());
                    }
                }
                break;
            case 104:  // 用户信息
                if (obj instanceof UserCache) {
                    showUserInfo((UserCache) obj);
                }
                break;
            case OPERATE_TYPE_ADVERLIST:   // 个人中心顶部广告
                if (obj != null) {
                    List<AdvertBean> bannerList = (List<AdvertBean>) obj;
                    // An empty advert list hides the banner and returns from operateSuccess
                    // entirely.
                    if (obj == null || bannerList.size() == 0) {
                        mBanner.setVisibility(View.GONE);
                        return;
                    }
                    mBanner.setVisibility(View.VISIBLE);
                    // Titles and image URLs are collected in the same order as bannerList, so the
                    // position the banner reports on click indexes straight back into bannerList.
                    List<String> titles = new ArrayList<>();
                    List<String> imgUrl = new ArrayList<>();
                    for (AdvertBean bannerItem : bannerList) {
                        titles.add(bannerItem.getTitle());
                        imgUrl.add(bannerItem.getImg());
                    }
                    mBanner.setImages(imgUrl);
                    mBanner.setBannerTitles(titles);
                    mBanner.setOnBannerListener(position -> {
                        AdvertBean advertBean = bannerList.get(position);
                        String url;
                        // Type "1" opens the advert URL in the web route with its title, and type
                        // "2" treats the URL as a native jump target with source "banner". Any
                        // other type does nothing on click.
                        switch (advertBean.getType()) {
                            case "1":
                                url = advertBean.getUrl();
                                ARouter.getInstance().build("/app/web")
                                        .withString("title", advertBean.getTitle())
                                        .withString("url", url)
                                        .navigation(getActivity());
                                break;
                            case "2":
                                url = advertBean.getUrl();
                                RouteUtils.jumpToNativeActivity(getActivity(), url, "", "banner");
                                break;
                        }
                    });
                    mBanner.start();

                }
                break;

            case OPERATE_TYPE_CHANGCHAT:  // 聊天、语音通话按钮
                // The chat variant of the card, which onLazyLoadData requests for male users. Its
                // title image is sized 202 by 19 dp, while the star variant below uses 44 by 20 dp
                // in the same ImageView. Each render must therefore set the size again. A null
                // reply hides the card.
                ChangChat changChat = (ChangChat) obj;
                if (changChat != null) {
                    GlideUtil.loadRoundImage(changChat.getBgUrl(), mIvChangLiao, QMUIDisplayHelper.dpToPx(12));
                    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mIvChat.getLayoutParams();
                    layoutParams.width = QMUIDisplayHelper.dpToPx(202);
                    layoutParams.height = QMUIDisplayHelper.dpToPx(19);
                    mIvChat.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    mIvChat.setLayoutParams(layoutParams);
                    GlideUtil.load(mIvChat, changChat.getTitle());
                    GlideUtil.load(mIvBtn, changChat.getBtn());
                    mViewChatCard.setVisibility(View.VISIBLE);
                } else {
                    mViewChatCard.setVisibility(View.GONE);
                }
                break;
            case OPERATE_TYPE_STAR:
                ChangChat star = (ChangChat) obj;
                if (star != null) {
                    GlideUtil.loadRoundImage(star.getBgUrl(), mIvChangLiao, QMUIDisplayHelper.dpToPx(12));
                    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mIvChat.getLayoutParams();
                    layoutParams.width = QMUIDisplayHelper.dpToPx(44);
                    layoutParams.height = QMUIDisplayHelper.dpToPx(20);
                    mIvChat.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    mIvChat.setLayoutParams(layoutParams);
                    GlideUtil.load(mIvChat, star.getTitle());
                    GlideUtil.load(mIvBtn, star.getBtn());
                    // Only the star variant fills the scrolling tips, and only when at least one
                    // tip exists. Otherwise the flipper keeps its previous content.
                    if (star.getTips() != null && star.getTips().size() > 0) {
                        initViewFlipper(star.getTips(), true);
                    }
                    mViewChatCard.setVisibility(View.VISIBLE);
                } else {
                    mViewChatCard.setVisibility(View.GONE);
                }
                break;
            case OPERATE_TYPE_SINGER_INFO:   // 签到
                if (obj != null) {
                    setSign((SignList) obj);
                }
                break;
            case 105:  // 访客和喜欢未读
                UnreadAskBean unreadAskBean = (UnreadAskBean) obj;
                if (unreadAskBean != null) {
                    // Adds the feed and home unread counts. The sum is shown as is up to 99, and
                    // any larger sum gets a trailing "+", so 150 shows "150+". Zero or below hides
                    // the badge.
                    int unreadCount = unreadAskBean.getUnreadAskFeed() + unreadAskBean.getUnreadAskHome();
                    mTvNewVisitorCount.setText(unreadCount <= 99 ? String.valueOf(unreadCount) : unreadCount + "+");
                    mTvNewVisitorCount.setVisibility(unreadCount <= 0 ? View.GONE : View.VISIBLE);
                }
                break;
            case 20: // 签到结果
                if (obj instanceof SignResult) {
                    SignResult signBean = (SignResult) obj;
                    // Shows the sign success popup. Its check listener adds a calendar reminder
                    // through addCalendar. Sign info is then reloaded so the card shows the signed
                    // state.
                    SignSuccessPopup signSuccessPopup = new SignSuccessPopup(getActivity(), signBean, true);
                    signSuccessPopup.showPopupWindow();
                    signSuccessPopup.setOnCheckListener(() -> {
                        addCalendar();
                    });
                    if (mPresenter != null) {
                        mPresenter.signInfoV4(OPERATE_TYPE_SINGER_INFO);
                    }
                }
                break;
            case OPERATE_TYPE_SECOND_CALL:
                // The reply value is unboxed as an int. The switch ends up checked exactly when
                // that value is 0, and this setChecked does not trigger a request because the
                // touch check in the listener fails.
                int secondCall = (int) obj;
                switchAnswer.setChecked(secondCall == 0);
                break;
            case OPERATE_TYPE_GET_GROUPID:
                if (obj instanceof JsonObject) {
                    // Reads the "groupId" string from the JSON reply and opens the service chat
                    // with it. The unread badge is hidden in every case, even when obj is not a
                    // JsonObject.
                    String groupID = ((JsonObject) obj).get("groupId").getAsString();
                    QiyuHelper.getsInstance().open(requireContext(), groupID);
                }
                mTvServiceMsg.setVisibility(View.GONE);
                break;
            case OPERATE_TYPE_SERVICE_CONFIG:
                ServiceConfigBean bean = (ServiceConfigBean) obj;
                // Puts only the user id and nickname into the client data. That data is serialised
                // to JSON with Gson and URL-encoded so it can travel as one query parameter.
                ServiceConfigBean2 serviceConfigBean2 = new ServiceConfigBean2();
                serviceConfigBean2.setUid(bean.getUserId());
                serviceConfigBean2.setNickName(bean.getUsername());
                String clientData = "";
                try {
                    clientData = URLEncoder.encode(new Gson().toJson(serviceConfigBean2), "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    // UTF-8 is a charset every Java platform must support, so this branch is not
                    // expected to run. The checked exception is wrapped in an unchecked one.
                    throw new RuntimeException(e);
                }
                RouterHelper.jumpWebActivity(getContext(), "https://tccc.qcloud.com/web/im/chat/?webAppId=YOUR_WEB_APP_ID&clientData=" + clientData + "&userSig=" + bean.getSig(), "");
                break;
        }
    }

    /**
     * Adds a reminder to the system calendar for the next day's sign-in. The title and description
     * use the same string resource.
     */
    private void addCalendar() {
        String title = getString(R.string.mine_sign_calendar_title);
        String description = getString(R.string.mine_sign_calendar_title);
        // Start of today in the device time zone, plus 24 hours, plus 12 hours, gives noon
        // tomorrow. The event itself is placed 30 minutes later. For example, signing at any hour
        // on one day schedules 12:30 on the next.
        long start = DataTimeUtils.getDaysStartMillis(System.currentTimeMillis(), TimeZone.getDefault());
        start += 24 * 60 * 60 * 1000;
        start += 12 * 60 * 60 * 1000;
        long dtStart = start;
        int method = 1;
        int minutes = 0;
        // With permission already granted, the event is added and the toast is shown whatever the
        // add returns. After a runtime grant, the toast is shown only when the add reports
        // success. Both denial callbacks do nothing.
        if (SystemCalendarUtils.checkPermissions(getActivity())) {
            SystemCalendarUtils.checkAndAddCalendarEvent(getActivity(), title, description, method, dtStart + 30 * 60 * 1000, minutes);
            showMessage(getString(R.string.open_calendar_remind));
        } else {
            if (mPresenter != null) {
                mPresenter.requestPermission(new PermissionUtil.RequestPermission() {
                    @Override
                    public void onRequestPermissionSuccess() {
                        if (SystemCalendarUtils.checkAndAddCalendarEvent(getActivity(), title, description, method, dtStart + 30 * 60 * 1000, minutes)) {
                            showMessage(getString(R.string.open_calendar_remind));
                        }
                    }

                    @Override
                    public void onRequestPermissionFailure(List<String> permissions) {

                    }

                    @Override
                    public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {

                    }
                }, SystemCalendarUtils.mPermissions);
            }
        }
    }

    /**
     * Marks today's item by matching each item's day against the list's date and records its
     * index. The button code below reads signDataVos at that index, so the list is expected to
     * contain today's date.
     */
    private void setSign(SignList signDataBean) {
        List<SignList.SignItem> signDataVos = signDataBean.getSignDataVos();

        int position = -1;
        for (int i = 0; i < signDataVos.size(); i++) {
            if (signDataBean.getDate().equals(signDataVos.get(i).getDay())) {
                signDataVos.get(i).setToday(true);
                position = i;
                break;
            }
        }

        if (mRecyclerSign != null) {
            // The adapter is created on the first call and refreshed in place afterwards. The
            // RecyclerView already has its horizontal layout manager from bindView.
            if (adapter == null) {
                adapter = new SignAdapter(getContext(), signDataBean);
                mRecyclerSign.setAdapter(adapter);
            } else {
                adapter.onRefreshData(signDataBean);
                adapter.notifyDataSetChanged();
            }
            // The callback is replaced on every call so it captures the latest signDataBean and
            // history count. An item in status 0 sends a sign request, after clearing
            // RouterHelper.jumpMedal when the item type is 5. Any other status sets needRefresh
            // and opens the re-sign page.
            adapter.setCallBack(item -> {
                if (item.getStatus() == 0) {
                    if (item.getType() == 5)
                        RouterHelper.jumpMedal = false;
                    if (mPresenter != null) {
                        mPresenter.sign(item.getSignGiftId(), signDataBean.getHistoryNum());
                    }
                } else {
                    needRefresh = true;
                    RouterHelper.jumpWebActivity(getActivity(), ConfigConstants.Web.WEB_RESIGN, "");
                }
            });
        }
        // For status 1 the button turns grey and shows the signed label. setClickable(false) is
        // what stops a listener left over from an earlier unsigned render, since none is removed
        // here.
        if (signDataVos.get(position).getStatus() == 1) {
            mBtnSign.setBackgroundResource(R.drawable.selector_btn_bg_grey);
            mBtnSign.setText(getStringById(R.string.mine_signed));
            mBtnSign.setClickable(false);
        } else {
            // Today's item is signed through the same presenter call as the adapter callback.
            // setOnClickListener also makes the view clickable, so this branch re-enables the
            // button even after a signed render.
            mBtnSign.setClickable(true);
            int finalPosition = position;
            mBtnSign.setOnClickListener(view -> {
                if (mPresenter != null) {
                    if (signDataVos.get(finalPosition).getType() == 5)
                        RouterHelper.jumpMedal = false;
                    mPresenter.sign(signDataVos.get(finalPosition).getSignGiftId(), signDataBean.getHistoryNum());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
            mBtnSign.setBackgroundResource(R.drawable.selector_btn_bg_primary);
            mBtnSign.setText(getStringById(R.string.mine_sign_in));
        }
        if (constraintLayoutSign != null) {
            constraintLayoutSign.setVisibility(View.VISIBLE);
        }
        if (mTvSignTitle != null) {
            // Formats the sign-day string with the history count through MessageFormat, then
            // parses it as HTML so markup in the resource is styled.
            Spanned text = Html.fromHtml(MessageFormat.format(getContext().getString(R.string.mine_sign_day), signDataBean.getHistoryNum()));
            mTvSignTitle.setText(text);
        }

        // The adapter is refreshed once more after the header and button are updated, so the list
        // always reflects this signDataBean.
        if (adapter != null) {
            adapter.onRefreshData(signDataBean);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Collects the rolling text of each punishment entry in list order and hands the whole list to
     * the marquee.
     */
    private void setPunishmentView(List<PunishmentBean.DataBean> punishmentBeanList) {
        ArrayList<String> punishmentInfo = new ArrayList<>();
        for (PunishmentBean.DataBean bean : punishmentBeanList) {
            punishmentInfo.add(bean.getRollingText());
        }
        mMtvPunishPublicity.setContentList(punishmentInfo);
    }

    @Override
    public void onLazyLoadData(boolean isFirstVisible) {
        super.onLazyLoadData(isFirstVisible);
        // Each visible pass sends the visitor, punishment, sign and advert requests. It then
        // requests either the chat card (male users, with the "my" argument) or the star card
        // (everyone else).
        if (mPresenter != null) {
            mPresenter.unReadVisitorRecord();    // 访客和喜欢
            mPresenter.punishmentList(OPERATE_TYPE_PUNISHMENT);    // 处罚公示
            mPresenter.signInfoV4(OPERATE_TYPE_SINGER_INFO);    // 签到
            mPresenter.advertList( OPERATE_TYPE_ADVERLIST);    // 顶部广告
            if (LoginUserService.getInstance().isMale()) {
                mPresenter.getChangChat(OPERATE_TYPE_CHANGCHAT, "my");
            } else {
                mPresenter.getStar(OPERATE_TYPE_STAR);
            }

        }

        // On the first visible pass only, the header is filled from local data and the cached tab
        // note is applied. An empty note returns early, and JSON that cannot be parsed leaves
        // mineNote null, which showMineNote ignores.
        if (isFirstVisible) {
            setLocalData();
            String note = ConfigService.getMineTabNote(getContext());
            if (TextUtils.isEmpty(note)) return;
            MineNote mineNote = null;
            try {
                mineNote = new Gson().fromJson(note, MineNote.class);
            } catch (Exception e) {
            }
            showMineNote(mineNote);
        }
    }

    @Override
    public String getStringById(int resourceId) {
        return super.getStringById(resourceId);
    }

    /**
     * 描述：初始化视图控件
     *
     */
    private void bindView(View contentView) {
        // The two membership cards and their status texts are routed to onClick. A card tap always
        // opens the purchase dialog, while a status tap first checks whether the user already
        // holds the card.
        clVideoCard = contentView.findViewById(R.id.cl_video_card);
        clChatCard = contentView.findViewById(R.id.cl_chat_card);
        tv_video_title = contentView.findViewById(R.id.tv_video_title);
        tv_video_desc = contentView.findViewById(R.id.tv_video_desc);
        tv_video_statu = contentView.findViewById(R.id.tv_video_statu);
        tv_message_title = contentView.findViewById(R.id.tv_message_title);
        tv_message_desc = contentView.findViewById(R.id.tv_message_desc);
        tv_message_status = contentView.findViewById(R.id.tv_message_status);

        clVideoCard.setOnClickListener(this);
        tv_video_statu.setOnClickListener(this);
        clChatCard.setOnClickListener(this);
        tv_message_status.setOnClickListener(this);

        llCard = contentView.findViewById(R.id.ll_card);
        userLayout = contentView.findViewById(R.id.userLayout);
        mTvUserName = contentView.findViewById(R.id.tvUserName);
        mIvVipLabel = contentView.findViewById(R.id.ivVipLabel);
        mTvUserId = contentView.findViewById(R.id.tvUserId);
        mTvRewardLabel = contentView.findViewById(R.id.tvRewardLabel);
        mTvEditInfo = contentView.findViewById(R.id.tvEditInfo);
        mIvAvatar = contentView.findViewById(R.id.ivAvatar);
        mTvGuards = contentView.findViewById(R.id.tvGuards);
        optionReportList = contentView.findViewById(R.id.optionReportList);
        mTvServiceMsg = contentView.findViewById(R.id.tv_service_msg);
        mIvAvatarFrame = contentView.findViewById(R.id.ivAvatarFrame);
        mClSeeMe = contentView.findViewById(R.id.clSeeMe);
        mLLGuard = contentView.findViewById(R.id.llGuards);
        mBtnTrend = contentView.findViewById(R.id.btnTrend);
        mBtnIncome = contentView.findViewById(R.id.btnIncome);
        mTvMyHome = contentView.findViewById(R.id.tv_my_home);
        mBtnRecharge = contentView.findViewById(R.id.btnRecharge);
        viewFlipper = contentView.findViewById(R.id.viewFlipper);
        mIvChangLiao = contentView.findViewById(R.id.iv_changliao);
        mIvShadow = contentView.findViewById(R.id.iv_shadow);
        mIvChat = contentView.findViewById(R.id.iv_chat);
        mIvBtn = contentView.findViewById(R.id.iv_btn);
        mViewChatCard = contentView.findViewById(R.id.include_man);
        mOptionCashCoupon = contentView.findViewById(R.id.optionCashCoupon);
        mOptionCheckInGold = contentView.findViewById(R.id.optionCheckInGold);
        mOptionGoldAnswer = contentView.findViewById(R.id.optionGoldAnswer);
        mOptionNoble = contentView.findViewById(R.id.optionNoble);
        mOptionGetGold = contentView.findViewById(R.id.optionGetGold);
        mLayoutInvite = contentView.findViewById(R.id.llInvite);
        mMtvInvite = contentView.findViewById(R.id.mtvInvite);
        layoutGoddessPrivilege = contentView.findViewById(R.id.layout_goddess_privilege);
        mtvGoddessPrivilege = contentView.findViewById(R.id.mtvGoddessPrivilege);
        layoutGoddessAnswer = contentView.findViewById(R.id.layoutGoddessAnswer);
        ivSecondAnswerRule = contentView.findViewById(R.id.ivSecondAnswerRule);
        switchAnswer = contentView.findViewById(R.id.switchAnswer);
        mClGirlPrivilege = contentView.findViewById(R.id.cl_girl_privilege);
        mOptionVoiceParty = contentView.findViewById(R.id.optionVoiceParty);
        mOptionVipCenter = contentView.findViewById(R.id.optionVipCenter);
        mOptionVipPrivilege = contentView.findViewById(R.id.optionVipPrivilege);
        mOptionGroupRanking = contentView.findViewById(R.id.optionGroupRanking);
        mOptionAdornment = contentView.findViewById(R.id.optionAdornment);
        mOptionMyVisitor = contentView.findViewById(R.id.optionMyVisitor);
        mOptionAuth = contentView.findViewById(R.id.optionAuth);
        mOptionService = contentView.findViewById(R.id.optionService);
        mLlPunishPublicity = contentView.findViewById(R.id.ll_punish_publicity);
        mMtvPunishPublicity = contentView.findViewById(R.id.mtv_punish_publicity);
        mTvNewVisitorCount = contentView.findViewById(R.id.tv_new_visitor_count);
        mIvVisitorAvatar = contentView.findViewById(R.id.iv_visitor_avatar);
        mOptionSetting = contentView.findViewById(R.id.optionSetting);
        mLlFriends = contentView.findViewById(R.id.llFriends);
        mTvFriends = contentView.findViewById(R.id.tvFriends);
        mLlFollow = contentView.findViewById(R.id.llFollow);
        mTvFollow = contentView.findViewById(R.id.tvFollow);
        mLlFans = contentView.findViewById(R.id.llFans);
        mTvFans = contentView.findViewById(R.id.tvFans);
        mIvNobleMedal = contentView.findViewById(R.id.ivNobleMedal);

        // Shows the VIP medal from cached login data before the first UserCache arrives. This
        // repeats the choice in showUserInfo.
        if(LoginUserService.getInstance().getLoginUerInfo().isVideoVipCard() && LoginUserService.getInstance().getLoginUerInfo().getIsChatVipCard()){
            mIvNobleMedal.setVisibility(View.VISIBLE);
            GlideUtil.load(mIvNobleMedal, R.drawable.ic_label_member_svip);
        }
        else if(LoginUserService.getInstance().getLoginUerInfo().isVideoVipCard()){
            mIvNobleMedal.setVisibility(View.VISIBLE);
            GlideUtil.load(mIvNobleMedal, R.drawable.ic_label_video_vip);
        }
        else if(LoginUserService.getInstance().getLoginUerInfo().getIsChatVipCard()){
            mIvNobleMedal.setVisibility(View.VISIBLE);
            GlideUtil.load(mIvNobleMedal, R.drawable.ic_label_chat_vip);
        }else {
            mIvNobleMedal.setVisibility(View.GONE);
        }

        mIvMedalLabel = contentView.findViewById(R.id.ivMedalLabel);
        tvFirstRecharge = contentView.findViewById(R.id.tv_first_recharge);
        mTvUnReadNum = contentView.findViewById(R.id.tv_unReadNum);
        constraintLayoutSign = contentView.findViewById(R.id.constraintLayoutSign);
        mTvSignTitle = contentView.findViewById(R.id.tvSignTitleDay);
        tvReSign = contentView.findViewById(R.id.tv_reSign);
        mBtnSign = contentView.findViewById(R.id.btSign);
        mRecyclerSign = contentView.findViewById(R.id.recyclerViewSign);
        mBanner = contentView.findViewById(R.id.banner);
        // The horizontal layout manager is set here, once, before setSign attaches the adapter.
        LinearLayoutManager manager = new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false);
        mRecyclerSign.setLayoutManager(manager);
        // Configures the banner's style, delay and image loader before any advert data arrives in
        // operateSuccess.
        initBanner();

        // Fake bold makes the paint draw a simulated bold weight, so the typeface stays the same.
        mTvUserName.getPaint().setFakeBoldText(true);
        mTvFriends.getPaint().setFakeBoldText(true);
        mTvFollow.getPaint().setFakeBoldText(true);
        mTvFans.getPaint().setFakeBoldText(true);
        mTvGuards.getPaint().setFakeBoldText(true);
        tvFirstRecharge.getPaint().setFakeBoldText(true);
        // The achievement privilege entry appears only when the remote config value is 1 and the
        // user is not male.
        if (CommonConfigService.getAchievementPage(requireContext()) == 1 && !LoginUserService.getInstance().isMale()) {
            mClGirlPrivilege.setVisibility(View.VISIBLE);
        } else {
            mClGirlPrivilege.setVisibility(View.GONE);
        }
        // The invite row is hidden when CommonConfigService.onSH is true. Otherwise it is hidden
        // for isYaq users and shown when no login info is available.
        if (CommonConfigService.onSH(getContext())) {
            mLayoutInvite.setVisibility(View.GONE);
        } else {
            if (LoginUserService.getInstance().getLoginUerInfo() != null) {
                mLayoutInvite.setVisibility(LoginUserService.getInstance().getLoginUerInfo().isYaq() ? View.GONE : View.VISIBLE);
            } else {
                mLayoutInvite.setVisibility(View.VISIBLE);
            }
        }
        // The goddess section is shown only for users who are not male. It scrolls two fixed
        // localized tips.
        layoutGoddessPrivilege.setVisibility(LoginUserService.getInstance().isMale() ? View.GONE : View.VISIBLE);
        ArrayList<String> list = new ArrayList<>();
        list.add(getStringById(R.string.video_call_tips_one));
        list.add(getStringById(R.string.video_call_tips_two));
        mtvGoddessPrivilege.setContentList(list);

        // Tapping the chat card opens the star challenge page only for users who are not male. For
        // male users the tap does nothing.
        mViewChatCard.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                if (!LoginUserService.getInstance().isMale()) {
                    RouterHelper.jumpWebActivity(requireActivity(), ConfigConstants.Web.WEB_STAR_CHALLENGE, "");
                }
            }
        });
    }

    /**
     * On a "sign" event, base user info is reloaded with the user's own id so changed counts show
     * up.
     */
    @Subscriber(tag = "sign")
    public void onSignEvent() {
        if (mPresenter != null) {
            mPresenter.userBaseInfo(LoginUserService.getInstance().getId(), false);
        }
    }

    /**
     * Returns false because this fragment registers itself in initData and onResume and
     * unregisters in onDestroyView.
     */
    @Override
    public boolean useEventBus() {
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters with the view, and detaches the unread listener by passing null, so no
        // callback reaches views of the destroyed layout.
        EventBus.getDefault().unregister(this);
        QiyuHelper.getsInstance().addUnReadListener(null, false);
    }

    private void initBanner() {
        // Style 1 with a delay of 5000 ms shows each slide for five seconds.
        mBanner.setBannerStyle(1);
        mBanner.setDelayTime(5000);
        // The banner passes each entry of the image URL list built in operateSuccess to this
        // loader, which draws it with 10 dp rounded corners.
        mBanner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                GlideUtil.loadRoundImage(path, imageView, QMUIDisplayHelper.dpToPx(10));
            }
        });
    }

    private void initViewFlipper(List<String> list, boolean isRising) {
        // Does nothing when the fragment is detached. Otherwise each call installs a fresh adapter
        // over the given tips.
        if (getContext() == null) return;
        ChatAdapter chatAdapter = new ChatAdapter(getContext(), list, isRising);
        viewFlipper.setAdapter(chatAdapter);
    }

    @Override
    public void onClick(View v) {
        // Every purchase dialog is opened on the application context with the same display extras:
        // no back or close button, closes on overlay tap, height 75, and the isLoadFinishAlpha
        // flag. Only the URL and the analytics label differ between the video and chat cards.
        if (v.getId() == R.id.cl_video_card) {
            Intent intent = new Intent();
            intent.putExtra("url", ConfigConstants.Web.WEB_VIDEO_CARD);
            intent.putExtra("btnBack", false);
            intent.putExtra("btnClose", false);
            intent.putExtra("closeOnClickOverlay", true);
            intent.putExtra("height", 75);
            intent.putExtra("isLoadFinishAlpha", true);
            RouterHelper.getSignTopWebPopFragmentActivity(BaseApplication.context, "/app/web_dialog",intent);
            AnalyticsUtils.vipClick(getContext(), "我的-视频会员入口", LoginUserService.getInstance().getLoginUerInfo().isNewUser());
        } else if (v.getId() == R.id.tv_video_statu) {
            // A video card holder jumps natively to "videoMatch" instead of seeing the purchase
            // dialog. Anyone else gets the same dialog as a tap on the card itself.
            if(LoginUserService.getInstance().getLoginUerInfo().isVideoVipCard()){
                RouteUtils.jumpToNativeActivity(getContext(), "videoMatch", "", "");
            }else {
                Intent intent = new Intent();
                intent.putExtra("url", ConfigConstants.Web.WEB_VIDEO_CARD);
                intent.putExtra("btnBack", false);
                intent.putExtra("btnClose", false);
                intent.putExtra("closeOnClickOverlay", true);
                intent.putExtra("height", 75);
                intent.putExtra("isLoadFinishAlpha", true);
                RouterHelper.getSignTopWebPopFragmentActivity(BaseApplication.context, "/app/web_dialog",intent);
                AnalyticsUtils.vipClick(getContext(), "我的-视频会员入口", LoginUserService.getInstance().getLoginUerInfo().isNewUser());
            }
        } else if (v.getId() == R.id.cl_chat_card) {
            Intent intent = new Intent();
            intent.putExtra("url", ConfigConstants.Web.WEB_CHAT_MESSAGE_CARD);
            intent.putExtra("btnBack", false);
            intent.putExtra("btnClose", false);
            intent.putExtra("closeOnClickOverlay", true);
            intent.putExtra("height", 75);
            intent.putExtra("isLoadFinishAlpha", true);
            RouterHelper.getSignTopWebPopFragmentActivity(BaseApplication.context, "/app/web_dialog",intent);
            AnalyticsUtils.vipClick(getContext(), "我的-聊天会员入口", LoginUserService.getInstance().getLoginUerInfo().isNewUser());
        } else if (v.getId() == R.id.tv_message_status) {
            // A chat card holder jumps natively to "jumpMessageTab". Anyone else gets the chat
            // card purchase dialog.
            if(LoginUserService.getInstance().getLoginUerInfo().getIsChatVipCard()){
                RouteUtils.jumpToNativeActivity(getContext(), "jumpMessageTab", "", "");
            }else {
                Intent intent = new Intent();
                intent.putExtra("url", ConfigConstants.Web.WEB_CHAT_MESSAGE_CARD);
                intent.putExtra("btnBack", false);
                intent.putExtra("btnClose", false);
                intent.putExtra("closeOnClickOverlay", true);
                intent.putExtra("height", 75);
                intent.putExtra("isLoadFinishAlpha", true);
                RouterHelper.getSignTopWebPopFragmentActivity(BaseApplication.context, "/app/web_dialog",intent);
                AnalyticsUtils.vipClick(getContext(), "我的-聊天会员入口", LoginUserService.getInstance().getLoginUerInfo().isNewUser());
            }
        }
        // Tracking runs for all four views after whichever branch was taken.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
