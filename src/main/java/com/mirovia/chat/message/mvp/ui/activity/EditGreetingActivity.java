/*
 * Shows the signed-in user's greeting and lets them edit it. The greeting has text entries, one
 * voice clip and one image, each of which carries an audit status. On start the scroll content is
 * hidden behind a loading panel while the presenter fetches the greeting. The presenter answers
 * through operateSuccess with the operation code it was given. Each code either stores the result
 * and redraws through setViewData, or starts a fresh fetch. Clicks and long-presses open popups
 * that add, modify or delete each part: voice comes from a record dialog, and images come from a
 * gallery picker whose result arrives in onActivityResult before upload. Every handler reads the
 * shared exclusiveGreeting field, which stays null until the first fetch succeeds.
 */
package com.mirovia.chat.message.mvp.ui.activity;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.DeviceUtils;
import com.jess.arms.utils.PermissionUtil;
import com.mirovia.chat.commonres.popup.AddCommonWordPopup;
import com.mirovia.chat.commonres.popup.GalleryPopup;
import com.mirovia.chat.commonres.popup.TextFloatSelectPop;
import com.mirovia.chat.commonsdk.base.YiQiBaseActivity;
import com.mirovia.chat.commonsdk.core.ConfigConstants;
import com.mirovia.chat.commonsdk.model.LoginUserService;
import com.mirovia.chat.commonsdk.utils.GlideUtil;
import com.mirovia.chat.commonsdk.utils.MediaPlayerHelper;
import com.mirovia.chat.commonsdk.widget.OnSingleClickListener;
import com.mirovia.chat.expose.model.ExclusiveGreeting;
import com.mirovia.chat.expose.model.GreetingChangeEvent;
import com.mirovia.chat.message.R;
import com.mirovia.chat.message.di.component.DaggerMessageComponent;
import com.mirovia.chat.message.mvp.contract.MessageContract;
import com.mirovia.chat.message.mvp.presenter.MessagePresenter;
import com.mirovia.chat.message.utils.VoiceRecordHelper;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.pictureselector.GlideCacheEngine;
import com.luck.picture.lib.pictureselector.GlideEngine;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputTextQuickReplyLayout;
import com.tencent.qcloud.tim.uikit.utils.ImageUtil;
import com.tencent.qcloud.tim.uikit.utils.ScreenUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.simple.eventbus.EventBus;

import razerdp.basepopup.BasePopupWindow;

/**
 * Serves as the MVP view for MessagePresenter. Presenter calls run elsewhere and report back
 * through operateSuccess, so the views only change when those callbacks arrive.
 */
public class EditGreetingActivity extends YiQiBaseActivity<MessagePresenter> implements MessageContract.View {

    /**
     * Operation codes are handed to each presenter call and echoed back to operateSuccess, which
     * switches on them. An add and an edit of the same kind share one code, so both are handled
     * the same way on success.
     */
    private final static int OPERATE_GET_GREETING = 100;
    private final static int OPERATE_ADD_COMMONWORDS = 101;
    private final static int OPERATE_ADD_COMMON_VOICE = 102;
    private final static int OPERATE_ADD_COMMON_IMAGE = 103;
    /**
     * The three delete codes all lead to the same branch in operateSuccess, which refetches the
     * whole greeting.
     */
    private final static int OPERATE_DELETE_COMMON_TEXT = 203;
    private final static int OPERATE_DELETE_COMMON_VOICE = 204;
    private final static int OPERATE_DELETE_COMMON_IMAGE = 205;

    /**
     * Kinds of entry passed to showLongClick; the kind decides which modify or delete action the
     * menu runs.
     */
    private final static int POP_TYPE_TEXT = 1;
    private final static int POP_TYPE_VOICE = 2;
    private final static int POP_TYPE_IMG = 3;

    /**
     * Request codes for the gallery picker. onActivityResult uploads a new image for 20001 and
     * replaces the current image, using its id, for 20002.
     */
    private final static int REQ_PHOTO_ALBUM = 20001;
    private final static int REQ_PHOTO_ALBUM_WITH_EDIT = 20002;

    /**
     * Filled in initView with the signed-in user's avatar.
     */
    private ImageView head2;
    private ImageView head3;
    /**
     * Container that setViewData clears and refills with one row per text entry, or with a single
     * hint row when there are none.
     */
    private LinearLayout linTxt;
    private CardView carAddMore;

