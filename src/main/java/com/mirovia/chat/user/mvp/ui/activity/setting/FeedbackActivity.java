/*
 * Shows one screen that works in three modes, picked by the "action" route extra: a user report
 * with attached photos or a video, a voice-match report with text only, and general feedback,
 * which is also the layout for any other value. initData injects the route extras before initView
 * builds the views, because the title, hint and visible parts depend on them. Adding media starts
 * at the adapter's add tap and goes to a presenter permission request; its success in
 * operateSuccess opens selectImage, and onActivityResult fills the adapter. Submit checks the
 * input, then calls the presenter for the current mode.
 */
package com.mirovia.chat.user.mvp.ui.activity.setting;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.DeviceUtils;
import com.jess.arms.utils.Preconditions;
import com.mirovia.chat.commonsdk.base.YiQiBaseActivity;
import com.mirovia.chat.commonsdk.core.ConfigConstants;
import com.mirovia.chat.commonsdk.utils.SDKImageUtils;
import com.mirovia.chat.commonsdk.widget.OnSingleClickListener;
import com.mirovia.chat.expose.router.RouterHelper;
import com.mirovia.chat.user.R;
import com.mirovia.chat.user.di.component.DaggerUserInfoComponent;
import com.mirovia.chat.user.mvp.contract.UserInfoContract;
import com.mirovia.chat.user.mvp.presenter.UserInfoPresenter;
import com.mirovia.chat.user.mvp.ui.adapter.FeedBackImageAddAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.pictureselector.GlideCacheEngine;
import com.luck.picture.lib.pictureselector.GlideEngine;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

import razerdp.basepopup.QuickPopupBuilder;
import razerdp.basepopup.QuickPopupConfig;

public class FeedbackActivity extends YiQiBaseActivity<UserInfoPresenter> implements UserInfoContract.View {


    private EditText mEtFeedback;
    private RecyclerView mRecyclerView;
    private FeedBackImageAddAdapter mAdapter;

    private TextView mTvSubmit;
    private TextView mTvContentNum;
    private TextWatcher textWatcher;
    private TextView mTvContactUs;

    /**
     * Selects the mode. initView gives any value other than "report" or "voice_report", including
     * null, the feedback layout.
     */
    String mAction;//反馈/举报

    /**
     * Passed to reportUserWithImage and also picks the reward-rule tab. 1 gives defTab=1, and any
     * other value gives defTab=2.
     */
    int mType;

    /**
     * 1-based index into report_person or voice_match_person; 0 or less adds no suffix to the
     * title. Example: level 2 appends "-" plus array item 1.
     */
    int mLevel;//举报内容

    /**
     * mUserId, mFeedId and mResourceId are forwarded unchanged to the presenter's report calls;
     * voice_report sends only mUserId.
     */
    String mUserId;

    String mFeedId;

    String mResourceId;

