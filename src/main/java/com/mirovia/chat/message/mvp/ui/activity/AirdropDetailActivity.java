/*
 * Shows one airdrop's details. initData reads the group and airdrop ids, wires the views and an
 * adapter over mUsers, then asks the presenter for the detail under operate code 1. The presenter
 * answers through operateSuccess, which passes only that code with an AirdropDetailBean on to
 * showDetail. showDetail fills the sponsor avatar and name and the description, refills the shared
 * mUsers list the adapter reads, sets the grabbed count, and decodes and plays the SVGA animation
 * when a url is given. onDestroy stops that animation.
 */
package com.mirovia.chat.message.mvp.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.mirovia.chat.commonsdk.base.YiQiBaseActivity;
import com.mirovia.chat.commonsdk.thirty.svga.SVGAParserUtils;
import com.mirovia.chat.commonsdk.utils.GlideUtil;
import com.mirovia.chat.message.R;
import com.mirovia.chat.message.di.component.DaggerMessageComponent;
import com.mirovia.chat.message.mvp.contract.MessageContract;
import com.mirovia.chat.message.mvp.model.entity.airdrop.AirdropDetailBean;
import com.mirovia.chat.message.mvp.presenter.MessagePresenter;
import com.mirovia.chat.message.mvp.ui.adapter.AirdropDetailsAdapter;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Airdrop detail ("/message/airdrop_detail", extras "group_id" and "id"), opened from an airdrop
 * message in a group chat: who called the airdrop, its animation and description, and the users
 * who grabbed a gift from it (/spring/friend/airdrop/grabbed/list).
 */
public class AirdropDetailActivity extends YiQiBaseActivity<MessagePresenter> implements MessageContract.View {

    /**
     * Tag given to the presenter and handed back in operateSuccess, so this answer can be told
     * apart from other calls on the shared view contract.
     */
    private static final int OPERATE_TYPE_AIRDROP_DETAIL = 1;

    private String mGroupId;
    private String mAirdropId;

    private ImageView mIvAirdropSponsor;
    private SVGAImageView mSvgaImage;
    private TextView mTvSponsorName;
    private TextView mTvCallAirdropDetails;
    private TextView mTvGiftDetails;
    /**
     * Owned by the activity and given once to the adapter; showDetail changes it in place rather
     * than replacing it, so the adapter keeps reading the same list.
     */
    private final List<AirdropDetailBean.GrabbedUsers> mUsers = new ArrayList<>();
    private AirdropDetailsAdapter mAdapter;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerMessageComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_airdrop_details;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Either extra may be missing and then stays null; both are passed to the presenter as
        // they are.
        mGroupId = getIntent().getStringExtra("group_id");
        mAirdropId = getIntent().getStringExtra("id");
        initToolbar(true, getString(R.string.airdrop_detail_title));
        mIvAirdropSponsor = findViewById(R.id.iv_airdrop_sponsor);
        mSvgaImage = findViewById(R.id.svgaImage);
        mTvSponsorName = findViewById(R.id.tv_airdrop_sponsor_name);
        mTvCallAirdropDetails = findViewById(R.id.tv_call_airdrop_details);
        mTvGiftDetails = findViewById(R.id.tv_gift_details);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new AirdropDetailsAdapter(this, mUsers);
        recyclerView.setAdapter(mAdapter);

        // The presenter is injected in setupActivityComponent; without it no request goes out and
        // the screen keeps its empty views.
        if (mPresenter != null) {
            mPresenter.airdropDetail(OPERATE_TYPE_AIRDROP_DETAIL, mGroupId, mAirdropId);
        }
    }

    private void showDetail(AirdropDetailBean detail) {
        GlideUtil.loadRoundImage(detail.getSenderAvatarUrl(), mIvAirdropSponsor, ArmsUtils.dip2px(this, 8));
        mTvSponsorName.setText(MessageFormat.format(getString(R.string.airdrop_detail_sponsor), detail.getSenderNickName()));
        mTvCallAirdropDetails.setText(detail.getDescribe());
        // Cleared before adding, so a second answer replaces the list instead of appending to it;
        // a null grabbed list leaves it empty.
        mUsers.clear();
        if (detail.getGrabbedUsers() != null) {
            mUsers.addAll(detail.getGrabbedUsers());
        }
        mAdapter.notifyDataSetChanged();
        // Counts the users actually in the list after the refill; e.g. five grabbed users put 5
        // into the format argument, and a null list puts 0.
        mTvGiftDetails.setText(MessageFormat.format(getString(R.string.airdrop_detail_grabbed), mUsers.size()));
        if (!TextUtils.isEmpty(detail.getSvgaUrl())) {
            SVGAParserUtils.getInstance().decodeFromUrl(detail.getSvgaUrl(), new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(@NonNull SVGAVideoEntity videoItem) {
                    // Decoding finishes later; if the screen is closing by then, the animation is
                    // not started on views that are going away.
                    if (isFinishing()) {
                        return;
                    }
                    mSvgaImage.setVideoItem(videoItem);
                    mSvgaImage.startAnimation();
                }

                @Override
                public void onError() {
                }
            });
        }
    }

    @Override
    public void operateSuccess(int operateType, Object obj) {
        if (operateType == OPERATE_TYPE_AIRDROP_DETAIL && obj instanceof AirdropDetailBean) {
            showDetail((AirdropDetailBean) obj);
        }
    }

    @Override
    protected void onDestroy() {
        // Stops an animation that may still be running before the activity is torn down.
        if (mSvgaImage != null) {
            mSvgaImage.stopAnimation();
        }
        super.onDestroy();
    }

    @Override
    public void killMyself() {
        finish();
    }
}
