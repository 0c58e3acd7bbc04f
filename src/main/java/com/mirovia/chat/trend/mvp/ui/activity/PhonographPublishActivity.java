/*
 * Screen for recording and publishing a voice post, optionally tied to an interview prompt. On
 * start it binds views and asks the presenter for topics with one operate type. operateSuccess,
 * keyed by that same type, fills the horizontal topic list and the description. Picking a topic
 * and pressing the use button opens the interview desk. The change button cycles that topic's
 * prompts and the close button resets the desk. The record view's publish callback sends the file,
 * its duration and, only while the desk is open, the selected topic's title.
 */
package com.mirovia.chat.trend.mvp.ui.activity;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.PermissionUtil;
import com.jess.arms.utils.Preconditions;
import com.mirovia.chat.commonsdk.base.YiQiBaseActivity;
import com.mirovia.chat.commonsdk.utils.QMUIStatusBarHelper;
import com.mirovia.chat.commonsdk.widget.recylerview.HorizontalDivItemDecoration;
import com.mirovia.chat.trend.R;
import com.mirovia.chat.trend.di.component.DaggerMainComponent;
import com.mirovia.chat.trend.mvp.contract.MainContract;
import com.mirovia.chat.trend.mvp.model.entity.PhonographTopic;
import com.mirovia.chat.trend.mvp.presenter.MainPresenter;
import com.mirovia.chat.trend.mvp.ui.adapter.PhonographTopicAdapter;
import com.mirovia.chat.trend.mvp.ui.widget.AudioRecordView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

public class PhonographPublishActivity extends YiQiBaseActivity<MainPresenter> implements MainContract.View {
    private Toolbar mToolbar;
    private RecyclerView mRecyclerView;
    private ConstraintLayout mLayoutInterviewDesk;
    /**
     * mGroupDefault and mGroupInterview are always toggled as a pair; other handlers check whether
     * mGroupDefault is GONE to tell whether the interview desk is open.
     */
    private Group mGroupDefault;
    private TextView mTvInterviewDesc;
    private Button mBtnUseInterview;
    private Group mGroupInterview;
    private TextView mTvInterviewText;
    private TextView mTvInterviewClose;
    private TextView mTvInterviewChange;
    private TextView mTvPhonographDesc;
    private AudioRecordView mAudioRecordView;
    private PhonographTopicAdapter mAdapter;

