/*
 * Chat input bar, inflated from a layout and wired in init, that passes its results out through
 * three handlers. MessageHandler receives finished MessageInfo objects: text, pinned notices, GIFs
 * and custom faces. ChatInputHandler receives raw events: typing state, hold-to-talk touches and
 * taps on the input area. InputHandler, or its C2C and Group subinterfaces, receives requests the
 * host screen must carry out. Every panel lives in the one container mMoreGroups, whose tag names
 * the open panel; togglePanel and hidePanels keep at most one panel open. The face and gift panels
 * are fragments added through the activity's support FragmentManager. Bar flags take effect at
 * once through refreshButtons, while action flags are read only when the "more" panel is next
 * built.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.input;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.gson.Gson;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.component.face.Emoji;
import com.tencent.qcloud.tim.uikit.component.face.FaceFragment;
import com.tencent.qcloud.tim.uikit.component.face.FaceManager;
import com.tencent.qcloud.tim.uikit.modules.chat.base.BaseInputFragment;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.gif.GifBean;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.inputmore.InputMoreActionUnit;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMessage;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMessageUtil;
import com.tencent.qcloud.tim.uikit.utils.ScreenUtil;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The chat's input bar: text box with send button, hold-to-talk voice button, face panel, gift
 * panel, GIF panel, quick replies, a "top" switch that sends the text as a paid pinned notice,
 * and the "more" panel of actions (photo, camera, video, red packet, airdrop and added ones).
 * Each part can be turned off with its disable... method. Messages to send go to the
 * MessageHandler (the ChatLayout).
 */
public class InputLayout extends LinearLayout {

    /**
     * These strings serve both as panel keys in the container's tag and as fragment tags.
     */
    private static final String FRAGMENT_TAG_FACE = "input_face";
    private static final String FRAGMENT_TAG_GIFT = "input_gift";

    private EditText mTextInput;
    private Button mSendButton;
    private TextView mVoiceButton;
    private ImageView mVoiceSwitch;
    private ImageView mFaceButton;
    private ImageView mGiftButton;
    private ImageView mMoreButton;
    private TextView mTopButton;
    private TextView mGifButton;
    private TextView mQuickReplyButton;
    /**
     * Its tag holds the key of the open panel, or null when none is open.
     */
    private FrameLayout mMoreGroups;
    /**
     * Emptied and rebuilt each time the "more" panel opens.
     */
    private GridLayout mActionsGrid;
    private InputGifLayout mInputGifLayout;
    private InputTextQuickReplyLayout mTextQuickReplyLayout;

    private FaceFragment mFaceFragment;
    private BaseInputFragment mGiftFragment;

    private MessageHandler mMessageHandler;
    private ChatInputHandler mChatInputHandler;
    private InputHandler mInputHandler;

    private boolean mEmojiInputDisable;
    private boolean mMoreInputDisable;
    private boolean mAudioInputDisable;
    private boolean mSendPhotoDisable;
    private boolean mCaptureDisable;
    private boolean mVideoRecordDisable;
    private boolean mSendFileDisable;
    private boolean mAudioCallDisable;
    private boolean mVideoCallDisable;
    private boolean mRedPacketDisable;
    private boolean mAirdropDisable;
    /**
     * Top, GIF and quick reply start disabled; the other parts start enabled.
     */
    private boolean mTopInputDisable = true;
    private boolean mGifInputDisable = true;
    private boolean mTextQuickReplyDisable = true;
    /**
     * Flipped by the top button. sendText uses it only while top input is enabled.
     */
    private boolean mTopMode;
    private int mMessageTopPrice;

    /**
     * Shown after the built-in actions, in the order they were added.
     */
    private final List<InputMoreActionUnit> mCustomActions = new ArrayList<>();
    /**
     * "@name" texts in the box and the user IDs they mention.
     */
    private final Map<String, String> mMentions = new LinkedHashMap<>();

    public InputLayout(Context context) {
        this(context, null);
    }

