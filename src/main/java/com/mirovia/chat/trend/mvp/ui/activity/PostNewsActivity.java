/*
 * Gathers a trend's content in fields and hands it to one of three MainPresenter submit calls,
 * chosen by mType and by whether a video is set. Picking media is a round trip: the add tile asks
 * the presenter for camera and audio permission, the presenter reports success under
 * OPERATE_PICK_PERMISSION, selectMedia opens PictureSelector, and onActivityResult merges the
 * picks into mImages or mVideo before updateMediaViews redraws. Location follows the same path
 * through a location permission and the address screen. Rule text and love subjects are requested
 * at start and arrive, like the publish result, in operateSuccess.
 */
package com.mirovia.chat.trend.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.PermissionUtil;
import com.mirovia.chat.commonsdk.base.YiQiBaseActivity;
import com.mirovia.chat.commonsdk.utils.GlideUtil;
import com.mirovia.chat.commonsdk.utils.SDKImageUtils;
import com.mirovia.chat.commonsdk.widget.OnSingleClickListener;
import com.mirovia.chat.expose.location.model.PoiSearchItem;
import com.mirovia.chat.expose.model.VideoBean;
import com.mirovia.chat.expose.router.RouterHelper;
import com.mirovia.chat.trend.R;
import com.mirovia.chat.trend.di.component.DaggerMainComponent;
import com.mirovia.chat.trend.mvp.contract.MainContract;
import com.mirovia.chat.trend.mvp.model.entity.LoveSubjectBean;
import com.mirovia.chat.trend.mvp.presenter.MainPresenter;
import com.mirovia.chat.trend.mvp.ui.adapter.ImagesAddAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.pictureselector.GlideCacheEngine;
import com.luck.picture.lib.pictureselector.GlideEngine;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * Publishes a trend: text with up to nine photos or one video, or (type 3) a card linking to a
 * voice room, optionally with a love subject (topic), a location and a copy to friends. The
 * "type" extra limits what can be picked: 0 photos or a video, 1 photos only, 2 a video only,
 * 3 the room card built from the "id", "user_id", "title", "text" and "face_url" extras. Media
 * are uploaded and the trend posted by {@link MainPresenter}; on success the screen returns
 * RESULT_OK (the new trend is kept by TrendUtils for the lists to show).
 */
public class PostNewsActivity extends YiQiBaseActivity<MainPresenter> implements MainContract.View {

    /**
     * Values of the "type" extra; any other value acts like TYPE_ALL, since each check compares
     * against a specific type.
     */
    private static final int TYPE_ALL = 0;
    private static final int TYPE_IMAGE = 1;
    private static final int TYPE_VIDEO = 2;
    private static final int TYPE_LINK = 3;

    /**
     * Photo cap, used both for the picker's limit and again when merging its results.
     */
    private static final int MAX_IMAGES = 9;
    /**
     * Limit shown by the counter; longer text is cut to this many characters at publish time, and
     * the field itself is not limited here.
     */
    private static final int MAX_CONTENT = 500;

    /**
     * Request codes for onActivityResult: the picker's comes back with its selection, the address
     * screen's with a "poi" extra.
     */
    private static final int REQ_PICK_MEDIA = 188;
    private static final int REQ_ADDRESS = 189;

    /** Operate types of the presenter: 99 permission granted, 100 trend posted. */
    private static final int OPERATE_PICK_PERMISSION = MainPresenter.OPERATE_CAMERA_RECORD_AUDIO;
    /**
     * Codes expected back in operateSuccess; they must not clash with the permission code above.
     */
    private static final int OPERATE_PUBLISHED = 100;
    private static final int OPERATE_RULE_TEXT = 101;
    private static final int OPERATE_LOVE_SUBJECT = 102;

    /**
     * Room fields are read for every type but used only for TYPE_LINK.
     */
    private int mType;
    private String mRoomId;
    private String mRoomOwner;
    private String mRoomTitle;
    private String mRoomDesc;
    private String mRoomAvatar;

    private EditText mEtContent;
    private TextView mTvCount;
    private RecyclerView mRvImages;
    private View mLayoutVideo;
    private ImageView mIvVideo;
    private View mLayoutLink;
    private TextView mTvLocation;
    private TextView mTvRule;
    private LinearLayout mLlTopics;
    private CheckBox mCbSendToFriend;

