/*
 * A screen for reporting a user or feed item. The user picks a reason from a grid, writes up to
 * about 200 characters, attaches images or a single video, and may attach chat history as
 * evidence, then submits through the presenter. initData builds the views, then the listeners,
 * then the reason grid. Adding media is a round trip: a permission request to the presenter,
 * operateSuccess(99), the picker with request 188, then onActivityResult fills the adapter. Chat
 * evidence comes back under request 100. After submit, operateSuccess(19) closes the screen.
 */
package com.mirovia.chat.trend.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.DeviceUtils;
import com.mirovia.chat.commonsdk.base.YiQiBaseActivity;
import com.mirovia.chat.commonsdk.utils.SDKImageUtils;
import com.mirovia.chat.commonsdk.widget.OnSingleClickListener;
import com.mirovia.chat.commonsdk.widget.OptionView;
import com.mirovia.chat.expose.router.RouterHelper;
import com.mirovia.chat.trend.R;
import com.mirovia.chat.trend.di.component.DaggerMainComponent;
import com.mirovia.chat.trend.mvp.contract.MainContract;
import com.mirovia.chat.trend.mvp.presenter.MainPresenter;
import com.mirovia.chat.trend.mvp.ui.adapter.FeedBackImageAddAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.pictureselector.GlideCacheEngine;
import com.luck.picture.lib.pictureselector.GlideEngine;
import com.luck.picture.lib.tools.ScreenUtils;

import java.text.MessageFormat;
import java.util.List;

public class ReportActivity extends YiQiBaseActivity<MainPresenter> implements MainContract.View {

    /**
     * Filled from the "type" extra and sent unchanged with the report, after the mapped reason
     * code.
     */
    @Autowired(name = "type")
    int mType;
    @Autowired(name = "level")
    int mLevel;
    @Autowired(name = "user_id")
    String mUserId;
    /**
     * Filled from the "id" extra and sent as the feed id of the report.
     */
    @Autowired(name = "id")
    String mFeedId;
    @Autowired(name = "resourceId")
    String mResourceId;
    @Autowired
    boolean isChat;


    private RecyclerView mRecyclerView;
    private CardView cardSubmit;
    private RecyclerView floatReportType;
    private TextView tvChatTips;

    /**
     * Reason labels from R.array.report_type. Grid positions, and so reportIndex, index into this
     * array.
     */
    private String[] reportArray;
    private FeedBackImageAddAdapter mAdapter;
    private EditText tvContent;
    private OptionView optChat;
    private TextView tvCount;
    /**
     * Stays null until the chat history screen returns a result, and is sent with the report
     * either way.
     */
    private String chatContent;
    private int msgCount;

