/*
 * Shows the screen after a live room closes: owner-specific content above a two-column grid of
 * other live rooms. Router extras supply the room id and owner details. initViewStub inflates one
 * of two layouts into the stub, chosen by whether isSelf matches the owner id: one layout holds
 * gift, member and duration figures, the other holds a follow button. initData then requests the
 * close details and the first room page. operateSuccess routes each result by operation code to
 * the grid, to updateCloseDetailUI, or to hiding the follow button.
 */
package com.mirovia.live.mvp.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.mirovia.chat.commonsdk.base.YiQiBaseActivity;
import com.mirovia.chat.commonsdk.model.LoginUserService;
import com.mirovia.chat.commonsdk.utils.GlideUtil;
import com.mirovia.chat.commonsdk.utils.SDKTextUtils;
import com.mirovia.chat.commonsdk.widget.OnSingleClickListener;
import com.mirovia.chat.commonsdk.widget.recylerview.GridDivItemDecoration;
import com.mirovia.chat.expose.router.RouterHelper;
import com.mirovia.live.R;
import com.mirovia.live.di.component.DaggerMainComponent;
import com.mirovia.live.mvp.contract.MainContract;
import com.mirovia.live.mvp.model.entity.LiveRoom;
import com.mirovia.live.mvp.model.entity.LiveRoomCloseDetail;
import com.mirovia.live.mvp.presenter.MainPresenter;
import com.mirovia.live.mvp.ui.adapter.LiveRoomAdapter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.text.MessageFormat;
import java.util.List;

public class LiveRoomCloseActivity extends YiQiBaseActivity<MainPresenter> implements MainContract.View {
    /**
     * These operation codes are sent with each presenter request, and operateSuccess uses them to
     * tell which request a result belongs to.
     */
    private static final int OPERATE_TYPE_REFRESH = 0;
    private static final int OPERATE_TYPE_CLOSE_DETAIL = 1;
    private static final int OPERATE_TYPE_FOLLOW_USER = 2;

    private ImageView mIvClose;
    private TextView mTvTitle;
    private TextView mTvTips;
    private Button mBtnChange;
    private RecyclerView mRecyclerView;
    private LiveRoomAdapter mAdapter;
    /**
     * Root of the layout inflated from the stub. It is set once in initViewStub and read later by
     * updateCloseDetailUI and by the follow-success branch.
     */
    private View mStubView;

    /**
     * These four fields are filled by ARouter from the extras named id, user_id, nickname and
     * face_url, and they must be set before initData reads them.
     */
    @Autowired(name = "id")
    String mRoomId;
    @Autowired(name = "user_id")
    String mOwnerId;
    @Autowired(name = "nickname")
    String mOwnerNickname;
    @Autowired(name = "face_url")
    String mOwnerAvatar;