    /**
     * Paths of chosen photos in pick order, at most MAX_IMAGES, without duplicates, and emptied
     * when a video is picked.
     */
    private final List<String> mImages = new ArrayList<>();
    private ImagesAddAdapter mImagesAdapter;
    /**
     * Non-null means a video trend: the grid is hidden and publish sends this instead of photos.
     */
    private VideoBean mVideo;

    /**
     * Chosen love subject id, 0 for none.
     */
    private int mSubject;
    /**
     * Empty strings mean no location and are sent as they are.
     */
    private String mPosition = "";
    private String mLat = "";
    private String mLng = "";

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
        return R.layout.activity_post_news;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initToolbar(true, getString(R.string.publish_trend));
        Intent intent = getIntent();
        mType = intent.getIntExtra("type", TYPE_ALL);
        mRoomId = intent.getStringExtra("id");
        mRoomOwner = intent.getStringExtra("user_id");
        mRoomTitle = intent.getStringExtra("title");
        mRoomDesc = intent.getStringExtra("text");
        mRoomAvatar = intent.getStringExtra("face_url");

        mEtContent = findViewById(R.id.etContent);
        mTvCount = findViewById(R.id.tvCount);
        mRvImages = findViewById(R.id.rvImages);
        mLayoutVideo = findViewById(R.id.layoutVideo);
        mIvVideo = findViewById(R.id.ivVideo);
        mLayoutLink = findViewById(R.id.layoutLink);
        mTvLocation = findViewById(R.id.tvLocation);
        mTvRule = findViewById(R.id.tvRule);
        mLlTopics = findViewById(R.id.llTopics);
        mCbSendToFriend = findViewById(R.id.cbSendToFriend);

