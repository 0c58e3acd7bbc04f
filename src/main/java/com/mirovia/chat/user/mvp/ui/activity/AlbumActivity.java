/*
 * Shows a user's photo album as a four-column grid, with a button for chatting up or messaging the
 * owner. mUserId, mNickname, mAvatar and mTrendId must be set before initData, because initView
 * compares mUserId with the logged-in id and the album request sends it. initData builds the views
 * and asks the presenter for up to ALBUM_MAX_SIZE photos. The result comes back through
 * operateSuccess, which keeps the photo beans and feeds their URLs and reality flags to the
 * adapter. Tapping a thumbnail opens the big-image viewer with the kept beans and the tapped
 * position.
 */
package com.mirovia.chat.user.mvp.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.mirovia.chat.commonsdk.base.YiQiBaseActivity;
import com.mirovia.chat.commonsdk.model.LoginUserService;
import com.mirovia.chat.commonsdk.widget.OnSingleClickListener;
import com.mirovia.chat.commonsdk.widget.recylerview.GridDivItemDecoration;
import com.mirovia.chat.expose.model.UserPhotoBean;
import com.mirovia.chat.expose.router.RouterHelper;
import com.mirovia.chat.user.R;
import com.mirovia.chat.user.di.component.DaggerUserInfoComponent;
import com.mirovia.chat.user.mvp.contract.UserInfoContract;
import com.mirovia.chat.user.mvp.presenter.UserInfoPresenter;
import com.mirovia.chat.user.mvp.ui.adapter.PersonalAlbumAdapter;

import java.util.ArrayList;
import java.util.List;

public class AlbumActivity extends YiQiBaseActivity<UserInfoPresenter> implements UserInfoContract.View {

    /**
     * 获取该用户相册
     */
    private static final int ALBUM_MAX_SIZE = 100;
    /**
     * 去调戏
     */
    private final static int OPERATYPE_TEASE = 200;

    /**
     * These four fields are package-private so that the autowiring class in the same package can
     * assign them. Each one stays null when its extra is missing.
     */
    String mUserId;
    String mNickname;
    String mAvatar;
    String mTrendId;
    private RecyclerView recyclerViewAlbum;
    private PersonalAlbumAdapter mAlbumAdapter;

    /**
     * 怦然心动
     */
    private TextView mTvHeartbeat;
    private ImageView mIvBack;
    /**
     * Set by the latest OPERATE_LOAD_LIST result and null until one arrives. It is passed whole to
     * the big-image viewer.
     */
    private ArrayList<UserPhotoBean> mUserPhotoList;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerUserInfoComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_album;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initView();

        // Without a presenter the album is never requested and the grid stays empty.
        if (mPresenter != null) {
            mPresenter.getPhotoAlbum(mUserId, ALBUM_MAX_SIZE);
        }
    }

    private void initView() {

        recyclerViewAlbum = findViewById(R.id.recyclerView);
        mTvHeartbeat = findViewById(R.id.tv_accost);
        mIvBack = findViewById(R.id.iv_back);

        // Hides the button on the logged-in user's own album. TextUtils.equals treats two nulls as
        // equal, so a null mUserId together with a null login id also hides it.
        if (TextUtils.equals(mUserId, LoginUserService.getInstance().getId())) {
            mTvHeartbeat.setVisibility(View.GONE);
        } else {
            mTvHeartbeat.setVisibility(View.VISIBLE);
        }
        // The text depends on the viewer, not the album owner: male viewers see user_accost and
        // all others see heart_beat. The click handler branches on the same check.
        if (LoginUserService.getInstance().isMale()) {
            mTvHeartbeat.setText(getString(R.string.user_accost));
        } else {
            mTvHeartbeat.setText(getString(R.string.heart_beat));
        }

        recyclerViewAlbum.setHasFixedSize(true);
        recyclerViewAlbum.setLayoutManager(new GridLayoutManager(this, 4, RecyclerView.VERTICAL, false));
        // The decoration is given the same span count, 4, as the GridLayoutManager above. Keep the
        // two numbers equal if the column count changes.
        recyclerViewAlbum.addItemDecoration(
                new GridDivItemDecoration(
                        4,
                        ArmsUtils.dip2px(this, 0),
                        ArmsUtils.dip2px(this, 0),
                        ArmsUtils.dip2px(this, 1),
                        ArmsUtils.dip2px(this, 1)));

        mAlbumAdapter = new PersonalAlbumAdapter(this, false, false);
        mAlbumAdapter.setOnItemClickListener(new PersonalAlbumAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onPreviewClick(List<String> images, int position) {
                // Passes the kept bean list instead of the URL list the adapter supplies. The
                // position still lines up, because the URL list was built from those beans in the
                // same order.
                RouterHelper.jumpAlbumBigImageActivity(false, AlbumActivity.this, 1, 1, mUserId, mNickname, mAvatar, mUserPhotoList, position);
            }

            @Override
            public void onAddClick(int position) {
            }
        });
        recyclerViewAlbum.setAdapter(mAlbumAdapter);

        mIvBack.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                finish();
            }
        });

        mTvHeartbeat.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                // With a null presenter neither branch runs, not even the direct chat. Male
                // viewers send the chat-up request with OPERATYPE_TEASE, "homePage" and mTrendId,
                // which may be null. Other viewers open the one-to-one chat with an empty last
                // argument.
                if (mPresenter != null) {
                    if (LoginUserService.getInstance().isMale()) {
                        mPresenter.accordChatUp(OPERATYPE_TEASE, mUserId, "homePage", mTrendId);
                    } else {
                        RouterHelper.jumpC2CChatActivity(AlbumActivity.this, mUserId, mNickname, mAvatar, "");
                    }
                }
            }
        });
    }

    /**
     * Only OPERATE_LOAD_LIST is handled; the photo list arrives as obj and a null list leaves the
     * grid unchanged.
     */
    @Override
    public void operateSuccess(int operate_type, Object obj) {
        switch (operate_type) {
            case UserInfoPresenter.OPERATE_LOAD_LIST:
                // Unchecked cast: obj must be an ArrayList of UserPhotoBean, and any other
                // non-null type throws ClassCastException here.
                mUserPhotoList = (ArrayList<UserPhotoBean>) obj;
                if (mUserPhotoList == null) {
                    return;
                }

                // Builds two parallel lists whose index i both come from the i-th bean. For
                // example, three photos give three URLs and three reality flags in the same order.
                List<String> imageList = new ArrayList<>();
                for (UserPhotoBean bean : mUserPhotoList) {
                    imageList.add(bean.getUrl());
                }

                List<Integer> isRealityList = new ArrayList<>();
                for (UserPhotoBean bean : mUserPhotoList) {
                    isRealityList.add(bean.getIsReality());
                }

                mAlbumAdapter.refreshDatas(0, imageList, isRealityList);
                break;
        }
    }


}