    public InputLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InputLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        // The layout must be inflated before the findViewById calls, and every view must exist
        // before init attaches listeners.
        inflate(context, R.layout.chat_input_layout, this);
        mTextInput = findViewById(R.id.chat_message_input);
        mSendButton = findViewById(R.id.send_btn);
        mVoiceButton = findViewById(R.id.chat_voice_input);
        mVoiceSwitch = findViewById(R.id.voice_input_switch);
        mFaceButton = findViewById(R.id.face_btn);
        mGiftButton = findViewById(R.id.gift_btn);
        mMoreButton = findViewById(R.id.more_btn);
        mTopButton = findViewById(R.id.top_btn);
        mGifButton = findViewById(R.id.gif_btn);
        mQuickReplyButton = findViewById(R.id.quick_reply_btn);
        mMoreGroups = findViewById(R.id.input_more_groups);
        mActionsGrid = findViewById(R.id.input_actions_grid);

        // Built in code and stacked in the panel container, hidden until togglePanel shows one of
        // them.
        mInputGifLayout = new InputGifLayout(context);
        mInputGifLayout.setVisibility(GONE);
        mMoreGroups.addView(mInputGifLayout, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mTextQuickReplyLayout = new InputTextQuickReplyLayout(context, null);
        mTextQuickReplyLayout.setVisibility(GONE);
        mMoreGroups.addView(mTextQuickReplyLayout, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        init();
    }

    private void init() {
        mTextInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Whitespace-only text counts as empty. With "  " typed, the send button stays
                // hidden and "more" shows unless it is disabled.
                boolean canSend = !TextUtils.isEmpty(s.toString().trim());
                mSendButton.setVisibility(canSend ? VISIBLE : GONE);
                mMoreButton.setVisibility(canSend || mMoreInputDisable ? GONE : VISIBLE);
                if (mChatInputHandler != null) {
                    mChatInputHandler.onInputting(canSend);
                }
            }
        });
        mTextInput.setOnTouchListener((v, event) -> {
            // On finger up any open panel closes so it does not sit under the keyboard. Returning
            // false lets the EditText still place the cursor and take focus.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                hidePanels();
                if (mChatInputHandler != null) {
                    mChatInputHandler.onInputAreaClick();
                }
            }
            return false;
        });
        mSendButton.setOnClickListener(v -> sendText());
        mVoiceSwitch.setOnClickListener(v -> {
            // The current visibility of the voice button decides the direction. Switching to voice
            // also hides the keyboard.
            boolean toVoice = mVoiceButton.getVisibility() != VISIBLE;
            mVoiceButton.setVisibility(toVoice ? VISIBLE : GONE);
            mTextInput.setVisibility(toVoice ? GONE : VISIBLE);
            if (toVoice) {
                hideSoftInput();
            }
        });
        mVoiceButton.setOnTouchListener((v, event) -> {
            if (mChatInputHandler != null) {
                mChatInputHandler.onRecordTouchEvent(event);
            }
            // Consumes every touch so the handler gets the whole down, move and up sequence.
            return true;
        });
        mFaceButton.setOnClickListener(v -> togglePanel(FRAGMENT_TAG_FACE));
        // Goes through showGiftInputFragment, so a second tap leaves the gift panel open instead
        // of closing it.
        mGiftButton.setOnClickListener(v -> showGiftInputFragment(0));
        // "more" has no case of its own in togglePanel and falls to the default branch, which
        // builds the action grid.
        mMoreButton.setOnClickListener(v -> togglePanel("more"));
        mGifButton.setOnClickListener(v -> togglePanel("gif"));
        mQuickReplyButton.setOnClickListener(v -> togglePanel("reply"));
        mTopButton.setOnClickListener(v -> {
            mTopMode = !mTopMode;
            mTopButton.setSelected(mTopMode);
            // MessageFormat formats the price with locale grouping, so 1500 may show as 1,500.
            // Switching off clears the hint.
            mTextInput.setHint(mTopMode ? MessageFormat.format(getContext().getString(R.string.input_top_hint), mMessageTopPrice) : "");
        });
        mInputGifLayout.setOnGifClickListener(new InputGifLayout.OnGifClickListener() {
            @Override
            public void onClickGifMore(int offset) {
                if (mInputHandler != null) {
                    // Paging uses the typed text as the search keyword; an empty box pages through
                    // hot GIFs instead, 20 at a time from the layout's offset.
                    String keyword = mTextInput.getText().toString().trim();
                    if (TextUtils.isEmpty(keyword)) {
                        mInputHandler.onLoadHotGif(offset, 20);
                    } else {
                        mInputHandler.onSearchGif(keyword, offset, 20);
                    }
                }
            }

            @Override
            public void onClickGif(GifBean gifBean) {
                // The current box text is put into the GIF message as JSON. The box is not cleared
                // after sending.
                String data = CustomMessageUtil.buildCustomMessage(CustomMessage.MSG_TYPE_GIF,
                        new Gson().toJson(CustomMessageUtil.buildCustomGifMessage(mTextInput.getText().toString(), gifBean)));
                MessageInfo info = MessageInfoUtil.buildCustomMessage(4359, data, getContext().getString(R.string.msg_type_custom_face));
                if (mMessageHandler != null) {
                    mMessageHandler.sendMessage(info);
                }
            }
        });
        refreshButtons();
    }

    /**
     * Sends the typed text: plain text, or a pinned "top" notice when the top switch is on.
     */
    private void sendText() {
        String text = mTextInput.getText().toString();
        // Nothing is sent and the text stays when it is blank after trimming or no handler is set.
        if (TextUtils.isEmpty(text.trim()) || mMessageHandler == null) {
            return;
        }
        MessageInfo info;
        // A pinned notice needs both the switch on and top input enabled. It carries mGroupId,
        // which may be null, and the text untrimmed.
        if (mTopMode && !mTopInputDisable) {
            String data = CustomMessageUtil.buildCustomMessage(CustomMessage.MSG_TYPE_TOP,
                    new Gson().toJson(CustomMessageUtil.buildTextTopMessage(mGroupId, text)));
            info = MessageInfoUtil.buildCustomMessage(4356, data, text);
        } else {
            info = MessageInfoUtil.buildTextMessage(text);
        }
        mMessageHandler.sendMessage(info);
        // Clearing happens after sendMessage, so the handler can still read the text and
        // getMentionUserIds during the call.
        mTextInput.setText("");
        mMentions.clear();
    }

    private String mGroupId;

    /**
     * The group whose pinned notices this input sends (null in a one-to-one chat).
     */
    public void setGroupId(String groupId) {
        mGroupId = groupId;
    }

    private FragmentManager getFragmentManager() {
        Context context = getContext();
        // Returns null for any other context. The container then still opens, but the face and
        // gift fragments are never shown.
        return context instanceof FragmentActivity ? ((FragmentActivity) context).getSupportFragmentManager() : null;
    }

    /**
     * Opens one panel (face, gift, gif, reply or more) under the bar, or closes it when it is
     * already open.
     */
    private void togglePanel(String panel) {
        // Must be read before hidePanels resets the visibility and tag. Tapping face while face is
        // open closes it; tapping gif while face is open swaps to gif.
        boolean open = mMoreGroups.getVisibility() == VISIBLE && panel.equals(mMoreGroups.getTag());
        hidePanels();
        if (open) {
            return;
        }
        // The panel takes the keyboard's place.
        hideSoftInput();
        mMoreGroups.setTag(panel);
        mMoreGroups.setVisibility(VISIBLE);
        switch (panel) {
            case FRAGMENT_TAG_FACE:
                showFace();
                break;
            case FRAGMENT_TAG_GIFT:
                showFragment(mGiftFragment, FRAGMENT_TAG_GIFT);
                break;
            case "gif":
                mInputGifLayout.setVisibility(VISIBLE);
                if (mInputHandler != null) {
                    // Opening always asks for the first 20 hot GIFs, whatever is typed; only
                    // paging searches.
                    mInputHandler.onLoadHotGif(0, 20);
                }
                break;
            case "reply":
                mTextQuickReplyLayout.setVisibility(VISIBLE);
                break;
            default:
                showActions();
                break;
        }
        // The same callback as a tap on the box, sent after a panel opens.
        if (mChatInputHandler != null) {
            mChatInputHandler.onInputAreaClick();
        }
    }

    private void showFace() {
        // Created once on first use and reused; its listener is attached only then.
        if (mFaceFragment == null) {
            mFaceFragment = new FaceFragment();
            mFaceFragment.setListener(new FaceFragment.OnEmojiClickListener() {
                @Override
                public void onEmojiDelete() {
                    // A down and an up delete key let the EditText delete before the cursor, as
                    // the keyboard's backspace does.
                    mTextInput.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                    mTextInput.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
                }

                @Override
                public void onEmojiClick(Emoji emoji) {
                    // getSelectionStart is -1 without a cursor, which is clamped to 0. After
                    // inserting, FaceManager redraws the whole text with emoji images.
                    int index = Math.max(0, mTextInput.getSelectionStart());
                    Editable editable = mTextInput.getText();
                    editable.insert(index, emoji.getFilter());
                    FaceManager.handlerEmojiText(mTextInput, editable.toString(), true);
                }

                @Override
                public void onCustomFaceClick(int groupIndex, Emoji emoji) {
                    if (mMessageHandler != null) {
                        // Custom faces are sent at once as a message instead of being inserted
                        // into the text.
                        mMessageHandler.sendMessage(MessageInfoUtil.buildCustomFaceMessage(groupIndex, emoji.getFilter()));
                    }
                }
            });
        }
        showFragment(mFaceFragment, FRAGMENT_TAG_FACE);
    }

    private void showFragment(Fragment fragment, String tag) {
        FragmentManager fm = getFragmentManager();
        if (fragment == null || fm == null) {
            return;
        }
        // A fragment that was hidden earlier is shown again; otherwise it is added into the
        // container. commitAllowingStateLoss avoids an exception after state is saved, and the
        // commit runs later, not immediately.
        if (fragment.isAdded()) {
            fm.beginTransaction().show(fragment).commitAllowingStateLoss();
        } else {
            fm.beginTransaction().add(R.id.input_more_fragment, fragment, tag).commitAllowingStateLoss();
        }
    }

    private void showActions() {
        // Rebuilding each time applies the current action flags and custom actions.
        mActionsGrid.removeAllViews();
        List<InputMoreActionUnit> actions = new ArrayList<>();
        if (!mSendPhotoDisable) {
            actions.add(action(R.drawable.ic_input_more_photo, R.string.input_more_photo, v -> {
                if (mInputHandler != null) {
                    mInputHandler.onSelectPhoto();
                }
            }));
        }
        if (!mCaptureDisable) {
            actions.add(action(R.drawable.ic_input_more_camera, R.string.input_more_camera, v -> {
                // Camera, video and the calls act only when the handler is a C2CInputHandler; red
                // packet and airdrop need a GroupInputHandler. With any other handler, tapping
                // only closes the panel.
                if (mInputHandler instanceof C2CInputHandler) {
                    ((C2CInputHandler) mInputHandler).onTakePhoto();
                }
            }));
        }
        if (!mVideoRecordDisable) {
            actions.add(action(R.drawable.ic_input_more_video, R.string.input_more_video, v -> {
                if (mInputHandler instanceof C2CInputHandler) {
                    ((C2CInputHandler) mInputHandler).onRecordVideo();
                }
            }));
        }
        if (!mAudioCallDisable) {
            actions.add(action(R.drawable.ic_input_more_audio_call, R.string.input_more_audio_call, v -> {
                if (mInputHandler instanceof C2CInputHandler) {
                    ((C2CInputHandler) mInputHandler).onAudioCall();
                }
            }));
        }
        if (!mVideoCallDisable) {
            actions.add(action(R.drawable.ic_input_more_video_call, R.string.input_more_video_call, v -> {
                if (mInputHandler instanceof C2CInputHandler) {
                    ((C2CInputHandler) mInputHandler).onVideoCall();
                }
            }));
        }
        if (!mRedPacketDisable) {
            actions.add(action(R.drawable.ic_gift_redpacket, R.string.input_more_red_packet, v -> {
                if (mInputHandler instanceof GroupInputHandler) {
                    ((GroupInputHandler) mInputHandler).onSendRedPacket();
                }
            }));
        }
        if (!mAirdropDisable) {
            actions.add(action(R.drawable.ic_gift_airdrop, R.string.input_more_airdrop, v -> {
                if (mInputHandler instanceof GroupInputHandler) {
                    ((GroupInputHandler) mInputHandler).onCallAirdrop();
                }
            }));
        }
        // Custom actions always follow the built-in ones.
        actions.addAll(mCustomActions);
        for (final InputMoreActionUnit unit : actions) {
            LinearLayout item = new LinearLayout(getContext());
            item.setOrientation(VERTICAL);
            item.setGravity(Gravity.CENTER);
            ImageView icon = new ImageView(getContext());
            icon.setImageResource(unit.getIconResId());
            // Each cell is an 80dp-wide column with a 48dp square icon and 8dp vertical margins.
            item.addView(icon, new LayoutParams(ScreenUtil.getPxByDp(48), ScreenUtil.getPxByDp(48)));
            TextView title = new TextView(getContext());
            // A title ID of 0 means the cell has no text.
            if (unit.getTitleId() != 0) {
                title.setText(unit.getTitleId());
            }
            title.setGravity(Gravity.CENTER);
            item.addView(title);
            item.setOnClickListener(v -> {
                // The panel closes before the action runs.
                hidePanels();
                if (unit.getOnClickListener() != null) {
                    unit.getOnClickListener().onClick(v);
                }
            });
            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            params.width = ScreenUtil.getPxByDp(80);
            params.setMargins(0, ScreenUtil.getPxByDp(8), 0, ScreenUtil.getPxByDp(8));
            mActionsGrid.addView(item, params);
        }
        mActionsGrid.setVisibility(VISIBLE);
    }

    private InputMoreActionUnit action(int icon, int title, OnClickListener listener) {
        InputMoreActionUnit unit = new InputMoreActionUnit();
        unit.setIconResId(icon);
        unit.setTitleId(title);
        unit.setOnClickListener(listener);
        return unit;
    }

    /**
     * Closes every panel under the bar.
     */
    public void hidePanels() {
        mMoreGroups.setVisibility(GONE);
        // A null tag makes togglePanel treat every panel as closed.
        mMoreGroups.setTag(null);
        mActionsGrid.setVisibility(GONE);
        mInputGifLayout.setVisibility(GONE);
        mTextQuickReplyLayout.setVisibility(GONE);
        FragmentManager fm = getFragmentManager();
        if (fm == null) {
            return;
        }
        // Fragments are hidden, not removed, so showFragment later shows the same instance again.
        // Without a fragment manager only the views are hidden.
        if (mFaceFragment != null && mFaceFragment.isAdded()) {
            fm.beginTransaction().hide(mFaceFragment).commitAllowingStateLoss();
        }
        if (mGiftFragment != null && mGiftFragment.isAdded()) {
            fm.beginTransaction().hide(mGiftFragment).commitAllowingStateLoss();
        }
    }

    private void refreshButtons() {
        // Recomputes every bar button from the flags, and it runs after each flag change that
        // affects the bar.
        mFaceButton.setVisibility(mEmojiInputDisable ? GONE : VISIBLE);
        mVoiceSwitch.setVisibility(mAudioInputDisable ? GONE : VISIBLE);
        // Turning voice off brings the text box back if voice mode was showing.
        if (mAudioInputDisable) {
            mVoiceButton.setVisibility(GONE);
            mTextInput.setVisibility(VISIBLE);
        }
        // The same rule as the text watcher: "more" is hidden while the send button is visible.
        mMoreButton.setVisibility(mMoreInputDisable || mSendButton.getVisibility() == VISIBLE ? GONE : VISIBLE);
        mTopButton.setVisibility(mTopInputDisable ? GONE : VISIBLE);
        mGifButton.setVisibility(mGifInputDisable ? GONE : VISIBLE);
        mQuickReplyButton.setVisibility(mTextQuickReplyDisable ? GONE : VISIBLE);
        // Shown only when a gift fragment has been given and the button is not disabled.
        mGiftButton.setVisibility(mGiftFragment == null || mGiftButtonDisable ? GONE : VISIBLE);
    }

    private boolean mGiftButtonDisable;

    public void disableEmojiInput(boolean disable) {
        mEmojiInputDisable = disable;
        refreshButtons();
    }

    public void disableMoreInput(boolean disable) {
        mMoreInputDisable = disable;
        refreshButtons();
    }

    public void disableAudioInput(boolean disable) {
        mAudioInputDisable = disable;
        refreshButtons();
    }

    public void disableSendPhotoAction(boolean disable) {
        // Action flags need no refresh; they apply the next time the "more" panel opens.
        mSendPhotoDisable = disable;
    }

    public void disableCaptureAction(boolean disable) {
        mCaptureDisable = disable;
    }

    public void disableVideoRecordAction(boolean disable) {
        mVideoRecordDisable = disable;
    }

    public void disableSendFileAction(boolean disable) {
        mSendFileDisable = disable;
    }

    public void disableAudioCall(boolean disable) {
        mAudioCallDisable = disable;
    }

    public void disableVideoCall(boolean disable) {
        mVideoCallDisable = disable;
    }

    public void disableRedPacketAction(boolean disable) {
        mRedPacketDisable = disable;
    }

    public void disableAirdropAction(boolean disable) {
        mAirdropDisable = disable;
    }

    public void disableTopInput(boolean disable) {
        mTopInputDisable = disable;
        if (disable) {
            // Turning top off also ends top mode, so the next send is plain text.
            mTopMode = false;
        }
        refreshButtons();
    }

    public void disableGifInput(boolean disable) {
        mGifInputDisable = disable;
        refreshButtons();
    }

    public void disableTextQuickReply(boolean disable) {
        mTextQuickReplyDisable = disable;
        refreshButtons();
    }

    public void disableGiftBtn(boolean disable) {
        mGiftButtonDisable = disable;
        refreshButtons();
    }

    /**
     * Price (gold) of a pinned "top" notice, shown in the hint while the top switch is on.
     */
    public void setMessageTopPrice(int price) {
        // The hint is not updated here; it picks up the price the next time the top switch is
        // turned on.
        mMessageTopPrice = price;
    }

    public void addAction(InputMoreActionUnit action) {
        // Every call appends, duplicates included. The action appears the next time the panel
        // opens.
        mCustomActions.add(action);
    }

    /**
     * The gift panel; it becomes reachable through the gift button.
     */
    public void addGiftInputFragment(BaseInputFragment fragment) {
        // Passing null hides the gift button through refreshButtons.
        mGiftFragment = fragment;
        refreshButtons();
    }

    public void showGiftInputFragment(int action) {
        showGiftInputFragment(action, new String[0]);
    }

    /**
     * Opens the gift panel on page action; params may name the receiver (ID, avatar, nickname).
     */
    public void showGiftInputFragment(int action, String[] params) {
        if (mGiftFragment == null) {
            return;
        }
        // Opens the panel only if it is not already showing, because togglePanel would close an
        // open one.
        if (mMoreGroups.getVisibility() != VISIBLE || !FRAGMENT_TAG_GIFT.equals(mMoreGroups.getTag())) {
            togglePanel(FRAGMENT_TAG_GIFT);
        }
        // The receiver is shown on the panel's views, which exist once its fragment is added.
        FragmentManager fm = getFragmentManager();
        if (fm != null) {
            fm.executePendingTransactions();
        }
        // Applied on every call, so an open panel can change page or receiver.
        mGiftFragment.setArguments(action, params);
    }

    /**
     * Adds "prefix + name " to the text (an @ mention of userId) and opens the keyboard.
     */
    public void updateInputText(String prefix, String name, String userId) {
        // The map key leaves out the trailing space. Mentioning the same name again replaces its
        // user ID.
        String mention = prefix + name + " ";
        mMentions.put(prefix + name, userId);
        // -1 without a cursor becomes 0, so the mention goes at the start.
        int index = Math.max(0, mTextInput.getSelectionStart());
        mTextInput.getText().insert(index, mention);
        // showSoftInput also closes panels and leaves voice mode.
        showSoftInput();
    }

    /**
     * IDs of the users mentioned with @ in the current text.
     */
    public List<String> getMentionUserIds() {
        // A mention counts only while its "@name" text is still in the box. With Ann and Bob
        // mentioned and "@Bob" deleted, only Ann's ID is returned, in insertion order.
        List<String> ids = new ArrayList<>();
        String text = mTextInput.getText().toString();
        for (Map.Entry<String, String> entry : mMentions.entrySet()) {
            if (text.contains(entry.getKey())) {
                ids.add(entry.getValue());
            }
        }
        return ids;
    }

    public EditText getEditText() {
        return mTextInput;
    }

    public InputGifLayout getInputGifLayout() {
        return mInputGifLayout;
    }

    public InputTextQuickReplyLayout getTextQuickReplyLayout() {
        return mTextQuickReplyLayout;
    }

    public void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(mTextInput.getWindowToken(), 0);
        }
        // Focus is cleared too, so the box no longer holds the cursor.
        mTextInput.clearFocus();
    }

    public void showSoftInput() {
        // Panels close and the box replaces the voice button before focus is requested, because
        // the keyboard opens only for a visible, focused view.
        hidePanels();
        mVoiceButton.setVisibility(GONE);
        mTextInput.setVisibility(VISIBLE);
        mTextInput.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(mTextInput, 0);
        }
        if (mChatInputHandler != null) {
            mChatInputHandler.onInputAreaClick();
        }
    }

    public void setMessageHandler(MessageHandler handler) {
        // Handlers are read when each event happens, so they can be set or replaced at any time.
        mMessageHandler = handler;
    }

    public void setChatInputHandler(ChatInputHandler handler) {
        mChatInputHandler = handler;
    }

    public void setInputHandler(InputHandler handler) {
        mInputHandler = handler;
    }

    /**
     * Receives the messages the input makes.
     */
    public interface MessageHandler {
        void sendMessage(MessageInfo msg);
    }

    /**
     * Events of the input area itself.
     */
    public interface ChatInputHandler {

        /**
         * A touch on the hold-to-talk button (down starts recording, up sends, moving away cancels).
         */
        void onRecordTouchEvent(MotionEvent event);

        /**
         * The text changed; canSend tells whether there is text to send.
         */
        void onInputting(boolean canSend);

        /**
         * Called when the box is tapped, when a panel opens, and when showSoftInput opens the
         * keyboard.
         */
        void onInputAreaClick();
    }

    /**
     * Actions the input asks its screen to do.
     */
    public interface InputHandler {

        void onSearchGif(String keyword, int offset, int limit);

        /**
         * This class always passes 20 as the limit.
         */
        void onLoadHotGif(int offset, int limit);

        void onSelectPhoto();

        void onClickChatVip();

        void onShowReplyDialog();
    }

    /**
     * Actions of a one-to-one chat.
     */
    public interface C2CInputHandler extends InputHandler {

        /**
         * Called only from the "more" panel, and only when the handler is a C2CInputHandler.
         */
        void onTakePhoto();

        void onRecordVideo();

        void onAudioCall();

        void onVideoCall();
    }

    /**
     * Actions of a group chat.
     */
    public interface GroupInputHandler extends InputHandler {

        /**
         * Called only from the "more" panel, and only when the handler is a GroupInputHandler.
         */
        void onSendRedPacket();

        void onCallAirdrop();
    }
}