        // The counter starts at 0 and follows the length on each change; e.g. 12 characters show
        // 12/500.
        mTvCount.setText(MessageFormat.format("0/{0}", MAX_CONTENT));
        mEtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mTvCount.setText(MessageFormat.format("{0}/{1}", s.length(), MAX_CONTENT));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mImagesAdapter = new ImagesAddAdapter(this, mImages);
        mImagesAdapter.setOnItemClickListener(new ImagesAddAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onPreviewClick(List<String> imagePaths, int position) {
            }

            @Override
            public void onAddClick(int position) {
                // The picker opens only later, when the granted permission reaches operateSuccess.
                if (mPresenter != null) {
                    mPresenter.requestCameraRecordAudioPermission();
                }
            }

            @Override
            public void onDeleteClick(String path) {
                // Redraws the grid after a photo is removed.
                updateMediaViews();
            }
        });
        mRvImages.setLayoutManager(new GridLayoutManager(this, 3));
        mRvImages.setAdapter(mImagesAdapter);

        findViewById(R.id.ivVideoDelete).setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                // Clearing the video brings the photo grid back.
                mVideo = null;
                updateMediaViews();
            }
        });

        mTvLocation.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                if (!TextUtils.isEmpty(mPosition)) {
                    // A second tap removes the location.
                    setLocation(null);
                    return;
                }
                if (mPresenter != null) {
                    // The address screen opens only with the permission; refusal, with or without
                    // never-ask-again, only shows a hint.
                    mPresenter.launchLocation(new PermissionUtil.RequestPermission() {
                        @Override
                        public void onRequestPermissionSuccess() {
                            RouterHelper.jumpSelectAddressActivityForResult(PostNewsActivity.this, REQ_ADDRESS);
                        }

                        @Override
                        public void onRequestPermissionFailure(List<String> permissions) {
                            showMessage(getString(R.string.tips_location));
                        }

                        @Override
                        public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                            showMessage(getString(R.string.tips_location));
                        }
                    });
                }
            }
        });

        findViewById(R.id.tvPublish).setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                publish();
            }
        });

        // The room card is filled once from the extras; the link type never shows the photo or
        // video views.
        if (mType == TYPE_LINK) {
            mLayoutLink.setVisibility(View.VISIBLE);
            GlideUtil.loadRoundImage(mRoomAvatar, (ImageView) findViewById(R.id.ivLinkImg), ArmsUtils.dip2px(this, 6));
            ((TextView) findViewById(R.id.tvLinkTitle)).setText(mRoomTitle);
            ((TextView) findViewById(R.id.tvLinkDesc)).setText(mRoomDesc);
        } else {
            mLayoutLink.setVisibility(View.GONE);
        }
        // Sets the starting media state: the grid for the other types, nothing for the link card.
        updateMediaViews();

        if (mPresenter != null) {
            // Both answers come back through operateSuccess under their own codes.
            mPresenter.dynamicRuleText(OPERATE_RULE_TEXT);
            mPresenter.loveSubject(OPERATE_LOVE_SUBJECT);
        }
    }

    /** Photos and a video exclude each other; a room card takes neither. */
    private void updateMediaViews() {
        // Order matters: the link type first, then a video before photos, so a video hides the
        // grid whatever mImages holds.
        if (mType == TYPE_LINK) {
            mRvImages.setVisibility(View.GONE);
            mLayoutVideo.setVisibility(View.GONE);
        } else if (mVideo != null) {
            mRvImages.setVisibility(View.GONE);
            mLayoutVideo.setVisibility(View.VISIBLE);
            GlideUtil.loadRoundImage(mVideo.getRealThumbPath(), mIvVideo, ArmsUtils.dip2px(this, 14));
        } else {
            mRvImages.setVisibility(View.VISIBLE);
            mLayoutVideo.setVisibility(View.GONE);
            // Rebinds the grid because mImages may have changed.
            mImagesAdapter.notifyDataSetChanged();
        }
    }

    private void setLocation(@Nullable PoiSearchItem poi) {
        if (poi == null) {
            mPosition = "";
            mLat = "";
            mLng = "";
            mTvLocation.setText(R.string.trend_add_location);
            mTvLocation.setSelected(false);
        } else {
            // Falls back to the address when the POI has no position text.
            mPosition = TextUtils.isEmpty(poi.getPosition()) ? poi.getAddress() : poi.getPosition();
            // Coordinates travel as strings, matching the empty-string default for no location.
            mLat = String.valueOf(poi.getLatitude());
            mLng = String.valueOf(poi.getLongitude());
            mTvLocation.setText(mPosition);
            mTvLocation.setSelected(true);
        }
    }

    /** Opens the picker: more photos while photos are chosen, otherwise what the type allows. */
    private void selectMedia() {
        int mime;
        // Example: type 0 with no photos allows photos or a video; once a photo is in, only photos
        // can be added.
        if (mType == TYPE_VIDEO) {
            mime = PictureMimeType.ofVideo();
        } else if (mType == TYPE_IMAGE || !mImages.isEmpty()) {
            mime = PictureMimeType.ofImage();
        } else {
            mime = PictureMimeType.ofAll();
        }
        // maxSelectNum leaves room for what is already chosen, e.g. 3 photos leave 6; one video of
        // 3 to 15 seconds may be picked.
        PictureSelector.create(this)
                .openGallery(mime)
                .selectionMode(PictureConfig.MULTIPLE)
                .maxSelectNum(MAX_IMAGES - mImages.size())
                .maxVideoSelectNum(1)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .loadCacheResourcesCallback(GlideCacheEngine.createCacheEngine())
                .videoMaxSecond(15)
                .videoMinSecond(3)
                .compress(true)
                .previewImage(true)
                .previewVideo(true)
                .minimumCompressSize(100)
                .forResult(REQ_PICK_MEDIA);
    }

    private void publish() {
        if (mPresenter == null) {
            return;
        }
        String content = mEtContent.getText().toString().trim();
        // Example: 520 characters after trimming are cut to the first 500.
        if (content.length() > MAX_CONTENT) {
            content = content.substring(0, MAX_CONTENT);
        }
        int sendToFriend = mCbSendToFriend.isChecked() ? 1 : 0;
        if (mType == TYPE_LINK) {
            // A link trend without a room id is dropped without a message.
            if (TextUtils.isEmpty(mRoomId)) {
                return;
            }
            mPresenter.submitTrendWithLink(mSubject, content, "", mPosition, "", mLat, mLng,
                    mRoomId, mRoomAvatar, mRoomOwner, mRoomTitle, mRoomDesc, sendToFriend);
        } else if (mVideo != null) {
            // A video takes precedence over photos; onActivityResult also empties mImages when a
            // video is picked.
            mPresenter.submitTrendsWithVideo(mSubject, content, "", mPosition, mVideo, "", mLat, mLng, sendToFriend);
        } else {
            // A copy of mImages is passed, so later changes to the list don't reach this
            // submission.
            mPresenter.submitTrendsWithImages(mSubject, content, "", mPosition, new ArrayList<>(mImages), "", mLat, mLng, sendToFriend);
        }
    }

    /** One selectable chip per love subject; tapping the chosen one again clears the topic. */
    private void showLoveSubjects(List<LoveSubjectBean> subjects) {
        // Old chips are removed first, so a repeated answer doesn't duplicate them.
        mLlTopics.removeAllViews();
        if (subjects == null) {
            return;
        }
        for (LoveSubjectBean subject : subjects) {
            TextView chip = (TextView) LayoutInflater.from(this).inflate(R.layout.item_post_news_topic, mLlTopics, false);
            chip.setText(MessageFormat.format("#{0}", subject.getTitle()));
            chip.setOnClickListener(new OnSingleClickListener() {
                @Override
                protected void onSingleClick() {
                    // Example: with subject 5 chosen, tapping chip 5 sets 0 and tapping chip 7
                    // sets 7.
                    mSubject = mSubject == subject.getId() ? 0 : subject.getId();
                    for (int i = 0; i < mLlTopics.getChildCount(); i++) {
                        mLlTopics.getChildAt(i).setSelected(false);
                    }
                    // Every chip is cleared first and this one marked only if a subject remains,
                    // so at most one is selected.
                    chip.setSelected(mSubject != 0);
                }
            });
            mLlTopics.addView(chip);
        }
    }

    @Override
    public void operateSuccess(int operateType, Object obj) {
        switch (operateType) {
            case OPERATE_PICK_PERMISSION:
                // Permission granted, so the picker can now open.
                selectMedia();
                break;
            case OPERATE_PUBLISHED:
                showMessage(getString(R.string.trend_publish_success));
                // Started through startActivityForResult, the caller gets RESULT_OK below instead;
                // otherwise getCallingActivity is null and the event is posted.
                if (getCallingActivity() == null) {
                    // Nobody waits for a result: tell the open trend lists to show the new trend.
                    EventBus.getDefault().post("", "push_text_trend");
                }
                setResult(Activity.RESULT_OK);
                finish();
                break;
            case OPERATE_RULE_TEXT:
                if (obj instanceof JsonObject) {
                    JsonObject rule = (JsonObject) obj;
                    // Takes "content", then "text", each only when present and not JSON null, else
                    // an empty string, which hides the rule line.
                    String text = rule.has("content") && !rule.get("content").isJsonNull() ? rule.get("content").getAsString()
                            : rule.has("text") && !rule.get("text").isJsonNull() ? rule.get("text").getAsString() : "";
                    mTvRule.setText(text);
                    mTvRule.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
                }
                break;
            case OPERATE_LOVE_SUBJECT:
                @SuppressWarnings("unchecked")
                List<LoveSubjectBean> subjects = (List<LoveSubjectBean>) obj;
                // A null list just leaves the chip row empty.
                showLoveSubjects(subjects);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers and results without data change nothing.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQ_PICK_MEDIA) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            for (LocalMedia media : selectList) {
                String path;
                // Prefers the compressed file, then the cropped one, then the original path.
                if (media.isCompressed()) {
                    path = media.getCompressPath();
                } else if (media.isCut()) {
                    path = media.getCutPath();
                } else {
                    path = media.getPath();
                }
                // An audio item stops the loop after a hint; photos merged before it are kept.
                if (PictureMimeType.isHasAudio(media.getMimeType())) {
                    showMessage(getStringById(R.string.select_video_photo));
                    break;
                }
                if (PictureMimeType.isHasVideo(media.getMimeType())) {
                    // A video replaces any photos: a trend holds one or the other.
                    String realPath = SDKImageUtils.getRealVideoPath(this, path, media.getFileName());
                    if (TextUtils.isEmpty(realPath)) {
                        realPath = path;
                    }
                    // thumb may be null: the upload thumb then becomes an empty string, while the
                    // preview path keeps null.
                    String thumb = SDKImageUtils.getImageFromVideo(this, realPath);
                    VideoBean video = new VideoBean();
                    video.setLocalUrl(realPath);
                    video.setUrl(realPath);
                    video.setThumb(thumb == null ? "" : thumb);
                    video.setRealThumbPath(thumb);
                    mImages.clear();
                    mVideo = video;
                    // Stops at the first video; later items of the same pick are ignored.
                    break;
                } else if (mImages.size() < MAX_IMAGES && !mImages.contains(path)) {
                    mImages.add(path);
                }
            }
            // One redraw after the whole selection is merged.
            updateMediaViews();
        } else if (requestCode == REQ_ADDRESS) {
            // A missing "poi" extra gives null, which clears the location the same way a second
            // tap does.
            setLocation((PoiSearchItem) data.getSerializableExtra("poi"));
        }
    }
}
