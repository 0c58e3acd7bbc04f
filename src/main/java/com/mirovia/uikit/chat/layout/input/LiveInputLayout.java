/*
 * Drives the bottom input bar of a live room. It switches the bar between a compact dark default
 * layout and an expanded light text-entry layout, and it shows either the soft keyboard or an
 * emoji panel hosted in a fragment. Composed messages and control clicks go to two handler
 * interfaces set from outside. onClick routes each control to showSoftInput, hideSoftInput or a
 * handler callback, and mCurrentState records whether the keyboard, the face panel or neither is
 * active. onGlobalLayout watches this view's bottom edge to detect the keyboard closing, and then
 * restores the default layout unless the face panel is open.
 */
package com.mirovia.uikit.chat.layout.input;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.mirovia.chat.commonsdk.thirty.svga.SVGAParserUtils;
import com.mirovia.chat.expose.router.RouterHelper;
import com.mirovia.live.R;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.qcloud.tim.uikit.component.face.Emoji;
import com.tencent.qcloud.tim.uikit.component.face.FaceFragment;
import com.tencent.qcloud.tim.uikit.component.face.FaceManager;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.utils.ScreenUtil;
import com.tencent.qcloud.tim.uikit.utils.TUIKitLog;

import java.util.ArrayList;

/**
 * One instance acts as the click, text-change and global-layout listener for all its controls. The
 * base class calls init() from its constructors after inflating, so every bound view is available
 * there.
 */
public class LiveInputLayout extends LiveInputLayoutUI implements View.OnClickListener, TextWatcher, ViewTreeObserver.OnGlobalLayoutListener {
    private static final String TAG = LiveInputLayout.class.getSimpleName();

    /**
     * Values held in mCurrentState: -1 means neither keyboard nor face panel is open, 0 the soft
     * keyboard, 1 the face panel.
     */
    private static final int STATE_NONE_INPUT = -1;
    private static final int STATE_SOFT_INPUT = 0;
    private static final int STATE_FACE_INPUT = 1;
    /**
     * The face fragment is added under this tag, so an instance already held by the fragment
     * manager can be found and then removed or hidden.
     */
    private static final String FRAGMENT_TAG_FACE = "input_face";

    // 当前输入状态
    private int mCurrentState = STATE_NONE_INPUT;
    /**
     * Taken from the hosting AppCompatActivity when the face panel first opens;
     * hideAllInputFragment dereferences it, so it must be set by then.
     */
    private FragmentManager mFragmentManager;
    private FaceFragment mFaceFragment;

    /**
     * Last bottom edge seen by onGlobalLayout, which reacts only when the edge moves.
     */
    private int bottom = 0;
    private MessageHandler mMessageHandler;//消息发送回调
    private V2ChatInputHandler mChatInputHandler;

    /**
     * Receives outgoing content: gift clicks, ready-built messages (plain text or custom face),
     * and mention text, where ch is the character at the first mention range's start.
     */
    public interface MessageHandler {
        void onGiftClick();

        void sendMessage(MessageInfo msg);

        void sendMessage(char ch, String text, ArrayList<MentionEditText.Range> mentionArray);
    }

    /**
     * Receives room-control intents; the boolean arguments carry the button's selected state as it
     * is at click time, since nothing here changes it first.
     */
    public interface V2ChatInputHandler {
        void onInputAreaClick();

        void onExpressionClick();

        void onMenuClick();

        void onVerifyApplyClick();

        void onUpSeatClick(boolean isUpSeat);

        void onMikeStateClick(boolean isCloseMike);

        void onMentionCharacterInput();
    }

    public LiveInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LiveInputLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public LiveInputLayout(Context context) {
        super(context);
    }