    private TextView tvVoiceAdd;
    private TextView tvVoiceShow;
    private ImageView ivAudioPlay;
    private TextView tvVoiceStatus;

    private TextView tvImage;
    private ImageView ivImageShow;
    private TextView imgStatus;

    /**
     * Loading panel shown in place of nsv while fetching. It also holds the error text that
     * retries the fetch when tapped.
     */
    private ViewGroup clLoading;
    private NestedScrollView nsv;

    /**
     * Most recent input popup. It is kept as a field so that the popup's own confirm callback can
     * dismiss it; each open replaces it with a new instance.
     */
    private AddCommonWordPopup addCommonWordPopup;
    /**
     * Last fetched greeting. It is null until the first successful OPERATE_GET_GREETING result,
     * replaced on every refetch, and patched in place after a voice or image upload.
     */
    private ExclusiveGreeting exclusiveGreeting;

    /**
     * Builds the Dagger component with this activity as the view and injects this activity's
     * dependencies, such as the presenter.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerMessageComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    /**
     * Returns the layout resource for the screen; its views are looked up later in initData.
     */
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_edit_greeting;
    }

    /**
     * Views must be bound before listeners are attached and before the fetch, because
     * operateSuccess writes to them. If there is no presenter, no fetch is made and the loading
     * panel is never shown.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initView();
        initListener();
        if (mPresenter != null) {
            nsv.setVisibility(View.GONE);
            clLoading.setVisibility(View.VISIBLE);
            mPresenter.getExclusiveGreeting(OPERATE_GET_GREETING);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posts both update events on every exit, whether or not anything changed, so that
        // listeners on those tags can reload the greeting.
        EventBus.getDefault().post("", "event_update_webview");
        EventBus.getDefault().post(new GreetingChangeEvent(), "GreetingChangeEvent");
    }

    private void initView() {
        // The true flag and title set up the shared toolbar from the base class.
        initToolbar(true, getStringById(R.string.edit_greeting));
        nsv = findViewById(R.id.nsv);
        clLoading = findViewById(R.id.cl_loading);
        head2 = findViewById(R.id.iv_head2);
        head3 = findViewById(R.id.iv_head3);
        linTxt = findViewById(R.id.lin_txt);
        tvVoiceAdd = findViewById(R.id.tv_voice_add);
        carAddMore = findViewById(R.id.car_add_more);
        tvVoiceShow = findViewById(R.id.tv_voice_show);
        ivAudioPlay = findViewById(R.id.audio_play_iv);
        tvVoiceStatus = findViewById(R.id.voice_status);
        tvImage = findViewById(R.id.tv_image);
        ivImageShow = findViewById(R.id.iv_image_show);
        imgStatus = findViewById(R.id.img_status);

        // Loads the avatar with corners rounded to 14dp, converted to pixels for this device.
        GlideUtil.loadRoundImage(LoginUserService.getInstance().getAvatar(), head2, (int) DeviceUtils.dpToPixel(this, 14));
        GlideUtil.loadRoundImage(LoginUserService.getInstance().getAvatar(), head3, (int) DeviceUtils.dpToPixel(this, 14));
    }

    private void initListener() {
        // Tapping the add card opens an input popup for a new text entry. The last argument sent
        // is 2, whereas the hint row in setViewData sends 1 for the same call.
        carAddMore.setOnClickListener(v -> {
            // The confirm callback receives the popup's input TextView. Empty input shows a toast
            // and returns early, so the popup stays open for another try.
            addCommonWordPopup = new AddCommonWordPopup(this, v1 -> {
                TextView tvAdd = (TextView) v1;
                if (TextUtils.isEmpty(tvAdd.getText())) {
                    ToastUtils.showShort(R.string.place_input_common_word);
                    return;
                }
                addCommonWordPopup.dismiss();
                if (mPresenter != null) {
                    mPresenter.addCommonWords(OPERATE_ADD_COMMONWORDS, tvAdd.getText().toString(), 2);
                }
            });
            addCommonWordPopup.showPopupWindow();
            // The dismiss listener does nothing; closing the popup without confirming sends no
            // request.
            addCommonWordPopup.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                }
            });
        });

        // Passes a null id so that uploadVoice posts a new clip instead of editing an existing
        // one.
        tvVoiceAdd.setOnClickListener(v -> showVoiceRecordDialog(null));

        // Playback only happens for a clip that has a URL and has not been refused. With no clip
        // or a refused one, the tap opens the recorder instead. A tap during playback stops it.
        tvVoiceShow.setOnClickListener(v -> {
            if (exclusiveGreeting != null
                    && exclusiveGreeting.greetingVoice != null
                    && !TextUtils.isEmpty(exclusiveGreeting.greetingVoice.url)
                    && !exclusiveGreeting.greetingVoice.onRefuse()) {
                if (MediaPlayerHelper.getInstance().isPlaying()) {
                    MediaPlayerHelper.getInstance().stopPlay();
                } else {
                    // Swaps in the animated playing icon and rotates it 180 degrees, matching the
                    // static icon set in setViewData and onComplete.
                    ivAudioPlay.setImageResource(com.tencent.qcloud.tim.uikit.R.drawable.play_voice_message);
                    ivAudioPlay.setRotation(180);
                    ((AnimationDrawable) ivAudioPlay.getDrawable()).start();

                    // Stops any current playback and applies the default volume before starting
                    // this clip from its URL.
                    MediaPlayerHelper.getInstance().stopPlay();
                    MediaPlayerHelper.getInstance().setMediaPlayerDefaultVolume(EditGreetingActivity.this);
                    MediaPlayerHelper.getInstance().startPlay(exclusiveGreeting.greetingVoice.url, new MediaPlayerHelper.OnPlayCompleteListener() {
                        @Override
                        public void onError() {
                            showMessage(getString(R.string.error_audio_play));
                        }

                        @Override
                        public void onComplete() {
                            // The instanceof check guards the cast, because setViewData may
                            // already have replaced the drawable with the static icon.
                            if (ivAudioPlay.getDrawable() instanceof AnimationDrawable) {
                                ((AnimationDrawable) ivAudioPlay.getDrawable()).stop();
                            }
                            ivAudioPlay.setImageResource(R.drawable.voice_msg_playing_3);
                            ivAudioPlay.setRotation(180);
                        }
                    });
                }
            } else {
                showVoiceRecordDialog(null);
            }
        });

        // The modify/delete menu is offered only for an approved clip (isComplete). A clip under
        // audit or refused gets no menu.
        tvVoiceShow.setOnLongClickListener(v -> {
            if (exclusiveGreeting != null
                    && exclusiveGreeting.greetingVoice != null
                    && !TextUtils.isEmpty(exclusiveGreeting.greetingVoice.url)
                    && exclusiveGreeting.greetingVoice.isComplete()) {
                showLongClick(v, POP_TYPE_VOICE, exclusiveGreeting.greetingVoice.id, 0);
                return true;
            }

            // When no menu is shown, returning false lets the long-press fall through, so the
            // view's own long-click handling still runs.
            return false;
        });

        // Requests camera permission through the presenter before opening the gallery. Both
        // failure callbacks show the same message and open nothing.
        tvImage.setOnClickListener(v -> {
            if (mPresenter != null) {
                mPresenter.launchCamera(new PermissionUtil.RequestPermission() {
                    @Override
                    public void onRequestPermissionSuccess() {
                        selectImages(REQ_PHOTO_ALBUM);
                    }

                    @Override
                    public void onRequestPermissionFailure(List<String> permissions) {
                        showMessage(getStringById(R.string.error_permission_camera_two));
                    }

                    @Override
                    public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                        showMessage(getStringById(R.string.error_permission_camera_two));
                    }
                });
            }
        });

        // Opens a full-screen gallery of this single image at index 0, only once the image is
        // approved.
        ivImageShow.setOnClickListener(v -> {
            if (exclusiveGreeting != null
                    && exclusiveGreeting.greetingImage != null
                    && !TextUtils.isEmpty(exclusiveGreeting.greetingImage.url)
                    && exclusiveGreeting.greetingImage.isComplete()) {
                new GalleryPopup(this).showGallery(Collections.singletonList(exclusiveGreeting.greetingImage.url), 0);
            }
        });

        // Long-press menu for an approved image, keyed by the image's id. It returns true to
        // consume the press only when the menu is shown.
        ivImageShow.setOnLongClickListener(v -> {
            if (exclusiveGreeting != null
                    && exclusiveGreeting.greetingImage != null
                    && !TextUtils.isEmpty(exclusiveGreeting.greetingImage.url)
                    && exclusiveGreeting.greetingImage.isComplete()) {
                showLongClick(v, POP_TYPE_IMG, exclusiveGreeting.greetingImage.id, 0);
                return true;
            }

            return false;
        });
    }

    /**
     * Builds a two-entry menu (modify with id 0, delete with id 1) anchored below the pressed
     * view. The type picks which action runs, id is the entry's id, and isChatUp is used only by
     * the text edit call.
     */
    private void showLongClick(View v, int type, String id, int isChatUp) {
        TextFloatSelectPop popWindow = new TextFloatSelectPop(this, new TextFloatSelectPop.OnSelectListener() {
            @Override
            public void onSelected(TextFloatSelectPop.SelectPopBean bean) {
                switch (bean.id) {
                    // modify
                    case 0:
                        // Modify on a text entry reopens the input popup and sends an edit under
                        // OPERATE_ADD_COMMONWORDS. Success therefore shows the same toast and
                        // refetch as an add.
                        switch (type) {
                            case POP_TYPE_TEXT:
                                if (mPresenter != null) {
                                    addCommonWordPopup = new AddCommonWordPopup(EditGreetingActivity.this, v -> {
                                        TextView tvAdd = (TextView) v;
                                        if (TextUtils.isEmpty(tvAdd.getText())) {
                                            ToastUtils.showShort(R.string.place_input_common_word);
                                            return;
                                        }

                                        addCommonWordPopup.dismiss();
                                        if (mPresenter != null) {
                                            mPresenter.editCommonWords(OPERATE_ADD_COMMONWORDS, id, tvAdd.getText().toString(), isChatUp);
                                        }
                                    });
                                    addCommonWordPopup.showPopupWindow();
                                    addCommonWordPopup.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                                        @Override
                                        public void onDismiss() {
                                        }
                                    });
                                }
                                break;
                            case POP_TYPE_VOICE:
                                // Passing the current clip's id makes uploadVoice call the edit
                                // method rather than upload a new clip.
                                showVoiceRecordDialog(exclusiveGreeting.greetingVoice.id);
                                break;
                            case POP_TYPE_IMG:
                                // Uses the edit request code, so onActivityResult looks up the
                                // current image id and sends a replacement.
                                selectImages(REQ_PHOTO_ALBUM_WITH_EDIT);
                                break;
                            default:
                                break;
                        }
                        break;

                    // delete
                    case 1:
                        // Each delete goes to the presenter; on success, operateSuccess refetches
                        // the greeting so the row disappears.
                        switch (type) {
                            case POP_TYPE_TEXT:
                                if (mPresenter != null) {
                                    InputTextQuickReplyLayout.CommonWordBean commonWordBean = new InputTextQuickReplyLayout.CommonWordBean();
                                    if (exclusiveGreeting.chatUpToBoyText != null) {
                                        commonWordBean.setId(exclusiveGreeting.chatUpToBoyText.id);
                                    }
                                    mPresenter.deleteCommonWords(OPERATE_DELETE_COMMON_TEXT, id);
                                }
                                break;
                            case POP_TYPE_VOICE:
                                if (mPresenter != null) {
                                    // Deletes the voice clip by its own id.
                                    mPresenter.deleteExclusiveGreeting(OPERATE_DELETE_COMMON_VOICE, exclusiveGreeting.greetingVoice.id);
                                }
                                break;
                            case POP_TYPE_IMG:
                                if (mPresenter != null) {
                                    // Deletes the image by its id; the success branch shared by
                                    // all deletes refetches the greeting.
                                    mPresenter.deleteExclusiveGreeting(OPERATE_DELETE_COMMON_VOICE, exclusiveGreeting.greetingImage.id);
                                }
                                break;
                            default:
                                break;
                        }
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onDismiss() {

            }
        });

        // Each entry's first argument is the id switched on in onSelected; the delete entry gets
        // its own text color.
        TextFloatSelectPop.SelectPopBean[] selectPopBeans = new TextFloatSelectPop.SelectPopBean[2];
        selectPopBeans[0] = new TextFloatSelectPop.SelectPopBean(0, getString(R.string.modify), 0, 0);
        selectPopBeans[1] = new TextFloatSelectPop.SelectPopBean(1, getString(R.string.delete), R.color.greeting_delete_pop_text, 0);
        popWindow.setSelectPopBeans(selectPopBeans);
        popWindow.showAsDropDown(v);
    }

    /**
     * Central callback for presenter results, dispatched on the operation code passed with each
     * request.
     */
    @Override
    public void operateSuccess(int operate_type, Object obj) {
        switch (operate_type) {
            case OPERATE_GET_GREETING:
                // A null fetch result swaps the spinner for an error text. Tapping the text resets
                // the panel to its loading state and fetches again.
                if (obj == null) {
                    TextView tvError = clLoading.findViewById(R.id.tv_error);
                    clLoading.findViewById(R.id.loading).setVisibility(View.GONE);
                    tvError.setText(R.string.error_fail);
                    tvError.setVisibility(View.VISIBLE);
                    tvError.setOnClickListener(v -> {
                        if (mPresenter != null) {
                            nsv.setVisibility(View.GONE);
                            clLoading.findViewById(R.id.loading).setVisibility(View.VISIBLE);
                            clLoading.findViewById(R.id.tv_error).setVisibility(View.GONE);
                            clLoading.setVisibility(View.VISIBLE);

                            mPresenter.getExclusiveGreeting(OPERATE_GET_GREETING);
                        }
                    });
                } else {
                    // A successful fetch stores the greeting, swaps the loading panel for the
                    // content and redraws every section.
                    exclusiveGreeting = (ExclusiveGreeting) obj;
                    nsv.setVisibility(View.VISIBLE);
                    clLoading.setVisibility(View.GONE);
                    setViewData();
                }
                break;
            // After a text add or edit, refetches so that the list shows the server's copy,
            // including its audit status.
            case OPERATE_ADD_COMMONWORDS:
                ToastUtils.showShort(R.string.edit_greeting_text_success);
                mPresenter.getExclusiveGreeting(OPERATE_GET_GREETING);
                break;
            // A voice upload or edit returns the new item, which replaces only the clip in the
            // stored greeting before redrawing, without a full refetch.
            case OPERATE_ADD_COMMON_VOICE:
                exclusiveGreeting.greetingVoice = (ExclusiveGreeting.ExclusiveGreetingItem) obj;
                setViewData();
                break;
            // The image is updated the same way as the voice clip: the returned item replaces the
            // stored image, then the view redraws.
            case OPERATE_ADD_COMMON_IMAGE:
                exclusiveGreeting.greetingImage = (ExclusiveGreeting.ExclusiveGreetingItem) obj;
                setViewData();
                break;
            case OPERATE_DELETE_COMMON_TEXT:
            case OPERATE_DELETE_COMMON_VOICE:
            case OPERATE_DELETE_COMMON_IMAGE:
                if (mPresenter != null) {
                    mPresenter.getExclusiveGreeting(OPERATE_GET_GREETING);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Redraws all three sections from exclusiveGreeting and does nothing while it is null. It is
     * called after every fetch and after each voice or image upload.
     */
    private void setViewData() {
        if (exclusiveGreeting != null) {
            // Clearing first keeps repeated redraws from stacking duplicate rows.
            linTxt.removeAllViews();
            // The main text, when it has content, is shown first, followed by every list entry.
            // Only when both are empty does the hint row appear instead.
            if ((exclusiveGreeting.chatUpToBoyText != null && !TextUtils.isEmpty(exclusiveGreeting.chatUpToBoyText.content))
                    || exclusiveGreeting.chatUpToBoyTextList != null && exclusiveGreeting.chatUpToBoyTextList.size() != 0) {
                if (exclusiveGreeting.chatUpToBoyText != null && !TextUtils.isEmpty(exclusiveGreeting.chatUpToBoyText.content)) {
                    addItem(exclusiveGreeting.chatUpToBoyText);
                }

                if (exclusiveGreeting.chatUpToBoyTextList != null && exclusiveGreeting.chatUpToBoyTextList.size() > 0) {
                    for (ExclusiveGreeting.ExclusiveGreetingItem commonWordBean : exclusiveGreeting.chatUpToBoyTextList) {
                        addItem(commonWordBean);
                    }
                }

            } else {
                // The hint row reuses the entry layout with a grey hint text and an edit icon.
                // Tapping it adds a text entry with 1 as the last argument.
                View view = LayoutInflater.from(this).inflate(R.layout.item_greeting_view, null);
                ImageView head1 = view.findViewById(R.id.iv_head1);
                TextView tvText = view.findViewById(R.id.tv_text);
                TextView status = view.findViewById(R.id.text_status);

                tvText.setTextColor(getResources().getColor(R.color.greeting_empty_text));
                tvText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_edit_greeting_text_hint, 0, 0, 0);
                tvText.setText(R.string.edit_greeting_text_hint);
                status.setVisibility(View.GONE);

                GlideUtil.loadRoundImage(LoginUserService.getInstance().getAvatar(), head1, (int) DeviceUtils.dpToPixel(this, 14));
                linTxt.addView(view);

                tvText.setOnClickListener(new OnSingleClickListener() {
                    @Override
                    protected void onSingleClick() {
                        addCommonWordPopup = new AddCommonWordPopup(EditGreetingActivity.this, v1 -> {
                            TextView tvAdd = (TextView) v1;
                            if (TextUtils.isEmpty(tvAdd.getText())) {
                                ToastUtils.showShort(R.string.place_input_common_word);
                                return;
                            }
                            addCommonWordPopup.dismiss();
                            if (mPresenter != null) {
                                mPresenter.addCommonWords(OPERATE_ADD_COMMONWORDS, tvAdd.getText().toString(), 1);
                            }
                        });
                        addCommonWordPopup.showPopupWindow();
                        addCommonWordPopup.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                            @Override
                            public void onDismiss() {

                            }
                        });
                    }
                });
            }

            // A clip counts as present only when its URL is non-empty. INVISIBLE rather than GONE
            // keeps each view's space in the layout.
            if (exclusiveGreeting.greetingVoice != null && !TextUtils.isEmpty(exclusiveGreeting.greetingVoice.url)) {
                tvVoiceShow.setVisibility(View.VISIBLE);
                tvVoiceAdd.setVisibility(View.INVISIBLE);
                ivAudioPlay.setVisibility(View.VISIBLE);
                ivAudioPlay.setImageResource(R.drawable.voice_msg_playing_3);
                ivAudioPlay.setRotation(180);

                // A zero duration is shown as 1, so both the label and the bubble width always
                // reflect at least one second.
                int time = exclusiveGreeting.greetingVoice.time;
                if (time == 0) {
                    time = 1;
                }

                ViewGroup.LayoutParams layoutParams = tvVoiceShow.getLayoutParams();
                // The width is 66dp plus 6dp per second, capped at 100dp. For example, 3 seconds
                // gives 66 + 18 = 84dp; 5 seconds gives 96dp; from 6 seconds on, 66 + 36 = 102
                // hits the 100dp cap.
                layoutParams.width = ScreenUtil.getPxByDp(66) + ScreenUtil.getPxByDp(time * 6);
                layoutParams.width = Math.min(layoutParams.width, ScreenUtil.getPxByDp(100));
                tvVoiceShow.setLayoutParams(layoutParams);

                // The label is the duration followed by two apostrophes, for example 5''.
                tvVoiceShow.setText(time + "''");
                // Approved hides the status. Otherwise a refused clip shows the audit-failed text
                // and anything else shows the auditing text.
                if (exclusiveGreeting.greetingVoice.isComplete()) {
                    tvVoiceStatus.setVisibility(View.INVISIBLE);
                } else {
                    if (exclusiveGreeting.greetingVoice.onRefuse()) {
                        tvVoiceStatus.setVisibility(View.VISIBLE);
                        tvVoiceStatus.setText(R.string.audit_failed);
                    } else {
                        tvVoiceStatus.setVisibility(View.VISIBLE);
                        tvVoiceStatus.setText(R.string.auditing);
                    }
                }
            } else {
                // With no clip, only the add link is visible and shows the voice hint text.
                tvVoiceAdd.setVisibility(View.VISIBLE);
                tvVoiceAdd.setText(R.string.edit_greeting_voice_hint);
                tvVoiceShow.setVisibility(View.INVISIBLE);
                ivAudioPlay.setVisibility(View.INVISIBLE);
                tvVoiceStatus.setVisibility(View.INVISIBLE);
            }

            if (exclusiveGreeting.greetingImage != null && !TextUtils.isEmpty(exclusiveGreeting.greetingImage.url)) {
                tvImage.setVisibility(View.INVISIBLE);
                ivImageShow.setVisibility(View.VISIBLE);

                ViewGroup.LayoutParams layoutParams = ivImageShow.getLayoutParams();
                int width = exclusiveGreeting.greetingImage.width;
                int height = exclusiveGreeting.greetingImage.height;
                // Fits the image into a 400-pixel box while keeping its aspect ratio, with the
                // longer side set to 400. For example, 800x600 gives 400x300, and 600x900 gives
                // 266x400 because integer division truncates. Multiplying before dividing keeps
                // precision. If either dimension is zero, the current layout size is left as is.
                if (width != 0 && height != 0) {
                    if (width > height) {
                        layoutParams.width = 400;
                        layoutParams.height = 400 * height / width;
                    } else {
                        layoutParams.width = 400 * width / height;
                        layoutParams.height = 400;
                    }

                }
                ivImageShow.setLayoutParams(layoutParams);

                // Loads the image with a rounded-corner argument of 10.
                GlideUtil.loadRoundImage(exclusiveGreeting.greetingImage.url, ivImageShow, 10);

                // Same status rules as the voice clip: approved hides the label, refused shows
                // audit-failed, and anything else shows auditing.
                if (exclusiveGreeting.greetingImage.isComplete()) {
                    imgStatus.setVisibility(View.INVISIBLE);
                } else {
                    if (exclusiveGreeting.greetingImage.onRefuse()) {
                        imgStatus.setVisibility(View.VISIBLE);
                        imgStatus.setText(R.string.audit_failed);
                    } else {
                        imgStatus.setVisibility(View.VISIBLE);
                        imgStatus.setText(R.string.auditing);
                    }
                }
            } else {
                ivImageShow.setVisibility(View.INVISIBLE);
                tvImage.setVisibility(View.VISIBLE);
                imgStatus.setVisibility(View.INVISIBLE);
            }
        }
    }


    /**
     * Adds one row for a text entry. The parameter shadows the field of the same name, so the
     * stored greeting is reached through EditGreetingActivity.this.
     */
    private void addItem(ExclusiveGreeting.ExclusiveGreetingItem exclusiveGreeting) {
        View view = LayoutInflater.from(this).inflate(R.layout.item_greeting_view, null);
        ImageView head1 = view.findViewById(R.id.iv_head1);
        TextView tvText = view.findViewById(R.id.tv_text);
        TextView status = view.findViewById(R.id.text_status);

        // Resets the color and clears the compound drawable that the hint row sets, since both
        // rows share one layout.
        tvText.setTextColor(getResources().getColor(R.color.color_333333));
        tvText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        tvText.setText(exclusiveGreeting.content);

        // Same three audit states as the voice clip and image, but the status view here is GONE
        // rather than INVISIBLE when approved.
        if (exclusiveGreeting.isComplete()) {
            status.setVisibility(View.GONE);
        } else {
            if (exclusiveGreeting.onRefuse()) {
                status.setVisibility(View.VISIBLE);
                status.setText(R.string.audit_failed);
            } else {
                status.setVisibility(View.VISIBLE);
                status.setText(R.string.auditing);
            }
        }

        GlideUtil.loadRoundImage(LoginUserService.getInstance().getAvatar(), head1, (int) DeviceUtils.dpToPixel(this, 14));

        tvText.setOnLongClickListener(v -> {
            // The menu is offered only for approved, non-empty text. isChatUp is 1 when this
            // entry's content equals the main text's content, compared by text rather than by id,
            // and 2 otherwise.
            if (!TextUtils.isEmpty(exclusiveGreeting.content) && exclusiveGreeting.isComplete()) {
                // 1 when the item is the main chat-up text, otherwise 2
                showLongClick(v, POP_TYPE_TEXT, exclusiveGreeting.id,
                        EditGreetingActivity.this.exclusiveGreeting.chatUpToBoyText != null
                                && TextUtils.equals(EditGreetingActivity.this.exclusiveGreeting.chatUpToBoyText.content, exclusiveGreeting.content) ? 1 : 2);
            }

            // The handler returns false in every case, so the press is not consumed even after the
            // menu is shown.
            return false;
        });

        // Rows are appended in call order, so the main text, added first by setViewData, sits
        // above the list entries.
        linTxt.addView(view);
    }

    /**
     * Opens the image picker for a single image, with no crop and with compression on. The
     * argument is the request code echoed back to onActivityResult.
     */
    private void selectImages(int requestCost) {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(PictureConfig.SINGLE)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .loadCacheResourcesCallback(GlideCacheEngine.createCacheEngine())
                .isDragFrame(true)
                .enableCrop(false)
                .minimumCompressSize(1024)
                .compress(true)
                .forResult(requestCost);
    }

    /**
     * Recording is blocked while either flag in ConfigConstants is set; in that case a message is
     * shown instead. A null id records a new clip, while a non-null id replaces that clip.
     */
    private void showVoiceRecordDialog(String id) {
        if (!ConfigConstants.VOICE_MATCH_SUCCESS && !ConfigConstants.IS_VOICE_CALL) {
            // Playback is stopped before the dialog opens and again after recording, so that the
            // greeting clip never plays over the recorder.
            MediaPlayerHelper.getInstance().stopPlay();
            VoiceRecordHelper.newInstance(this, 1, 15, (dialog, path, duration) -> {
                dialog.dismiss();
                MediaPlayerHelper.getInstance().stopPlay();
                // Converts milliseconds to whole seconds by truncating, for example 4700 becomes
                // 4.
                uploadVoice(id, path, duration / 1000);
            }).showDialog(R.string.edit_greeting_voice_add_title, R.string.edit_greeting_voice_add_content);
        } else {
            showMessage(getStringById(R.string.edit_greeting_in_call));
        }
    }

    /**
     * Sends the clip to the presenter with its file size, which is 0 if the file does not exist.
     * An empty id uploads a new clip and any other id edits it; both use OPERATE_ADD_COMMON_VOICE.
     */
    private void uploadVoice(String id, String path, int duration) {
        if (mPresenter != null) {
            File file = new File(path);
            long size = 0;
            if (file.exists()) {
                size = file.length();
            }
            if (TextUtils.isEmpty(id)) {
                mPresenter.uploadVoiceExclusiveGreeting(OPERATE_ADD_COMMON_VOICE, path, duration, size);
            } else {
                mPresenter.editVoiceExclusiveGreeting(OPERATE_ADD_COMMON_VOICE, id, path, duration, size);
            }
        }
    }

    /**
     * Like uploadVoice, but also reads the image's two dimensions from the file. When the file is
     * missing, size stays 0 and both dimensions stay 0 from the fresh array.
     */
    private void uploadImage(String id, String path) {
        if (mPresenter != null) {
            File file = new File(path);
            long size = 0;
            int[] sizes = new int[2];
            if (file.exists()) {
                size = file.length();
                sizes = ImageUtil.getImageSize(Uri.fromFile(file));
            }
            // An empty id creates a new image and any other id replaces it; both report under
            // OPERATE_ADD_COMMON_IMAGE.
            if (TextUtils.isEmpty(id)) {
                mPresenter.uploadImageExclusiveGreeting(OPERATE_ADD_COMMON_IMAGE, path, sizes[0], sizes[1], size);
            } else {
                mPresenter.editImageExclusiveGreeting(OPERATE_ADD_COMMON_IMAGE, id, path, sizes[0], sizes[1], size);
            }
        }
    }

    /**
     * Handles results from the gallery picker. A result that is not RESULT_OK, such as a cancel,
     * is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode != RESULT_OK) {
            return;
        }

        switch (requestCode) {
            // Takes the first selected item and keeps its compressed path, since compression is
            // on, only if its MIME type is an image. It is then uploaded as a new image.
            case REQ_PHOTO_ALBUM:
                if (data != null) {
                    List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                    List<String> selectList = new ArrayList<>();

                    if (PictureMimeType.isHasImage(list.get(0).getMimeType())) {
                        selectList.add(list.get(0).getCompressPath());
                    }

                    if (mPresenter != null && selectList.size() > 0) {
                        uploadImage(null, selectList.get(0));
                    }
                }
                break;
            // Same selection handling, but an upload is only sent when the greeting already has an
            // image id, which becomes the target of the edit.
            case REQ_PHOTO_ALBUM_WITH_EDIT:
                if (data != null) {
                    List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                    List<String> selectList = new ArrayList<>();

                    if (PictureMimeType.isHasImage(list.get(0).getMimeType())) {
                        selectList.add(list.get(0).getCompressPath());
                    }

                    if (exclusiveGreeting != null && exclusiveGreeting.greetingImage != null && !TextUtils.isEmpty(exclusiveGreeting.greetingImage.id)) {
                        if (mPresenter != null && selectList.size() > 0) {
                            uploadImage(exclusiveGreeting.greetingImage.id, selectList.get(0));
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * These overrides satisfy the view contract and hand the call straight to the base activity.
     */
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
        super.showMessage(message);
    }

    /**
     * Lets the presenter close the screen.
     */
    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void showSuccess(boolean success) {
        super.showSuccess(success);
    }

    @Override
    public String getStringById(int id) {
        return super.getStringById(id);
    }

    /**
     * Both refresh callbacks are left empty; this screen does nothing for them.
     */
    @Override
    public void finishRefresh() {

    }

    @Override
    public void finishLoadMore() {

    }
}
