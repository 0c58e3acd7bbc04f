/*
 * Shows a user's profile page, either the signed-in user's own page or another user's, and runs
 * the actions offered from it. initData reads the target ids from the launching Intent and decides
 * whether the page is the viewer's own (mIsMySelf). It then binds views and listeners and asks the
 * presenter for guard and call-price data; onResume requests the seal, album, full profile and
 * first page of received gifts. The presenter answers through operateSuccess, which switches on an
 * operate-type code, stores the result in fields such as mUserDetailsInfoBean, mUserPhotoList and
 * mUserSeal, and calls the matching render method. Calls, gifts, recharge, blacklisting, muting
 * and the WeChat unlock flow run through popups whose server replies come back through
 * operateSuccess.
 */
package com.mirovia.chat.user.mvp.ui.activity;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnPageChangeListener;
import com.blankj.utilcode.util.SpanUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DeviceUtils;
import com.jess.arms.utils.PermissionUtil;
import com.mirovia.analyze.AnalyticsUtils;
import com.mirovia.chat.commonres.adapter.TextEntity;
import com.mirovia.chat.commonres.popup.ListSingleChoosePopup;
import com.mirovia.chat.commonres.popup.MessagePopup;
import com.mirovia.chat.commonres.popup.MultilayerSelectPopup;
import com.mirovia.chat.commonres.widget.StarLevelView;
import com.mirovia.chat.commonsdk.base.YiQiBaseActivity;
import com.mirovia.chat.commonsdk.base.YiQiBaseDialogFragment;
import com.mirovia.chat.commonsdk.core.ConfigConstants;
import com.mirovia.chat.commonsdk.db.dao.InviteDao;
import com.mirovia.chat.commonsdk.model.LoginService;
import com.mirovia.chat.commonsdk.model.LoginUserService;
import com.mirovia.chat.commonsdk.utils.DataTimeUtils;
import com.mirovia.chat.commonsdk.utils.GlideUtil;
import com.mirovia.chat.commonsdk.utils.ProfessionTypeUtils;
import com.mirovia.chat.commonsdk.utils.QMUIDisplayHelper;
import com.mirovia.chat.commonsdk.utils.SDKTextUtils;
import com.mirovia.chat.commonsdk.utils.SPHelper;
import com.mirovia.chat.commonsdk.utils.beans.ProfessionTypeBean;
import com.mirovia.chat.commonsdk.widget.GiftAnimationView;
import com.mirovia.chat.commonsdk.widget.OnSingleClickListener;
import com.mirovia.chat.commonsdk.widget.OptionView;
import com.mirovia.chat.commonsdk.widget.VoicePlayView;
import com.mirovia.chat.commonsdk.widget.recylerview.GridDivItemDecoration;
import com.mirovia.chat.commonsdk.widget.recylerview.HorizontalDivItemDecoration;
import com.mirovia.chat.commonsdk.widget.viewpager.QMUIFloatLayout;
import com.mirovia.chat.expose.model.CallChargeData;
import com.mirovia.chat.expose.model.GuardBean;
import com.mirovia.chat.expose.model.LabelBean;
import com.mirovia.chat.expose.model.MedalBean;
import com.mirovia.chat.expose.model.UserCache;
import com.mirovia.chat.expose.model.UserDetailsInfoBean;
import com.mirovia.chat.expose.model.UserPhotoBean;
import com.mirovia.chat.expose.model.gift.GiftItem;
import com.mirovia.chat.expose.model.group.GroupManagersBean;
import com.mirovia.chat.expose.router.ProviderHelper;
import com.mirovia.chat.expose.router.RouterHelper;
import com.mirovia.chat.expose.router.provider.IMProvider;
import com.mirovia.chat.expose.router.provider.callback.IMCallBack;
import com.mirovia.chat.expose.service.CommonConfigService;
import com.mirovia.chat.expose.utils.UserInfoUtils;
import com.mirovia.chat.expose.wdget.popup.BottomPopup;
import com.mirovia.chat.expose.wdget.popup.CallChargePopup;
import com.mirovia.chat.expose.wdget.popup.SingleGiftPopup;
import com.mirovia.chat.user.R;
import com.mirovia.chat.user.di.component.DaggerUserInfoComponent;
import com.mirovia.chat.user.di.module.entity.GiftNewBean;
import com.mirovia.chat.user.di.module.entity.UserSealBean;
import com.mirovia.chat.user.mvp.adapter.UserImageAdapter;
import com.mirovia.chat.user.mvp.contract.UserInfoContract;
import com.mirovia.chat.user.mvp.model.entity.UserWeChatInfo;
import com.mirovia.chat.user.mvp.presenter.UserInfoPresenter;
import com.mirovia.chat.user.mvp.ui.adapter.GiftNewReceivedAdapter;
import com.mirovia.chat.user.mvp.ui.adapter.PersonalAlbumAdapter;
import com.mirovia.chat.user.mvp.ui.popup.CompleteInfoTipsPop;
import com.mirovia.chat.user.mvp.ui.popup.GuardPopup;
import com.mirovia.chat.user.mvp.ui.popup.MoreInfoDialog;
import com.mirovia.chat.user.mvp.ui.widget.BannerHolder;
import com.mirovia.chat.user.mvp.ui.widget.EditItemView;
import com.mirovia.chat.user.mvp.ui.widget.UserInfoTitleView;
import com.mirovia.chat.user.mvp.utils.AnimController;
import com.mirovia.chat.zegoliveroomlibs.LiveRoomManageKit;
import com.mirovia.chat.zegoliveroomlibs.ZegoPlayerManagerKit;
import com.mirovia.chat.zegoliveroomlibs.base.callback.RoomLoginCallback;
import com.mirovia.chat.zegoliveroomlibs.base.entity.CallRoomInfo;
import com.mirovia.chat.zegoliveroomlibs.base.entity.LoginParams;
import com.mirovia.yi.umsharelib.ShareBoardPopup;
import com.luck.picture.lib.tools.ToastUtils;
import com.opensource.svgaplayer.SVGAImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.lang.ref.WeakReference;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import jp.wasabeef.glide.transformations.BlurTransformation;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

import razerdp.basepopup.BasePopupWindow;
import razerdp.basepopup.QuickPopupBuilder;
import razerdp.basepopup.QuickPopupConfig;
import razerdp.widget.QuickPopup;

import timber.log.Timber;

/**
 * Implements the presenter's view contract. The presenter is injected in setupActivityComponent
 * and reached through mPresenter, which most call sites check for null before use. Many handlers
 * also read mUserDetailsInfoBean, which stays null until the first OPERATE_ALL_INFO response
 * arrives.
 */
public class UserDetailActivity extends YiQiBaseActivity<UserInfoPresenter> implements UserInfoContract.View {

    /**
     * Tags handed to the presenter and echoed back as operate_type in operateSuccess, where each
     * one selects a branch. They must stay distinct from one another and from every other
     * operate_type tested there, or two responses would land in the same branch.
     */
    private static final int OPERATYPE_TEASE = 200;
    /**
     * Also used as the Message.what of the delayed video-invite message that showUserInfo posts
     * and that onPause and onDestroy remove; its operateSuccess branch does nothing.
     */
    private static final int OPERATYPE_CLIP = 1000;
    /**
     * The call-price reply tagged with this value only records whether a free video call is
     * allowed. The same request tagged OPERATE_TYPE_CALL_PRICE opens the call popup instead.
     */
    private static final int OPERATE_TYPE_VIDEO_CALL_FREE = 400;
    private static final int OPERATE_TYPE_CALL_PRICE = 401;
    private static final int OPERATE_TYPE_ACTIVE_CALL_USER = 402;
    private static final int OPERATE_TYPE_ACTIVE_CALL_RECHARGE = 403;
    private static final int OPERATE_TYPE_SET_VIDEO_CALL_FREE = 404;
    private static final int OPERATE_TYPE_USER_WECHAT_INFO = 307;

    /**
     * Despite the REQUEST_CODE prefix, these values are presenter operate tags routed back through
     * operateSuccess, not activity result codes.
     */
    private static final int REQUEST_CODE_GET_GROUP_MANAGERS = 300;
    private static final int REQUEST_CODE_USER_ANSWERS = 301;
    // 守护
    private static final int REQUEST_CODE_USER_GUARD = 302;
    private static final int REQUEST_CODE_USER_GUARD_REMOVE = 303;
    private ImageView ivCar;
    private ImageView ivLable;

    /**
     * Activity-result request codes for the basic-info and more-info editors; onActivityResult
     * reloads the base profile when either returns RESULT_OK. REQ_CODE_EDIT_MORE is also used by
     * the hobby editor.
     */
    private static final int REQ_CODE_EDIT_BASIC = 304;
    private static final int REQ_CODE_EDIT_MORE = 305;
    // 顶部导航栏 - start
    private ImageView mIvBack;
    private ImageView mIvMore;
    private TextView mToolbarTitle;
    private SmartRefreshLayout mRefreshLayout;
    private ImageView mIvUserLevel; // 用户魅力等级图标
    private TextView mTvUserLevel; // 魅力等级名称
    private TextView mTvUserLevelDesc; // 魅力等级描述
    private ImageView mTvAnchorAnth;
    private TextView mTvWealthLevel; // 财富等级名称
    private TextView mTvWealthLevelDesc; // 财富等级描述
    private ConstraintLayout mClWealthLevel;
    private ConstraintLayout mClCharmLevel;
    private ImageView mIvLevel;
    private ImageView mIvOnline; //是否在线
    private TextView mTvOnline; //是否在线
    private ImageView mIvWealthBg;
    private ImageView mIvUserLevelBg;
    private TextView mTvLevel;
    private ImageView ivLiang;
    private TextView mTvVoiceing;
    private TextView mTvGuard;
    private ImageView mIvVoiceing; //正在语音聊天
    private ImageView mIvGuard; //守护
    // 顶部导航栏 - end
    //间隔布局
    private View view_space;
    /**
     * Row of badges (noble medal, wealth tag, seal, VIP icon) that updateTag clears and rebuilds
     * each time it runs.
     */
    private LinearLayout mLlTag;
    private static final float mMineHot = 0.0f;

    // 布局内容 - start
    private AnimController mSVGAController;
    private SVGAImageView mSVGAImageView;
    private NestedScrollView mScrollView; // 滚动布局
    private ConstraintLayout mToolbar; // 顶部导航栏
    private QMUIFloatLayout mFlTag; // 根据展示获取标签长度，自动调整
    private LinearLayout linearFlag; // 用户的具有特殊身份标签
    private TextView mTvSexAge; // 性别、年龄
    /**
     * Carousel whose pages come from mImages. When a video cover is present it is page 0 and
     * looping is turned off.
     */
    private ConvenientBanner mBanner;
    /**
     * Thumbnail strip under the banner, backed by the same mImages list through mImageAdapter, so
     * both show the same items in the same order.
     */
    private RecyclerView mRecyclerView;
    private View mNavLayout;
    private FrameLayout mNavPickup;
    private FrameLayout mNavVoiceCall;
    private FrameLayout mNavChat;
    private LinearLayout mLlUserId;
    private TextView mTvUserId;
    private TextView mTvHeartbeat; // 拍一拍，心动
    private ImageView mIvHeadAuth;
    private VoicePlayView mVoicePlayView;
    //相册
    private OptionView optionViewAlbum;
    private RecyclerView recyclerViewAlbum;
    /**
     * Album grid adapter. For the viewer's own page it receives an extra empty-string entry that
     * it treats as the add tile.
     */
    private PersonalAlbumAdapter mAlbumAdapter;
    //我的动态
    private OptionView optionViewTrend;
    private RecyclerView recyclerViewTrend;
    private StarLevelView starLevelView;// 星级
    /**
     * Trends strip adapter. For the viewer's own page showUserInfo puts an empty-string entry at
     * index 0, which onAddClick handles.
     */
    private PersonalAlbumAdapter mTrendsAdapter;
    //用户信息
    private TextView tvUserInfoUserName;
    private TextView tvDistance;
    private UserInfoTitleView mTvUserInfo;
    private UserInfoTitleView mTvMoreInfo;
    private QMUIFloatLayout mFlUserInfo;
    //交友宣言
    private TextView tvPersonMonologueInfo;
    //收礼相关
    private OptionView optionViewGifts;
    private RecyclerView recyclerViewGifts;
    //所在家族
    private OptionView optionViewFamily;
    private ConstraintLayout mClJoinFamily;
    private ConstraintLayout mClJoinMyFamily;
    private ImageView mIvMyFamily;
    private TextView mTvJoinFamily;
    private OptionView optionViewFamilyInvite;
    //个人资料
    private OptionView optionWeChat;
    private UserInfoTitleView optionViewInterest;
    private QMUIFloatLayout mFlInterest;
    private TextView tvGoldReceive;
    private LinearLayout layoutWeChatStatus;
    private TextView tvWeChatStatus;
    private Button btnWeChatAuth;
    /**
     * Gift panel fragment, created once on the first showGiftPanelDialog call and then reused.
     * Later calls keep the action value from that first creation.
     */
    private Fragment giftFragment;
    /**
     * Recharge dialog used by showQuickRecharge. mPayDialogFragment below is a separate instance
     * used by showQuickGoldRecharge. Both are shown under the fragment tag "payDialog", and each
     * method removes an older fragment with that tag before showing.
     */
    private YiQiBaseDialogFragment<?> payFragment;
    private YiQiBaseDialogFragment<?> mPayDialogFragment;

    /**
     * Latest guard info from the REQUEST_CODE_USER_GUARD reply. It drives the guard icon and label
     * and is read by showGuardPopup and kickGuardTipsDialog.
     */
    private GuardBean mGuardBean;
    // 勋/獎章
    private OptionView mOptionMedal;
    private LinearLayout mLayoutMedal;

    // 布局内容 - end
    //信息
    private UserDetailsInfoBean mUserDetailsInfoBean;

    /**
     * Recomputed in initData before initView runs. The default true is never what the views see,
     * because initView and the adapters read the value during binding.
     */
    private boolean mIsMySelf = true;
    /**
     * Id of the profile being shown. It falls back to the signed-in user's id when the Intent has
     * no "user_id" extra.
     */
    private String mUserId;
    /**
     * Taken from the "id" extra and forwarded to the chat-up request and to the album screen for
     * other users.
     */
    private String mTrendId;
    /**
     * Taken from the "action" extra and passed with every full-profile load.
     */
    private String mSource;

    /**
     * Album returned by getPhotoAlbum. showUserInfo may drop its first entry when that entry
     * equals the avatar from the previous render.
     */
    private ArrayList<UserPhotoBean> mUserPhotoList;
    //视频封面、视频地址
    private String mVideoCover, mVideoUrl;

    //用户头像
    private String mUserFaceUrl;
    /**
     * Whether the viewer may mute this user in the group, computed from the group-managers reply
     * and passed to MoreInfoDialog.
     */
    private boolean mIsCanForbidden = false;
    /**
     * Filled by the OPERATE_TYPE_VIDEO_CALL_FREE price reply and flipped locally after a
     * successful set-free-call request. MoreInfoDialog receives it to show the current setting.
     */
    private boolean mIsCanFreeVideoCall = false;

    //轮播数据
    private final ArrayList<String> mImages = new ArrayList<>();

    /**
     * Kept in a field so updatePhotoList can call onPageSelected(0) itself to start the cover
     * video without a real page change.
     */
    private OnPageChangeListener mOnPageChangeListener;
    private UserImageAdapter mImageAdapter;

    //我的标签
    private final ArrayList<String> myLabels = new ArrayList<>();

    private IMProvider mIMProvider;

    /**
     * Backing list of the gift grid adapter. Page 1 replaces its contents and later pages are
     * appended.
     */
    private final List<GiftNewBean> mGiftNewListData = new ArrayList<>();
    private GiftNewReceivedAdapter mGiftNewAdapter;
    /**
     * Last page of received gifts, handed to the gift editor when the viewer opens their own gift
     * wall.
     */
    private ArrayList<GiftNewBean> mGiftNewBeans;
    /**
     * Page size for giftsDisplay. showReceivedGift treats a page shorter than this as the last
     * one.
     */
    private int mPageSize = 20;
    /**
     * 1-based gift page number. onResume resets it to 1 and each load-more increments it before
     * requesting.
     */
    private int mPageIndex = 1;
    private UserSealBean mUserSeal;

    /**
     * Request code for the profile editor. onActivityResult reloads base info and album for it,
     * and the full profile as well for the viewer's own page.
     */
    private final int REQ_CODE_EDIT_USER_INFO = 1001;
    /**
     * Shares the value 1003 with the literal request code given to the monologue editor, and
     * onActivityResult tests the literal 1003.
     */
    private final int REQ_ALIPAY_REAL_NAME_AUTH = 1003;
    private final int REQ_PHOTO_ALBUM = 1002;
    /**
     * Lets setVoicePlayViewState auto-play the voice intro only on the first render of this
     * activity instance, not on every reload from onResume.
     */
    private boolean isFirstLoad = true;

    /**
     * Delivers the delayed video-invite message posted by showUserInfo.
     */
    private MyHandler handler = new MyHandler(this);

    /**
     * Static nested class holding only a weak reference, so a pending delayed message does not
     * keep a finished activity reachable. It ignores msg.what and, while the activity is still
     * reachable, asks the presenter to send the video dialog for the loaded profile.
     */
    static class MyHandler extends Handler {
        WeakReference<UserDetailActivity> userDetailActivityWeakReference;

        MyHandler(UserDetailActivity activity) {
            userDetailActivityWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The message is posted only by showUserInfo after the profile has been loaded and
            // checked, so mUserDetailsInfoBean is set by the time the message arrives.
            if (userDetailActivityWeakReference != null && userDetailActivityWeakReference.get() != null) {
                userDetailActivityWeakReference.get().mPresenter.sendVideoDialog(userDetailActivityWeakReference.get().mUserDetailsInfoBean.getId());
            }
        }
    }

    @Override
    public String getStringById(int id) {
        return getString(id);
    }