    /**
     * Detaches the counter watcher and deletes the picture selector's cache directory for every
     * media type.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mEtFeedback.removeTextChangedListener(textWatcher);
        PictureFileUtils.deleteCacheDirFile(this, PictureMimeType.ofAll());
    }

    /**
     * Builds the user-info Dagger component with this view and injects this activity, which sets
     * mPresenter through FeedbackActivity_MembersInjector.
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

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_feedback;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // This title is provisional; every branch in initView replaces it.
        initToolbar(true, getStringById(R.string.setting_privacy));
        // Route extras must be injected before initView, which reads mAction, mLevel and mType to
        // choose the mode.
        ARouter.getInstance().inject(this);
        initView();

    }

    private void initView() {
        mEtFeedback = findViewById(R.id.et_feedback);
        mTvSubmit = findViewById(R.id.tv_submit);
        mRecyclerView = findViewById(R.id.recyclerView);
        mTvContentNum = findViewById(R.id.tv_contentNum);
        mTvContactUs = findViewById(R.id.tvContactUs);
        TextView tvTips = findViewById(R.id.tvReportTips);
        String strTips = getStringById(R.string.report_reward_tips);
        String rewardRule = getStringById(R.string.report_reward_rule);

        // The reward rule is appended after the tips so the clickable span covers only that tail.
        // Example: tips of 10 chars and a rule of 4 give a span from 10 to 14.
        SpannableStringBuilder style = new SpannableStringBuilder(strTips + rewardRule);
        setClickableSpan(style, strTips + rewardRule, rewardRule, new ClickableSpan() {
            @Override
            public void onClick(View widget) {//跳转到奖励规则
                // Type 1 opens the rule page on tab 1. Every other type opens tab 2, including 0
                // when the extra is absent.
                RouterHelper.jumpWebActivity(FeedbackActivity.this, ConfigConstants.Web.WEB_REPORT_REWARD + "?defTab=" + (mType != 1 ? 2 : 1), rewardRule);
                SensorsDataAutoTrackHelper.trackViewOnClick(widget);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Overriding without calling super keeps the link colour but drops ClickableSpan's
                // default underline.
                ds.setColor(getResources().getColor(R.color.color_primary));
            }
        });
        // LinkMovementMethod is needed for the ClickableSpan to receive taps inside a TextView.
        tvTips.setMovementMethod(LinkMovementMethod.getInstance());
        tvTips.setText(style);


        if (TextUtils.equals(mAction, "report")) {
            StringBuilder stringBuilder = new StringBuilder(getStringById(R.string.chat_user_more_report_user));
            // mLevel is 1-based and must not exceed the array length. Level 1 reads index 0.
            if (mLevel > 0) {
                String[] stringArray = getResources().getStringArray(R.array.report_person);
                stringBuilder.append("-").append(stringArray[mLevel - 1]);
            }
            initToolbar(true, stringBuilder.toString());
            mTvContactUs.setVisibility(View.GONE);
            mEtFeedback.setHint(R.string.hint_report);
            tvTips.setVisibility(View.GONE);

        } else if (TextUtils.equals(mAction, "voice_report")) {
            // Voice reports take no attachments, so the image grid is hidden.
            mRecyclerView.setVisibility(View.GONE);
            StringBuilder stringBuilder = new StringBuilder(getStringById(R.string.chat_user_more_report_user));
            if (mLevel > 0) {
                String[] stringArray = getResources().getStringArray(R.array.voice_match_person);
                stringBuilder.append("-").append(stringArray[mLevel - 1]);
            }
            initToolbar(true, stringBuilder.toString());
            mTvContactUs.setVisibility(View.GONE);
            mEtFeedback.setHint(R.string.hint_report);
            tvTips.setVisibility(View.GONE);
        } else {
            // Any other action, including null, gets the feedback layout with the contact line
            // shown.
            initToolbar(true, getStringById(R.string.setting_feedback));
            mEtFeedback.setHint(R.string.hint_feedback);
            mTvContactUs.setVisibility(View.VISIBLE);
            tvTips.setVisibility(View.GONE);
        }
        // The address is wrapped in a font tag so that Html.fromHtml colours only that part.
        mTvContactUs.setText(Html.fromHtml(getStringById(R.string.contact_us) + wrapperColor("support@contact.example")));
        mTvContactUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData mClipData = ClipData.newPlainText("Label", "support@contact.example");
                //将ClipData内容放到系统剪切板里。
                if (cm != null) {
                    // The success message is shown only when the clipboard service exists.
                    cm.setPrimaryClip(mClipData);
                    FeedbackActivity.this.showMessage(FeedbackActivity.this.getStringById(R.string.success_copy));
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });


        // The adapter holds the chosen media; its image list and video index are what submit
        // sends.
        mAdapter = new FeedBackImageAddAdapter(this);
        mAdapter.setOnItemClickListener(new FeedBackImageAddAdapter.OnRecyclerViewItemClickListener() {
            // Picking starts only after the presenter grants permissions. The grant returns as
            // OPERATE_CAMERA_RECORD_AUDIO in operateSuccess, which opens selectImage.
            @Override
            public void onAddClick(int index) {
                //申请权限
                if (mPresenter != null)
                    mPresenter.requestCameraRecordAudioPermission();
            }

            @Override
            public void onPreviewClick(List<String> list, int position) {

            }
        });
        // A long press opens a bottom popup. Delete removes the item at the pressed position, and
        // the true flag on each button closes the popup after its click.
        mAdapter.setOnItemLongClickListener(position -> QuickPopupBuilder.with(FeedbackActivity.this)
                .contentView(R.layout.popup_delete_layout)
                .config(new QuickPopupConfig().gravity(Gravity.BOTTOM)
                        .withClick(R.id.btn_delete, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mAdapter.deleteImage(position);
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            }
                        }, true)

                        .withClick(R.id.btn_cancel, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            }
                        }, true)).build().showPopupWindow());

        // Three-column grid; the decoration adds 8 dp gutters, including the outer edges.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(3, (int) DeviceUtils.dpToPixel(this, 8), true));
        // The grid's size does not depend on its items, so adapter changes need no full relayout
        // of the RecyclerView.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(mAdapter);


        mTvSubmit.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                String inputContent = mEtFeedback.getText().toString().trim();
                // Content is required in every mode except report, where an attachment stands in
                // for text.
                if (!TextUtils.equals(mAction, "report") && TextUtils.isEmpty(inputContent)) {
                    showMessage(getString(R.string.content_cannot_empty));
                    return;
                }
                // Only "report", "feedback" and "voice_report" reach the presenter. Any other
                // action, including null, passes the content check and makes no request.
                if (TextUtils.equals(mAction, "report")) {
                    // A report needs at least one attached item; its text may be empty.
                    if (mAdapter.getImageList().size() <= 0) {
                        showMessage(getStringById(R.string.provide_video_photo));
                        return;
                    }
                    if (mPresenter != null)
                        mPresenter.reportUserWithImage(mUserId, mFeedId, mResourceId, mLevel, mType, mAdapter.getImageList(), mAdapter.getVideoIndex(), inputContent);
                } else if (TextUtils.equals(mAction, "feedback")) {

                    // Repeats the empty check already made above for non-report modes.
                    if (TextUtils.isEmpty(inputContent)) {
                        showMessage(getStringById(R.string.content_cannot_empty));
                        return;
                    }
                    if (mPresenter != null && !TextUtils.isEmpty(inputContent))
                        mPresenter.addFeedbackWithImage(inputContent, mAdapter.getImageList(), mAdapter.getVideoIndex());
                } else if (TextUtils.equals(mAction, "voice_report")) {
                    if (TextUtils.isEmpty(inputContent)) {
                        showMessage(getStringById(R.string.content_cannot_empty));
                        return;
                    }
                    // Voice reports send only the user, level and text; null and 0 fill the
                    // presenter's other parameters.
                    if (mPresenter != null)
                        mPresenter.reportUser(mUserId, mLevel, null, inputContent, 0);
                }


            }
        });

        // After each edit, shows the current length over 200. It only displays the count and does
        // not cut the text.
        textWatcher = new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mTvContentNum != null)
                    mTvContentNum.setText(s.toString().length() + "/" + 200);
            }
        };
        // The same watcher instance is removed in onDestroy, which is why it is kept in a field.
        mEtFeedback.addTextChangedListener(textWatcher);
    }

    /**
     * Returns the content inside an HTML font tag with a fixed colour, for use with Html.fromHtml.
     */
    private static String wrapperColor(String content) {
        return "<font color=\"#06AEFF\">" + content + "</font>";
    }

