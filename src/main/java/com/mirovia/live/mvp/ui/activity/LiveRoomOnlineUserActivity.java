/*
 * Shows a paged, pull-to-refresh list of the users online in one live room, and a tap either opens
 * a user card or returns the chosen user to the caller. Room id and action arrive as extras
 * through the ARouter injector, and Dagger injects the presenter. The presenter answers each
 * request in operateSuccess with the operate type it was given, and that type routes refresh,
 * load-more and user-info results. When the action is 0, a tapped user's card is filled first from
 * the local card cache and then from the presenter's user-info reply. Any other action sends the
 * user's id, name, avatar and the action back in a RESULT_OK intent and finishes.
 */
package com.mirovia.live.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.mirovia.chat.commonres.adapter.TextEntity;
import com.mirovia.chat.commonres.popup.UserInfoCardPopup;
import com.mirovia.chat.commonsdk.base.YiQiBaseActivity;
import com.mirovia.chat.commonsdk.db.dao.UserInfoCardDao;
import com.mirovia.chat.commonsdk.db.entity.UserInfoCardEntity;
import com.mirovia.chat.commonsdk.model.LoginUserService;
import com.mirovia.chat.commonsdk.widget.recylerview.OnItemClickListener;
import com.mirovia.chat.expose.router.RouterHelper;
import com.mirovia.chat.message.mvp.model.entity.info.SampleUserInfoBean;
import com.mirovia.live.R;
import com.mirovia.live.di.component.DaggerMainComponent;
import com.mirovia.live.mvp.contract.MainContract;
import com.mirovia.live.mvp.presenter.MainPresenter;
import com.mirovia.live.mvp.ui.adapter.OnlineUserAdapter;
import com.mirovia.uikit.chat.base.entity.OnlineUser;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class LiveRoomOnlineUserActivity extends YiQiBaseActivity<MainPresenter> implements MainContract.View {
    /**
     * Operate types sent with each presenter request and handed back to operateSuccess, which uses
     * them to tell a refreshed list from a load-more page or a user-info reply.
     */
    private static final int OPERATE_TYPE_REFRESH = 0, OPERATE_TYPE_lOAD_MORE = 1, OPERATE_TYPE_POP_SAMPLE_DATE = 2;

    /**
     * Created on the first card shown and reused after that; updateUserViewPopup only changes it
     * while it is showing.
     */
    private UserInfoCardPopup mUserViewPopup;

    /**
     * Room whose users are listed; it is set from the "id" extra and sent with every list and
     * user-info request.
     */
    String mRoomId;

    /**
     * Stays 0 when no "action" extra is passed, and 0 makes a tap open the user card instead of
     * returning a result.
     */
    int mAction;  //调用页面时传递的动作值
    /**
     * Index of the last page loaded; a refresh resets it to 0, and load-more asks for mPage + 1.
     */
    private int mPage = 0;
    private int mSize = 20;
    private OnlineUserAdapter mAdapter;

    private RecyclerView mRecyclerView;
    private SmartRefreshLayout mRefreshLayout;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component from the app component with this activity as the contract view,
        // then injects it, which sets mPresenter.
        DaggerMainComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_live_room_online_user;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        mRefreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        initToolbar(true, getStringById(R.string.online_users));
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (mPresenter != null) {
                    // Asks for the next page without changing mPage; operateSuccess only advances
                    // it when a non-empty page comes back. For example, after pages 0 and 1 are
                    // loaded mPage is 1, this asks for page 2, and an empty reply leaves mPage at
                    // 1.
                    mPresenter.roomOnlineUsers(OPERATE_TYPE_lOAD_MORE, mRoomId, mPage + 1, mSize, true);
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (mPresenter != null) {
                    // Reset before the request so that later load-more calls count up from page 0
                    // again.
                    mPage = 0;
                    mPresenter.roomOnlineUsers(OPERATE_TYPE_REFRESH, mRoomId, mPage, mSize, true);
                }
            }
        });

        // Fires onRefresh through the listener set above, so the first page is requested as the
        // screen opens.
        mRefreshLayout.autoRefresh();



        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setHasFixedSize(true);
        mAdapter = new OnlineUserAdapter();
        mAdapter.setOnItemClickListener(new OnItemClickListener<OnlineUser>() {
            @Override
            public void onClick(OnlineUser item) {
                // Action 0 shows the card; any other value is a pick, and the chosen user goes
                // back to the caller together with that same action value.
                if (mAction == 0) {
                    showUserViewPopup(item);
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("user_id", item.getUserId());
                    intent.putExtra("name", item.getNickname());
                    intent.putExtra("face_url", item.getAvatar());
                    intent.putExtra("action", mAction);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
        mRecyclerView.setAdapter(mAdapter);


    }


    /**
     * Fills the builder from the list item, then lets cached card data override fields such as age
     * and gender. It shows the popup at once and asks the presenter for current info, which
     * reaches updateUserViewPopup through operateSuccess.
     */
    private void showUserViewPopup(final OnlineUser user) {
        UserInfoCardPopup.Builder builder = new UserInfoCardPopup.Builder();
        builder.setUserId(user.getUserId())
                .setNickName(user.getNickname())
                .setGender(user.getSex())
                .setAge(String.valueOf(user.getAge()))
                .setAvatar(user.getAvatar());

        // When no cache entry exists, the card shows only the list item's fields and no report
        // button.
        UserInfoCardEntity entity = UserInfoCardDao.getInstance().queryByUserId(user.getUserId());
        if (entity != null) {
            builder.setShowReportBtn(true)
                    .setAvatarFrame(entity.avatarFrame)
                    .setNameColor(entity.nameColor)
                    .setCardBgUrl(entity.cardBgUrl)
                    .setAvatarAuth(entity.isAvatarAuth)
                    .setAnchor(entity.isAnchor)
                    .setAge(entity.age)
                    .setVip(entity.isVip)
                    .setGender(entity.gender)
                    .setMedalIcon(entity.medialIcon)
                    .setSealFrom(entity.sealFrom)
                    .setSealBgImg(entity.sealBgImg)
                    .setSealImg(entity.sealImg)
                    .setSealName(entity.sealName)
                    .setShowInviteSeatBtn(0, false)
                    .setSealTextColor(entity.sealTextColor)
                    .setRichLevelIcon(entity.richLevelIcon)
                    .setCharmLevelIcon(entity.charmLevelIcon)
                    .setNobleLevelIcon(entity.nobleLevelIcon);
            // The gold star is added only when the logged-in user's sex value is 2.
            if (LoginUserService.getInstance().getSex() == 2) {
                builder.setGoldStar(entity.goldStar);
            }
        }

        // The popup is built once and reused. Its callbacks act on the user passed in by the popup,
        // so they follow whichever user the card currently shows.
        if(mUserViewPopup == null) {
            mUserViewPopup = new UserInfoCardPopup(this);
            mUserViewPopup.setCallback(new UserInfoCardPopup.Callback() {
                @Override
                public void viewInfo(String userId, String nickname, String avatar) {
                    RouterHelper.jumpUserDetailsActivity(LiveRoomOnlineUserActivity.this, userId, avatar, "", "groupUserInfoCard");
                }

                @Override
                public void privateChat(String userId, String nickname, String faceUrl) {
                    RouterHelper.jumpC2CChatActivity(LiveRoomOnlineUserActivity.this, userId, nickname, faceUrl, "liveRoomChat");
                }

                @Override
                public void sendGift(String userId, String nickname, String faceUrl) {
                    // Returns the card's user just as a list pick does; since cards open only when
                    // mAction is 0, the action sent back here is 0.
                    Intent intent = new Intent();
                    intent.putExtra("user_id", userId);
                    intent.putExtra("name", nickname);
                    intent.putExtra("face_url", faceUrl);
                    intent.putExtra("action", mAction);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                @Override
                public void groupPrivateChat(String userId, String nickname) {

                }

                @Override
                public void aitUser(String userId, String nickname) {

                }

                @Override
                public void inviteSeat(String userId, int seatNum) {

                }

                @Override
                public void leaveSeat(String userId, int seatNum) {

                }

                @Override
                public void report(String userId, String nickname) {

                }

                @Override
                public void more(String userId, String nickname, int seatNum, List<TextEntity> morePower) {

                }
            });
        }
        // The reply is matched to this card by user id in updateUserViewPopup, so it may arrive
        // after the popup has been shown with cached data.
        if(mPresenter != null) {
            mPresenter.getSampleUserInfo(OPERATE_TYPE_POP_SAMPLE_DATE, user.getUserId(), mRoomId);
        }
        mUserViewPopup.updateView(builder);
        mUserViewPopup.showPopupWindow();
    }


    /**
     * Merges a user-info reply into the card cache and, if the card is still showing that same
     * user, redraws it with the reply's fields.
     */
    private void updateUserViewPopup(SampleUserInfoBean userInfoBean) {
        if (userInfoBean == null || TextUtils.isEmpty(userInfoBean.getUserId())) {
            return;
        }

        // The cached entity may be null; the bean merges itself into it and the result is stored
        // back, so the next card for this user starts from the newer data.
        UserInfoCardEntity entity = UserInfoCardDao.getInstance().queryByUserId(userInfoBean.getUserId());
        entity = userInfoBean.updateUserDetailPopEntity(entity);

        UserInfoCardDao.getInstance().put(entity);

        // With no card on screen, the reply only updates the cache.
        if (mUserViewPopup == null || !mUserViewPopup.isShowing()) {
            return;
        }

        UserInfoCardPopup.Builder userInfo = mUserViewPopup.getUserInfo();
        // A reply for a user other than the one now on the card is dropped, which covers a reply
        // arriving after the card has switched to another user.
        if (userInfo == null || !TextUtils.equals(userInfo.getUserId(), userInfoBean.getUserId())) {
            return;
        }

        // Edits the popup's own builder in place. Avatar auth is true only when the verify status
        // equals 3.
        userInfo.setUserId(userInfoBean.getUserId())
                .setNickName(userInfoBean.getNick())
                .setAvatar(userInfoBean.getAvatar())
                .setAvatarAuth(userInfoBean.getVerifyStatus() == 3)
                .setAnchor(userInfoBean.isAnchor())
                .setAge(String.valueOf(userInfoBean.getAge()))
                .setGender(userInfoBean.getGender())
                .setVip(userInfoBean.isVip())
                .setMedalIcon(userInfoBean.getMedalIcon())
                .setCardBgUrl(userInfoBean.getBackgroundUrl())
                .setRichLevelIcon(userInfoBean.getRichImg())
                .setCharmLevelIcon(userInfoBean.getMeiliImg())
                .setNobleLevelIcon(userInfoBean.getNobleImg())
                .setRichRanking(userInfoBean.getDayRichRanking())
                .setCharmRanking(userInfoBean.getDayMeiliRanking());

        if (LoginUserService.getInstance().getSex() == 2) {
            userInfo.setGoldStar(userInfoBean.getGoldStar());
        }

        if (userInfoBean.getAdornment() != null) {
            userInfo.setNameColor(userInfoBean.getAdornment().getNameColor())
                    .setAvatarFrame(userInfoBean.getAdornment().getAvatarFrameUrl());
            // A non-empty info panel url replaces the background url set above; an empty one keeps
            // it.
            if (!TextUtils.isEmpty(userInfoBean.getAdornment().getInfoPanelUrl())) {
                userInfo.setCardBgUrl(userInfoBean.getAdornment().getInfoPanelUrl());
            }
        }

        // Without a seal in the reply, the card keeps whatever seal fields it already had.
        if (userInfoBean.getUserSeal() != null) {
            SampleUserInfoBean.UserSealBean userSeal = userInfoBean.getUserSeal();
            userInfo.setSealFrom(userSeal.getTitle())
                    .setSealName(userSeal.getSealName())
                    .setSealImg(userSeal.getLogo())
                    .setSealBgImg(userSeal.getBgImg())
                    .setSealTextColor(userSeal.getTextColor());
        }

        mUserViewPopup.updateView(userInfo);
    }

    @Override
    public void operateSuccess(int operate_type, Object obj) {
        if (operate_type == OPERATE_TYPE_REFRESH) {
            List<OnlineUser> list = (List<OnlineUser>) obj;
            // A refresh replaces the whole list with the first page.
            mAdapter.refreshDatas(list);
        } else if (operate_type == OPERATE_TYPE_lOAD_MORE) {
            List<OnlineUser> list = (List<OnlineUser>) obj;
            // After an empty page the list and mPage stay as they are, so the next load-more asks
            // for the same page again.
            if (!list.isEmpty()) {
                mPage++;
                mAdapter.loadMoreDatas(list);
            }
        } else if (operate_type == OPERATE_TYPE_POP_SAMPLE_DATE) {
            updateUserViewPopup((SampleUserInfoBean) obj);
        }
    }


    @Override
    public void finishRefresh() {
        // The null check covers a call that comes before initData has found the layout.
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void finishLoadMore() {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishLoadMore();
        }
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
    public void showMessage(@NonNull String message) {
        // Throws on a null message before the base class shows it.
        Preconditions.checkNotNull(message);
        super.showMessage(message);
    }

    @Override
    public void killMyself() {
        // Lets the presenter close this screen.
        finish();
    }

    @Override
    public void showSuccess(boolean isSuccess) {
        super.showSuccess(isSuccess);
    }

    @Override
    public String getStringById(int resId) {
        return super.getStringById(resId);
    }
}
