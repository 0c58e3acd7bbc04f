/*
 * Runs the in-call screen shown after a voice match succeeds. It displays both users' profiles,
 * the call timer, the mic, speaker, gift and hang-up controls, and a shared question whose answers
 * from both sides are compared in a list. State comes from the launching intent (the match and its
 * answer list), from SharedPreferences keys that keep income and both chosen answer ids across
 * reopenings, and from EventBus tags posted elsewhere (timer ticks, income, partner answers, close
 * requests). Custom IM messages from the matched user become gift or SVGA animations. exitRoom
 * logs out and clears the stored keys; a plain finish keeps them and lets onDestroy reopen a
 * floating calling view while still logged in.
 */
package com.mirovia.chat.message.mvp.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.hjq.toast.Toaster;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.mirovia.chat.commonres.popup.MessagePopup;
import com.mirovia.chat.commonsdk.base.YiQiBaseActivity;
import com.mirovia.chat.commonsdk.core.ConfigConstants;
import com.mirovia.chat.commonsdk.model.LoginUserService;
import com.mirovia.chat.commonsdk.utils.GlideUtil;
import com.mirovia.chat.commonsdk.utils.QMUIDisplayHelper;
import com.mirovia.chat.commonsdk.utils.SPHelper;
import com.mirovia.chat.commonsdk.widget.OnSingleClickListener;
import com.mirovia.chat.expose.model.voicematch.VoiceMatchTopic;
import com.mirovia.chat.expose.router.RouterHelper;
import com.mirovia.chat.expose.wdget.popup.BottomPopup;
import com.mirovia.chat.expose.wdget.popup.RealNameDialog;
import com.mirovia.chat.message.R;
import com.mirovia.chat.message.app.VoiceMatchFloatViewManager;
import com.mirovia.chat.message.di.component.DaggerMessageComponent;
import com.mirovia.chat.message.mvp.contract.MessageContract;
import com.mirovia.chat.message.mvp.presenter.MessagePresenter;
import com.mirovia.chat.message.mvp.ui.adapter.VoiceMatchAdapter;
import com.mirovia.chat.message.mvp.ui.popup.ExitTipsDialog;
import com.mirovia.chat.tuikit.helper.V2AnimController;
import com.mirovia.chat.zegoliveroomlibs.LiveRoomManageKit;
import com.mirovia.chat.zegoliveroomlibs.module.voiceroom.VoiceMatchManager;
import com.mirovia.chat.zegoliveroomlibs.module.voiceroom.layout.VoiceMatchFloatView;
import com.opensource.svgaplayer.SVGAImageView;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMessage;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMsgGiftData;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMsgSvgaAnimData;

import java.text.MessageFormat;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import timber.log.Timber;

/**
 * 语音速配成功
 */
public class VoiceMatchSuccessActivity extends YiQiBaseActivity<MessagePresenter> implements MessageContract.View {
    /**
     * SharedPreferences key for the last income text. onIncomeEvent writes it, initData reads it
     * back so a reopened screen shows the income again, and exitRoom removes it.
     */
    public static final String SP_INCOME_DATA = "sp_income";
    /**
     * Key for the answer id this user picked. The adapter callback in initView writes it, initData
     * restores it, and the code treats -1 as no choice yet.
     */
    public static final String SP_SELF_CHECKED = "sp_self_checked";
    /**
     * Key for the partner's answer id. updateList writes it from the partner's answer message, and
     * initData restores it.
     */
    public static final String SP_OTHER_CHECKED = "sp_other_checked";
    /**
     * Starts in mode mType with a click callback (see initView). updateList replaces it with a
     * mode-2 adapter once both choices can be compared.
     */
    private VoiceMatchAdapter mAdapter;