    /**
     * Builds the Dagger component from the app component and this view, which injects mPresenter
     * before initData runs.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerUserInfoComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    /**
     * Returns the layout resource for the base activity. View binding happens in the no-argument
     * initView below, which initData calls.
     */
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_user_detail;
    }

    /**
     * Order matters here: the extras and mIsMySelf must be set before initView and initListener,
     * because the edit/more icon, the adapters and several listeners read mIsMySelf when they are
     * created.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mTrendId = getIntent().getStringExtra("id");
        mUserId = getIntent().getStringExtra("user_id");
        mSource = getIntent().getStringExtra("action");
        String pageFrom = getIntent().getStringExtra("pageFrom");

        ZegoPlayerManagerKit.getInstance().setPlayerSecondLoopCount(-1);

        // An empty or missing "user_id" extra means the viewer's own page. Otherwise the page is
        // the viewer's own only when the ids match exactly.
        if (TextUtils.isEmpty(mUserId)) {
            mIsMySelf = true;
            mUserId = LoginUserService.getInstance().getId();
        } else {
            mIsMySelf = TextUtils.equals(mUserId, LoginUserService.getInstance().getId());
        }

        initView();
        initListener();

        // Guard info is requested for every profile. The call price is requested only for other
        // users, tagged so the reply only sets mIsCanFreeVideoCall and opens no popup.
        if (mPresenter != null) {
            mPresenter.userGuard(REQUEST_CODE_USER_GUARD, mUserId);
            if (!mIsMySelf) {
                mPresenter.getCallPrice(OPERATE_TYPE_VIDEO_CALL_FREE, mUserId);
            }
        }
        // 上报资料页展示埋点
        AnalyticsUtils.userInfoShow(getApplicationContext(), mUserId, pageFrom);
        // Kept for sending gifts from the gift wall in showSingleGift.
        mIMProvider = ProviderHelper.getIMProvider(this);
        // 完善资料弹窗
        if (!mIsMySelf) {
            // The complete-profile prompt is considered only when viewing someone else while the
            // viewer's own completion is below 100. Male viewers are also held back when
            // "showCompleteTipsDialogTime" falls on today or "showCompleteTipsDialog" is true.
            // Female viewers go straight to showCompteInfoTimpsInfoPop, which applies its own
            // once-a-day check.
            if (LoginUserService.getInstance().getCompleteProgress() != 100) {
                if (LoginUserService.getInstance().isMale()) {
                    long showCompleteTipsDialogTime = SPHelper.getLongSF(this, "showCompleteTipsDialogTime");
                    long now = System.currentTimeMillis();
                    boolean isToday = DataTimeUtils.isSameDay(showCompleteTipsDialogTime, now, TimeZone.getDefault());
                    boolean showCompleteTipsDialog = SPHelper.getBooleanSF(this, "showCompleteTipsDialog", false);
                    if (!isToday && !showCompleteTipsDialog) {
                        showCompteInfoTimpsInfoPop();
                    }
                } else {
                    showCompteInfoTimpsInfoPop();
                }
            }
        }
    }

    /**
     * Shows the tips dialog at most once per calendar day in the device's default time zone. It
     * records the show time afterwards. For example, a last show yesterday at 23:50 allows a show
     * today, while one today at 08:00 blocks it until midnight.
     */
    private void showCompteInfoTimpsInfoPop() {
        long lastTime = SPHelper.getLongSF(this, "KEY_LAST_SHOW_COMPLETE_INFO_TIPS");
        long now = System.currentTimeMillis();
        boolean isToday = DataTimeUtils.isSameDay(lastTime, now, TimeZone.getDefault());
        if (!isToday) {
            new CompleteInfoTipsPop().show(getSupportFragmentManager(), "completeInfoTips");
            SPHelper.setLongSF(this, "KEY_LAST_SHOW_COMPLETE_INFO_TIPS", System.currentTimeMillis());
        }
    }

    /**
     * Must run after initView, because every listener here is attached to a view that initView
     * binds. The last four views share the id-dispatching handler built by onSingleClick(View).
     */
    private void initListener() {
        int screenWidth = DeviceUtils.getScreenWidth(this);
        mScrollView.setFillViewport(true);

        mScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // Maps scroll distance against the screen width, so one full screen width of scrolling
            // gives an opaque toolbar. With a 1080 px screen and scrollY 540, alpha is
            // 540*255/1080 = 127. Math.min caps larger scrolls at 255.
            int alpha = (scrollY * 255) / screenWidth;
            mToolbar.getBackground().setAlpha(Math.min(alpha, 255));
            Timber.i("Testalpha" + alpha);
            if (mUserDetailsInfoBean != null) {
                mToolbarTitle.setText(mUserDetailsInfoBean.getNickname());
            }

            // Switches to dark text and icons once the toolbar is mostly opaque. On a 1080 px
            // screen alpha reaches 160 at scrollY 678, since 678*255/1080 = 160 with integer
            // division.
            if (alpha >= 160) {
                mToolbarTitle.setTextColor(getResources().getColor(R.color.black));
                mIvBack.setBackgroundResource(R.drawable.icon_back_black);
                mIvMore.setBackgroundResource(mIsMySelf ? R.drawable.icon_edit_black : R.drawable.icon_more_black);
            } else {
                mToolbarTitle.setTextColor(getResources().getColor(R.color.white));
                mIvBack.setBackgroundResource(R.drawable.icon_user_back);
                mIvMore.setBackgroundResource(mIsMySelf ? R.drawable.icon_user_edit : R.drawable.icon_user_more);
            }
        });

        // Copies the raw user id, not the display ID that mTvUserId may show. The click is ignored
        // until the profile is loaded.
        mLlUserId.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                if (mUserDetailsInfoBean == null || TextUtils.isEmpty(mUserDetailsInfoBean.getId())) {
                    return;
                }

                ToastUtils.s(UserDetailActivity.this, getString(R.string.copy_success));
                DeviceUtils.copyTextToBoard(UserDetailActivity.this, mUserDetailsInfoBean.getId());
            }
        });

        // The basic-info and more-info headers open their editors only on the viewer's own page.
        // For other users the click does nothing.
        mTvUserInfo.setOnClick(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                if (!mIsMySelf) {
                    return;
                }
                RouterHelper.jumpEditBasicInfo(UserDetailActivity.this, REQ_CODE_EDIT_BASIC);
            }
        });
        mTvMoreInfo.setOnClick(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                if (!mIsMySelf) {
                    return;
                }
                RouterHelper.jumpEditMoreInfo(UserDetailActivity.this, REQ_CODE_EDIT_MORE);
            }
        });
        // The nickname opens the medal page. The viewer's own page passes no user id, while
        // another user's page passes that user's id and waits for the profile to load.
        tvUserInfoUserName.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                //荣誉勋章H5页面
                if (mIsMySelf) {
                    RouterHelper.jumpWebActivity(UserDetailActivity.this, ConfigConstants.Web.WEB_MEDAL_OF_HONOR, "");
                } else {
                    if (mUserDetailsInfoBean == null) {
                        return;
                    }
                    RouterHelper.jumpWebActivity(UserDetailActivity.this, ConfigConstants.Web.WEB_MEDAL_OF_HONOR, "", mUserDetailsInfoBean.getId());
                }
            }
        });
        //守护
        mIvGuard.setVisibility(View.INVISIBLE);
        mIvGuard.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
            }
        });
        //音频模块播放状态监听
        mVoicePlayView.setOnVoiceViewStateListener(new VoicePlayView.OnVoiceViewStateListener() {
            @Override
            public void onVoicePlayed() {
                LoginService.updateAutoPlayUserAudioIntro(UserDetailActivity.this, true);
            }

            @Override
            public void onVoiceStop() {
                LoginService.updateAutoPlayUserAudioIntro(UserDetailActivity.this, false);
            }
        });
        //座驾
        ivCar.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                RouterHelper.jumpWebActivity(UserDetailActivity.this, ConfigConstants.Web.WEB_CAR, getStringById(R.string.mine_adornment));
            }
        });
        //勋章
        mOptionMedal.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                //荣誉勋章H5页面
                if (mIsMySelf) {
                    RouterHelper.jumpWebActivity(UserDetailActivity.this, ConfigConstants.Web.WEB_MEDAL_OF_HONOR, "");
                } else {
                    if (mUserDetailsInfoBean == null) {
                        return;
                    }
                    RouterHelper.jumpWebActivity(UserDetailActivity.this, ConfigConstants.Web.WEB_MEDAL_OF_HONOR, "", mUserDetailsInfoBean.getId());
                }
            }
        });
        // The viewer's own album opens the editable album for a result, so onActivityResult can
        // reload it. Another user's album opens the read-only album, which gets the trend id.
        optionViewAlbum.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                if (mUserDetailsInfoBean == null) {
                    showMessage(getStringById(R.string.user_info_error));
                    return;
                }

                if (mIsMySelf) {
                    RouterHelper.jumpUserPhotoAlbumActivityForResult(UserDetailActivity.this, REQ_PHOTO_ALBUM, mUserId, mUserDetailsInfoBean.getNickname(), mUserDetailsInfoBean.getAvatar());
                } else {
                    RouterHelper.jumpAlbumActivity(UserDetailActivity.this, mUserId, mUserDetailsInfoBean.getNickname(), mUserDetailsInfoBean.getAvatar(), mTrendId);
                }
            }
        });
        // Only the viewer's own gift wall is editable. It passes the last loaded gift page, or an
        // empty list if none has arrived. Request code 1007 is not tested in onActivityResult, so
        // new gift data comes from the reload in onResume.
        optionViewGifts.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                if (!mIsMySelf) {
                    return;
                }

                if (mGiftNewBeans == null) {
                    mGiftNewBeans = new ArrayList<>();
                }
                RouterHelper.jumpEditUserGiftInfoActivityForResult(UserDetailActivity.this, 1007, getStringById(R.string.edit_info_accept_gift), "1", mGiftNewBeans);
            }
        });
        mIvBack.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                finish();
            }
        });
        // On the viewer's own page this button opens the profile editor. For other users it opens
        // the more-actions popup anchored to the button itself.
        mIvMore.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                if (mIsMySelf) {
                    if (mUserDetailsInfoBean == null) {
                        return;
                    }

                    RouterHelper.jumpEditUserInfo(UserDetailActivity.this, REQ_CODE_EDIT_USER_INFO, mUserDetailsInfoBean.getId(), false);
                } else {
                    showUserMorePopup(mIvMore);
                }
            }
        });
        //去语音聊天页面
        mTvVoiceing.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                RouterHelper.jumpLiveRoomActivity(UserDetailActivity.this, 1, mUserDetailsInfoBean.getProfileVPRoom().getRoomId(), mUserDetailsInfoBean.getProfileVPRoom().getTopic(), mUserDetailsInfoBean.getProfileVPRoom().getOwnerId(), "");
            }
        });
        optionViewInterest.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                if (mIsMySelf) {
                    RouterHelper.jumpEditUserHobbyInfoActivityForResult(UserDetailActivity.this, REQ_CODE_EDIT_MORE);
                }
            }
        });
        mClWealthLevel.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                if (mIsMySelf) {
                    if (mUserDetailsInfoBean == null) {
                        showMessage(getStringById(R.string.user_info_error));
                        return;
                    }
                }
            }
        });
        mClCharmLevel.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                if (mIsMySelf) {
                    if (mUserDetailsInfoBean == null) {
                        showMessage(getStringById(R.string.user_info_error));
                        return;
                    }
                }
            }
        });
        // Opens the group page only when the profile carries group info with a non-empty group id.
        optionViewFamily.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                if (mUserDetailsInfoBean == null) {
                    showMessage(getStringById(R.string.user_info_error));
                    return;
                }

                if (mUserDetailsInfoBean.getGroup_info() != null) {
                    if (!TextUtils.isEmpty(mUserDetailsInfoBean.getGroup_info().getGroupId())) {
                        RouterHelper.jumpGroupInfoActivity(UserDetailActivity.this, mUserDetailsInfoBean.getGroup_info().getGroupId(), mUserDetailsInfoBean.getGroup_info().getOwnerNickname(), mUserDetailsInfoBean.getGroup_info().getFaceUrl());
                    }
                }
            }
        });
        // Each of these four views gets the same listener class, which branches on the captured
        // view id.
        onSingleClick(optionViewTrend);
        onSingleClick(mNavVoiceCall);
        onSingleClick(mNavPickup);
        onSingleClick(mNavChat);
    }

    /**
     * Binds every view, configures the lists and builds the banner. mIsMySelf must already be
     * final by this point, because the more icon and both PersonalAlbumAdapter instances use it
     * during construction.
     */
    private void initView() {
        mFlInterest = findViewById(R.id.rv_interest);
        mScrollView = findViewById(R.id.scrollView);
        mToolbar = findViewById(R.id.toolbar);
        mIvBack = findViewById(R.id.iv_back);
        mIvMore = findViewById(R.id.iv_more);
        mIvGuard = findViewById(R.id.iv_guard);
        linearFlag = findViewById(R.id.linearFlag);
        mTvSexAge = findViewById(R.id.tv_sex_age);
        mIvVoiceing = findViewById(R.id.iv_voiceing);
        mToolbarTitle = findViewById(R.id.toolbarTitle);
        optionViewTrend = findViewById(R.id.optionViewTrend);
        mSVGAImageView = findViewById(R.id.svgaImage);
        tvGoldReceive = findViewById(R.id.tvGoldReceive);
        optionWeChat = findViewById(R.id.optionWeChat);
        layoutWeChatStatus = findViewById(R.id.layoutWeChatStatus);
        tvWeChatStatus = findViewById(R.id.tvWeChatStatus);
        btnWeChatAuth = findViewById(R.id.btnWeChatAuth);
        recyclerViewAlbum = findViewById(R.id.recyclerViewAlbum);
        mTvJoinFamily = findViewById(R.id.tv_join_family);
        mTvUserId = findViewById(R.id.tv_user_id);
        mFlTag = findViewById(R.id.flow_tag);
        mTvLevel = findViewById(R.id.tv_level);
        ivLiang = findViewById(R.id.ivLiang);
        mNavLayout = findViewById(R.id.nav_layout);
        mIvMyFamily = findViewById(R.id.iv_my_family);
        mTvHeartbeat = findViewById(R.id.tv_heartbeat);
        mLlUserId = findViewById(R.id.fl_user_id);
        recyclerViewTrend = findViewById(R.id.recyclerViewTrend);
        optionViewFamilyInvite = findViewById(R.id.option_family_invite);
        mClJoinFamily = findViewById(R.id.cl_join_family);
        mClJoinFamily.setVisibility(View.GONE);
        mTvUserInfo = findViewById(R.id.tv_user_info);
        mTvMoreInfo = findViewById(R.id.tv_more_info);
        mFlUserInfo = findViewById(R.id.rv_user_info);
        mIvOnline = findViewById(R.id.iv_online);
        mTvOnline = findViewById(R.id.tv_online);
        mLlTag = findViewById(R.id.ll_tag);
        mClJoinMyFamily = findViewById(R.id.cl_join_my_family);
        optionViewInterest = findViewById(R.id.tv_interest);
        view_space = findViewById(R.id.view_space);
        mClWealthLevel = findViewById(R.id.cl_wealth_level);
        mClCharmLevel = findViewById(R.id.cl_user_level);
        optionViewFamily = findViewById(R.id.option_joined_family);
        mIvWealthBg = findViewById(R.id.iv_wealth_bg);
        mIvUserLevelBg = findViewById(R.id.iv_level_bg);
        mIvLevel = findViewById(R.id.iv_level);
        mIvUserLevel = findViewById(R.id.iv_user_level);
        mTvWealthLevelDesc = findViewById(R.id.tv_level_desc);
        mTvWealthLevel = findViewById(R.id.tv_wealth_level);
        mTvUserLevelDesc = findViewById(R.id.tv_user_level_desc);
        mTvUserLevel = findViewById(R.id.tv_user_level);
        optionViewGifts = findViewById(R.id.optionViewGifts);
        mRefreshLayout = findViewById(R.id.refreshLayout);
        tvPersonMonologueInfo = findViewById(R.id.tv_friendship);
        // 勋/獎章
        mOptionMedal = findViewById(R.id.option_medal);
        recyclerViewGifts = findViewById(R.id.recyclerViewGifts);
        optionViewAlbum = findViewById(R.id.optionAlbum);
        // 认证信息
        mTvAnchorAnth = findViewById(R.id.tv_anchor_auth);
        // 勋章
        mLayoutMedal = findViewById(R.id.llMedal);
        mTvVoiceing = findViewById(R.id.tv_voiceing);
        mTvGuard = findViewById(R.id.tv_guard);
        mBanner = findViewById(R.id.banner);
        mIvHeadAuth = findViewById(R.id.tvHeadAuth);
        mVoicePlayView = findViewById(R.id.voice_play_view);
        mRecyclerView = findViewById(R.id.recyclerView);
        //语音布局样式
        mVoicePlayView.userDetailStyle();

        // Pull-to-refresh is off. Load-more stays on and is used only to page through the
        // received-gift grid.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadMore(true);
        tvDistance = findViewById(R.id.tvDistance);
        tvUserInfoUserName = findViewById(R.id.tv_nick_name);
        starLevelView = findViewById(R.id.starLevelView);
        mNavPickup = findViewById(R.id.nav_pickup);
        mNavVoiceCall = findViewById(R.id.nav_voice_call);
        mNavChat = findViewById(R.id.nav_chat);
        ivCar = findViewById(R.id.ivCar);
        ivLable = findViewById(R.id.iv_lable);
        mIvBack.setBackgroundResource(R.drawable.icon_user_back);
        optionWeChat.getLeftTextView().getPaint().setFakeBoldText(true);
        optionViewAlbum.getLeftTextView().getPaint().setFakeBoldText(true);
        optionViewTrend.getLeftTextView().getPaint().setFakeBoldText(true);
        mOptionMedal.getLeftTextView().getPaint().setFakeBoldText(true);
        optionViewGifts.getLeftTextView().getPaint().setFakeBoldText(true);
        mFlTag.setChildHorizontalSpacing(QMUIDisplayHelper.dpToPx(5));
        mIvMore.setBackgroundResource(mIsMySelf ? R.drawable.icon_user_edit : R.drawable.icon_user_more);
        recyclerViewAlbum.setHasFixedSize(true);
        recyclerViewAlbum.setLayoutManager(new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false));
        recyclerViewAlbum.addItemDecoration(new GridDivItemDecoration(4, ArmsUtils.dip2px(this, 10), ArmsUtils.dip2px(this, 5), ArmsUtils.dip2px(this, 10), ArmsUtils.dip2px(this, 5)));
        // The pickup label depends on the viewer's sex. A successful chat-up later replaces it
        // with the send-gift text, and the pickup click compares the label text to choose between
        // chatting up and opening the gift panel.
        if (LoginUserService.getInstance().isMale()) {
            mTvHeartbeat.setText(getString(R.string.user_accost));
        } else {
            mTvHeartbeat.setText(getString(R.string.heart_beat));
        }
        // Female viewers get no separate chat button, so the pickup button takes weight 2 to fill
        // the freed space. Male viewers get pickup and chat at weight 1 each.
        LinearLayout.LayoutParams mNavPickupLayoutParams = (LinearLayout.LayoutParams) mNavPickup.getLayoutParams();
        if (!LoginUserService.getInstance().isMale()) {
            mNavChat.setVisibility(View.GONE);
            mNavPickupLayoutParams.weight = 2.0f;
        } else {
            mNavPickupLayoutParams.weight = 1.0f;
            mNavChat.setVisibility(View.VISIBLE);
        }
        mNavPickup.setLayoutParams(mNavPickupLayoutParams);
        mAlbumAdapter = new PersonalAlbumAdapter(this, mIsMySelf, true, 1);
        mAlbumAdapter.setOnItemClickListener(new PersonalAlbumAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onAddClick(int position) {

                if (!mIsMySelf) {
                    return;
                }

                if (mUserDetailsInfoBean == null) {
                    showMessage(getStringById(R.string.user_info_error));
                    return;
                }

                // Opens the album editor only after the album list has arrived.
                if (mUserPhotoList != null) {
                    RouterHelper.jumpUserPhotoAlbumActivityForResult(UserDetailActivity.this, REQ_PHOTO_ALBUM, mUserId, mUserDetailsInfoBean.getNickname(), mUserDetailsInfoBean.getAvatar());
                }
            }

            @Override
            public void onPreviewClick(List<String> urlList, int position) {
                // 查看大图
                if (mUserDetailsInfoBean == null) {
                    return;
                }
                // The position maps straight into mUserPhotoList. updatePhotoList fills the grid
                // in the same order (first 12 photos) and appends the add tile after them, so
                // indexes line up.
                RouterHelper.jumpAlbumBigImageActivity(true, UserDetailActivity.this, 1, 1, mUserId, mUserDetailsInfoBean.getNickname(), mUserDetailsInfoBean.getAvatar(), mUserPhotoList, position);
            }
        });
        recyclerViewAlbum.setAdapter(mAlbumAdapter);
        //我的动态
        recyclerViewTrend.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerViewTrend.setHasFixedSize(true);
        recyclerViewTrend.addItemDecoration(new HorizontalDivItemDecoration(false, (int) DeviceUtils.dpToPixel(this, 6)));
        mTrendsAdapter = new PersonalAlbumAdapter(this, mIsMySelf, true, 1);
        mTrendsAdapter.setOnItemClickListener(new PersonalAlbumAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onAddClick(int position) {
                // 进入我的动态页面
                if (mIsMySelf) {
                    RouterHelper.jumpMyTrendsActivity(UserDetailActivity.this, mUserId);
                } else {
                    // 邀请对方发布动态
                    if (InviteDao.getInstance().isInvited("dynamic", LoginUserService.getInstance().getId(), mUserId)) {
                        showMessage(getStringById(R.string.error_invited));
                    } else {
                        if (mPresenter != null)
                            mPresenter.inviteOperation(mUserId, "dynamic");
                    }
                }
            }

            @Override
            public void onPreviewClick(List<String> urlList, int position) {
                // 进入动态页面
                RouterHelper.jumpMyTrendsActivity(UserDetailActivity.this, mUserId);
            }
        });
        recyclerViewTrend.setAdapter(mTrendsAdapter);
        mGiftNewAdapter = new GiftNewReceivedAdapter(mGiftNewListData);
        mGiftNewAdapter.isShowCount(false);
        recyclerViewGifts.setAdapter(mGiftNewAdapter);
        mGiftNewAdapter.setOnItemClickListener((view, position, data, id) -> {
            showSingleGift(data);
        });
        recyclerViewGifts.setLayoutManager(new GridLayoutManager(this, 4, RecyclerView.VERTICAL, false));
        recyclerViewGifts.setNestedScrollingEnabled(false);
        // Each thumbnail carries its position in its tag. A tap highlights that thumbnail and
        // scrolls the banner to the same index.
        mImageAdapter = new UserImageAdapter(mImages, v -> {
            int position = (int) v.getTag();
            mImageAdapter.checkItem(position);
            mBanner.setCurrentItem(position, true);
        });
        mRecyclerView.setAdapter(mImageAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        // Requests the next gift page. showReceivedGift appends the reply and ends loading,
        // marking no more data when the page is short.
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            if (mPresenter != null) {
                mPageIndex += 1;
                mPresenter.giftsDisplay(mUserId, mPageIndex, mPageSize);
            }
        });

        // Attached here and detached in onDestroy. showSVGA drives it when a gift animation event
        // arrives.
        mSVGAController = new AnimController();
        mSVGAController.onAttachedToWindow(this, mSVGAImageView);

        // 设置默认主题色
        mToolbar.setBackgroundColor(getResources().getColor(R.color.color_FFFFFF));
        mToolbar.getBackground().setAlpha(0);
        // 正在语音房动画
        Glide.with(this).asGif().load(R.drawable.icon_user_voice_ing).into(mIvVoiceing);

        initBanner();
    }

    /**
     * Sets up the banner over mImages. Each holder gets the mVideoCover value current when it is
     * created, and the page listener starts or stops the cover video.
     */
    private void initBanner() {
        mBanner.setPages(new CBViewHolderCreator() {
            @Override
            public Holder createHolder(View itemView) {
                return new BannerHolder(itemView, mVideoCover);
            }

            @Override
            public int getLayoutId() {
                return R.layout.item_video_image;
            }
        }, mImages);
        mBanner.setOnItemClickListener(position -> {
            if (mUserDetailsInfoBean == null) {
                return;
            }

            // With a video cover, page 0 opens the video screen and every photo page is one higher
            // than its index in urlList, hence position - 1. Example: mImages = [cover, avatar,
            // p0, p1]; tapping position 2 opens index 1 of urlList = [avatar, p0, ...], which is
            // p0.
            if (!TextUtils.isEmpty(mVideoCover) && position == 0) {
                RouterHelper.jumpVideoShowActivity(UserDetailActivity.this, mUserDetailsInfoBean.getId(), mUserDetailsInfoBean.getNickname(), mUserDetailsInfoBean.getAvatar(), "-", "", "-", "", mUserDetailsInfoBean.isOnline(), "", "");
            } else {
                // Works on a copy so that inserting the avatar does not change mUserPhotoList. The
                // preview gets the full album, not only the few photos the banner shows.
                ArrayList<UserPhotoBean> urlList = mUserPhotoList == null ? new ArrayList<>() : new ArrayList<>(mUserPhotoList);
                // 如果有头像，就加到相册第一页
                if (!TextUtils.isEmpty(mUserFaceUrl)) {
                    UserPhotoBean bean = new UserPhotoBean();
                    bean.setUrl(mUserFaceUrl);
                    // Status 3 is the same value showUserInfo uses to pick the verified head
                    // badge.
                    bean.setIsReality(mUserDetailsInfoBean.getReal_verify_status() == 3 ? 1 : 0);
                    urlList.add(0, bean);
                }

                RouterHelper.jumpAlbumBigImageActivity(true, this, 1, 1, mUserId, mUserDetailsInfoBean.getNickname(), mUserDetailsInfoBean.getAvatar(), urlList, !TextUtils.isEmpty(mVideoCover) ? position - 1 : position);
            }
        });

        // 页面切换监听
        mOnPageChangeListener = new OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (mImageAdapter != null) {
                    mImageAdapter.checkItem(position);
                }

                // 视频播放
                View itemView = mBanner.getChildAt(position);
                if (CommonConfigService.onSH(UserDetailActivity.this)) {
                    return;
                }
                if (!TextUtils.isEmpty(mVideoUrl) && position == 0) {
                    playVideo(mVideoUrl, itemView);
                } else {
                    ZegoPlayerManagerKit.getInstance().stopPlayerSecond();
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

            }
        };
        mBanner.setOnPageChangeListener(mOnPageChangeListener);
    }

    /**
     * Restarts the second player on the page's texture view with volume 0. The loading indicator
     * is shown on start and buffering and hidden when buffering ends or playback starts. onDestroy
     * clears these callbacks.
     */
    private void playVideo(String mp4Path, View itemView) {
        if (itemView == null || TextUtils.isEmpty(mp4Path)) {
            return;
        }

        View textureView = itemView.findViewById(R.id.textureView);
        View loadingProgress = itemView.findViewById(R.id.loading_progress);

        // Stopping first ensures only one video plays at a time, since onPageSelected can call
        // this again for the same page.
        ZegoPlayerManagerKit.getInstance().stopPlayerSecond();
        ZegoPlayerManagerKit.getInstance().setPlayerSecondViewMode(1);
        ZegoPlayerManagerKit.getInstance().setPlayerSecondVolume(0);
        ZegoPlayerManagerKit.getInstance().setPlayerSecondPlayView(textureView);
        ZegoPlayerManagerKit.getInstance().setMediaPlayerSecondBufferCallback(new ZegoPlayerManagerKit.MediaPlayerBufferCallback() {
            @Override
            public void onBufferBegin() {
                if (loadingProgress != null) {
                    loadingProgress.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onBufferEnd() {
                if (loadingProgress != null) {
                    loadingProgress.setVisibility(View.GONE);
                }
            }
        });
        ZegoPlayerManagerKit.getInstance().setMediaPlayerSecondCallback(new ZegoPlayerManagerKit.MediaPlayerCallback() {
            @Override
            public void onPlayStart() {
                if (loadingProgress != null) {
                    loadingProgress.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPlayStop() {

            }

            @Override
            public void onPlayError() {

            }
        });

        if (!TextUtils.isEmpty(mp4Path)) {
            if (loadingProgress != null) {
                loadingProgress.setVisibility(View.VISIBLE);
            }
            ZegoPlayerManagerKit.getInstance().startPlayerSecond(mp4Path);
        } else {
            loadingProgress.setVisibility(View.GONE);
        }
    }

    /**
     * Builds one debounced listener per view and branches on the view id captured at registration
     * time.
     */
    private void onSingleClick(View view) {
        final int id = view.getId();

        view.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                if (id == optionViewTrend.getId()) {
                    RouterHelper.jumpMyTrendsActivity(UserDetailActivity.this, mUserId);
                } else if (id == R.id.layoutMonologueInfo) {
                    if (mUserDetailsInfoBean == null) {
                        showMessage(getStringById(R.string.user_info_error));
                        return;
                    }

                    RouterHelper.jumpLongTextEditActivityForResult(UserDetailActivity.this, 1003, getString(R.string.monologue), mUserDetailsInfoBean.getIntro(), 36);
                } else if (id == mNavPickup.getId()) {
                    if (mUserDetailsInfoBean == null) {
                        showMessage(getStringById(R.string.user_info_error));
                        return;
                    }
                    // Nothing happens without a presenter, even for the branches that only
                    // navigate. Male viewers chat up with OPERATYPE_TEASE until the label has
                    // switched to send-gift, after which the gift panel opens. Female viewers go
                    // straight to the private chat.
                    if (mPresenter != null) {
                        if (LoginUserService.getInstance().isMale()) {
                            if (mTvHeartbeat.getText().equals(getString(R.string.send_gift))) {
                                showGiftPanelDialog(0);
                            } else {
                                if (mUserDetailsInfoBean != null)
                                    mPresenter.accordChatUp(OPERATYPE_TEASE, mUserDetailsInfoBean.getId(), "homePage", mTrendId);
                            }
                        } else {
                            if (mUserDetailsInfoBean != null) {
                                RouterHelper.jumpC2CChatActivity(UserDetailActivity.this, mUserDetailsInfoBean.getId(), mUserDetailsInfoBean.getNickname(), mUserDetailsInfoBean.getAvatar(), "");
                            }
                            return;
                        }
                    }
                } else if (id == mNavVoiceCall.getId()) {
                    // The call popup is opened by the OPERATE_TYPE_CALL_PRICE reply, not here.
                    // This branch only checks that the live-room kit is initialised and the line
                    // is free, then asks for the price.
                    if (!LiveRoomManageKit.getInstance().isInit()) {
                        showMessage(getStringById(R.string.error_init_live_room));
                        return;
                    }

                    if (ProviderHelper.getLiveRoomProvider(UserDetailActivity.this).isBusyLine()) {
                        showMessage(getStringById(R.string.error_live_room_busy_line));
                        return;
                    }

                    if (mPresenter != null) {
                        mPresenter.getCallPrice(OPERATE_TYPE_CALL_PRICE, mUserId);
                    }
                } else if (id == R.id.nav_chat) {
                    // 私聊
                    if (mUserDetailsInfoBean == null) {
                        showMessage(getStringById(R.string.user_info_error));
                        return;
                    }
                    RouterHelper.jumpC2CChatActivity(UserDetailActivity.this, mUserId, mUserDetailsInfoBean.getNickname(), mUserDetailsInfoBean.getAvatar(), "UserInfo");
                }
            }
        });
    }

    /**
     * 操作成功数据交互
     *
     * @param operate_type 操作标记
     * @param o            传递数据
     */
    @Override
    public void operateSuccess(int operate_type, Object o) {
        // Single callback for all presenter results. operate_type selects the branch and o is cast
        // to the type that branch expects, so each tag must always carry the same payload type.
        if (operate_type == UserInfoPresenter.OPERATE_ALL_INFO) {
            mUserDetailsInfoBean = (UserDetailsInfoBean) o;
            // Group managers are requested only when viewing someone else who belongs to a group.
            // The reply sets mIsCanForbidden, which the more-actions popup reads.
            if (!mIsMySelf) {
                //请求获取群成员信息，用于判断禁言权限
                if (mUserDetailsInfoBean != null) {
                    if (mUserDetailsInfoBean.getGroup_info() != null) {
                        if (!TextUtils.isEmpty(mUserDetailsInfoBean.getGroup_info().getGroupId())) {
                            if (mPresenter != null)
                                mPresenter.getGroupManagers(REQUEST_CODE_GET_GROUP_MANAGERS, mUserDetailsInfoBean.getGroup_info().getGroupId());
                        }
                    }
                }
            }

            showUserInfo();
        } else if (operate_type == UserInfoPresenter.OPERATE_LOAD_LIST) {
            // The album and the profile arrive independently. updatePhotoList runs from both this
            // branch and showUserInfo, so whichever reply arrives last renders with both pieces of
            // data.
            mUserPhotoList = (ArrayList<UserPhotoBean>) o;
            updatePhotoList();
        } else if (operate_type == UserInfoPresenter.OPERATE_BASIC_INFO) {
            // The base-info reply is only written to the user cache. onActivityResult requests it
            // after edits, and onResume reloads the full profile for display.
            UserInfoUtils.saveUserInfo((UserCache) o);
        } else if (operate_type == UserInfoPresenter.OPERATE_OTHER_GIFT) {
            try {
                // The instanceof check skips payloads that are not lists. The stored page is what
                // the gift editor receives.
                if (o instanceof ArrayList) {
                    mGiftNewBeans = (ArrayList<GiftNewBean>) o;
                    showReceivedGift((ArrayList<GiftNewBean>) o);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (operate_type == UserInfoPresenter.OPERATE_USER_SEAL) {
            mUserSeal = (UserSealBean) o;
            updateTag();
        } else if (operate_type == UserInfoPresenter.OPERATE_FOLLOWS_SUCCESS) {
            if (mUserDetailsInfoBean != null) {
                // is_follows 2 means following, which is the value showUserMorePopup checks to
                // offer unfollow.
                mUserDetailsInfoBean.setIs_follows(2);
            }
        } else if (operate_type == UserInfoPresenter.OPERATE_UNFOLLOWS_SUCCESS) {
            if (mUserDetailsInfoBean != null) {
                mUserDetailsInfoBean.setIs_follows(1);
            }
        } else if (operate_type == UserInfoPresenter.OPERATE_ADD_BLACKLIST) {
            mUserDetailsInfoBean.setIsBlack(1);
        } else if (operate_type == UserInfoPresenter.OPERATE_CANCEL_BLACKLIST) {
            mUserDetailsInfoBean.setIsBlack(0);
        } else if (operate_type == OPERATYPE_TEASE) {
            // After a successful chat-up the pickup label becomes send-gift, which makes the next
            // pickup tap open the gift panel instead.
            mTvHeartbeat.setText(getString(R.string.send_gift));
            Drawable drawable = ContextCompat.getDrawable(this, R.drawable.icon_user_send_gift);
            // setCompoundDrawablesRelative draws nothing without bounds, so the drawable is given
            // its own size first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mTvHeartbeat.setCompoundDrawablesRelative(drawable, null, null, null);
        } else if (operate_type == REQUEST_CODE_USER_GUARD) {
            // 获取守护信息
            mGuardBean = (GuardBean) o;
            // A non-empty guard avatar both loads the icon and selects the guarding label. An
            // empty one only sets the missing-guard label and leaves the icon as it was.
            if (!TextUtils.isEmpty(mGuardBean.getToAvatar())) {
                GlideUtil.loadCircleImage(mGuardBean.getToAvatar(), mIvGuard);
            }
            if (!TextUtils.isEmpty(mGuardBean.getToAvatar())) {
                mTvGuard.setText(getString(R.string.user_guarding));
            } else {
                mTvGuard.setText(getString(R.string.lack_guard));
            }
        } else if (operate_type == REQUEST_CODE_USER_GUARD_REMOVE) {
            // After a guard is removed, the guard info is fetched again so the icon and label
            // refresh.
            if (mPresenter != null) {
                mPresenter.userGuard(REQUEST_CODE_USER_GUARD, mUserId);
            }
        } else if (operate_type == REQUEST_CODE_GET_GROUP_MANAGERS) {
            GroupManagersBean groupManagersBean = (GroupManagersBean) o;

            if (groupManagersBean != null) {
                // Mute permission depends on the viewer's role against the target's role. Example:
                // a viewer with role Elder may mute a target with role Member or Visitor, but not
                // VicePatriarch. If the reply is null, the previous mIsCanForbidden is kept.
                String targetRole = groupManagersBean.getGroupRoleType(mUserId);

                if (TextUtils.equals(groupManagersBean.selfRole, "Owner")) {
                    //群主，除群主外都可以禁言
                    mIsCanForbidden = !TextUtils.equals(targetRole, "Owner");
                } else if (TextUtils.equals(groupManagersBean.selfRole, "VicePatriarch")) {
                    //副族长，可以禁言群主、副族长以外的成员
                    mIsCanForbidden = !TextUtils.equals(targetRole, "Owner") && !TextUtils.equals(targetRole, "VicePatriarch");
                } else if (TextUtils.equals(groupManagersBean.selfRole, "Elder")) {
                    //管事，可以禁言成员、游客
                    mIsCanForbidden = TextUtils.equals(targetRole, "Member") || TextUtils.equals(targetRole, "Visitor");
                } else if (LoginUserService.getInstance().getId().equals(groupManagersBean.groupStar)) {
                    //家族明星，可以禁言成员、游客
                    mIsCanForbidden = TextUtils.equals(targetRole, "Member") || TextUtils.equals(targetRole, "Visitor");
                } else {
                    mIsCanForbidden = false;
                }
            }
        } else if (operate_type == OPERATE_TYPE_VIDEO_CALL_FREE) {
            CallChargeData callChargeData = (CallChargeData) o;
            mIsCanFreeVideoCall = callChargeData.isCanFreeVideoCall();
        } else if (operate_type == OPERATE_TYPE_CALL_PRICE) {
            //显示弹窗
            showVoiceOrVideoCallPopup(1, (CallChargeData) o);
        } else if (operate_type == OPERATE_TYPE_ACTIVE_CALL_USER) {
            //呼叫
            CallRoomInfo callRoomInfo = (CallRoomInfo) o;
            // Joins the call room with the server-issued id and token. On success it enters the
            // waiting state, starts the waiting timer and opens the call screen in "waiting" mode;
            // on failure it reports the message.
            LoginParams loginParams = new LoginParams(callRoomInfo.getRoomId(), callRoomInfo.getRoomToken(), callRoomInfo.getCallType(), callRoomInfo.getCallMode(), LoginUserService.getInstance().getId(), LoginUserService.getInstance().getNickname());

            LiveRoomManageKit.getInstance().loginRoom(loginParams, new RoomLoginCallback() {
                @Override
                public void loginSuccess(String roomId) {
                    LiveRoomManageKit.getInstance().waitLoginRoom(roomId, callRoomInfo.getCallType(), callRoomInfo.getCallMode(), "waiting", "", callRoomInfo);

                    ProviderHelper.getLiveRoomProvider(UserDetailActivity.this).startWaitingTimer(getApplicationContext());

                    RouterHelper.jumpC2cCallRoomActivity(UserDetailActivity.this, "waiting", "UserInfo", callRoomInfo);
                }

                @Override
                public void loginFailed(int errorCode, String message) {
                    showMessage(message);
                }
            });

        } else if (operate_type == OPERATE_TYPE_ACTIVE_CALL_RECHARGE) {
            // A payload of 1 shows a discount prompt before the recharge dialog. Any other value
            // opens the recharge dialog directly.
            int hasDiscount = (int) o;

            if (hasDiscount == 1) {
                MessagePopup popup = new MessagePopup(this);
                popup.getMessageView().setText(R.string.dialog_msg_recharge_give_coin);
                popup.getConfirmView().setText(R.string.discount_recharge);
                popup.getCancelView().setOnClickListener(v -> {
                    popup.dismiss();
                });
                popup.getConfirmView().setOnClickListener(v -> {
                    popup.dismiss();
                    showQuickGoldRecharge();
                });
                popup.showPopupWindow();
            } else {
                showQuickGoldRecharge();
            }
        } else if (operate_type == OPERATE_TYPE_SET_VIDEO_CALL_FREE) {
            // Flips the local flag to match the 0 or 1 that showUserMorePopup sent, then reports
            // success.
            mIsCanFreeVideoCall = !mIsCanFreeVideoCall;
            showSuccess(true);
        } else if (operate_type == OPERATYPE_CLIP) {

        } else if (operate_type == OPERATE_TYPE_USER_WECHAT_INFO) {
            showLockWeChatPopup((UserWeChatInfo) o);
        }
    }

    /**
     * 显示微信解锁
     */
    private void showLockWeChatPopup(UserWeChatInfo userWeChatInfo) {
        // Type 1 uses the unlock layout, where confirming sends the listed gift as an IM message.
        // Other types use the lock layout, with blurred images and an agreement checkbox gating
        // the confirm button.
        BasePopupWindow lockPopup = QuickPopupBuilder.with(this)
                .contentView(userWeChatInfo.getType() == 1 ? R.layout.popup_wechat_unlock : R.layout.popup_wechat_lock)
                .config(new QuickPopupConfig().withClick(R.id.btnConfirm, v -> {
                    if (userWeChatInfo.getType() == 1) {
                        GiftItem giftItem = new GiftItem();
                        giftItem.setId(userWeChatInfo.getGift().getGiftId());
                        giftItem.setTitle(userWeChatInfo.getGift().getGiftName());
                        giftItem.setImg(userWeChatInfo.getGift().getGiftImg());
                        giftItem.setPrice(userWeChatInfo.getGift().getGiftPrice());
                        giftItem.setSvgaUrl(userWeChatInfo.getGift().getSvga_url());
                        giftItem.setNum(userWeChatInfo.getGift().getGiftNum());
                        ProviderHelper.getIMProvider(this).sendCustomGiftMessage(giftItem, 1, mUserId, mUserDetailsInfoBean.getNickname(), mUserDetailsInfoBean.getAvatar(), new IMCallBack() {
                            @Override
                            public void onSuccess() {

                            }

                            @Override
                            public void onError(int i) {
                                // Only these IM error codes open the recharge dialog, with source
                                // 106 and the target's avatar. Other errors are ignored.
                                if (i == 120001 || i == 10101 || i == 120010 || i == 10102 || i == 120011 || i == 10103) {
                                    showQuickRecharge(106, mUserFaceUrl); // 礼物余额不足充值弹框
                                }
                            }
                        });
                    }
                }, true).withClick(R.id.tvRule, v -> {
                    RouterHelper.jumpWebActivity(this, ConfigConstants.Web.WEB_USER_WECHAT_CONTACT_RULE, "");
                }).withClick(R.id.ivClose, v -> {
                }, true).gravity(Gravity.BOTTOM))
                .build();

        // Content views are filled each time the popup shows, with confirm disabled until the type
        // or the checkbox enables it.
        lockPopup.setOnPopupWindowShowListener(() -> {
            View contentView = lockPopup.getContentView();
            TextView tvTitle = contentView.findViewById(R.id.tvTitle);
            tvTitle.getPaint().setFakeBoldText(true);
            tvTitle.setText(userWeChatInfo.getTitle());
            TextView tvDesc = contentView.findViewById(R.id.tvDesc);
            tvDesc.setText(userWeChatInfo.getDesc());
            TextView tvRule = contentView.findViewById(R.id.tvRule);
            SpanUtils.with(tvRule)
                    .append(getStringById(R.string.user_contact_unlock_rule))
                    .setForegroundColor(Color.parseColor("#4D8BFF"))
                    .append(getStringById(R.string.click_view))
                    .setForegroundColor(Color.parseColor("#666666"))
                    .create();

            Button btnConfirm = contentView.findViewById(R.id.btnConfirm);
            btnConfirm.setEnabled(false);
            if (userWeChatInfo.getType() == 1) {
                btnConfirm.setEnabled(true);
                ImageView ivGift = contentView.findViewById(R.id.ivGift);
                GlideUtil.loadCenterImage(ivGift, userWeChatInfo.getGift().getGiftImg());

                TextView tvGiftName = contentView.findViewById(R.id.tvGiftName);
                tvGiftName.setText(userWeChatInfo.getGift().getGiftName());

                TextView tvGiftPrice = contentView.findViewById(R.id.tvGiftPrice);
                tvGiftPrice.setText(MessageFormat.format(getStringById(R.string.gold_count), userWeChatInfo.getGift().getGiftPrice()));
            } else {
                ImageView ivInfo = contentView.findViewById(R.id.ivInfo);
                // The profile image and the QR code first load blurred with 10 dp rounded corners.
                // Confirming replaces them with sharp versions.
                MultiTransformation multi = new MultiTransformation(new BlurTransformation(20, 1), new RoundedCorners(QMUIDisplayHelper.dpToPx(10)));
                Glide.with(ivInfo).load(userWeChatInfo.getInfo_url()).placeholder(R.drawable.ic_default_conner).apply(RequestOptions.bitmapTransform(multi)).into(ivInfo);
                ivInfo.setOnClickListener(new OnSingleClickListener() {
                    @Override
                    protected void onSingleClick() {
                        previewWeChat(userWeChatInfo.getInfo_url());
                    }
                });
                ImageView ivQRCode = contentView.findViewById(R.id.ivQRCode);
                Glide.with(ivQRCode).load(userWeChatInfo.getCode_url()).placeholder(R.drawable.ic_default_conner).apply(RequestOptions.bitmapTransform(multi)).into(ivQRCode);
                ivQRCode.setOnClickListener(new OnSingleClickListener() {
                    @Override
                    protected void onSingleClick() {
                        previewWeChat(userWeChatInfo.getCode_url());
                    }
                });

                // The images cannot be tapped for preview until confirm loads the sharp versions.
                ivInfo.setClickable(false);
                ivQRCode.setClickable(false);

                CheckBox checkbox = contentView.findViewById(R.id.checkbox);
                String msg = getStringById(R.string.wechat_lock_rule_agree);
                String keyword = getStringById(R.string.wechat_lock_rule);
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(msg);
                SDKTextUtils.setClickableSpan(spannableStringBuilder, msg, keyword, "#4D8BFF", new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View view) {
                        RouterHelper.jumpWebActivity(UserDetailActivity.this, ConfigConstants.Web.WEB_USER_WECHAT_CONTACT_RULE, "");
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        ds.setColor(ds.linkColor);
                        ds.setUnderlineText(false);
                    }
                });

                btnConfirm.setOnClickListener(new OnSingleClickListener() {
                    @Override
                    protected void onSingleClick() {
                        ivInfo.setClickable(true);
                        ivQRCode.setClickable(true);
                        GlideUtil.loadCenterImage(ivInfo, userWeChatInfo.getInfo_url());
                        GlideUtil.loadCenterImage(ivQRCode, userWeChatInfo.getCode_url());
                    }
                });

                // Unchecking the box disables confirm, makes the images untappable and reloads
                // them blurred, undoing what confirm did.
                checkbox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    btnConfirm.setEnabled(isChecked);
                    if (!isChecked) {
                        ivInfo.setClickable(false);
                        ivQRCode.setClickable(false);
                        Glide.with(ivInfo).load(userWeChatInfo.getInfo_url()).placeholder(R.drawable.ic_default_conner).apply(RequestOptions.bitmapTransform(multi)).into(ivInfo);
                        Glide.with(ivQRCode).load(userWeChatInfo.getCode_url()).placeholder(R.drawable.ic_default_conner).apply(RequestOptions.bitmapTransform(multi)).into(ivQRCode);
                    }

                    SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
                });
                // LinkMovementMethod is needed for the ClickableSpan in the checkbox text to
                // receive taps.
                checkbox.setMovementMethod(LinkMovementMethod.getInstance());
                checkbox.setText(spannableStringBuilder);
            }
        });

        lockPopup.showPopupWindow();
    }

    /**
     * Reuses the recharge fragment unless it reports it needs re-creation. It dismisses the
     * fragment if it is already added, then shows it with the caller's source code and avatar.
     */
    private void showQuickRecharge(int fromType, String avatar) {
        if (payFragment == null || payFragment.isNeedReCreate()) {
            payFragment = RouterHelper.getFastPayFragment(this);
        }
        if (payFragment.isAdded()) {
            payFragment.dismiss();
        }
        Fragment historyFragment = getSupportFragmentManager().findFragmentByTag("payDialog");
        if (historyFragment != null) {
            getSupportFragmentManager().beginTransaction().remove(historyFragment);
        }
        Intent intent = new Intent();
        intent.putExtra("pageFrom", fromType);
        intent.putExtra("other_avatar", avatar);
        payFragment.setData(intent);
        payFragment.show(getSupportFragmentManager(), "payDialog");
    }

    /**
     * 图片预览
     */
    private void previewWeChat(String url) {
        QuickPopup previewPopup = QuickPopupBuilder.with(this).contentView(R.layout.popup_wechat_view).config(new QuickPopupConfig()
                .withClick(R.id.imageView, v -> {
                }, true)
                .gravity(Gravity.BOTTOM)
        ).build();
        previewPopup.setOnPopupWindowShowListener(() -> {
            View contentView = previewPopup.getContentView();
            ImageView ivView = contentView.findViewById(R.id.imageView);
            GlideUtil.loadCenterImage(ivView, url);
        });
        previewPopup.showPopupWindow();
    }

    /**
     * Rebuilds mImages in this order: video cover (if set and onSH is false), avatar, then album
     * photos. With an avatar and 6 photos the banner gets avatar + photos 0–3, that is 5 items;
     * without an avatar it gets photos 0–4. The album grid takes up to 12 photos.
     */
    private void updatePhotoList() {
        List<String> photos = new ArrayList<>();
        List<Integer> isReality = new ArrayList<>();
        mImages.clear();

        if (!TextUtils.isEmpty(mVideoCover) && !CommonConfigService.onSH(this)) {
            //设置视频封面
            mImages.add(mVideoCover);
            // The 200 ms delay gives the banner time to create page 0, because onPageSelected
            // looks the page view up with getChildAt and playVideo returns early if it is null.
            mBanner.postDelayed(() -> {
                if (mOnPageChangeListener != null) {
                    mOnPageChangeListener.onPageSelected(0);
                }
            }, 200);

            // A video cover stops looping and auto-turning so page 0 stays on screen. Otherwise
            // the banner turns every 3000 ms.
            mBanner.setCanLoop(false);
            mBanner.stopTurning();
        } else {
            mBanner.setCanLoop(true);
            mBanner.startTurning(3000);
        }

        if (!TextUtils.isEmpty(mUserFaceUrl)) {
            mImages.add(mUserFaceUrl);
        }

        if (mUserPhotoList != null && mUserPhotoList.size() != 0) {
            optionViewAlbum.setVisibility(VISIBLE);
            recyclerViewAlbum.setVisibility(VISIBLE);

            for (int i = 0; i < mUserPhotoList.size(); i++) {
                UserPhotoBean userPhotoBean = mUserPhotoList.get(i);

                if (i >= 12) {
                    break;
                }

                photos.add(userPhotoBean.getUrl());
                isReality.add(userPhotoBean.getIsReality());

                // 上面已经加了一个头像，这里需要去掉一个
                if (!TextUtils.isEmpty(mUserFaceUrl) && i < 4) {
                    mImages.add(userPhotoBean.getUrl());
                } else if (i < 5) {
                    mImages.add(userPhotoBean.getUrl());
                }
            }

            mBanner.notifyDataSetChanged();
            mImageAdapter.notifyDataSetChanged();
            // The trailing empty string is the add tile on the viewer's own album.
            if (mIsMySelf)
                photos.add("");
            mAlbumAdapter.refreshDatas(0, photos, isReality);
        } else {
            // With no photos, the viewer's own page shows only the add tile, while another user's
            // page hides the album section.
            if (mIsMySelf) {
                photos.add("");
                mAlbumAdapter.refreshDatas(0, photos, isReality);
            } else {
                optionViewAlbum.setVisibility(GONE);
                recyclerViewAlbum.setVisibility(GONE);
            }
        }
    }

    /**
     * 显示语音、视频聊天功能提示弹窗
     *
     * @param callType 1:语音、2：视频
     */
    private void showVoiceOrVideoCallPopup(int callType, CallChargeData callChargeData) {
        CallChargePopup callChargePopup = new CallChargePopup(this, callType, callChargeData);
        callChargePopup.setOnClickCallListener(new CallChargePopup.OnClickCallListener() {
            @Override
            public void onVoiceCall(boolean canVoiceCall) {
                callChargePopup.dismiss();

                if (callChargeData.getIntimacy() < 0) {
                    showUnlockVideoOrVoiceDialog(false, 0);
                } else {
                    if (!canVoiceCall) {
                        showCallRechargeTips();
                        return;
                    }

                    if (LoginUserService.getInstance().getSex() == 2) {
                        //女生
                        if (mPresenter != null) {
                            mPresenter.inviteUserCall(mUserId, "voice");
                        }
                    } else {
                        //男生
                        activeVoiceCall();
                    }
                }
            }

            @Override
            public void onVideoCall(boolean canFreeVideoCall, boolean canVideoCall, boolean isActiveCall) {
                callChargePopup.dismiss();

                if (callChargeData.getIntimacy() < 0) {
                    showUnlockVideoOrVoiceDialog(true, 2.5f);
                } else {
                    if (isActiveCall) {
                        activeVideoCall();
                        return;
                    }

                    if (LoginUserService.getInstance().getSex() == 2) {
                        // The free-call confirmation is shown only on the first such tap of the
                        // day, and the tip date is recorded first. Later taps skip the prompt and
                        // fall through to the goddess-level check.
                        if (canFreeVideoCall && LoginService.isTodayFistShowVideoCallFreeTips(UserDetailActivity.this)) {
                            LoginService.updateVideoCallFreeTips(UserDetailActivity.this);

                            MessagePopup messagePopup = new MessagePopup(UserDetailActivity.this);
                            messagePopup.getTitleView().setText(R.string.dialog_title_free_video_call);
                            messagePopup.getMessageView().setText(R.string.dialog_desc_free_video_call);
                            messagePopup.getConfirmView().setText(R.string.dialog_btn_confirm_call);
                            messagePopup.getCancelView().setText(R.string.btn_cancel);
                            messagePopup.getConfirmView().setOnClickListener(new OnSingleClickListener() {
                                @Override
                                protected void onSingleClick() {
                                    messagePopup.dismiss();

                                    // 视频通话入口统计
                                    AnalyticsUtils.inviteVideoCall(getApplicationContext(), mUserId, "UserInfo");

                                    if (mPresenter != null) {
                                        mPresenter.inviteUserCall(mUserId, "video");
                                    }
                                }
                            });
                            messagePopup.getCancelView().setOnClickListener(new OnSingleClickListener() {
                                @Override
                                protected void onSingleClick() {
                                    messagePopup.dismiss();
                                }
                            });
                            messagePopup.showPopupWindow();
                        } else {
                            // A missing login user info skips the privilege popup and sends the
                            // invite.
                            if (LoginUserService.getInstance().getLoginUerInfo() != null && LoginUserService.getInstance().getLoginUerInfo().getGoddessLevel() < 1) {
                                showVideoMatchPrivilege();
                            } else {
                                // 视频通话入口统计
                                AnalyticsUtils.inviteVideoCall(getApplicationContext(), mUserId, "UserInfo");

                                if (mPresenter != null) {
                                    mPresenter.inviteUserCall(mUserId, "video");
                                }
                            }
                        }
                    } else {
                        if (canFreeVideoCall || canVideoCall) {
                            activeVideoCall();
                        } else {
                            showCallRechargeTips();
                        }
                    }
                }
            }

            @Override
            public void showChatVip() {

            }
        });
        callChargePopup.showPopupWindow();
    }

    /**
     * The cancel view is labelled "view privilege" and opens the privilege web page. The confirm
     * view only closes the popup.
     */
    private void showVideoMatchPrivilege() {
        MessagePopup messagePopup = new MessagePopup(this);
        messagePopup.getTitleView().setText(R.string.live_video_match_no_privileges);
        messagePopup.getMessageView().setText(R.string.live_video_match_privilege_desc);
        messagePopup.getCancelView().setText(R.string.live_video_match_view_privilege);
        messagePopup.getConfirmView().setText(R.string.live_close);
        messagePopup.getConfirmView().setOnClickListener(v -> {
            messagePopup.dismiss();
        });
        messagePopup.getCancelView().setOnClickListener(v -> {
            //查看特权
            messagePopup.dismiss();
            RouterHelper.jumpWebActivity(this, ConfigConstants.Web.WEB_GODDESS_LEVEL, "");
        });
        messagePopup.showPopupWindow();
    }

    /**
     * The message is formatted with the given number and the call type's label. The gift button
     * opens the gift panel, and the chat button opens the private chat 100 ms after the dialog is
     * dismissed.
     */
    private void showUnlockVideoOrVoiceDialog(boolean isVideoCall, float number) {
        MessagePopup messagePopup = new MessagePopup(this);
        messagePopup.getTitleView().setText(R.string.dialog_title_unlock_tips);
        messagePopup.getMessageView().setText(MessageFormat.format(getStringById(R.string.dialog_tips_unlock_video_or_voice), number, getStringById(isVideoCall ? R.string.video_call : R.string.voice_call)));
        messagePopup.getTitleView().setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_lock, 0, 0, 0);
        messagePopup.getCancelView().setText(R.string.send_gift);
        messagePopup.getConfirmView().setText(R.string.chat_text);
        messagePopup.getCancelView().setOnClickListener(v -> {
            messagePopup.dismiss();
            showGiftPanelDialog(0);
        });
        messagePopup.getConfirmView().setOnClickListener(v -> {
            messagePopup.dismiss(false);
            v.postDelayed(() -> {
                RouterHelper.jumpC2CChatActivity(this, mUserId, mUserDetailsInfoBean.getNickname(), mUserDetailsInfoBean.getAvatar(), "UserInfo");
            }, 100);
        });
        messagePopup.showPopupWindow();
    }

    /**
     * 显示用户信息
     */
    @SuppressLint("SetTextI18n")
    private void showUserInfo() {
        if (mUserDetailsInfoBean == null) {
            showMessage(getStringById(R.string.user_ino_load_error));
            return;
        }
        // The VIP label goes by precedence: both cards show the combined label, then the video
        // card, then the chat card, and neither hides the label.
        if (mUserDetailsInfoBean.isVideoVipCard() && mUserDetailsInfoBean.getIsChatVipCard()) {
            ivLable.setVisibility(VISIBLE);
            GlideUtil.load(ivLable, R.drawable.ic_label_member_svip);
        } else if (mUserDetailsInfoBean.isVideoVipCard()) {
            ivLable.setVisibility(VISIBLE);
            GlideUtil.load(ivLable, R.drawable.ic_label_video_vip);
        } else if (mUserDetailsInfoBean.getIsChatVipCard()) {
            ivLable.setVisibility(VISIBLE);
            GlideUtil.load(ivLable, R.drawable.ic_label_chat_vip);
        } else {
            ivLable.setVisibility(GONE);
        }

        //星级
        int meGoldLevel = 0;
        if (LoginUserService.getInstance().getSex() == 2) {
            //女生查看时，显示对方的星级
            starLevelView.setStarLevel(mUserDetailsInfoBean.getGoldStar());
        } else {
            starLevelView.setStarLevel(meGoldLevel);
        }

        //男生访问女生资料页，按配置延时后发送视频邀请弹窗
        if (LoginUserService.getInstance().isMale() && mUserDetailsInfoBean.getSex() == 2 && CommonConfigService.getUserDetailsAutoVideoTime(this) > 0) {
            // The configured delay is in seconds and is converted to milliseconds; for example, 5
            // becomes 5000 ms. The message is removed in onPause and onDestroy.
            handler.removeMessages(OPERATYPE_CLIP);
            handler.sendEmptyMessageDelayed(OPERATYPE_CLIP, CommonConfigService.getUserDetailsAutoVideoTime(this) * 1000L);
        }

        //刷新标签
        myLabels.clear();
        updateTag();
        linearFlag.removeAllViews();
        if (!TextUtils.isEmpty(mUserDetailsInfoBean.getDisplayID())) {
            ivLiang.setVisibility(VISIBLE);
        } else {
            ivLiang.setVisibility(GONE);
        }

        //用户的标签
        if (mUserDetailsInfoBean.getFlag() != null && !TextUtils.isEmpty(mUserDetailsInfoBean.getFlag().getUrl())) {
            if ((mUserDetailsInfoBean.getFlag().getList() != null) && (mUserDetailsInfoBean.getFlag().getList().size() > 0)) {
                final List<String> listKey = mUserDetailsInfoBean.getFlag().getList();
                final int size = listKey.size();
                Timber.d("==================================SIZE：" + size);
                for (int i = 0; i < size; i++) {
                    final View view = LayoutInflater.from(this).inflate(R.layout.layout_user_flag, null);
                    final ImageView icon = view.findViewById(R.id.ivFlagIcon);
                    final TextView user = view.findViewById(R.id.tvFlagUser);
                    GlideUtil.load(icon, mUserDetailsInfoBean.getFlag().getUrl(), 0);
                    user.setText(listKey.get(i) + getStringById(R.string.user_de));
                    linearFlag.addView(view);
                    Timber.d("==================================addView");
                }
            }
        }

        mAlbumAdapter.updateAlbumCount(mUserDetailsInfoBean.getAlbum());
        // For sex-2 profiles the age is shown and the WeChat section follows the status. Status 1
        // shows a view button, which opens the web page on the viewer's own page and requests
        // unlock info for other users. On the viewer's own page, status 0 shows pending review and
        // any other status shows the verify button. For other users a non-1 status hides the
        // section.
        if (mUserDetailsInfoBean.getSex() == 2) {
            //女生
            mTvSexAge.setVisibility(VISIBLE);
            mTvSexAge.setText(mUserDetailsInfoBean.getOld() + "");

            if (mUserDetailsInfoBean.getWechatStatus() == 1) {
                // 已提交审核，且审核成功
                tvWeChatStatus.setText(mIsMySelf ? R.string.wechat_auth_success_to_self : R.string.wechat_auth_success_to_other);
                btnWeChatAuth.setText(R.string.view);
                btnWeChatAuth.setTextColor(getResources().getColor(R.color.selector_btn_text_primary));
                btnWeChatAuth.setBackgroundResource(R.drawable.selector_btn_bg_stroke_primary);
                btnWeChatAuth.setOnClickListener(new OnSingleClickListener() {
                    @Override
                    protected void onSingleClick() {
                        if (mIsMySelf) {
                            RouterHelper.jumpWebActivity(UserDetailActivity.this, ConfigConstants.Web.WEB_USER_WECHAT_CONTACT, "");
                        } else {
                            if (mPresenter != null) {
                                mPresenter.userWeChatInfo(OPERATE_TYPE_USER_WECHAT_INFO, mUserId);
                            }
                        }
                    }
                });
            } else {
                if (mIsMySelf) {
                    tvWeChatStatus.setText(R.string.wechat_auth_none);
                    if (mUserDetailsInfoBean.getWechatStatus() == 0) {
                        // 审核中
                        btnWeChatAuth.setText(R.string.personal_detail_wait_review);
                        btnWeChatAuth.setTextColor(getResources().getColor(R.color.selector_btn_text_primary));
                        btnWeChatAuth.setBackgroundResource(R.drawable.selector_btn_bg_stroke_primary);
                        btnWeChatAuth.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#EEE8F7")));
                    } else {
                        // 去认证
                        btnWeChatAuth.setText(R.string.dialog_go_verify);
                        btnWeChatAuth.setTextColor(getResources().getColor(R.color.selector_btn_text_common));
                        btnWeChatAuth.setBackgroundResource(R.drawable.selector_btn_bg_primary);
                        btnWeChatAuth.setBackgroundTintList(null);
                    }
                    btnWeChatAuth.setOnClickListener(new OnSingleClickListener() {
                        @Override
                        protected void onSingleClick() {
                            RouterHelper.jumpWebActivity(UserDetailActivity.this, ConfigConstants.Web.WEB_USER_WECHAT_CONTACT, "");
                        }
                    });

                    // The reminder popup appears only while LoginService says it is due, and that
                    // state is updated before the popup shows.
                    if (LoginService.isShowWeChatAuthRemind(this)) {
                        LoginService.updateWeChatAuthRemind(this);
                        QuickPopupBuilder.with(this)
                                .contentView(R.layout.popup_wechat_auth_remind)
                                .config(new QuickPopupConfig().gravity(Gravity.CENTER)
                                        .withClick(R.id.ivCancel, v -> {
                                        }, true)
                                        .withClick(R.id.btnSetting, v -> {
                                            RouterHelper.jumpWebActivity(UserDetailActivity.this, ConfigConstants.Web.WEB_USER_WECHAT_CONTACT, "");
                                        }, true))
                                .show();
                    }
                } else {
                    optionWeChat.setVisibility(View.GONE);
                    layoutWeChatStatus.setVisibility(View.GONE);
                }
            }
        } else {
            mTvSexAge.setVisibility(GONE);
            optionWeChat.setVisibility(View.GONE);
            layoutWeChatStatus.setVisibility(View.GONE);
        }

        //移除相册中的旧头像
        if (!TextUtils.isEmpty(mUserFaceUrl) && mUserPhotoList != null && mUserPhotoList.size() > 0) {
            UserPhotoBean oldFace = mUserPhotoList.get(0);
            if (TextUtils.equals(oldFace.getUrl(), mUserFaceUrl)) {
                mUserPhotoList.remove(oldFace);
            }
        }

        mUserFaceUrl = mUserDetailsInfoBean.getAvatar();

        // When this condition fails, the earlier cover and URL are kept rather than cleared.
        if (mUserDetailsInfoBean.getGoddessLevel() > 0 && !CommonConfigService.onSH(this)) {
            mVideoCover = mUserDetailsInfoBean.getVideoCover();
            mVideoUrl = mUserDetailsInfoBean.getVideoUrl();
        }

        //刷新相册
        updatePhotoList();
        SpanUtils spanUtils = SpanUtils.with(tvDistance);
        // For other users the distance is shown in pink only when the profile allows it, and the
        // city is appended in grey after a space. The viewer's own page hides the whole line.
        if (!mIsMySelf) {
            tvDistance.setVisibility(View.VISIBLE);

            if (!TextUtils.isEmpty(mUserDetailsInfoBean.getDistance()) && mUserDetailsInfoBean.getShow_distance() == 1) {
                spanUtils.append(mUserDetailsInfoBean.getDistance()).setForegroundColor(Color.parseColor("#FF62AD"));
            }

            if (!TextUtils.isEmpty(mUserDetailsInfoBean.getCity())) {
                spanUtils.append(" ").append(mUserDetailsInfoBean.getCity()).setForegroundColor(Color.parseColor("#666666"));
            }
            spanUtils.create();
        } else {
            tvDistance.setVisibility(View.GONE);
        }
        spanUtils.create();
        // Shows the display ID when there is one, otherwise the raw id.
        mTvUserId.setText("ID:" + (TextUtils.isEmpty(mUserDetailsInfoBean.getDisplayID()) ? mUserDetailsInfoBean.getId() : mUserDetailsInfoBean.getDisplayID()));

        // 更新动态数据
        if (mUserDetailsInfoBean.getFeeds() != null) {
            SpannableStringBuilder spannableStringBuilder = SDKTextUtils.setTextStyle(getStringById(R.string.nv_trends), 16, Color.parseColor("#333333"), "（" + mUserDetailsInfoBean.getFeeds().getNums() + "）", 16, Color.parseColor("#333333"));
            optionViewTrend.getLeftTextView().setText(spannableStringBuilder);

            if (mUserDetailsInfoBean.getFeeds().getList() != null && mUserDetailsInfoBean.getFeeds().getList().size() > 0) {
                List<String> trends = mUserDetailsInfoBean.getFeeds().getList();

                // The viewer's own page gets the add tile at index 0 of the list taken from the
                // profile.
                if (mIsMySelf) {
                    trends.add(0, "");
                }

                mTrendsAdapter.refreshDatas(1, trends);
                optionViewTrend.setVisibility(VISIBLE);
                recyclerViewTrend.setVisibility(VISIBLE);
            } else {
                // With no trends, the viewer's own page still shows the strip with only the add
                // tile; other users' pages hide it.
                if (mIsMySelf) {
                    List<String> trends = new ArrayList<>();
                    trends.add(0, "");
                    mTrendsAdapter.refreshDatas(1, trends);
                    optionViewTrend.setVisibility(VISIBLE);
                    recyclerViewTrend.setVisibility(VISIBLE);
                } else {
                    optionViewTrend.setVisibility(GONE);
                    recyclerViewTrend.setVisibility(GONE);
                }
            }
        } else {
            optionViewTrend.setVisibility(GONE);
            recyclerViewTrend.setVisibility(GONE);
        }

        // 更新等级
        // 财富值
        if (mUserDetailsInfoBean.getTuHaoDetail() != null) {
            mClWealthLevel.setVisibility(View.VISIBLE);
            if (mUserDetailsInfoBean.getTuHaoDetail().getLevel() <= 18) {
                mIvLevel.setBackgroundResource(R.drawable.icon_wealth_level_low);
                mIvWealthBg.setBackgroundResource(R.drawable.bg_wealth_level_low);
                mTvWealthLevel.setTextColor(Color.parseColor("#FA9544"));

            } else if (mUserDetailsInfoBean.getTuHaoDetail().getLevel() <= 36) {
                mIvLevel.setBackgroundResource(R.drawable.icon_wealth_level_middle);
                mIvWealthBg.setBackgroundResource(R.drawable.bg_wealth_level_middle);
                mTvWealthLevel.setTextColor(Color.parseColor("#FA9544"));
            } else {
                mIvLevel.setBackgroundResource(R.drawable.icon_wealth_level_height);
                mIvWealthBg.setBackgroundResource(R.drawable.bg_wealth_level_height);
                mTvWealthLevel.setTextColor(Color.parseColor("#FA9544"));

            }
            mTvWealthLevel.setText(MessageFormat.format(getString(R.string.wealth_level), mUserDetailsInfoBean.getTuHaoDetail().getLevel()));
        } else {
            mClWealthLevel.setVisibility(View.GONE);
        }

        // 魅力值
        if (mUserDetailsInfoBean.getCharmDetail() != null) {
            mClCharmLevel.setVisibility(View.VISIBLE);
            // Charm tiers use the same 18/36 boundaries as wealth but change only the text colour.
            if (mUserDetailsInfoBean.getCharmDetail().getLevel() <= 18) {
                mTvUserLevel.setTextColor(Color.parseColor("#30A995"));
            } else if (mUserDetailsInfoBean.getCharmDetail().getLevel() <= 36) {
                mTvUserLevel.setTextColor(Color.parseColor("#E6861A"));
            } else {
                mTvUserLevel.setTextColor(Color.parseColor("#B25ACB"));

            }
            mTvUserLevel.setText(MessageFormat.format(getString(R.string.charm_level), mUserDetailsInfoBean.getCharmDetail().getLevel()));
        } else {
            mClCharmLevel.setVisibility(View.GONE);
        }

        if (mUserDetailsInfoBean.getTuHaoDetail() != null || mUserDetailsInfoBean.getCharmDetail() != null) {
            mTvLevel.setVisibility(View.VISIBLE);
        } else {
            mTvLevel.setVisibility(View.GONE);
        }

        // 家族
        optionViewFamilyInvite.setVisibility(GONE);
        optionViewFamily.setVisibility(GONE);
        mClJoinMyFamily.setVisibility(GONE);
        mClJoinFamily.setVisibility(GONE);

        //绑定标签
        mFlTag.removeAllViews();
        // Fits three tag cells per row: screen width minus 16 dp margins on both sides and two 5
        // dp gaps, divided by 3. For example, 1080 px at density 3 gives (1080 − 96 − 30) / 3 =
        // 318 px.
        int dwellingSize = (QMUIDisplayHelper.getScreenWidth(this) - QMUIDisplayHelper.dpToPx(16) * 2 - QMUIDisplayHelper.dpToPx(5) * 2) / 3;
        ViewGroup.MarginLayoutParams mTvParams = new ViewGroup.MarginLayoutParams(dwellingSize, QMUIDisplayHelper.dpToPx(25));


        // Codes are 1-based indexes into the string arrays; 0 means unset and adds no cell.
        if (mUserDetailsInfoBean.getJuzhu() != 0) {
            TextView mTvDwellingState = createMoreItem();
            mTvDwellingState.getPaint().setFakeBoldText(true);
            mTvDwellingState.setLayoutParams(mTvParams);
            mTvDwellingState.setText(getStringByNum(R.array.mine_dwelling_state, mUserDetailsInfoBean.getJuzhu()));
            mFlTag.addView(mTvDwellingState);
        }

        if (mUserDetailsInfoBean.getGoufang() != 0) {
            TextView mTvGoufangState = createMoreItem();
            mTvGoufangState.getPaint().setFakeBoldText(true);
            mTvGoufangState.setLayoutParams(mTvParams);
            mTvGoufangState.setText(getStringByNum(R.array.mine_goufang_state, mUserDetailsInfoBean.getGoufang()));
            mFlTag.addView(mTvGoufangState);
        }

        if (mUserDetailsInfoBean.getGouche() != 0) {
            TextView mTvGoucheState = createMoreItem();
            mTvGoucheState.getPaint().setFakeBoldText(true);
            mTvGoucheState.setLayoutParams(mTvParams);
            mTvGoucheState.setText(getStringByNum(R.array.mine_gouche_state, mUserDetailsInfoBean.getGouche()));
            mFlTag.addView(mTvGoucheState);
        }

        // The more-info header is shown only on the viewer's own page when no housing or car tag
        // was added, so there is something to fill in.
        if (mIsMySelf && mFlTag.getChildCount() == 0) {
            mTvMoreInfo.setVisibility(View.VISIBLE);
        } else {
            mTvMoreInfo.setVisibility(View.GONE);

        }

        //座驾
        if (mUserDetailsInfoBean.getCar_info() != null && !TextUtils.isEmpty(mUserDetailsInfoBean.getCar_info().getImg())
                && !TextUtils.equals(mUserDetailsInfoBean.getCar_info().getCars_id(), "0")) {
            GlideUtil.load(this, mUserDetailsInfoBean.getCar_info().getImg(), ivCar, 0);
            ivCar.setVisibility(GONE);
        } else if (mIsMySelf) {
            ivCar.setVisibility(GONE);
            ivCar.setBackgroundResource(R.drawable.icon_user_car);
        } else {
            ivCar.setVisibility(GONE);
        }

        if (mUserDetailsInfoBean != null && mUserDetailsInfoBean.getGroup_info() != null
                && !TextUtils.isEmpty(mUserDetailsInfoBean.getGroup_info().getGroupId())
                && !TextUtils.equals(mUserDetailsInfoBean.getGroup_info().getGroupId(), "0")) {
            //已加入家族
            mTvJoinFamily.setVisibility(GONE);
            mClJoinMyFamily.setVisibility(GONE);
            mClJoinFamily.setVisibility(GONE);
            optionViewFamilyInvite.setVisibility(GONE);

            optionViewFamily.setVisibility(GONE);
            optionViewFamily.getLeftTextView().getPaint().setFakeBoldText(true);
            ImageView leftImage = optionViewFamily.getLeftImage();
            LinearLayout.LayoutParams leftImageLayoutParams = (LinearLayout.LayoutParams) leftImage.getLayoutParams();
            leftImageLayoutParams.width = QMUIDisplayHelper.dpToPx(50);
            leftImageLayoutParams.height = QMUIDisplayHelper.dpToPx(50);
            leftImage.setLayoutParams(leftImageLayoutParams);
            GlideUtil.loadRoundImage(mUserDetailsInfoBean.getGroup_info().getFaceUrl(), leftImage, ArmsUtils.dip2px(this, 6));
            optionViewFamily.getLeftTextView().setText(mUserDetailsInfoBean.getGroup_info().getName());
        } else if (mUserDetailsInfoBean != null && !TextUtils.isEmpty(mUserDetailsInfoBean.getMy_group_id())
                && !TextUtils.equals(mUserDetailsInfoBean.getMy_group_id(), "0")) {
            mClJoinMyFamily.setVisibility(VISIBLE);
            optionViewFamily.setVisibility(GONE);
            mClJoinFamily.setVisibility(GONE);
            optionViewFamilyInvite.setVisibility(GONE);
            mTvJoinFamily.setVisibility(GONE);
            GlideUtil.loadCircleImage(mUserDetailsInfoBean.getMy_group_avatar(), mIvMyFamily);
            mClJoinMyFamily.setOnClickListener(new OnSingleClickListener() {
                @Override
                protected void onSingleClick() {
                    //邀请加入家族
                    if (InviteDao.getInstance().isInvited("family", LoginUserService.getInstance().getId(), mUserId)) {
                        showMessage(getStringById(R.string.error_invited));
                    } else {
                        if (mPresenter != null)
                            mPresenter.inviteOperation(mUserId, "family");
                    }
                }
            });
        } else {
            if (!mIsMySelf) {
                mTvJoinFamily.setVisibility(View.GONE);
                optionViewFamilyInvite.setVisibility(GONE);
                mClJoinMyFamily.setVisibility(GONE);
                optionViewFamily.setVisibility(GONE);
                mClJoinFamily.setVisibility(GONE);

            } else {
                optionViewFamilyInvite.setVisibility(GONE);
                mClJoinMyFamily.setVisibility(GONE);
                optionViewFamily.setVisibility(GONE);
                mTvJoinFamily.setVisibility(GONE);
                mClJoinFamily.setVisibility(GONE);
            }
        }
        if(mUserDetailsInfoBean.getIsAnchorAuthentication() ==1){
            mTvAnchorAnth.setVisibility(VISIBLE);
        }else {
            mTvAnchorAnth.setVisibility(GONE);
        }
        // 在线状态
        if (!mIsMySelf && mUserDetailsInfoBean.getHideOnlineStatus() != 1) {
            if (mUserDetailsInfoBean.isOnline()) {
                mIvOnline.setVisibility(View.VISIBLE);
                mTvOnline.setVisibility(View.VISIBLE);
            } else {
                mIvOnline.setVisibility(View.GONE);
                // 离线状态
                if (!TextUtils.isEmpty(mUserDetailsInfoBean.getLastActiveAt())) {
                    mTvOnline.setVisibility(View.VISIBLE);
                    mTvOnline.setText(mUserDetailsInfoBean.getLastActiveAt());
                } else {
                    mTvOnline.setVisibility(View.GONE);
                }
            }
        } else {
            mIvOnline.setVisibility(View.GONE);
            mTvOnline.setVisibility(View.GONE);
        }

        // 正在语音房标签
        if (mUserDetailsInfoBean.getProfileVPRoom() != null && !mIsMySelf) {
            mTvVoiceing.setVisibility(View.VISIBLE);
            mIvVoiceing.setVisibility(View.VISIBLE);
            mTvOnline.setVisibility(View.GONE);
            mIvOnline.setVisibility(View.GONE);
        } else {
            mIvVoiceing.setVisibility(View.GONE);
            mTvVoiceing.setVisibility(View.GONE);
        }

        if (mUserDetailsInfoBean.getReal_verify_status() == 3) {
            mIvHeadAuth.setImageResource(R.drawable.ic_real_people);
        } else {
            mIvHeadAuth.setImageResource(R.drawable.icon_user_no_auth);
        }

        // Noble levels 1–6 colour the nickname; other levels keep the current colour. updateTag,
        // which also runs when a seal reply arrives, sets the nickname colour from VIP status, so
        // whichever call runs last decides it.
        switch (mUserDetailsInfoBean.getNobleParams() == null ? 0 : mUserDetailsInfoBean.getNobleParams().getNobleLevel()) {
            case 1:
                tvUserInfoUserName.setTextColor(Color.parseColor("#2F8BDD"));
                break;
            case 2:
                tvUserInfoUserName.setTextColor(Color.parseColor("#8D67D6"));
                break;
            case 3:
                tvUserInfoUserName.setTextColor(Color.parseColor("#E04BB2"));
                break;
            case 4:
                tvUserInfoUserName.setTextColor(Color.parseColor("#E6861A"));
                break;
            case 5:
                tvUserInfoUserName.setTextColor(Color.parseColor("#B463D5"));
                break;
            case 6:
                tvUserInfoUserName.setTextColor(Color.parseColor("#E05D5D"));
                break;
        }

        mToolbarTitle.setText(mUserDetailsInfoBean.getNickname());

        // 用户信息
        mFlUserInfo.removeAllViews();
        optionViewAlbum.getLeftTextView().setText("相册(" + mUserDetailsInfoBean.getAlbum() + ")");
        // On the viewer's own page the voice view is disabled, the bottom action bar is hidden and
        // the task markers come from the profile. Other users' pages show the bar and mark every
        // section complete.
        if (mIsMySelf) {
            mVoicePlayView.setEnabled(false);
            mNavLayout.setVisibility(GONE);
            mTvUserInfo.setTaskComplete(mUserDetailsInfoBean.getInformationTask() == 1); // 基本信息
            mTvMoreInfo.setTaskComplete(mUserDetailsInfoBean.getInformationMoreTask() == 1); // 更多信息
            optionViewInterest.setTaskComplete(mUserDetailsInfoBean.getCompleteTagsAndHobbiesTask() == 1); // 兴趣爱好
        } else {
            mNavLayout.setVisibility(VISIBLE);
            optionViewGifts.getRightImage().setVisibility(View.GONE);
            mTvUserInfo.setTaskComplete(true); // 基本信息
            mTvMoreInfo.setTaskComplete(true); // 更多信息
            optionViewInterest.setTaskComplete(true); // 兴趣爱好
        }
        EditItemView height_itemView = initItemView(getString(R.string.personal_height));

        // Each item is added only when its value is set, so mFlUserInfo's child count tells
        // whether any basic info exists.
        if (mUserDetailsInfoBean.getHeight() > 0) {
            height_itemView.setValue(MessageFormat.format("{0}cm", mUserDetailsInfoBean.getHeight()));
            mFlUserInfo.addView(height_itemView);
        }

        mFlUserInfo.setChildHorizontalSpacing(QMUIDisplayHelper.dpToPx(11));
        mFlUserInfo.setChildVerticalSpacing(QMUIDisplayHelper.dpToPx(5));

        EditItemView weight_itemView = initItemView(getString(R.string.personal_weight));

        if (mUserDetailsInfoBean.getWeight() != 0) {
            weight_itemView.setValue(MessageFormat.format("{0}kg", mUserDetailsInfoBean.getWeight()));
            mFlUserInfo.addView(weight_itemView);
        }

        EditItemView education_itemView = initItemView(getString(R.string.personal_edu));

        if (mUserDetailsInfoBean.getEducation() != 0) {
            education_itemView.setValue(getStringByNum(R.array.mine_education, mUserDetailsInfoBean.getEducation()));
            mFlUserInfo.addView(education_itemView);
        }

        EditItemView age_itemView = initItemView(getString(R.string.personal_age));

        if (mUserDetailsInfoBean.getOld() > 0) {
            age_itemView.setValue(String.valueOf(mUserDetailsInfoBean.getOld()));
            mFlUserInfo.addView(age_itemView);
        }

        EditItemView annual_income_itemView = initItemView(getString(R.string.personal_annual_income));

        if (mUserDetailsInfoBean.getIncome() != 0) {
            annual_income_itemView.setValue(getStringByNum(R.array.mine_income, mUserDetailsInfoBean.getIncome()));
            mFlUserInfo.addView(annual_income_itemView);
        }

        EditItemView job_itemView = initItemView(getString(R.string.personal_job));

        // A non-null getProfessionV2 takes precedence and uses the name of its first sub-entry. If
        // that lookup gives nothing, no job item is added and the older numeric profession is not
        // consulted.
        if (mUserDetailsInfoBean.getProfessionV2() != null) {
            ProfessionTypeBean professionTypeBean = ProfessionTypeUtils.getProfessionTypeBeanWithIds(this, mUserDetailsInfoBean.getProfessionV2Str());
            if (professionTypeBean != null && professionTypeBean.getSubDatas() != null && professionTypeBean.getSubDatas().size() != 0) {
                ProfessionTypeBean.ProfessionBean bean = professionTypeBean.getSubDatas().get(0);
                job_itemView.setValue(bean.getName());
                mFlUserInfo.addView(job_itemView);
            }
        } else if (mUserDetailsInfoBean.getProfession() > 0) {
            job_itemView.setValue(getStringByNum(R.array.mine_position, mUserDetailsInfoBean.getProfession()));
            mFlUserInfo.addView(job_itemView);
        }

        //交友宣言
        if (!TextUtils.isEmpty(mUserDetailsInfoBean.getIntro())) {
            tvPersonMonologueInfo.setVisibility(VISIBLE);
            SpanUtils.with(tvPersonMonologueInfo)
                    .append(mUserDetailsInfoBean.getIntro())
                    .setForegroundColor(Color.parseColor("#555555"))
                    .create();
        } else {
            tvPersonMonologueInfo.setVisibility(GONE);
        }

        // The viewer's own page keeps the header visible even with no items, so the user can reach
        // the editor; only other users' pages hide it.
        if (mFlUserInfo.getChildCount() > 0 || !TextUtils.isEmpty(mUserDetailsInfoBean.getIntro())) {
            mTvUserInfo.setVisibility(VISIBLE);
        } else {
            if (!mIsMySelf) {
                mTvUserInfo.setVisibility(View.GONE);
            }
        }

        // 兴趣爱好
        mFlInterest.removeAllViews();
        mFlInterest.setChildHorizontalSpacing(QMUIDisplayHelper.dpToPx(3));
        mFlInterest.setChildVerticalSpacing(QMUIDisplayHelper.dpToPx(6));
        List<String> interestData = new ArrayList<>();

        // Interest labels come from getOther_labels and render white. Personality labels come from
        // getSelf_labels_i and render pink. Entries with empty titles are skipped.
        if (mUserDetailsInfoBean.getOther_labels() != null && !mUserDetailsInfoBean.getOther_labels().isEmpty()) {
            for (LabelBean bean : mUserDetailsInfoBean.getOther_labels()) {
                if (!TextUtils.isEmpty(bean.getTitle())) {
                    interestData.add(bean.getTitle());
                }
            }
        }

        if (mUserDetailsInfoBean.getSelf_labels_i() != null && !mUserDetailsInfoBean.getSelf_labels_i().isEmpty()) {
            for (LabelBean bean : mUserDetailsInfoBean.getSelf_labels_i()) {
                if (!TextUtils.isEmpty(bean.getTitle())) {
                    myLabels.add(bean.getTitle());
                }
            }
        }

        // 兴趣标签
        if (interestData.size() > 0) {
            for (String interstStr : interestData) {
                TextView textView = createTagView(interstStr, ContextCompat.getDrawable(this, R.drawable.shape_user_interest), Color.parseColor("#FFFFFF"));
                textView.getPaint().setFakeBoldText(true);
                mFlInterest.addView(textView);
            }
        }

        // 个人特质标签
        if (myLabels.size() > 0) {
            for (String myInterest : myLabels) {
                TextView textView = createTagView(myInterest, ContextCompat.getDrawable(this, R.drawable.shape_user_personality), Color.parseColor("#CF73B7"));
                textView.getPaint().setFakeBoldText(true);
                mFlInterest.addView(textView);
            }
        }

        if (mFlInterest.getChildCount() > 0) {
            optionViewInterest.setVisibility(VISIBLE);
        } else {
            if (!mIsMySelf) {
                optionViewInterest.setVisibility(View.GONE);
            }
        }

        mLayoutMedal.removeAllViews();
        // 勋章
        if (mUserDetailsInfoBean.getMedals() != null) {
            // Each medal is a 40 dp square with a 10 dp right margin. An empty list sets the
            // no-medal text, but the section is still hidden because no icons were added.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ArmsUtils.dip2px(this, 40), ArmsUtils.dip2px(this, 40));
            params.rightMargin = ArmsUtils.dip2px(this, 10);

            if (mUserDetailsInfoBean.getMedals().size() == 0) {
                mOptionMedal.getLeftTextView().setText(R.string.no_medal);
            }

            for (MedalBean medalBean : mUserDetailsInfoBean.getMedals()) {
                ImageView imageView = new ImageView(this);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                mLayoutMedal.addView(imageView);
                imageView.setLayoutParams(params);
                GlideUtil.load(imageView, medalBean.getImg());
            }

            if (mLayoutMedal.getChildCount() > 0) {
                mOptionMedal.setVisibility(VISIBLE);
            } else {
                mOptionMedal.setVisibility(GONE);
            }
        } else {
            mOptionMedal.setVisibility(GONE);
        }

        // 引入提示获得礼物金币
        if (mIsMySelf) {
            // The reward hint stays hidden once voice, nickname, birthday, intro, height, weight,
            // education and income are all filled. Otherwise it shows, with text chosen by the
            // viewer's sex.
            if (!TextUtils.isEmpty(mUserDetailsInfoBean.getVoice())
                    && !TextUtils.isEmpty(mUserDetailsInfoBean.getNickname())
                    && !TextUtils.isEmpty(mUserDetailsInfoBean.getBirthday())
                    && !TextUtils.isEmpty(mUserDetailsInfoBean.getIntro())
                    && mUserDetailsInfoBean.getHeight() > 0
                    && mUserDetailsInfoBean.getWeight() > 0
                    && mUserDetailsInfoBean.getEducation() > 0
                    && mUserDetailsInfoBean.getIncome() > 0) {
                tvGoldReceive.setVisibility(View.GONE);
            } else {
                tvGoldReceive.setVisibility(View.VISIBLE);
                tvGoldReceive.setText(mUserDetailsInfoBean.getSex() == 2 ? R.string.point_no_receive : R.string.gold_no_receive);
                if (LoginUserService.getInstance().isMale()) {
                    tvGoldReceive.setText(getString(R.string.gold_receive));
                } else {
                    tvGoldReceive.setText(getString(R.string.money_receive));
                }
            }

            tvGoldReceive.setOnClickListener(v -> {
                if (mUserDetailsInfoBean != null) {
                    RouterHelper.jumpEditUserInfo(this, REQ_CODE_EDIT_USER_INFO, mUserDetailsInfoBean.getId(), false);
                }
            });
        }

        setVoicePlayViewState();
        //个人信息显示和隐藏
        if (!TextUtils.isEmpty(mUserDetailsInfoBean.getIs_charm_garde()) && !TextUtils.equals(mUserDetailsInfoBean.getIs_charm_garde(), "0")) {
            mClCharmLevel.setVisibility(GONE);
            view_space.setVisibility(GONE);
        } else {
            mClCharmLevel.setVisibility(VISIBLE);
        }
        if (!TextUtils.isEmpty(mUserDetailsInfoBean.getIs_wealth_garde()) && !TextUtils.equals(mUserDetailsInfoBean.getIs_wealth_garde(), "0")) {
            mClWealthLevel.setVisibility(GONE);
            view_space.setVisibility(GONE);
        } else {
            mClWealthLevel.setVisibility(VISIBLE);
        }
        if (((!TextUtils.isEmpty(mUserDetailsInfoBean.getIs_charm_garde())) && (!TextUtils.equals(mUserDetailsInfoBean.getIs_charm_garde(), "0")))) {
            if (((!TextUtils.isEmpty(mUserDetailsInfoBean.getIs_wealth_garde())) && (!TextUtils.equals(mUserDetailsInfoBean.getIs_wealth_garde(), "0")))) {
                mTvLevel.setVisibility(GONE);
            } else {
                mTvLevel.setVisibility(VISIBLE);
            }
        } else {
            mTvLevel.setVisibility(VISIBLE);
        }
        if (!TextUtils.isEmpty(mUserDetailsInfoBean.getIs_gift_wall()) && !TextUtils.equals(mUserDetailsInfoBean.getIs_gift_wall(), "0")) {
            recyclerViewGifts.setVisibility(GONE);
            optionViewGifts.setVisibility(GONE);
        } else {
            recyclerViewGifts.setVisibility(VISIBLE);
            optionViewGifts.setVisibility(VISIBLE);
        }
    }

    /**
     * Can run with only the seal or only the profile loaded, because their replies arrive
     * independently. It returns early only when neither is available. Badges are added in order:
     * noble medal, wealth tag, seal, VIP.
     */
    private void updateTag() {
        if (mUserDetailsInfoBean == null && mUserSeal == null) {
            return;
        }

        mLlTag.removeAllViews();

        // 贵族标签
        if (mUserDetailsInfoBean != null && mUserDetailsInfoBean.getNobleParams() != null) {
            if (!TextUtils.isEmpty(mUserDetailsInfoBean.getNobleParams().getNobleMedalUrl())) {
                View nobleView = LayoutInflater.from(this).inflate(R.layout.layout_noble, null);
                ImageView ivNoble = nobleView.findViewById(R.id.iv_noble);
                TextView tvNoble = nobleView.findViewById(R.id.tv_noble);
                tvNoble.getPaint().setFakeBoldText(true);

                switch (mUserDetailsInfoBean.getNobleParams().getNobleLevel()) {
                    case 1:
                        tvNoble.setText(getStringByNum(R.array.noble_level, 1));
                        ivNoble.setBackgroundResource(R.drawable.icon_noble_1);
                        break;
                    case 2:
                        tvNoble.setText(getStringByNum(R.array.noble_level, 2));
                        ivNoble.setBackgroundResource(R.drawable.icon_noble_2);
                        break;
                    case 3:
                        tvNoble.setText(getStringByNum(R.array.noble_level, 3));
                        ivNoble.setBackgroundResource(R.drawable.icon_noble_3);
                        break;
                    case 4:
                        tvNoble.setText(getStringByNum(R.array.noble_level, 4));
                        ivNoble.setBackgroundResource(R.drawable.icon_noble_4);
                        break;
                    case 5:
                        tvNoble.setText(getStringByNum(R.array.noble_level, 5));
                        ivNoble.setBackgroundResource(R.drawable.icon_noble_5);
                        break;
                    case 6:
                        tvNoble.setText(getStringByNum(R.array.noble_level, 6));
                        ivNoble.setBackgroundResource(R.drawable.icon_noble_6);
                        break;
                }

                mLlTag.addView(nobleView);
            }
        }

        // 财富等级
        if (mUserDetailsInfoBean != null && mUserDetailsInfoBean.getSex() == 1 && mUserDetailsInfoBean.getTuHaoDetail() != null) {
            ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMarginEnd(QMUIDisplayHelper.dpToPx(5));
            TextView mTvTagWealth = new TextView(this);
            mTvTagWealth.setGravity(Gravity.CENTER_VERTICAL);
            mTvTagWealth.getPaint().setFakeBoldText(true);
            mTvTagWealth.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f);
            mTvTagWealth.setTextColor(Color.WHITE);
            mTvTagWealth.setPadding(QMUIDisplayHelper.dpToPx(19), 0, QMUIDisplayHelper.dpToPx(6), 0);
            mTvTagWealth.setLayoutParams(layoutParams);

            if (TextUtils.isEmpty(mUserDetailsInfoBean.getIs_wealth_garde()) || TextUtils.equals(mUserDetailsInfoBean.getIs_wealth_garde(), "0")) {
                if (mUserDetailsInfoBean.getTuHaoDetail().getLevel() <= 18) {
                    mTvTagWealth.setBackgroundResource(R.drawable.icon_user_wealth_low_bg);
                } else if (mUserDetailsInfoBean.getTuHaoDetail().getLevel() <= 36) {
                    mTvTagWealth.setBackgroundResource(R.drawable.icon_user_wealth_middle_bg);
                } else {
                    mTvTagWealth.setBackgroundResource(R.drawable.icon_user_wealth_height_bg);
                }
                mTvTagWealth.setText(MessageFormat.format(getString(R.string.wealth_level), mUserDetailsInfoBean.getTuHaoDetail().getLevel()));
                mLlTag.addView(mTvTagWealth);
            }
        }

        // 印章
        if (mUserDetailsInfoBean != null && mUserDetailsInfoBean.getStamp() != null && TextUtils.isEmpty(mUserDetailsInfoBean.getStamp().getSealName())) {
            ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, QMUIDisplayHelper.dpToPx(18));
            layoutParams.setMarginEnd(QMUIDisplayHelper.dpToPx(5));
            ImageView ivSealImg = new ImageView(this);
            ivSealImg.setId(R.id.layoutSealInfo);
            ivSealImg.setLayoutParams(layoutParams);
            GlideUtil.load(ivSealImg, mUserDetailsInfoBean.getStamp().getSealImg());
            mLlTag.addView(ivSealImg);
        } else {
            if (mUserSeal != null && !TextUtils.isEmpty(mUserSeal.getSealName())) {
                View sealView = LayoutInflater.from(this).inflate(R.layout.layout_seal, null);
                ImageView ivSealBg = sealView.findViewById(R.id.ivSealBg);
                ImageView ivSealIcon = sealView.findViewById(R.id.ivSealIcon);
                TextView mTvSealName = sealView.findViewById(R.id.tvSealName);
                GlideUtil.loadCenterImage(ivSealIcon, mUserSeal.getLogo());
                mTvSealName.setText(mUserSeal.getSealName());
                mTvSealName.getPaint().setFakeBoldText(true);
                // An empty text colour falls back to white; a non-empty value must be a colour
                // string that Color.parseColor accepts.
                mTvSealName.setTextColor(Color.parseColor(TextUtils.isEmpty(mUserSeal.getTextColor()) ? "#FFFFFF" : mUserSeal.getTextColor()));
                Glide.with(ivSealBg).load(mUserSeal.getBgImg()).into(ivSealBg);
                mLlTag.addView(sealView);
            }
        }

        // 会员卡
        if (mUserDetailsInfoBean != null && mUserDetailsInfoBean.getIs_vip() == 1) {
            ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, QMUIDisplayHelper.dpToPx(18));
            layoutParams.setMarginEnd(QMUIDisplayHelper.dpToPx(5));
            ImageView ivVip = new ImageView(this);
            ivVip.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ivVip.setLayoutParams(layoutParams);
            ivVip.setImageResource(R.drawable.icon_user_vip);
            mLlTag.addView(ivVip);
            tvUserInfoUserName.setTextColor(getResources().getColor(R.color.color_VIP));
        } else {
            tvUserInfoUserName.setTextColor(getResources().getColor(R.color.color_333333));
        }
    }

    /**
     * Grey 12 sp centred cell on the shared tag background; callers set the size and text.
     */
    private TextView createMoreItem() {
        TextView mTvTagMore = new TextView(this);
        mTvTagMore.setGravity(Gravity.CENTER);
        mTvTagMore.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
        mTvTagMore.setTextColor(Color.parseColor("#777777"));
        mTvTagMore.setBackgroundResource(R.drawable.shape_user_item_more_bg);
        return mTvTagMore;
    }

    /**
     * Builds one cell of the two-column info grid. Each cell is half of the screen width minus 16
     * dp margins on both sides and the 11 dp gap, matching the spacing set on mFlUserInfo.
     */
    private EditItemView initItemView(String title) {
        int itemViewSize = (QMUIDisplayHelper.getScreenWidth(this) - QMUIDisplayHelper.dpToPx(16) * 2 - QMUIDisplayHelper.dpToPx(11)) / 2;
        ViewGroup.MarginLayoutParams itemViewParams = new ViewGroup.MarginLayoutParams(itemViewSize, QMUIDisplayHelper.dpToPx(30));
        EditItemView editItemView = new EditItemView(this);
        // The half-width cell keeps less padding than a full row, so a value such as "Bachelor" fits beside its title.
        editItemView.setPadding(QMUIDisplayHelper.dpToPx(8), 0, QMUIDisplayHelper.dpToPx(8), 0);
        TextView mTvItemTitle = editItemView.getTitleView();
        mTvItemTitle.setText(title);
        mTvItemTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
        mTvItemTitle.setTextColor(Color.parseColor("#999999"));
        TextView mTvItemValue = editItemView.getValueView();
        mTvItemValue.getPaint().setFakeBoldText(true);
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) mTvItemValue.getLayoutParams();
        // Constrains the value to start right after the title inside the item's ConstraintLayout.
        lp.startToEnd = mTvItemTitle.getId();
        mTvItemValue.setLayoutParams(lp);
        mTvItemValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
        mTvItemValue.setTextColor(Color.parseColor("#555555"));
        editItemView.setLayoutParams(itemViewParams);
        return editItemView;
    }

    /**
     * Pill tag 25 dp high and at least 66 dp wide; the caller supplies the background and text
     * colour.
     */
    private TextView createTagView(String text, Drawable drawable, int color) {
        TextView textView = new TextView(this);
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, QMUIDisplayHelper.dpToPx(25));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
        textView.setGravity(Gravity.CENTER);
        textView.setBackground(drawable);
        textView.setTextColor(color);
        textView.setPadding(QMUIDisplayHelper.dpToPx(9), 0, QMUIDisplayHelper.dpToPx(9), 0);
        textView.setMinWidth(QMUIDisplayHelper.dpToPx(66));
        textView.setLayoutParams(params);
        textView.setText(text);
        return textView;
    }

    /**
     * Maps a 1-based code to an array entry. With a 5-entry array, num 3 returns array[2]; num 0
     * or 6 returns the unset string.
     */
    private String getStringByNum(int res, int num) {
        String[] array = getResources().getStringArray(res);

        if (num > 0 && num <= array.length) {
            return array[num - 1];
        }

        return getStringById(R.string.unset);
    }

    /**
     * A page shorter than mPageSize ends paging. With mPageSize 20, a 7-item page calls
     * finishLoadMoreWithNoMoreData. Page 1 clears the list first; new items are inserted after the
     * previous size.
     */
    private void showReceivedGift(List<GiftNewBean> datalist) {
        if (datalist.size() < mPageSize) {
            mRefreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            mRefreshLayout.finishLoadMore();
        }

        optionViewGifts.setVisibility(VISIBLE);
        recyclerViewGifts.setVisibility(VISIBLE);
        optionViewGifts.setVisibility(VISIBLE);

        if (mPageIndex == 1) {
            mGiftNewListData.clear();
            mGiftNewAdapter.notifyDataSetChanged();
        }

        final int size = mGiftNewListData.size();
        mGiftNewListData.addAll(datalist);
        mGiftNewAdapter.notifyItemRangeInserted(size, datalist.size());
    }

    /**
     * Reloads seal, album, full profile and gift page 1 on every resume, so pages return fresh
     * after any editor closes. Banner auto-turning resumes only when there is no video cover,
     * matching onPause.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mPresenter != null) {
            mPresenter.userSeal(mUserId);
            mPresenter.getPhotoAlbum(mUserId, 100);
            mPresenter.loadUserAllInfo(mUserId, mSource);
            mPageIndex = 1;
            mPresenter.giftsDisplay(mUserId, mPageIndex, mPageSize);
        }

        if (TextUtils.isEmpty(mVideoCover)) {
            mBanner.startTurning(3000);
        }
    }

    /**
     * Male viewers get the recharge dialog. Other viewers get a toast about the other party's
     * insufficient gold.
     */
    private void showCallRechargeTips() {
        //提示充值
        if (LoginUserService.getInstance().isMale()) {
            showQuickGoldRecharge();
        } else {
            ToastUtils.s(this, getStringById(R.string.other_gold_insufficient));
        }
    }

    /**
     * Same reuse-and-replace steps as showQuickRecharge, with a fixed source code of 100 and the
     * target's avatar.
     */
    private void showQuickGoldRecharge() {
        if (mPayDialogFragment == null || mPayDialogFragment.isNeedReCreate()) {
            mPayDialogFragment = RouterHelper.getFastPayFragment(this);
        }

        if (mPayDialogFragment.isAdded()) {
            mPayDialogFragment.dismiss();
        }

        final Fragment historyFragment = getSupportFragmentManager().findFragmentByTag("payDialog");
        if (historyFragment != null) {
            getSupportFragmentManager().beginTransaction().remove(historyFragment);
        }

        final Intent intent = new Intent();
        intent.putExtra("pageFrom", 100);
        intent.putExtra("other_avatar", mUserDetailsInfoBean.getAvatar());
        mPayDialogFragment.setData(intent);

        mPayDialogFragment.show(getSupportFragmentManager(), "payDialog");
    }

    /**
     * 显示礼物面板
     */
    private void showGiftPanelDialog(int action) {
        if (mUserDetailsInfoBean == null || TextUtils.isEmpty(mUserId)) {
            showMessage(getStringById(R.string.select_give_some_one));
            return;
        }

        if (giftFragment == null) {
            if (mUserDetailsInfoBean != null) {
                giftFragment = RouterHelper.getGiftInputFragment(this,
                        true,
                        false,
                        false,
                        action, 0,
                        mUserId,
                        mUserDetailsInfoBean.getNickname(),
                        mUserDetailsInfoBean.getAvatar());

            }
        }

        if (giftFragment != null) {
            if (!giftFragment.isAdded()) {
                getSupportFragmentManager().beginTransaction().add(R.id.maskView, giftFragment).commitAllowingStateLoss();

                findViewById(R.id.maskView).setOnClickListener(v -> {
                    v.setVisibility(View.GONE);
                });
            }

            if (giftFragment.isHidden()) {
                getSupportFragmentManager().beginTransaction().show(giftFragment);
            }

            findViewById(R.id.maskView).setVisibility(View.VISIBLE);
        }
    }

    /**
     * A seal event re-fetches the seal, and the reply rebuilds the badge row.
     */
    @Subscriber(tag = "seal")
    public void receiveSeal(String event) {
        if (mPresenter != null) {
            mPresenter.userSeal(mUserId);
        }
    }

    @Subscriber(tag = "hide_gift_fragment")
    public void receiveHideGiftFragment(boolean event) {
        findViewById(R.id.maskView).setVisibility(View.GONE);
    }

    /**
     * Missing JSON keys give empty strings, or 0 for giftPlayNum, through optString and optInt.
     * Malformed JSON is logged and no animation plays.
     */
    @Subscriber(tag = "show_gift_anim")
    public void showSVGA(String date) {
        if (mSVGAController != null) {
            try {
                JSONObject jsonObject = new JSONObject(date);
                String tencentImgUrl = jsonObject.optString("url");
                String svgaUrl = jsonObject.optString("giftSvgaUrl");
                int giftPlayNum = jsonObject.optInt("giftPlayNum");
                String nums = jsonObject.optString("nums");
                mSVGAController.startGiftAnim(jsonObject.optString("url"), jsonObject.optString("giftSvgaUrl"), jsonObject.optInt("giftPlayNum"), jsonObject.optString("nums"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Checks the audio permission first. On success it asks the server to call the user with
     * OPERATE_TYPE_ACTIVE_CALL_USER, and operateSuccess then logs into the returned room.
     */
    private void activeVoiceCall() {
        if (mPresenter != null) {
            mPresenter.requestPermissionAudio(this, new PermissionUtil.RequestPermission() {
                @Override
                public void onRequestPermissionSuccess() {
                    if (mPresenter != null) {
                        mPresenter.activeCallUser(OPERATE_TYPE_ACTIVE_CALL_USER, mUserId, "voice", "c2c_call", "UserInfo");
                    }
                }

                @Override
                public void onRequestPermissionFailure(List<String> permissions) {
                    showMessage(getStringById(R.string.error_permission_audio));
                }

                @Override
                public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                    showMessage(getStringById(R.string.error_permission_audio));
                }
            });
        }
    }

    /**
     * Same flow as activeVoiceCall but with the video permission check, type "video" and source
     * "UserDetails".
     */
    private void activeVideoCall() {
        if (mPresenter != null) {
            mPresenter.requestVideoCallPermission(this, new PermissionUtil.RequestPermission() {
                @Override
                public void onRequestPermissionSuccess() {
                    if (mPresenter != null) {
                        mPresenter.activeCallUser(OPERATE_TYPE_ACTIVE_CALL_USER, mUserId, "video", "c2c_call", "UserDetails");
                    }
                }

                @Override
                public void onRequestPermissionFailure(List<String> permissions) {
                    showMessage(getStringById(R.string.error_permission_video));
                }

                @Override
                public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                    showMessage(getStringById(R.string.error_permission_video));
                }
            });
        }
    }

    /**
     * 更多弹窗
     *
     * @param anchor 依附的view
     */
    private void showUserMorePopup(View anchor) {
        if (mUserDetailsInfoBean == null) {
            return;
        }

        MoreInfoDialog moreInfoDialog = new MoreInfoDialog(this, mIsCanForbidden, mIsCanFreeVideoCall, mUserDetailsInfoBean, v -> {
            if (v.getId() == R.id.tv_follow) {
                if (mPresenter == null) {
                    return;
                }
                if (mUserDetailsInfoBean.getIs_follows() == 2) {
                    mPresenter.unfollowsUser(mUserId);
                } else {
                    mPresenter.followsUser(mUserId);
                }
            } else if (v.getId() == R.id.tv_mute) {
                if (mUserDetailsInfoBean == null) {
                    return;
                }
                showForbiddenWordsPopup(LoginUserService.getInstance().getGroupId(), mUserDetailsInfoBean.getId(), mUserDetailsInfoBean.getNickname());
            } else if (v.getId() == R.id.tv_report) {
                showReport();
            } else if (v.getId() == R.id.tv_recommend) {
                String title = MessageFormat.format(getStringById(R.string.web_share_recommend), mUserDetailsInfoBean.getNickname());
                String desc = getStringById(R.string.share_content);
                String shareUrl = CommonConfigService.getShareUrl(getApplicationContext());
                String webUrl = (TextUtils.isEmpty(shareUrl) ? ConfigConstants.Web.WEB_SHARE : shareUrl) + "?invite_code=" + mUserDetailsInfoBean.getUnique();
                ShareBoardPopup.Builder.newBuilder().shareWeb(title, desc, mUserDetailsInfoBean.getAvatar(), webUrl).build().show(this);
            } else if (v.getId() == R.id.tv_pull_black) {
                if (mUserDetailsInfoBean.getIsBlack() == 1) {
                    if (mPresenter != null) {
                        mPresenter.blackCancel(mUserId);
                    }
                } else {
                    showAddBlacklist();
                }
            } else if (v.getId() == R.id.tv_video_call_free) {
                if (mPresenter != null) {
                    mPresenter.setFreeVideoCall(OPERATE_TYPE_SET_VIDEO_CALL_FREE, mIsCanFreeVideoCall ? 0 : 1, mUserId);
                }
            }

            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        moreInfoDialog.setPopupGravityMode(BasePopupWindow.GravityMode.ALIGN_TO_ANCHOR_SIDE, BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR);
        moreInfoDialog.setPopupGravity(Gravity.RIGHT | Gravity.BOTTOM);
        moreInfoDialog.showPopupWindow(anchor);
    }

    /**
     * Opens the report screen with report type 3 for this user after confirming in the bottom
     * popup.
     */
    private void showReport() {
        BottomPopup bottomPopup = new BottomPopup(this, new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                RouterHelper.jumpReportActivity(UserDetailActivity.this, 3, 0, mUserId, "", "");
            }
        });
        bottomPopup.getMsgView().setText(R.string.report);
        bottomPopup.showPopupWindow();
    }

    /**
     * The confirm button dismisses the popup only when a presenter exists to send the blacklist
     * request.
     */
    private void showAddBlacklist() {
        MessagePopup messagePopup = new MessagePopup(this);
        messagePopup.getTitleView().setText(R.string.dialog_title_add_blacklist);
        messagePopup.getMessageView().setText(R.string.dialog_tips_add_blacklist);
        Drawable drawable = getResources().getDrawable(R.drawable.ic_mine_add_blacklist);
        // 这一步必须要做,否则不会显示.
        drawable.setBounds(0, 0, drawable.getMinimumWidth() + 4, drawable.getMinimumHeight());
        messagePopup.getTitleView().setCompoundDrawables(drawable, null, null, null);
        messagePopup.getCancelView().setText(R.string.btn_cancel);
        messagePopup.getConfirmView().setText(R.string.btn_confirm);
        messagePopup.getCancelView().setOnClickListener(v -> {
            messagePopup.dismiss();
        });
        messagePopup.getConfirmView().setOnClickListener(v -> {
            if (mPresenter != null) {
                mPresenter.addBlacklist(mUserId);
                messagePopup.dismiss();
            }
        });
        messagePopup.showPopupWindow();
    }

    /**
     * 显示守护弹窗
     */
    private void showGuardPopup() {
        if (mIsMySelf) {
            RouterHelper.jumpWebActivity(this, ConfigConstants.Web.USER_GUARD, "");
        } else {
            if (mGuardBean != null) {
                String title = mGuardBean.getContent();
                if (!TextUtils.isEmpty(mGuardBean.getColorContent())) {
                    title = title.replace(mGuardBean.getColorContent(), convertTextColor("#8721FF", mGuardBean.getColorContent()));
                }
                GuardPopup guardPopup = GuardPopup.create(this);
                guardPopup.setData(mGuardBean.getAvatar(), mGuardBean.getToAvatar(), mUserDetailsInfoBean == null ? "" : mUserDetailsInfoBean.getNickname(), title, mGuardBean.getBtnContent(), mGuardBean.getCloseContent())
                        .setOnClickListener(v -> {
                            v.dismiss();
                            if (mGuardBean.getType() == 1) {
                                kickGuardTipsDialog(mGuardBean.getCancelGuardianContent());
                            } else if (mGuardBean.getType() == 2) {
                                RouterHelper.jumpWebActivity(this, ConfigConstants.Web.USER_GUARD, "");
                            } else {
                                RouterHelper.jumpC2CChatActivity(this, mUserId, mUserDetailsInfoBean == null ? "" : mUserDetailsInfoBean.getNickname(), mUserFaceUrl, 1, "UserInfo");
                            }
                        }, v -> {
                            v.dismiss();
                            if (mGuardBean.getCloseType() == 1) {
                                kickGuardTipsDialog(mGuardBean.getCancelGuardianContent());
                            } else if (mGuardBean.getCloseType() == 2) {
                                RouterHelper.jumpWebActivity(this, ConfigConstants.Web.USER_GUARD, "");
                            }
                        }).showPopupWindow();
            }
        }
    }

    /**
     * Confirming removes the guard. The viewer's own page removes its guardian by getToUserId as
     * "passive"; another user's page removes by getUserID as "accord". The
     * REQUEST_CODE_USER_GUARD_REMOVE reply then re-fetches the guard info.
     */
    private void kickGuardTipsDialog(String content) {
        MessagePopup messagePopup = new MessagePopup(this);
        final TextView mTvTitle = messagePopup.getTitleView();
        final TextView mTvLeft = messagePopup.getCancelView();
        final TextView mTvRight = messagePopup.getConfirmView();
        final TextView mTvContent = messagePopup.getMessageView();
        Drawable drawable = getResources().getDrawable(R.drawable.ic_heart_broken);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mTvTitle.setCompoundDrawables(drawable, null, null, null);
        //设置颜色
        final int colorLeft = Color.parseColor("#FFFFFF");
        final int colorRight = getResources().getColor(R.color.color_999999);
        mTvLeft.setTextColor(colorLeft);
        mTvLeft.setBackgroundResource(R.drawable.ic_btn_r15_common_bg);

        mTvRight.setTextColor(colorRight);
        mTvRight.setBackgroundResource(R.drawable.selector_btn_bg_stroke_grey);

        mTvTitle.setText(R.string.dialog_title_cancel_guard_q);
        mTvContent.setText(content);

        mTvLeft.setText(R.string.btn_cancel);
        mTvRight.setText(R.string.btn_confirm);
        mTvRight.setOnClickListener(v -> {
            messagePopup.dismiss();
            if (mPresenter != null) {
                mPresenter.userGuardRemove(REQUEST_CODE_USER_GUARD_REMOVE, mIsMySelf ? mGuardBean.getToUserId() : mGuardBean.getUserID(), mIsMySelf ? "passive" : "accord");
            }
        });
        mTvLeft.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                messagePopup.dismiss();
            }
        });
        messagePopup.showPopupWindow();
    }

    /**
     * Wraps text in an HTML font tag without escaping. ("#8721FF", "abc") gives <font
     * color="#8721FF">abc</font>.
     */
    private String convertTextColor(String color, String text) {
        return "<font color=\"" + color + "\">" + text + "</font>";
    }

    /**
     * The body is empty, so every showMessage call in this activity displays nothing. Visible
     * feedback here goes through ToastUtils instead.
     */
    @Override
    public void showMessage(@NonNull String message) {
    }

    /**
     * Stops the banner video and cancels a pending video invite so neither fires while the page is
     * not in front.
     */
    @Override
    protected void onPause() {
        super.onPause();
        ZegoPlayerManagerKit.getInstance().stopPlayerSecond();
        handler.removeMessages(OPERATYPE_CLIP);
        if (TextUtils.isEmpty(mVideoCover)) {
            mBanner.stopTurning();
        }
    }

    /**
     * Detaches the animation controller and drops the pending invite before super.onDestroy. The
     * player callbacks are cleared afterwards so the player no longer holds listeners that touch
     * this activity's views.
     */
    @Override
    protected void onDestroy() {
        if (mSVGAController != null) {
            mSVGAController.onDetachedFromWindow();
        }

        if (handler != null) {
            handler.removeMessages(OPERATYPE_CLIP);
        }

        super.onDestroy();
        ZegoPlayerManagerKit.getInstance().setMediaPlayerSecondCallback(null);
        ZegoPlayerManagerKit.getInstance().setMediaPlayerSecondBufferCallback(null);
    }

    /**
     * The first if/else sets a baseline state, which the chain below replaces for statuses 0–3.
     * For any other status value, only the baseline call applies. When viewing others with status
     * 1 or 2, a voice_time above 1000 with an empty voice URL switches the view to state 3.
     */
    private void setVoicePlayViewState() {
        if (mUserDetailsInfoBean.getVerify_voice_status() == 1 || mUserDetailsInfoBean.getVerify_voice_status() == 3) {
            mVoicePlayView.setVoiceStatus(mIsMySelf, 0);
        } else {
            mVoicePlayView.setVoiceStatus(mIsMySelf, mUserDetailsInfoBean.getVerify_voice_status());
        }

        if (mUserDetailsInfoBean.getVerify_voice_status() == 0) {
            //未认证
            mVoicePlayView.setVoiceStatus(mIsMySelf, mUserDetailsInfoBean.getVerify_voice_status());
        } else if (mUserDetailsInfoBean.getVerify_voice_status() == 1) {
            //认证通过
            if (mIsMySelf) {
                //自己
                mVoicePlayView.setVoiceStatus(true, 1);
                mVoicePlayView.setPath(mUserDetailsInfoBean.getVerify_voice());
                mVoicePlayView.setDuration(mUserDetailsInfoBean.getVerify_voice_time());
            } else {
                if (mUserDetailsInfoBean.getVoice_time() > 1000 && TextUtils.isEmpty(mUserDetailsInfoBean.getVoice())) {
                    //有语音时长但未返回语音地址
                    mVoicePlayView.setVoiceStatus(false, 3);
                    mVoicePlayView.setPath(mUserDetailsInfoBean.getVoice());
                    mVoicePlayView.setDuration(mUserDetailsInfoBean.getVoice_time());
                } else {
                    mVoicePlayView.setVoiceStatus(false, 1);
                }
            }
        } else if (mUserDetailsInfoBean.getVerify_voice_status() == 2) {
            //未审核通过
            if (mIsMySelf) {
                mVoicePlayView.setVoiceStatus(true, 2);
                mVoicePlayView.setPath(mUserDetailsInfoBean.getVerify_voice());
                mVoicePlayView.setDuration(mUserDetailsInfoBean.getVerify_voice_time());
            } else {
                if (mUserDetailsInfoBean.getVoice_time() > 1000 && TextUtils.isEmpty(mUserDetailsInfoBean.getVoice())) {
                    //有语音时长但未返回语音地址
                    mVoicePlayView.setVoiceStatus(false, 3);
                    mVoicePlayView.setPath(mUserDetailsInfoBean.getVoice());
                    mVoicePlayView.setDuration(mUserDetailsInfoBean.getVoice_time());
                } else {
                    mVoicePlayView.setVoiceStatus(false, 2);
                }
            }
        } else if (mUserDetailsInfoBean.getVerify_voice_status() == 3) {
            mVoicePlayView.setVoiceStatus(mIsMySelf, 3);
            mVoicePlayView.setPath(mUserDetailsInfoBean.getVerify_voice());
            mVoicePlayView.setDuration(mUserDetailsInfoBean.getVerify_voice_time());
            mVoicePlayView.setInitLikeState(mUserDetailsInfoBean.getIs_like_voice() == 1);
        }

        // A like is sent at most once. An existing like only shows a message, and the flag is set
        // locally before the request so repeated taps are ignored.
        mVoicePlayView.setOnClickListener(false, new VoicePlayView.OnVoiceViewClickListener() {
            @Override
            public void onClickLike(boolean isLiked) {
                if (mUserDetailsInfoBean.getIs_like_voice() == 1) {
                    showMessage(getStringById(R.string.today_give));
                    return;
                }

                mUserDetailsInfoBean.setIs_like_voice(1);
                if (mPresenter != null) {
                    mPresenter.voiceLike(mUserId);
                    showMessage(getStringById(R.string.voice_give_succ));
                }
            }

            // On the viewer's own page, tapping the text in state 0 or 2 opens the editor with the
            // voice flag set. For other users, any state except 3 sends a voice invite unless one
            // is already recorded.
            @Override
            public void onClickVerifyText(int mCurrentVoiceStateType) {
                //点击认证文字
                if (mIsMySelf) {
                    if (mCurrentVoiceStateType == 0//未认证
                            || mCurrentVoiceStateType == 2 //未通过审核
                    ) {
                        if (mUserDetailsInfoBean == null) {
                            return;
                        }

                        RouterHelper.jumpEditUserInfo(UserDetailActivity.this, REQ_CODE_EDIT_USER_INFO, mUserDetailsInfoBean.getId(), true);
                    }
                } else {
                    if (mCurrentVoiceStateType != 3) {
                        //邀请对方录制语音
                        if (InviteDao.getInstance().isInvited("voice", LoginUserService.getInstance().getId(), mUserId)) {
                            showMessage(getStringById(R.string.error_invited));
                        } else {
                            if (mPresenter != null)
                                mPresenter.inviteOperation(mUserId, "voice");
                        }
                    }
                }
            }
        });

        // Auto-plays once per activity instance, only when the stored preference is on and there
        // is no banner video, by clicking the view's inner voice row.
        if (isFirstLoad && LoginService.isAutoPlayUserAudioIntro(this) && TextUtils.isEmpty(mVideoUrl)) {
            isFirstLoad = false;
            mVoicePlayView.findViewById(R.id.llVoice).performClick();
        }
    }

    /**
     * Results other than RESULT_OK are ignored. Each code reloads just the data its editor could
     * change, while onResume also reloads everything when the page comes back to the front.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQ_CODE_EDIT_BASIC || requestCode == REQ_CODE_EDIT_MORE || requestCode == 1010) {
            if (mPresenter != null) {
                mPresenter.loadUserBaseInfo(mUserId);
            }
        } else if (requestCode == REQ_CODE_EDIT_USER_INFO) {
            if (mPresenter != null) {
                mPresenter.loadUserBaseInfo(mUserId);
                mPresenter.getPhotoAlbum(mUserId, 100);
                if (mIsMySelf) {
                    mPresenter.loadUserAllInfo(mUserId, mSource);
                }
            }
        } else if (requestCode == REQ_PHOTO_ALBUM) {
            if (mPresenter != null) {
                mPresenter.getPhotoAlbum(mUserId, 100);
            }
            if (mPresenter != null) {
                mPresenter.loadUserBaseInfo(mUserId);
            }
        } else if (requestCode == 1003 || requestCode == 1004) {
            if (mPresenter != null) {
                mPresenter.loadUserBaseInfo(mUserId);
            }
        }
    }

    /**
     * 显示禁言弹框
     */
    private void showForbiddenWordsPopup(final String groupId, final String userId, String userName) {
        if (!isFinishing()) {
            List<TextEntity> timeLengths = new ArrayList<>();
            timeLengths.add(TextEntity.Builder.builder().withText(getStringById(R.string.chat_user_more_forbidden_words_24)).build());
            timeLengths.add(TextEntity.Builder.builder().withText(getStringById(R.string.chat_user_more_forbidden_words_permanent)).build());

            final ListSingleChoosePopup popup = new ListSingleChoosePopup(this, timeLengths);
            popup.hideTitleView(true);
            popup.setOnItemClickListener(item -> {
                popup.dismiss();
                if (TextUtils.equals(item, getStringById(R.string.chat_user_more_forbidden_words_24))) {
                    showForbiddenWordConfirmPopup(groupId, userId, userName, 86400);
                } else if (TextUtils.equals(item, getStringById(R.string.chat_user_more_forbidden_words_permanent))) {
                    showForbiddenWordConfirmPopup(groupId, userId, userName, -1);
                }
            });

            popup.showPopupWindow();
        }
    }

    /**
     * 显示确认禁言弹框
     *
     * @param shutTime 时长，-1 为永久
     */
    private void showForbiddenWordConfirmPopup(final String groupId, final String userId, String userName, final int shutTime) {
        final String[] datas = getResources().getStringArray(R.array.punish_reason);
        final List<TextEntity> textEntities = new ArrayList<>();
        for (String data : datas) {
            textEntities.add(TextEntity.Builder.builder().withText(data).build());
        }

        final MultilayerSelectPopup multilayerSelectPopup = new MultilayerSelectPopup(getWindow().getDecorView(), this, textEntities);
        multilayerSelectPopup.getTitleTextView().setText(R.string.popup_title_group_forbidden_words);
        multilayerSelectPopup.getMessageTextView().setText(MessageFormat.format(getStringById(shutTime == -1 ? R.string.popup_msg_group_forbidden_words_forever : R.string.popup_msg_group_forbidden_words_day), userName));
        multilayerSelectPopup.getSelectedTextView().setHint(R.string.hint_forbidden_reason);
        multilayerSelectPopup.getCancelButton().setText(R.string.btn_cancel);
        multilayerSelectPopup.getConfirmButton().setText(R.string.chat_user_more_forbidden_words);
        multilayerSelectPopup.getCancelButton().setOnClickListener(v -> {
            multilayerSelectPopup.dismiss();
        });
        multilayerSelectPopup.getConfirmButton().setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                String reason = multilayerSelectPopup.getSelectedTextView().getText().toString();

                if (TextUtils.isEmpty(reason)) {
                    showMessage(getString(R.string.error_choose_punish_reason));
                    return;
                }

                multilayerSelectPopup.dismiss();
                if (mPresenter != null) {
                    mPresenter.groupForbid(groupId, userId, shutTime, "group", reason);
                }
            }
        });
        multilayerSelectPopup.showPopupWindow();
    }

    /**
     * Sends the gift only when the viewer's gold covers the total the popup reports. Otherwise it
     * opens the recharge dialog. A total that does not parse as a number sends nothing.
     */
    private void showSingleGift(GiftNewBean giftNewBean) {
        if (mUserDetailsInfoBean == null) {
            showMessage(getStringById(R.string.user_info_error));
            return;
        }

        if (giftNewBean == null) {
            return;
        }

        SingleGiftPopup singleGiftPopup = new SingleGiftPopup(this);
        GlideUtil.load(singleGiftPopup.getGiftImage(), giftNewBean.getImg());
        singleGiftPopup.setGiftName(giftNewBean.getTitle())
                .setGiftUnitPrice(String.valueOf(giftNewBean.getPrice()))
                .setOnClickSendGiftListener((view, sendGiftNumber, currentMoney) -> {
                    try {
                        double money = Double.parseDouble(currentMoney);
                        if (LoginUserService.getInstance().getGold() >= money) {
                            GiftAnimationView.addToWindow(this, giftNewBean.getImg());
                            mIMProvider.sendCustomGiftMessage(giftReceived2Send(giftNewBean), sendGiftNumber, mUserId, mUserDetailsInfoBean.getNickname(), mUserDetailsInfoBean.getAvatar(), new IMCallBack() {
                                @Override
                                public void onSuccess() {

                                }

                                @Override
                                public void onError(int i) {

                                }
                            });
                            view.dismiss();
                        } else {
                            showQuickGoldRecharge();
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        showMessage("error");
                    }
                }).showPopupWindow();
    }

    /**
     * Copies id, image, title and price, as a string, into a sendable GiftItem; the class id is
     * set to an empty string.
     */
    private GiftItem giftReceived2Send(GiftNewBean giftNewBean) {
        GiftItem giftItem = new GiftItem();
        giftItem.setClassId("");
        giftItem.setId(giftNewBean.getId());
        giftItem.setImg(giftNewBean.getImg());
        giftItem.setPrice(String.valueOf(giftNewBean.getPrice()));
        giftItem.setTitle(giftNewBean.getTitle());
        return giftItem;
    }
}