    /**
     * These are passed to the presenter and matched again in operateSuccess to tell a topic fetch
     * from a publish result.
     */
    private static final int OPERATE_TYPE_PHONOGRAPH_TOPIC = 1;
    private static final int OPERATE_TYPE_PHONOGRAPH_SEND = 2;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the component with this activity as the MVP view, then injects it; the members
        // injector below is what sets the presenter.
        DaggerMainComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
        return R.layout.activity_phonograph_publish;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Views and listeners must be set up before topics are requested, because setTopic writes
        // into mAdapter and mTvPhonographDesc.
        initView();
        if (mPresenter != null) {
            mPresenter.phonographTopic(OPERATE_TYPE_PHONOGRAPH_TOPIC);
        }
    }

    /**
     * 处理获取主题与发布录音的结果
     */
    @Override
    public void operateSuccess(int operate_type, Object data) {
        if (operate_type == OPERATE_TYPE_PHONOGRAPH_TOPIC) {
            // The cast is unchecked; topic results must carry a PhonographTopic or this throws
            // ClassCastException.
            PhonographTopic topic = (PhonographTopic) data;
            setTopic(topic);
        } else if (operate_type == OPERATE_TYPE_PHONOGRAPH_SEND) {
            showSuccess(true);
            // Finishing is delayed by 1000 ms so the success indicator stays visible; the Handler
            // posts on the looper of the thread creating it.
            new Handler().postDelayed(this::killMyself, 1000);
        }
    }

    private void setTopic(PhonographTopic topic) {
        mAdapter.setTopicList(topic.getList());
        mTvPhonographDesc.setText(topic.getDesc());
    }

    private void initView() {
        mToolbar = findViewById(R.id.toolbar);
        mRecyclerView = findViewById(R.id.recyclerView);
        mLayoutInterviewDesk = findViewById(R.id.layoutInterviewDesk);
        mGroupDefault = findViewById(R.id.groupDefault);
        mTvInterviewDesc = findViewById(R.id.tvInterviewDesc);
        mBtnUseInterview = findViewById(R.id.btnUseInterview);
        mGroupInterview = findViewById(R.id.groupInterview);
        mTvInterviewText = findViewById(R.id.tvInterviewText);
        mTvInterviewClose = findViewById(R.id.tvInterviewClose);
        mTvInterviewChange = findViewById(R.id.tvInterviewChange);
        mTvPhonographDesc = findViewById(R.id.tvPhonographDesc);
        mAudioRecordView = findViewById(R.id.audioRecordView);

        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        mToolbar.setNavigationIcon(R.drawable.ic_return_white);
        // The toolbar arrow behaves like the system back button, and the click is also reported to
        // the analytics helper.
        mToolbar.setNavigationOnClickListener(v -> {
            onBackPressed();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Topics scroll horizontally, with 10 dp converted to pixels as the spacing between items.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mRecyclerView.addItemDecoration(new HorizontalDivItemDecoration(true, ArmsUtils.dip2px(this, 10)));
        mAdapter = new PhonographTopicAdapter();
        mAdapter.setOnItemClickListener(topic -> {
            //采访台已开启
            if (mGroupDefault.getVisibility() == View.GONE) {
                PhonographTopic.TopicDTO.ContentDTO content = topic.getContent().get(0);
                setViewBackgroundTint(mLayoutInterviewDesk, content.getColor());
                mTvInterviewText.setText(content.getText());
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        mBtnUseInterview.setOnClickListener(v -> {
            // With no selected topic the button does nothing beyond the analytics call.
            PhonographTopic.TopicDTO topic = mAdapter.getSelectedTopic();
            if (topic != null) {
                mGroupDefault.setVisibility(View.GONE);
                mGroupInterview.setVisibility(View.VISIBLE);
                // The desk always opens on the topic's first prompt, so each topic needs at least
                // one content entry.
                PhonographTopic.TopicDTO.ContentDTO content = topic.getContent().get(0);
                setViewBackgroundTint(mLayoutInterviewDesk, content.getColor());
                mTvInterviewText.setText(content.getText());
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        mTvInterviewClose.setOnClickListener(v -> {
            // Clearing the text matters because the change handler finds the current prompt by
            // matching this text.
            setViewBackgroundTint(mLayoutInterviewDesk, "#282548");
            mGroupDefault.setVisibility(View.VISIBLE);
            mGroupInterview.setVisibility(View.GONE);
            mTvInterviewText.setText("");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        mTvInterviewChange.setOnClickListener(v -> {
            PhonographTopic.TopicDTO topic = mAdapter.getSelectedTopic();
            if (topic != null) {
                // The current prompt is found by comparing the shown text with each entry; if
                // texts repeat, the last match wins.
                int contentSize = topic.getContent().size();
                int index = -1;
                int i = 0;
                for (i = 0; i < contentSize; i++) {
                    PhonographTopic.TopicDTO.ContentDTO content = topic.getContent().get(i);
                    String text = mTvInterviewText.getText().toString();
                    if (TextUtils.equals(content.getText(), text)) {
                        index = i;
                    }
                }

                // Advance with wraparound: with 3 prompts, a match at index 2 gives i = 3, which
                // resets to 0; a match at 0 gives 1; no match (index -1) also lands on 0.
                i = index + 1;
                //是否越界
                if (i >= contentSize || index < 0) {
                    i = 0;
                }

                PhonographTopic.TopicDTO.ContentDTO content = topic.getContent().get(i);
                setViewBackgroundTint(mLayoutInterviewDesk, content.getColor());
                mTvInterviewText.setText(content.getText());
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        mAudioRecordView.setOnRecordAudioListener(new AudioRecordView.OnRecordAudioListener() {
            @Override
            public void onRequestPermission() {
                // A denied microphone permission, with or without "never ask again", shows the
                // same error message, and a grant needs no action here.
                if (mPresenter != null) {
                    mPresenter.requestPermission(new PermissionUtil.RequestPermission() {
                        @Override
                        public void onRequestPermissionFailure(List<String> permissions) {
                            showMessage(getStringById(R.string.error_permission_microphone));
                        }

                        @Override
                        public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                            showMessage(getStringById(R.string.error_permission_microphone));
                        }

                        @Override
                        public void onRequestPermissionSuccess() {
                        }
                    });
                }
            }

            @Override
            public void onPublish(String filePath, int duration) {
                // An empty title means the recording is published without a topic, which is the
                // case whenever the interview desk is closed.
                String topicTitle = "";
                if (mGroupInterview.getVisibility() == View.VISIBLE) {
                    topicTitle = mAdapter.getSelectedTopic().getTitle();
                }
                if (mPresenter != null) {
                    mPresenter.phonographSend(OPERATE_TYPE_PHONOGRAPH_SEND, filePath, duration, topicTitle);
                }
            }
        });
    }

    private void setViewBackgroundTint(View view, String colorString) {
        // The same color is used for the pressed and enabled states, so the tint does not change
        // on press; Color.parseColor throws IllegalArgumentException for a string it cannot parse.
        int[] colors = {Color.parseColor(colorString), Color.parseColor(colorString)};
        int[][] states = new int[2][];
        states[0] = new int[]{android.R.attr.state_pressed};
        states[1] = new int[]{android.R.attr.state_enabled};
        ColorStateList colorStateList = new ColorStateList(states, colors);
        view.setBackgroundTintList(colorStateList);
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
        // A null message throws NullPointerException here instead of being passed to the base
        // class.
        Preconditions.checkNotNull(message);
        super.showMessage(message);
    }

    @Override
    public void killMyself() {
        // Also used as the delayed step after a successful publish.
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