    /**
     * Counts room pages received. It is incremented only when a non-empty page arrives and reset
     * to 0 when a page comes back empty. For example, the first load asks for page 0; a non-empty
     * reply sets mPage to 1, so the next tap on the change button asks for page 2.
     */
    private int mPage = 0;
    /**
     * Page size sent with every room request.
     */
    private int mCount = 10;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerMainComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_live_room_close;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initViews();
        initViewStub();
        // Both requests are sent after the views and the stub exist, because their results write
        // into them. Without a presenter, nothing loads.
        if (mPresenter != null) {
            mPresenter.closeRoomDetail(OPERATE_TYPE_CLOSE_DETAIL, mRoomId);
            mPresenter.liveRooms(OPERATE_TYPE_REFRESH, true, "", mPage, mCount);
        }
    }

    private void initViews() {
        mIvClose = findViewById(R.id.ivClose);
        mTvTitle = findViewById(R.id.tvTitle);
        mTvTips = findViewById(R.id.tvTips);
        mBtnChange = findViewById(R.id.btnChange);
        mRecyclerView = findViewById(R.id.recyclerView);

        // The close icon goes through killMyself, which opens the live square before finishing;
        // the click is then reported to the Sensors Data tracker.
        mIvClose.setOnClickListener(view -> {
            killMyself();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        mBtnChange.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                if (mPresenter != null) {
                    // Requests page mPage + 1 without changing mPage; mPage changes only when the
                    // result reaches operateSuccess.
                    mPresenter.liveRooms(OPERATE_TYPE_REFRESH, true, "", mPage + 1, mCount);
                }
            }
        });

        // 初始化RecyclerView
        mRecyclerView.setHasFixedSize(true);
        // The grid's two columns match the first decoration argument; the spacing values are 20dp
        // converted to pixels.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        int space = ArmsUtils.dip2px(this, 20);
        mRecyclerView.addItemDecoration(new GridDivItemDecoration(2, space, space, space, space));

        mAdapter = new LiveRoomAdapter(true);
        mAdapter.setOnItemClickListener(liveRoom -> {
            RouterHelper.jumpLiveRoomActivity(this, 1, liveRoom.getRoomId(), "", liveRoom.getOwnerId(), liveRoom.getAvatar());
        });
        mRecyclerView.setAdapter(mAdapter);
    }

    private void initViewStub() {
        ViewStub stub = findViewById(R.id.viewStub);
        // When the signed-in user is the owner, the figures layout is inflated; otherwise the
        // layout with the follow button is used.
        if (LoginUserService.getInstance().isSelf(mOwnerId)) {
            mTvTitle.setText(R.string.tips_room_close_other);
            stub.setLayoutResource(R.layout.include_room_close_to_owner);
            // Giving the inflated view the stub's own id keeps R.id.viewStub resolving to the
            // inflated content after the stub replaces itself.
            stub.setInflatedId(R.id.viewStub);
            mStubView = stub.inflate();
            ImageView ivAvatar = mStubView.findViewById(R.id.ivRoomAvatar);
            TextView tvNickname = mStubView.findViewById(R.id.tvRoomNickname);
            TextView tvGiftNum = mStubView.findViewById(R.id.tvGiftNum);
            TextView tvRoomNum = mStubView.findViewById(R.id.tvRoomNum);
            TextView tvDuration = mStubView.findViewById(R.id.tvRoomDuration);
            setRoomOwnerViews(tvNickname, ivAvatar);
            // The figures show "-" until updateCloseDetailUI writes the real values.
            SDKTextUtils.setTextSize(tvGiftNum, "-", 24, getStringById(R.string.unit_gift_num), 10);
            SDKTextUtils.setTextSize(tvRoomNum, "-", 24, getStringById(R.string.unit_member), 10);
            SDKTextUtils.setTextSize(tvDuration, "-", 24, getStringById(R.string.unit_duration), 10);
        } else {
            mTvTitle.setText(R.string.tips_room_close_owner);
            stub.setLayoutResource(R.layout.include_room_close_to_other);
            stub.setInflatedId(R.id.viewStub);
            mStubView = stub.inflate();
            ImageView ivAvatar = mStubView.findViewById(R.id.ivRoomAvatar);
            TextView tvNickname = mStubView.findViewById(R.id.tvRoomNickname);
            setRoomOwnerViews(tvNickname, ivAvatar);
            // This follow request is tagged OPERATE_TYPE_FOLLOW_USER so that operateSuccess can
            // hide this button when it succeeds.
            mStubView.findViewById(R.id.btnFollow).setOnClickListener(view -> {
                if (mPresenter != null) {
                    mPresenter.followUser(OPERATE_TYPE_FOLLOW_USER, mOwnerId);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
        }
    }

    private void setRoomOwnerViews(TextView tvNickname, ImageView ivAvatar) {
        tvNickname.setText(mOwnerNickname);
        GlideUtil.loadCircleImage(mOwnerAvatar, ivAvatar);
    }


    /**
     * Each branch casts obj to the type expected for the request that carries that operation code.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void operateSuccess(int operate_type, Object obj) {
        if (operate_type == OPERATE_TYPE_REFRESH) {
            List<LiveRoom> rooms = (List<LiveRoom>) obj;
            if (rooms.size() > 0) {
                mPage++;
                mAdapter.onRefreshData(rooms);
            } else {
                // An empty reply to the very first page hides the tip and the change button,
                // because there is nothing to switch to. An empty later page only resets mPage, so
                // the next tap asks for page 1.
                if (mPage == 0) {
                    mTvTips.setVisibility(View.GONE);
                    mBtnChange.setVisibility(View.GONE);
                }
                mPage = 0;
            }
        } else if (operate_type == OPERATE_TYPE_CLOSE_DETAIL) {
            updateCloseDetailUI((LiveRoomCloseDetail) obj);
        } else if (operate_type == OPERATE_TYPE_FOLLOW_USER) {
            // 关注成功
            showSuccess(true);
            // Follow results come only from the button wired in the non-owner branch of
            // initViewStub, so mStubView holds btnFollow here.
            mStubView.findViewById(R.id.btnFollow).setVisibility(View.GONE);
        }
    }

    private void updateCloseDetailUI(LiveRoomCloseDetail closeDetail) {
        // Repeats the isSelf check from initViewStub with the same id, so this branch matches the
        // inflated layout and each findViewById below finds its view.
        if (LoginUserService.getInstance().isSelf(mOwnerId)) {
            ImageView ivAvatar = mStubView.findViewById(R.id.ivRoomAvatar);
            TextView tvNickname = mStubView.findViewById(R.id.tvRoomNickname);
            TextView tvGiftNum = mStubView.findViewById(R.id.tvGiftNum);
            TextView tvRoomNum = mStubView.findViewById(R.id.tvRoomNum);
            TextView tvDuration = mStubView.findViewById(R.id.tvRoomDuration);

            // A non-empty block message switches to a ban display. The title shows the block
            // title, or the room_ban string when that is empty; the avatar becomes a warning icon;
            // and the nickname slot shows the message.
            if (!TextUtils.isEmpty(closeDetail.getBlockMessage())) {
                mTvTitle.setText(TextUtils.isEmpty(closeDetail.getBlockTitle()) ? getStringById(R.string.room_ban) : closeDetail.getBlockTitle());
                ivAvatar.setImageResource(R.drawable.ic_live_warning);
                tvNickname.setText(closeDetail.getBlockMessage());
            } else {
                // Without a block message, a non-empty block title still replaces the default
                // title.
                mTvTitle.setText(TextUtils.isEmpty(closeDetail.getBlockTitle()) ? getStringById(R.string.tips_room_close_owner) : closeDetail.getBlockTitle());
                tvNickname.setText(closeDetail.getOwnerName());
                GlideUtil.loadCircleImage(closeDetail.getOwnerAvatar(), ivAvatar);
            }
            SDKTextUtils.setTextSize(tvGiftNum, String.valueOf(closeDetail.getGiftNum()), 24, getStringById(R.string.unit_gift_num), 10);
            SDKTextUtils.setTextSize(tvRoomNum, String.valueOf(closeDetail.getJoinCnt()), 24, getStringById(R.string.unit_member), 10);
            SDKTextUtils.setTextSize(tvDuration, String.valueOf(closeDetail.getDuration()), 24, getStringById(R.string.unit_duration), 10);
        } else {
            TextView tvRoomNum = mStubView.findViewById(R.id.tvRoomNum);
            // Fills the join count into the room_participants_num pattern.
            tvRoomNum.setText(MessageFormat.format(getStringById(R.string.room_participants_num), closeDetail.getJoinCnt()));

            ImageView ivAvatar = mStubView.findViewById(R.id.ivRoomAvatar);
            TextView tvNickname = mStubView.findViewById(R.id.tvRoomNickname);
            tvNickname.setText(closeDetail.getOwnerName());
            GlideUtil.loadCircleImage(closeDetail.getOwnerAvatar(), ivAvatar);

            // The follow button stays visible only when the details report that the owner is not
            // yet followed.
            mStubView.findViewById(R.id.btnFollow).setVisibility(closeDetail.isFollowed() ? View.GONE : View.VISIBLE);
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
        Preconditions.checkNotNull(message);
        super.showMessage(message);
    }

    @Override
    public void killMyself() {
        // Every call, including the one from the close icon, opens the live square before
        // finishing this screen.
        RouterHelper.jumpLiveSquareActivity(this);
        finish();
    }

    @Override
    public void showSuccess(boolean isSuccess) {
        super.showSuccess(isSuccess);
    }

    @Override
    public String getStringById(int resourceId) {
        return super.getStringById(resourceId);
    }
}