    /**
     * Puts both the click handler and the primary colour on the first occurrence of strClick in
     * strTotal. EXCLUSIVE_INCLUSIVE lets text inserted at the span's end join it.
     */
    private void setClickableSpan(SpannableStringBuilder style, String strTotal, String strClick, ClickableSpan cs) {
        int start = strTotal.indexOf(strClick);
        int end = start + strClick.length();
        style.setSpan(cs, start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_primary)), start,
                end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
    }

    /**
     * Once the adapter holds a video, the gallery offers images only, so no second video can be
     * picked. Videos must run 3 to 15 seconds, and results return to onActivityResult under
     * CHOOSE_REQUEST.
     */
    private void selectImage() {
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
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }


    @Override
    public void operateSuccess(int operate_type, Object o) {
        // OPERATE_SUCCESS: submit succeeded; finish after 1.5 s so the toast can be seen.
        // OPERATE_CAMERA_RECORD_AUDIO: permission granted. OPERATE_REPORT: close at once.
        if (operate_type == UserInfoPresenter.OPERATE_SUCCESS) {
            showMessage(getStringById(R.string.success_submit));
            Handler handler = new Handler();
            handler.postDelayed(FeedbackActivity.this::finish, 1500);

        } else if (operate_type == UserInfoPresenter.OPERATE_CAMERA_RECORD_AUDIO) {
            selectImage();
        }else if(operate_type== UserInfoPresenter.OPERATE_REPORT){
            killMyself();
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
        // Rejects a null message before the base class shows it.
        Preconditions.checkNotNull(message);
        super.showMessage(message);
    }

    @Override
    public void killMyself() {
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


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes are ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {//选择图片
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                for (LocalMedia media : selectList) {
                    String path = "";
                    //1.media.getPath(); 为原图path
                    if (media.isCompressed()) {
                        path = media.getCompressPath();//2.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true
                    } else if (media.isCut()) {
                        path = media.getCutPath();//3.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true
                    } else {
                        path = media.getPath();
                    }
                    // An item with an audio mime type aborts the whole result with a message; no
                    // later item in the list is added.
                    if (PictureMimeType.isHasAudio(media.getMimeType())) {
                        showMessage(getStringById(R.string.select_video_photo));
                        return;
                    } else if (PictureMimeType.isHasVideo(media.getMimeType())) {
                        path = SDKImageUtils.getRealVideoPath(this, path, media.getFileName());
                        mAdapter.addVideo(path);
                        return;
                    } else {
                        mAdapter.addImage(path);
                    }
                }
            }
        }
    }

    /**
     * Splits the spacing so every column gets the same total width. Example: 3 columns, spacing 9,
     * includeEdge gives left/right of 9/3, 6/6 and 3/9, so each inner gap is 3+6=9 and each outer
     * edge is 9.
     */
    public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

        private int spanCount;
        private int spacing;
        private boolean includeEdge;

        public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
            this.spanCount = spanCount;
            this.spacing = spacing;
            this.includeEdge = includeEdge;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view); // item position
            int column = position % spanCount; // item column

            if (includeEdge) {
                // The multiply runs before the integer division. With spacing 8, column 1 gets
                // 8-8/3=6 on the left and 16/3=5 on the right.
                outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
                outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

                // Only the first row gets top spacing, and every row gets bottom spacing, so rows
                // are separated once.
                if (position < spanCount) { // top edge
                    outRect.top = spacing;
                }
                outRect.bottom = spacing; // item bottom
            } else {
                // Without edges, 3 columns and spacing 9 give left/right of 0/6, 3/3 and 6/0.
                // Outer edges stay flush, inner gaps stay 9, and rows after the first get top
                // spacing.
                outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
                outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f /    spanCount) * spacing)
                if (position >= spanCount) {
                    outRect.top = spacing; // item top
                }
            }
        }
    }

    /**
     * Holds an uploaded file's url and type as public fields for direct assignment.
     */
    public static class FeedBackUploadBean {
        public String url;
        public String type;//文件类型
    }


}