    @Override
    protected void init() {
        btnGift.setLoops(-1);
        // Decodes the gift animation asynchronously. The drawable is set and started only in
        // onComplete, and a failed decode leaves the button as it was.
        SVGAParserUtils.getInstance().decodeFromAssets("gift_anim_dark.svga", new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity videoItem) {
                SVGADrawable drawable = new SVGADrawable(videoItem);
                btnGift.setImageDrawable(drawable);
                btnGift.startAnimation();
            }

            @Override
            public void onError() {

            }
        });

        // 监听点击事件
        btnSend.setOnClickListener(this);
        btnEmoji.setOnClickListener(this);
        layoutChat.setOnClickListener(this);
        btnGift.setOnClickListener(this);
        layoutMenu.setOnClickListener(this);
        layoutVerify.setOnClickListener(this);
        btnUpSeat.setOnClickListener(this);
        btnMikeState.setOnClickListener(this);
        btnExpression.setOnClickListener(this);

        inputText.addTextChangedListener(this);
        // Any touch on the field switches to keyboard mode. Returning false leaves the touch
        // unconsumed, so the EditText still handles it, for example to place the cursor.
        inputText.setOnTouchListener((view, motionEvent) -> {
            showSoftInput();
            return false;
        });
        inputText.setOnKeyListener((view, i, keyEvent) -> {
            return false;
        });
        // Layout changes of the input's view tree drive onGlobalLayout; the listener is removed
        // again in onDetachedFromWindow.
        inputText.getViewTreeObserver().addOnGlobalLayoutListener(this);


        inputText.setOnMentionInputListener(new MentionEditText.OnMentionInputListener() {
            @Override
            public void onMentionCharacterInput() {
                if (mChatInputHandler != null) {
                    mChatInputHandler.onMentionCharacterInput();
                }
            }
        });

        // Colour used to draw mention ranges inside the field.
        inputText.setMentionTextColor(Color.parseColor("#0B7EDC"));
    }


    /**
     * 点击事件响应
     *
     * @param view 控件本身
     */
    @Override
    public void onClick(View view) {
        // Dispatches by view id. Every branch that does not return early reaches the
        // click-tracking call at the end.
        int i = view.getId();
        if (i == btnEmoji.getId()) {
            // Toggle: from keyboard mode it opens the face panel and shows the keyboard icon. From
            // any other state, the face panel included, it goes back to the keyboard.
            if (mCurrentState == STATE_SOFT_INPUT) {
                showFaceViewGroup();
                mCurrentState = STATE_FACE_INPUT;
                btnEmoji.setImageResource(R.drawable.ic_live_room_switch_keyboard);
            } else {
                showSoftInput();
            }
        } else if (i == layoutChat.getId()) {
            // 跳转到Main的聊天页
            RouterHelper.jumpMainActivity(getContext(), 3, 1);
            ((Activity) getContext()).finish();
        } else if (i == btnGift.getId()) {
            // Hides the keyboard and collapses the bar before the gift handler runs.
            hideSoftInput();
            if (mMessageHandler != null) {
                mMessageHandler.onGiftClick();
            }
        } else if (i == btnSend.getId()) {
            hideSoftInput();
            // 发送消息
            Editable contents = inputText.getText();
            // Empty or whitespace-only text sends nothing. This branch tracks the click itself
            // because it returns before the shared tracking call.
            if (contents == null || contents.length() == 0 || TextUtils.isEmpty(contents.toString().trim())) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }

            // When mentions exist, the character at the first range's start is passed along; for
            // example "@Ann hi" with a range starting at 0 gives ch '@'. If that start is not
            // below the text length, the code falls through to a plain text message.
            if (inputText.getMentionArray() != null && inputText.getMentionArray().size() > 0) {
                MentionEditText.Range range = inputText.getMentionArray().get(0);
                int index = range.from;
                if (index < contents.length()) {
                    char ch = contents.charAt(index);
                    if (mMessageHandler != null) {
                        mMessageHandler.sendMessage(ch, contents.toString(), inputText.getMentionArray());
                    }
                    // The field is cleared before this early return, as on the plain-text path
                    // below.
                    inputText.clear();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
            }
            if (mMessageHandler != null) {
                // The untrimmed text is sent, so leading and trailing spaces are kept.
                mMessageHandler.sendMessage(MessageInfoUtil.buildTextMessage(contents.toString()));
            }
            inputText.clear();
        } else if (i == layoutMenu.getId()) {
            hideSoftInput();
            if (mChatInputHandler != null) {
                mChatInputHandler.onMenuClick();
            }
        } else if (i == layoutVerify.getId()) {
            hideSoftInput();
            if (mChatInputHandler != null) {
                mChatInputHandler.onVerifyApplyClick();
            }
        } else if (i == btnUpSeat.getId()) {
            hideSoftInput();
            if (mChatInputHandler != null) {
                // The selected state passed here is the one set by setUpSeatState.
                mChatInputHandler.onUpSeatClick(btnUpSeat.isSelected());
            }
        } else if (i == btnMikeState.getId()) {
            hideSoftInput();
            if (mChatInputHandler != null) {
                // The selected state carries the mute flag set by setMikeMute.
                mChatInputHandler.onMikeStateClick(btnMikeState.isSelected());
            }
        } else if (i == btnExpression.getId()) {
            hideSoftInput();
            if (mChatInputHandler != null) {
                mChatInputHandler.onExpressionClick();
            }
        }

        // Shared click tracking for every path except the two early returns above.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 设置消息未读数
     *
     * @param count 未读数
     */
    public void setUnreadCount(long count) {
        // The badge shows only for positive counts, and its text caps at "99+"; for example 150
        // shows "99+", 42 shows "42", and 0 hides the badge.
        if (count > 0) {
            tvChatNum.setVisibility(VISIBLE);
        } else {
            tvChatNum.setVisibility(GONE);
        }

        if (count > 99) {
            tvChatNum.setText("99+");
        } else {
            tvChatNum.setText(String.valueOf(count));
        }
    }

    /**
     * 开启输入, 显示软键盘
     */
    public void showSoftInput() {
        // Closes the more panel, expands the bar, focuses the field and asks the IME to show. The
        // handler is then notified 100 ms later through the view's message queue.
        TUIKitLog.i(TAG, "showSoftInput");
        hideAllInputLayout();
        showTextInputLayout();

        inputText.requestFocus();
        mCurrentState = STATE_SOFT_INPUT;
        // 弹出键盘并且自动编辑
        ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(inputText, 0);
        postDelayed(() -> {
            if (mChatInputHandler != null) {
                mChatInputHandler.onInputAreaClick();
            }
        }, 100);
    }

    /**
     * 隐藏软键盘
     */
    public void hideSoftInput() {
        TUIKitLog.i(TAG, "hideSoftInput");

        // Restores the compact layout, drops focus and hides the more panel before closing the
        // IME. showFaceViewGroup also calls this first and then overrides the state it leaves.
        showDefaultInputLayout();
        // 隐藏软件盘同时将光标移除输入框
        inputText.clearFocus();
        layoutInput.setVisibility(VISIBLE);
        inputMoreView.setVisibility(GONE);
        // Whichever state was active, keyboard or face, ends as STATE_NONE_INPUT.
        if (mCurrentState != STATE_NONE_INPUT) {
            mCurrentState = STATE_NONE_INPUT;
        }
        ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(inputText.getWindowToken(), 0);
    }


    private void showFaceViewGroup() {
        TUIKitLog.i(TAG, "showFaceViewGroup");

        // The keyboard is dismissed first, and the text layout is then re-expanded so the panel
        // can take the keyboard's place. The state is set only after hideSoftInput, because that
        // call resets it to none.
        hideSoftInput();
        mCurrentState = STATE_FACE_INPUT;
        showTextInputLayout();

        inputText.requestFocus();
        if (mFragmentManager == null) {
            // The cast requires this view's context to be an AppCompatActivity.
            mFragmentManager = ((AppCompatActivity) getContext()).getSupportFragmentManager();
        }

        if (mFaceFragment == null) {
            mFaceFragment = new FaceFragment();
            mFaceFragment.setShowSvgaEmoji(false);
        }

        // The listener is set again on every open.
        mFaceFragment.setListener(new FaceFragment.OnEmojiClickListener() {
            @Override
            public void onEmojiDelete() {
                // Delete is simulated as a DEL key down/up pair, so the EditText's own key
                // handling removes text before the cursor as a backspace would.
                KeyEvent keyEventDown = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
                KeyEvent keyEventUp = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL);
                inputText.onKeyDown(KeyEvent.KEYCODE_DEL, keyEventDown);
                inputText.onKeyUp(KeyEvent.KEYCODE_DEL, keyEventUp);
            }

            @Override
            public void onEmojiClick(Emoji emoji) {
                // Inserts the emoji's filter text at the cursor, then passes the whole text to
                // FaceManager for emoji rendering in the field.
                int index = inputText.getSelectionStart();

                Editable editable = inputText.getText();
                editable.insert(index, emoji.getFilter());
                FaceManager.handlerEmojiText(inputText, editable.toString(), true);
            }

            @Override
            public void onCustomFaceClick(int groupIndex, Emoji customFace) {
                // A face without an icon is inserted as its description text. A face with an icon
                // is sent straight away as a custom face message.
                if (customFace.getIcon() == null) {
                    int index = inputText.getSelectionStart();
                    inputText.getText().insert(index, customFace.getDesc());
                } else {
                    // 自定义表情，直接作为消息发送出去
                    mMessageHandler.sendMessage(MessageInfoUtil.buildCustomFaceMessage(groupIndex, customFace.getFilter()));
                }
            }
        });
        // Hides any face fragment under the tag in its own transaction, before the show
        // transaction below.
        hideAllInputFragment();

        FragmentTransaction transaction = mFragmentManager.beginTransaction();

        // If this instance is not added yet, a different fragment under the same tag is removed
        // first, so only one face fragment sits in moreGroups.
        if (!mFaceFragment.isAdded()) {
            FaceFragment fragment = (FaceFragment) mFragmentManager.findFragmentByTag(FRAGMENT_TAG_FACE);
            if (fragment != null) {
                transaction.remove(fragment);
            }
            transaction.add(R.id.moreGroups, mFaceFragment, FRAGMENT_TAG_FACE);
        }

        transaction.show(mFaceFragment).commit();
        // The more panel becomes visible 100 ms after the commit, and then the chat handler is
        // notified.
        postDelayed(() -> {
            inputMoreView.setVisibility(VISIBLE);
            if (mChatInputHandler != null) {
                mChatInputHandler.onInputAreaClick();
            }
        }, 100);
    }

    /**
     * 隐藏所有Fragment
     */
    private void hideAllInputFragment() {
        TUIKitLog.i(TAG, "hideAllInputFragment");
        // Needs mFragmentManager, which showFaceViewGroup sets before calling this.
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        Fragment faceFragment = mFragmentManager.findFragmentByTag(FRAGMENT_TAG_FACE);
        if (faceFragment != null) {
            transaction.hide(faceFragment);
        }
        transaction.commit();
    }

    private void hideAllInputLayout() {
        TUIKitLog.i(TAG, "hideInputMoreLayout");
        inputMoreView.setVisibility(GONE);
    }

    private void showDefaultInputLayout() {
        // Compact mode: transparent background, dark field, white text, a single line with end
        // ellipsis. Each showX call below is skipped for controls disabled in the base class.
        setBackgroundColor(Color.parseColor("#00000000"));
        inputText.setBackgroundResource(R.drawable.input_edit_dark_bg);
        inputText.setTextColor(Color.parseColor("#FFFFFF"));
        inputText.setHintTextColor(Color.parseColor("#CCCCCC"));
        inputText.setMaxLines(1);
        inputText.setEllipsize(TextUtils.TruncateAt.END);
        showChatButton(true);
        showSendGiftButton(true);
        showMenuButton(true);
        showVerifyApplyButton(true);
        showMikeStateButton(true);
        showUpSeatButton(true);
        showExpressionButton(true);

        showSendTextButton(false);
        // The emoji toggle is hidden in compact mode, and its icon is reset for the next
        // expansion.
        btnEmoji.setVisibility(GONE);
        btnEmoji.setImageResource(R.drawable.ic_live_room_switch_keyboard);
    }


    private void showTextInputLayout() {
        // Text-entry mode: white background, light field, up to 10 lines with no ellipsis. It
        // hides the room controls and shows send and the emoji toggle set to the emoji icon.
        setBackgroundColor(Color.parseColor("#FFFFFF"));
        inputText.setBackgroundResource(R.drawable.input_edit_light_bg);
        inputText.setTextColor(Color.parseColor("#333333"));
        inputText.setHintTextColor(Color.parseColor("#999999"));
        inputText.setMaxLines(10);
        inputText.setEllipsize(null);
        showChatButton(false);
        showSendGiftButton(false);
        showMenuButton(false);
        showVerifyApplyButton(false);
        showMikeStateButton(false);
        showUpSeatButton(false);

        showExpressionButton(false);
        showSendTextButton(true);
        btnEmoji.setVisibility(VISIBLE);
        btnEmoji.setImageResource(R.drawable.ic_live_room_switch_emoji);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Send shows only when the trimmed text is non-empty. This sets visibility directly rather
        // than through showSendTextButton.
        if (TextUtils.isEmpty(s.toString().trim())) {
            btnSend.setVisibility(GONE);
        } else {
            btnSend.setVisibility(VISIBLE);
        }
    }

    @Override
    public void onGlobalLayout() {
        // Acts only when the bottom edge has moved. A bottom at or beyond the screen height is
        // read as the keyboard closed, and the compact layout then returns unless the face panel
        // is open.
        if (getBottom() == bottom) {
            return;
        }
        bottom = getBottom();
        // 底部回到屏幕底部说明软键盘已收起，非表情输入时恢复默认布局
        if (getBottom() >= ScreenUtil.getScreenHeight(getContext())) {
            if (mCurrentState != STATE_FACE_INPUT) {
                showDefaultInputLayout();
            }
        }
    }

    public void onApplied(long size) {
        // Verify badge: hidden at 0, "99+" above 99, otherwise the number; for example 5 shows
        // "5".
        if (size == 0) {
            tvVerifyNum.setVisibility(GONE);
        } else {
            tvVerifyNum.setVisibility(VISIBLE);
            if (size > 99) {
                tvVerifyNum.setText("99+");
            } else {
                tvVerifyNum.setText(String.valueOf(size));
            }
        }
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removes the listener added in init so the tree observer stops calling this view.
        inputText.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }

    public void setChatInputHandler(V2ChatInputHandler chatInputHandler) {
        this.mChatInputHandler = chatInputHandler;
    }

    public void setMessageHandler(MessageHandler messageHandler) {
        this.mMessageHandler = messageHandler;
    }
}