    /**
     * The position of the chosen reason, or -1 when none is chosen. The previous highlight is
     * reset through this index when another card is tapped.
     */
    private int reportIndex = -1;
    /**
     * Passed when opening chat history. Its value must match the literal case 100 in
     * onActivityResult.
     */
    private final int REQ_CHAT_HISTORY = 100;


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerMainComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_report;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // initView must run before initListener, because the listeners are attached to views and
        // to mAdapter, which are only assigned there.
        initToolbar(true, getString(R.string.report));
        initView();
        initListener();
        initFloatView();
    }

    private void initListener() {
        optChat.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                // The result comes back in onActivityResult under request code 100, carrying the
                // chat content and the message count.
                RouterHelper.jumpChatHistory(ReportActivity.this, mUserId, REQ_CHAT_HISTORY);
            }
        });
        tvContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only the colour of the submit card changes here. The click handler still rejects
                // empty text on its own.
                if (!TextUtils.isEmpty(tvContent.getText().toString().trim())) {
                    cardSubmit.setCardBackgroundColor(Color.parseColor("#7853F9"));
                } else {
                    cardSubmit.setCardBackgroundColor(Color.parseColor("#CCCCCC"));
                }
                // Counts the trimmed text. For example, "  hi " shows "2/200". The 200 is only
                // displayed and is not enforced here.
                tvCount.setText(MessageFormat.format("{0}/200", tvContent.getText().toString().trim().length()));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mAdapter.setOnItemClickListener(new FeedBackImageAddAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onAddClick(int position) {
                // Asks for permissions first. operateSuccess treats code 99 as the signal to open
                // the picker.
                if (mPresenter != null) {
                    mPresenter.requestCameraRecordAudioPermission();
                }
            }

            @Override
            public void onDeleteClick(int position) {
                mAdapter.deleteImage(position);
            }

            @Override
            public void onPreviewClick(List<String> images, int position) {
            }
        });

        cardSubmit.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                // Checks run in order: non-empty trimmed text first, then at least one attachment.
                // Each failure shows a message and stops the submit.
                String content = tvContent.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    showMessage(getString(R.string.content_cannot_empty));
                    return;
                }

                if (mAdapter.getImageList().size() <= 0) {
                    showMessage(getStringById(R.string.provide_video_photo));
                    return;
                }

                if (mPresenter != null) {
                    // Map the selected reason index to the report type code
                    int type = 0;
                    switch (reportIndex) {
                        case 0:
                            type = 8;
                            break;
                        case 1:
                            type = 2;
                            break;
                        case 2:
                            type = 9;
                            break;
                        case 3:
                            type = 4;
                            break;
                        case 4:
                            type = 11;
                            break;
                    }
                    // chatContent may be null here when no chat evidence was attached.
                    mPresenter.reportUserWithImage(mUserId, mFeedId, mResourceId, type, mType,
                            mAdapter.getImageList(), mAdapter.getVideoIndex(), content, chatContent);
                }
            }
        });
    }

    private void initView() {
        floatReportType = findViewById(R.id.flow_report_type);
        tvChatTips = findViewById(R.id.tv_chat_tips);
        mRecyclerView = findViewById(R.id.lin_photo);
        cardSubmit = findViewById(R.id.card_submit);
        tvContent = findViewById(R.id.edit_content);
        optChat = findViewById(R.id.opt_chat);
        tvCount = findViewById(R.id.tv_count);

        // The chat option and its tip are made visible unconditionally.
        optChat.setVisibility(View.VISIBLE);
        tvChatTips.setVisibility(View.VISIBLE);

        mAdapter = new FeedBackImageAddAdapter(this);
        // Three columns for the attachment thumbnails, with 8 dp spacing that also applies at the
        // outer edges.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(3,
                (int) DeviceUtils.dpToPixel(this, 8), true));
        mRecyclerView.setAdapter(mAdapter);
    }


    private void initFloatView() {
        // Must be loaded before the adapter is set, because getItemCount reads its length.
        reportArray = getResources().getStringArray(R.array.report_type);
        floatReportType.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_report, parent, false);
                // ViewHolder is abstract, so an empty anonymous subclass is created to hold the
                // inflated item.
                return new RecyclerView.ViewHolder(view) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                CardView cardView = holder.itemView.findViewById(R.id.cardview);
                TextView textView = holder.itemView.findViewById(R.id.tv_content);
                textView.setText(reportArray[position]);
                // Highlights the tapped card, then restores the colours of the card at the old
                // reportIndex, then records the new position.
                cardView.setOnClickListener(new OnSingleClickListener() {
                    @Override
                    protected void onSingleClick() {
                        cardView.setCardBackgroundColor(Color.parseColor("#7853F9"));
                        textView.setTextColor(Color.parseColor("#FFFFFF"));
                        if (reportIndex != -1) {
                            View itemView = floatReportType.getChildAt(reportIndex);
                            CardView cardIndex = itemView.findViewById(R.id.cardview);
                            TextView tvIndex = itemView.findViewById(R.id.tv_content);
                            cardIndex.setCardBackgroundColor(Color.parseColor("#F8F8FB"));
                            tvIndex.setTextColor(Color.parseColor("#1D1F3F"));
                        }
                        reportIndex = position;
                    }
                });
            }

            @Override
            public int getItemCount() {
                return reportArray.length;
            }
        });
        floatReportType.addItemDecoration(new GridSpacingItemDecoration(Integer.MAX_VALUE, ScreenUtils.dip2px(this, 8), false));
        floatReportType.setLayoutManager(new GridLayoutManager(this, 3));
    }

    private void selectImage() {
        // If a video is already attached, only images are offered; otherwise images and videos are
        // both offered. Mode 1 selects a single item, videos must be 3 to 15 seconds long, and
        // compression is on. The result returns under request code 188.
        PictureSelector.create(this)
                .openGallery(mAdapter.isHasVideo() ? PictureMimeType.ofImage() : PictureMimeType.ofAll())
                .selectionMode(1)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .loadCacheResourcesCallback(GlideCacheEngine.createCacheEngine())
                .videoMaxSecond(15)
                .videoMinSecond(3)
                .compress(true)
                .previewImage(true)
                .previewVideo(true)
                .minimumCompressSize(100)
                .forResult(188);
    }

    @Override
    public void operateSuccess(int operate_type, Object obj) {
        // 99 means the media permissions were granted and opens the picker. 19 closes the screen.
        // Any other code is ignored.
        if (operate_type == 99) {
            selectImage();
        } else if (operate_type == 19) {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for both request codes.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    final List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    stop:
                    for (LocalMedia media : selectList) {
                        String path;
                        // Prefers the compressed file, then the cropped one, then the original
                        // path.
                        if (media.isCompressed()) {
                            path = media.getCompressPath();
                        } else if (media.isCut()) {
                            path = media.getCutPath();
                        } else {
                            path = media.getPath();
                        }

                        // An item with audio shows a message and ends the loop. Images added
                        // before it stay in the adapter.
                        if (PictureMimeType.isHasAudio(media.getMimeType())) {
                            showMessage(getStringById(R.string.select_video_photo));
                            break stop;
                        }

                        // A video's path is resolved through getRealVideoPath before it is added.
                        // The loop then stops, so at most one video is taken per pick.
                        if (PictureMimeType.isHasVideo(media.getMimeType())) {
                            String realVideoPath = SDKImageUtils.getRealVideoPath(this, path, media.getFileName());
                            mAdapter.addVideo(realVideoPath);
                            break stop;
                        } else {
                            mAdapter.addImage(path);
                        }
                    }
                    break;
                case 100:
                    // With no data the earlier evidence and count are kept.
                    if (data == null) return;
                    chatContent = data.getStringExtra("chat_content");
                    msgCount = data.getIntExtra("msg_count", 0);
                    // Shows the returned message count in the chat option's right-hand text.
                    optChat.getRightText().setText(MessageFormat.format("{0}条聊天证据", msgCount));
                    break;
            }
        }
    }
}