    /**
     * Asks for confirmation before blacklisting the given user. The nickname is shown in the hint
     * text.
     */
    private void showBlackUserPopup(final String userId, final String nickName) {
        if (isFinishing()) {
            return;
        }
        final MessagePopup messagePopup = new MessagePopup(this);
        messagePopup.getTitleView().setText(R.string.chat_user_more_black_user_title);
        // MessageFormat fills the hint string's placeholders with nickName.
        messagePopup.getMessageView().setText(MessageFormat.format(getStringById(R.string.chat_user_more_black_user_hint), nickName));
        messagePopup.getCancelView().setText(R.string.btn_cancel);
        messagePopup.getConfirmView().setText(R.string.btn_confirm);
        messagePopup.getCancelView().setOnClickListener(v -> messagePopup.dismiss());
        messagePopup.getConfirmView().setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                messagePopup.dismiss();
                // The result comes back through operateSuccess, where OPERATE_TYPE_BLACK_ADD
                // triggers nothing further.
                if (mPresenter != null) {
                    mPresenter.blackAdd(OPERATE_TYPE_BLACK_ADD, userId);
                }
            }
        });
        messagePopup.showPopupWindow();
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component with this activity as the view and injects mPresenter. Every
        // presenter call below relies on this having run.
        DaggerMessageComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        // The returned layout holds every id that initView looks up.
        return R.layout.include_voice_calling;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // initView and the last line of this method dereference mVoiceMatch without a check, so
        // the "object" extra must be present.
        mVoiceMatch = getIntent().getParcelableExtra("object");
        mAnswers = getIntent().getParcelableArrayListExtra("list");
        EventBus.getDefault().register(this);
        // Must come before initListener, the SVGA setup and updateList, because they all use the
        // views and adapter that initView creates.
        initView();
        initListener();
        // Global flag that stays true while this screen exists; onDestroy resets it.
        ConfigConstants.VOICE_MATCH_SUCCESS_SHOW = true;
        mSVGAController = new V2AnimController(this);
        // Needs mSVGAImageView, so it can only run after initView has looked it up.
        mSVGAController.onAttachedToWindow(mSVGAImageView);

        // Kept in a field so that onDestroy removes the same listener instance it added here.
        msgListener = new MsgListenerImpl();
        V2TIMManager.getMessageManager().addAdvancedMsgListener(msgListener);
        mCheckId = SPHelper.getIntergerSF(getApplicationContext(), SP_SELF_CHECKED);
        mOtherCheckId = SPHelper.getIntergerSF(getApplicationContext(), SP_OTHER_CHECKED);

        final String income = SPHelper.getStringSF(getApplicationContext(), SP_INCOME_DATA);
        if (!TextUtils.isEmpty(income)) {
            mLlIncome.setVisibility(View.VISIBLE);
            mTvIncome.setText(income);
        }

        // For example, own -1 and partner 5 gives checkId 5, while own 3 and partner 5 gives 3.
        int checkId = (mCheckId == -1) ? mOtherCheckId : mCheckId; // 自己未选中时取对方的选中id

        // Runs only if at least one side chose before. Exactly the answers whose id equals checkId
        // are marked checked, and updateList then sets the prompt and, if possible, the comparison
        // view.
        if (mCheckId != -1 || mOtherCheckId != -1) {
            for (VoiceMatchTopic.Answers answers : mAnswers) {
                boolean isCheckIt = answers.getId() == checkId;
                answers.setChecked(isCheckIt);
            }

            mAdapter.notifyDataSetChanged();

            updateList();
        }

        // Only non-male users see this warning, the same condition that onIncomeEvent uses to
        // reveal income.
        if (!LoginUserService.getInstance().isMale()) {
            Toaster.show(getString(R.string.voice_warning));
        }

        mToUserId = mVoiceMatch.getUserId();
    }

    private void initListener() {
        // Leaves the screen without logging out of the room. While still logged in it posts
        // close_voice_match for other listeners, and onDestroy then offers the floating view.
        // onBackPressed behaves the same way.
        ivFinish.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                if (VoiceMatchManager.getInstance().isLoginLiveRoom()) {
                    EventBus.getDefault().post("", "close_voice_match");
                }
                finish();
            }
        });

        mIvReport.setOnClickListener(v -> {
            if (mVoiceMatch != null) {
                showReportPopup(mVoiceMatch.getUserId(), mVoiceMatch.getNickname());
            }
        });

        // isSilence tracks whether the mic is off. Each tap flips it, applies it to the room kit
        // and swaps the icon so the three stay in step.
        mTvVoiceSilence.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                if (isSilence) {
                    isSilence = false;
                    LiveRoomManageKit.getInstance().enableMic(true);//打开麦克风
                    mIvMute.setImageResource(R.drawable.icon_mute);
                } else {
                    isSilence = true;
                    LiveRoomManageKit.getInstance().enableMic(false);//关闭麦克风
                    mIvMute.setImageResource(R.drawable.ic_in_mute);
                }
            }
        });

        // Hanging up needs confirmation in ExitTipsDialog. On confirm it posts finish_call and
        // then tears everything down through exitRoom.
        mTvVoiceCall.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                ExitTipsDialog dialog = new ExitTipsDialog(VoiceMatchSuccessActivity.this);
                dialog.showPopupWindow();
                dialog.setOnHangupListener(v -> {
                    EventBus.getDefault().post(0, "finish_call");

                    exitRoom();
                });
            }
        });

        mTvVoiceGift.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                // Opens the gift panel for the matched user; see showGiftPanelDialog.
                showGiftPanelDialog(0);
            }
        });

        // isSyn tracks whether the built-in speaker is on. The flag, the VoiceMatchManager setting
        // and the icon change together on each tap.
        mTvVoiceSyn.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                if (isSyn) {
                    isSyn = false;
                    VoiceMatchManager.getInstance().setBuiltInSpeakerOn(isSyn); // 关闭扬声器
                    mIvHandsFree.setImageResource(R.drawable.icon_hands_free);
                } else {
                    isSyn = true;
                    VoiceMatchManager.getInstance().setBuiltInSpeakerOn(isSyn); // 扬声器播放
                    mIvHandsFree.setImageResource(R.drawable.ic_in_hands_free);
                }
            }
        });
    }

    /**
     * Reporting requires a real-name status of 2. Any other status shows RealNameDialog instead,
     * whose button opens the verification screen with request code 111 and finishes this activity.
     */
    private void showReportPopup(final String userId, String nickName) {
        if (isFinishing()) {
            return;
        }

        int status = LoginUserService.getInstance().getLoginUerInfo().getRealNameStatus();
        if (status != 2) {
            RealNameDialog realNameDialog = new RealNameDialog(this, new OnSingleClickListener() {
                @Override
                protected void onSingleClick() {
                    RouterHelper.jumpSubmitRealNameAuthActivityForResult(VoiceMatchSuccessActivity.this, 111);
                    finish();
                }
            });
            realNameDialog.showPopupWindow();
        } else {
            BottomPopup popup = new BottomPopup(this, new OnSingleClickListener() {
                @Override
                protected void onSingleClick() {
                    // Opens the report screen for the matched user's id once the user confirms in
                    // the bottom popup.
                    RouterHelper.jumpReportActivity(VoiceMatchSuccessActivity.this, 3, 0, userId, "", "");
                }
            });
            popup.getMsgView().setText(R.string.report);
            popup.showPopupWindow();
        }
    }

    /**
     * Posted with the current income text. The UI work is wrapped in runOnUiThread because the
     * poster's thread is not known here.
     */
    @Subscriber(tag = "voice_match_income")
    public void onIncomeEvent(String income) {
        runOnUiThread(() -> {
            // 非男生才显示收益
            if (!LoginUserService.getInstance().isMale()) {
                mLlIncome.setVisibility(View.VISIBLE);
            }
            // The text is set and saved for every user, even when the panel stays hidden. initData
            // later shows the panel for any non-empty saved value.
            mTvIncome.setText(income);

            SPHelper.setStringSF(VoiceMatchSuccessActivity.this, SP_INCOME_DATA, income);
        });
    }

    /**
     * The posted value is unused. The screen toasts that gold ran out and performs the full
     * exitRoom teardown.
     */
    @Subscriber(tag = "voice_match_close")
    public void onCloseEvent(String income) {
        runOnUiThread(() -> {
            Toaster.show(getString(R.string.gold_inadequate));
            exitRoom();
        });
    }

    /**
     * Receives elapsed call seconds. The value is stored before posting to the UI thread so the
     * runnable reads it from the field.
     */
    @Subscriber(tag = "voice_match_call_time")
    public void onReceiveEvent(int sec) {
        mCallTime = sec;
        runOnUiThread(() -> {
            // 不超过10s
            if (mCallTime <= 10 && mVoiceMatch.isVoiceImpression()) {
                mTvVoiceTime.setVisibility(View.GONE);
                mTvTime.setVisibility(View.VISIBLE);
                mPbTime.setVisibility(View.VISIBLE);
                mPbTime.setProgress(mCallTime * 10);
                StringBuilder title = new StringBuilder();
                title.append(getString(R.string.match_impression));
                if (mCallTime < 10) {
                    title.append("0");
                }
                title.append(mCallTime);

                mTvTime.setText(title.toString());
                if (mCallTime == 10) {
                    Toaster.show(getString(R.string.good_impression));
                }
            } else {
                mTvTime.setVisibility(View.GONE);
                mPbTime.setVisibility(View.GONE);
                mTvVoiceTime.setVisibility(View.VISIBLE);
                updateCallTime();
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Passes false so no floating view is requested while this screen is in front; onDestroy
        // reopens it on leaving.
        VoiceMatchFloatViewManager.getInstance().openFloat(false, -1);
    }

    /**
     * Formats mCallTime as mm:ss with zero padding. For example, 125 seconds gives min 2 and
     * second 5, which becomes "02:05".
     */
    private void updateCallTime() {
        int second = mCallTime % 60;
        int min = mCallTime / 60;
        String callTiem = MessageFormat.format("{0}:{1}",
                min > 9 ? min : ("0" + min), second > 9 ? second : ("0" + second));
        mTvVoiceTime.setText(callTiem);
    }

    /**
     * The gift fragment is created once, lazily, and only when mVoiceMatch is known; the
     * fragmentType argument is not read. It is added into the maskView container the first time,
     * and tapping the mask hides it again.
     */
    private void showGiftPanelDialog(final int fragmentType) {
        if (giftFragment == null) {
            if (mVoiceMatch != null) {
                giftFragment = RouterHelper.getGiftInputFragment(this, true, false, true, 0, 0,
                        mVoiceMatch.getUserId(), mVoiceMatch.getNickname(), mVoiceMatch.getAvatar());
            }
        }
        if (giftFragment != null) {
            if (!giftFragment.isAdded()) {
                getSupportFragmentManager().beginTransaction().add(R.id.maskView, giftFragment).commitAllowingStateLoss();
                findViewById(R.id.maskView).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        view.setVisibility(View.GONE);
                    }
                });
            }
            if (giftFragment.isHidden()) {
                getSupportFragmentManager().beginTransaction().show(giftFragment);
            }
            // The mask is made visible on every call. hide_gift_fragment or a tap on the mask
            // hides it.
            findViewById(R.id.maskView).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Parses a gift JSON posted on the bus and plays its animation through the same controller
     * used for incoming IM gifts.
     */
    @Subscriber(tag = "show_gift_anim")
    public void showSVGA(String data) {
        if (mSVGAController != null) {
            CustomMsgGiftData giftData = new Gson().fromJson(data, CustomMsgGiftData.class);
            mSVGAController.startGiftAnim(giftData);
        }
    }

    /**
     * Closes the screen for this tag; the code value is ignored.
     */
    @Subscriber(tag = "voice_match_success")
    public void close(int code) {
        finish();
    }

    @Subscriber(tag = "hide_gift_fragment")
    public void receiveHideGiftFragment(boolean data) {
        findViewById(R.id.maskView).setVisibility(View.GONE);
    }

    /**
     * Receives the partner's answer as JSON. If parsing fails, the previous jsonAnswer stays in
     * place, and updateList runs either way.
     */
    @Subscriber(tag = "voice_match_answer")
    public void voiceBatchAnswer(String data) {
        try {
            jsonAnswer = new JSONObject(data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        updateList();
    }

    /**
     * Sets the prompt first. No own choice shows the select prompt. An own choice with no partner
     * message yet shows the waiting text, even if a partner id was restored from preferences.
     * Otherwise the prompt is hidden.
     */
    private void updateList() {
        // 显示提示语
        if (mCheckId == -1) {
            tvAnswerInteraction.setText(getStringById(R.string.to_selector_answer));
        } else if (jsonAnswer == null) {
            tvAnswerInteraction.setText(getStringById(R.string.my_selector_answer));
        } else {
            tvAnswerInteraction.setVisibility(View.GONE);
        }

        // The comparison view needs both choices. While the own id is -1, or no partner choice is
        // known yet, the code falls through below and only records the partner's id from the last answer message.
        if (mAnswers != null && mAnswers.size() != 0 && mCheckId != -1 && (mOtherCheckId != -1 || jsonAnswer != null)) {
            // A partner message overrides any restored partner id. The topic check makes sure the
            // message belongs to the question on screen; on a mismatch nothing is marked, but the
            // method still returns.
            if (jsonAnswer != null) {
                int topicId = jsonAnswer.optInt("topicId");
                mOtherCheckId = jsonAnswer.optInt("id");
                SPHelper.setIntergerSF(getApplicationContext(), SP_OTHER_CHECKED, mOtherCheckId);
                if (mAnswers.get(0).getTopicId() == topicId) {
                    for (VoiceMatchTopic.Answers answers : mAnswers) {
                        // Example: own 3 and partner 3 marks answer 3 as type 1 (same answer). Own
                        // 3 and partner 5 marks answer 3 as type 2 and answer 5 as type 3. All
                        // other answers keep their type.
                        if (mCheckId == mOtherCheckId && answers.getId() == mOtherCheckId) { // 答案一样
                            answers.setType(1);
                        } else if (answers.getId() == mCheckId) { // 自己选择的
                            answers.setType(2);
                        } else if (answers.getId() == mOtherCheckId) { // 对方选择的
                            answers.setType(3);
                        }
                    }
                    // The mode-2 adapter is built without the click callback, so after the
                    // comparison the choice cannot be sent again from this list.
                    mAdapter = new VoiceMatchAdapter(mAnswers, 2, this);
                    mRecyclerView.setAdapter(mAdapter);
                }
            } else if (mOtherCheckId != -1) {
                for (VoiceMatchTopic.Answers answers : mAnswers) {
                    if (mCheckId == mOtherCheckId && answers.getId() == mOtherCheckId) { // 答案一样
                        answers.setType(1);
                    } else if (answers.getId() == mCheckId) { // 自己选择的
                        answers.setType(2);
                    } else if (answers.getId() == mOtherCheckId) { // 对方选择的
                        answers.setType(3);
                    }
                }
                mAdapter = new VoiceMatchAdapter(mAnswers, 2, this);
                mRecyclerView.setAdapter(mAdapter);
            }
            return;
        }

        // Records the partner's choice so the comparison can be drawn as soon as this user picks
        // an answer.
        if (jsonAnswer != null) {
            mOtherCheckId = jsonAnswer.optInt("id");
            SPHelper.setIntergerSF(getApplicationContext(), SP_OTHER_CHECKED, mOtherCheckId);
        }
    }

    /**
     * Looks up all views and then syncs the controls and the answer list with the current room
     * state.
     */
    private void initView() {
        mPbTime = ((ProgressBar) findViewById(R.id.pb_time));
        ivFinish = ((ImageView) findViewById(R.id.iv_back));
        mIvMute = (ImageView) findViewById(R.id.iv_mute);
        mTvTime = (TextView) findViewById(R.id.tv_tips);
        mIvReport = (ImageView) findViewById(R.id.iv_doubt);
        mTvIncome = (TextView) findViewById(R.id.tv_income);
        mIvHeadSelf = findViewById(R.id.include_head_self);
        mIvHeadOther = findViewById(R.id.include_head_other);
        mTvVoiceTime = (TextView) findViewById(R.id.tv_voice_time);
        mIvHandsFree = (ImageView) findViewById(R.id.iv_hands_free);
        mSVGAImageView = (SVGAImageView) findViewById(R.id.svgaImage);

        mRecyclerView = findViewById(R.id.recyclerView);
        mTvAnswerTitle = (TextView) findViewById(R.id.tvAnswerTitle);
        tvAnswerInteraction = (TextView) findViewById(R.id.tvAnswerInteraction);

        mTvVoiceSilence = findViewById(R.id.view_mute);
        mTvVoiceCall = findViewById(R.id.iv_stop);
        mTvVoiceSyn = findViewById(R.id.view_hands_free);
        mTvVoiceGift = findViewById(R.id.view_gift);
        mLlIncome = (LinearLayout) findViewById(R.id.ll_income);

        // The two head views are included layouts with the same child ids; updateHeader fills one
        // from the logged-in user and one from the match.
        updateHeader(mIvHeadSelf, true);
        updateHeader(mIvHeadOther, false);
        // Reads the live mic and speaker state from the room kit, then re-applies it below. This
        // way the flags and icons match a call that was muted or on speaker before the screen was
        // reopened.
        boolean micOff = !LiveRoomManageKit.getInstance().isEnableMic();
        boolean voiceOn = LiveRoomManageKit.getInstance().isBuiltInSpeakerOn();
        // The question title keeps its layout text when the match has no topic.
        if (!TextUtils.isEmpty(mVoiceMatch.getTopic())) {
            mTvAnswerTitle.setText(mVoiceMatch.getTopic());
        }

        if (micOff) {
            isSilence = true;
            LiveRoomManageKit.getInstance().enableMic(false);//关闭麦克风
            mIvMute.setImageResource(R.drawable.ic_in_mute);
        } else {
            isSilence = false;
            LiveRoomManageKit.getInstance().enableMic(true);
            mIvMute.setImageResource(R.drawable.icon_mute);
        }

        if (voiceOn) {
            isSyn = true;
            VoiceMatchManager.getInstance().setBuiltInSpeakerOn(isSyn); // 扬声器播放
            mIvHandsFree.setImageResource(R.drawable.ic_in_hands_free);
        } else {
            isSyn = false;
            VoiceMatchManager.getInstance().setBuiltInSpeakerOn(isSyn); // 关闭扬声器
            mIvHandsFree.setImageResource(R.drawable.icon_hands_free);
        }

        // On a tap, the picked answer id is saved locally right away and sent to the presenter.
        // The topic id is taken from the first answer for the whole list. Success returns through
        // operateSuccess, which calls updateList.
        mAdapter = new VoiceMatchAdapter(mAnswers, mType, this, (pos) -> {
            if (mPresenter != null && mVoiceMatch != null && mAnswers != null) {
                mCheckId = mAnswers.get(pos).getId();
                SPHelper.setIntergerSF(getApplicationContext(), SP_SELF_CHECKED, mCheckId);
                mPresenter.voiceMatchAnswer(OPERATE_TYPE_ANSWER, mVoiceMatch.getRoomId(), "" + mAnswers.get(0).getTopicId(), "" + mAnswers.get(pos).getId());
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * When isMatch is true the header is filled from the logged-in user; when false, from
     * mVoiceMatch. Nickname and avatar keep their layout defaults when empty, while the city row
     * is hidden when empty.
     */
    private void updateHeader(View viewHead, Boolean isMatch) {
        TextView tvAge = (TextView) viewHead.findViewById(R.id.tv_age);
        ImageView ivSex = (ImageView) viewHead.findViewById(R.id.iv_sex);
        TextView tvFrom = (TextView) viewHead.findViewById(R.id.tv_city);
        ImageView ivHead = (ImageView) viewHead.findViewById(R.id.iv_head);
        TextView tvName = (TextView) viewHead.findViewById(R.id.tv_nickname);

        if (isMatch) {
            // Concatenating "" turns the numeric age into text; setText with a bare int would be
            // read as a resource id.
            tvAge.setText(LoginUserService.getInstance().getOld() + "");
            if (!TextUtils.isEmpty(LoginUserService.getInstance().getNickname()))
                tvName.setText(LoginUserService.getInstance().getNickname());
            if (LoginUserService.getInstance().isMale()) {
                ivSex.setImageResource(R.drawable.icon_boy);
            } else {
                ivSex.setImageResource(R.drawable.ic_girl);
            }
            if (!TextUtils.isEmpty(LoginUserService.getInstance().getCity())) {
                tvFrom.setText(LoginUserService.getInstance().getCity());
                tvFrom.setVisibility(View.VISIBLE);
            } else {
                tvFrom.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(LoginUserService.getInstance().getAvatar())) {
                GlideUtil.loadRoundImage(LoginUserService.getInstance().getAvatar(), R.drawable.default_head, ivHead, QMUIDisplayHelper.dpToPx(10));
            }
        } else {
            if (mVoiceMatch != null) {
                tvAge.setText(mVoiceMatch.getAge() + "");
                if (!TextUtils.isEmpty(mVoiceMatch.getNickname()))
                    tvName.setText(mVoiceMatch.getNickname());
                // Only gender 1 gets the boy icon; any other value shows the girl icon.
                if (mVoiceMatch.getGender() == 1) {
                    ivSex.setImageResource(R.drawable.icon_boy);
                } else {
                    ivSex.setImageResource(R.drawable.ic_girl);
                }
                if (!TextUtils.isEmpty(mVoiceMatch.getCity())) {
                    tvFrom.setText(mVoiceMatch.getCity());
                    tvFrom.setVisibility(View.VISIBLE);
                } else {
                    tvFrom.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(mVoiceMatch.getAvatar())) {
                    GlideUtil.loadRoundImage(mVoiceMatch.getAvatar(), R.drawable.default_head, ivHead, QMUIDisplayHelper.dpToPx(10));
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the global flag set in initData.
        ConfigConstants.VOICE_MATCH_SUCCESS_SHOW = false;

        if (mSVGAController != null) {
            mSVGAController.onDetachedFromWindow();
        }
        // Removes the listener added in initData so no IM callbacks reach this destroyed activity.
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(msgListener);
        EventBus.getDefault().unregister(this);

        // Requests the calling-type floating view only while still logged into the room. This
        // keeps a call that was left without hanging up reachable.
        VoiceMatchFloatViewManager.getInstance().openFloat(VoiceMatchManager.getInstance().isLoginLiveRoom(), VoiceMatchFloatView.TYPE_VOICE_CALLING);
    }

    /**
     * Presenter callback. Only a successful answer submission refreshes the list; blacklisting
     * needs no UI change here.
     */
    @Override
    public void operateSuccess(int operateType, Object object) {
        switch (operateType) {
            case OPERATE_TYPE_BLACK_ADD:
                break;
            case OPERATE_TYPE_ANSWER:
                updateList();
                break;
        }
    }

    /**
     * Stops bus events first so no further tagged events reach this screen during teardown. It
     * then clears the call timer, closes the float, logs out of the room and removes all three
     * preference keys, so the next match starts with no stale income or choices.
     */
    private void exitRoom() {
        EventBus.getDefault().unregister(this);
        VoiceMatchFloatViewManager.getInstance().clearCallTimer();
        VoiceMatchFloatViewManager.getInstance().openFloat(false, 0);
        VoiceMatchManager.getInstance().logoutRoom();
        SPHelper.removeSF(getApplicationContext(), SP_INCOME_DATA);
        SPHelper.removeSF(getApplicationContext(), SP_SELF_CHECKED);
        SPHelper.removeSF(getApplicationContext(), SP_OTHER_CHECKED);
        finish();
    }

    /**
     * Toasts that the call ended and performs the full teardown.
     */
    @Subscriber(tag = "finish_call")
    public void onCloseEvent(Object object) {
        Toaster.show(getString(R.string.call_close));
        exitRoom();
    }

    /**
     * Turns a custom IM message from the matched user into an animation. Gift messages play a gift
     * animation, and MSG_TYPE_HIDE_SVGA messages play an SVGA from their URL and parameters.
     */
    private void onReceiveCustomMessage(V2TIMMessage message) {
        Timber.d("==================onReceiveCustomMessage");
        V2TIMCustomElem customElem = message.getCustomElem();
        if (customElem != null) {
            //typing不显示
            String customData = new String(customElem.getData());
            // group_create markers and typing notices carry no content to animate.
            if (customData.equals("group_create") || MessageInfoUtil.isTyping(customElem.getData())) {
                return;
            }
            try {
                //自定义消息
                Gson gson = new Gson();
                CustomMessage data = gson.fromJson(customData, CustomMessage.class);
                if (data.type == CustomMessage.MSG_TYPE_GIFT) {
                    Timber.d("==================onReceiveCustomMessage");
                    CustomMsgGiftData giftData = gson.fromJson(data.custom_data, CustomMsgGiftData.class);
                    // The sender's nickname and a "voiceMatch" origin marker are attached before
                    // the animation starts.
                    giftData.from_name = message.getNickName();
                    giftData.from = "voiceMatch";
                    if (mSVGAController != null) {
                        mSVGAController.startGiftAnim(giftData);
                    }

                } else if (data.type == CustomMessage.MSG_TYPE_HIDE_SVGA) {
                    // A null result from parsing is skipped by the check below, so nothing plays.
                    CustomMsgSvgaAnimData svgaData = gson.fromJson(data.custom_data, CustomMsgSvgaAnimData.class);
                    if (null != mSVGAController && svgaData != null) {
                        mSVGAController.startCarSVGAAnim(svgaData.getSvgUrl(), "", svgaData.getSvgParam());
                    }
                }
            } catch (Exception e) {
                // Malformed JSON or a missing payload is only logged, so one bad message cannot
                // break the listener.
                e.printStackTrace();
            }

        }
    }

    /**
     * Filters incoming IM messages before handing them to onReceiveCustomMessage.
     */
    private class MsgListenerImpl extends V2TIMAdvancedMsgListener {
        @Override
        public void onRecvNewMessage(V2TIMMessage message) {
            super.onRecvNewMessage(message);
            // Typing notices and ignored online dialing signals are dropped before the sender
            // check.
            if (message.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
                if (MessageInfoUtil.isTyping(message.getCustomElem().getData())) { // typing
                    return;
                }
                if (MessageInfoUtil.isOnlineIgnoredDialing(message.getCustomElem().getData())) { // 忽略在线语音视频
                    return;
                }
            }
            // Only messages whose sender id equals the matched user's id are handled; messages
            // with an empty sender or before mVoiceMatch is set are ignored.
            if (!TextUtils.isEmpty(message.getUserID()) && mVoiceMatch != null && mVoiceMatch.getUserId().equals(message.getUserID())) {
                onReceiveCustomMessage(message);
            }

        }
    }

    private SVGAImageView mSVGAImageView;

    private RecyclerView mRecyclerView;
    private TextView mTvAnswerTitle;
    private TextView tvAnswerInteraction;
    private View mTvVoiceSilence;
    private View mTvVoiceCall;
    private View mTvVoiceSyn;
    private LinearLayout mLlIncome;
    private TextView mTvIncome;
    private View mIvHeadSelf;
    private View mIvHeadOther;
    private TextView mTvVoiceTime;
    private ImageView mIvHandsFree;
    private View mTvVoiceGift;
    private ImageView mIvMute;
    private ImageView ivFinish;
    private ImageView mIvReport;
    private TextView mTvTime;
    private ProgressBar mPbTime;

    private MsgListenerImpl msgListener;
    private VoiceMatchTopic mVoiceMatch;
    /**
     * Answers for the current question, from the "list" extra. Each item's checked flag and type
     * are changed in place.
     */
    private List<VoiceMatchTopic.Answers> mAnswers;
    /**
     * Last parsed partner answer message with "topicId" and "id". It stays null until the first
     * valid message arrives.
     */
    private JSONObject jsonAnswer;
    /**
     * Adapter mode for the selectable list; updateList switches to mode 2 for the comparison.
     */
    private int mType = 1;
    private V2AnimController mSVGAController;
    /**
     * -1 means this user has not chosen; the same rule applies to mOtherCheckId for the partner.
     */
    private int mCheckId = -1;
    private int mOtherCheckId = -1;
    private static final int OPERATE_TYPE_BLACK_ADD = 1;
    /**
     * Passed to voiceMatchAnswer and matched again in operateSuccess to route the success
     * callback.
     */
    private final int OPERATE_TYPE_ANSWER = 99;
    private Fragment giftFragment;
    /**
     * Latest elapsed seconds from the voice_match_call_time event.
     */
    private int mCallTime;
    private String mToUserId;


    /**
     * True while the mic is off; initView seeds it from the room kit.
     */
    private boolean isSilence = false;
    /**
     * True while the built-in speaker is on; initView seeds it from the room kit.
     */
    private boolean isSyn = false;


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
        // A null message is rejected here before it reaches the base class.
        Preconditions.checkNotNull(message);
        super.showMessage(message);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void showSuccess(boolean success) {
        super.showSuccess(success);
    }

    @Override
    public String getStringById(int resId) {
        return super.getStringById(resId);
    }

    /**
     * Same exit path as the back button: posts close_voice_match while still logged in, without
     * logging out of the room.
     */
    @Override
    public void onBackPressed() {
        if (VoiceMatchManager.getInstance().isLoginLiveRoom()) {
            EventBus.getDefault().post("", "close_voice_match");
        }
        super.onBackPressed();
    }
}
