/*
 * Abstract base for the live chat input bar. It inflates the bar's layout, binds its child views
 * into protected fields and then calls the subclass's init() at the end of construction. Each room
 * control except the chat button has a disable flag: disableX records the flag and sets the
 * visibility at once, while the matching showX changes visibility only when the flag is clear.
 * Mode switches in the subclass go through showX, so disabled controls keep the visibility their
 * disableX call gave them. Badge and selection helpers change text, icons or selected state
 * without touching the flags.
 */
package com.mirovia.uikit.chat.layout.input;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.mirovia.live.R;
import com.opensource.svgaplayer.SVGAImageView;

public abstract class LiveInputLayoutUI extends ConstraintLayout {
    protected MentionEditText inputText;
    protected ImageView btnEmoji;
    protected ImageView btnExpression;
    protected Button btnSend;
    protected SVGAImageView btnGift;
    protected TextView btnUpSeat;
    protected ImageView btnMikeState;

    protected FrameLayout layoutChat;
    protected TextView tvChatNum;

    protected FrameLayout layoutMenu;
    protected TextView tvMenuNum;

    protected FrameLayout layoutVerify;
    protected TextView tvVerifyNum;

    protected LinearLayout layoutInput;
    /**
     * Container for the face panel fragment; the subclass adds fragments to it by its layout id.
     */
    protected FrameLayout inputMoreView;// 更多布局

    protected boolean mDisableSendGift = false;
    protected boolean mDisableMenu = false;
    /**
     * Verify-apply and mike-state start disabled, so their showX calls do nothing until
     * disableVerifyApply(false) or disableMikeState(false) is called.
     */
    protected boolean mDisableVerifyApply = true;
    protected boolean mDisableMikeState = true;
    protected boolean mDisableUpSeat = false;
    protected boolean mDisableSendText = false;
    protected boolean mDisableExpression = false;

    public LiveInputLayoutUI(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // init() runs during this constructor, before subclass field initializers run. Those
        // initializers then overwrite any of their fields that init assigned.
        initViews(context);
    }

    public LiveInputLayoutUI(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public LiveInputLayoutUI(Context context) {
        // Delegates to the two-argument form with null attrs, which passes defStyleAttr 0.
        this(context, null);
    }

    private void initViews(Context context) {
        inflate(context, R.layout.live_chat_input_layout, this);
        layoutInput = findViewById(R.id.layoutInput);
        inputText = findViewById(R.id.inputText);
        btnEmoji = findViewById(R.id.btnEmoji);
        btnSend = findViewById(R.id.btnSend);
        btnExpression = findViewById(R.id.btnExpression);

        // 消息
        layoutChat = findViewById(R.id.layoutChat);
        tvChatNum = findViewById(R.id.tvChatNum);

        // 礼物
        btnGift = findViewById(R.id.btnGift);

        // 菜单
        layoutMenu = findViewById(R.id.layoutMenu);
        tvMenuNum = findViewById(R.id.tvMenuNum);

        // 认证申请
        layoutVerify = findViewById(R.id.layoutVerify);
        tvVerifyNum = findViewById(R.id.tvVerifyNum);

        btnUpSeat = findViewById(R.id.btnUpSeat);

        btnMikeState = findViewById(R.id.btnMikeState);

        inputMoreView = findViewById(R.id.moreGroups);

        // Called last, so every field above is bound when the subclass sets listeners.
        init();
    }

    protected abstract void init();

    public void disableSendGift(boolean disable) {
        mDisableSendGift = disable;
        // disable=false also forces the button visible, whatever mode the bar is in.
        btnGift.setVisibility(disable ? GONE : VISIBLE);
    }

    public void disableMenu(boolean disable) {
        mDisableMenu = disable;
        layoutMenu.setVisibility(disable ? GONE : VISIBLE);
    }

    public void disableVerifyApply(boolean disable) {
        mDisableVerifyApply = disable;
        layoutVerify.setVisibility(disable ? GONE : VISIBLE);
    }

    public void disableMikeState(boolean disable) {
        mDisableMikeState = disable;
        // Disabling also resets the icon to volume-open. Enabling shows the button only while the
        // up-seat button is visible.
        if (disable) {
            btnMikeState.setVisibility(GONE);
            btnMikeState.setImageResource(R.drawable.ic_live_room_volume_open);
        } else if (btnUpSeat.getVisibility() == VISIBLE) {
            btnMikeState.setVisibility(VISIBLE);
        }
    }

    public void setMikeMute(boolean isMute) {
        // The selected state holds the mute flag that the subclass passes to onMikeStateClick.
        btnMikeState.setSelected(isMute);
        btnMikeState.setImageResource(isMute ? R.drawable.ic_live_room_volume_mute : R.drawable.ic_live_room_volume_open);
    }

    /**
     * No disable flag guards this button, so mode switches always apply to it.
     */
    public void showChatButton(boolean visible) {
        layoutChat.setVisibility(visible ? VISIBLE : GONE);
    }

    public void showSendGiftButton(boolean visible) {
        if (mDisableSendGift)
            return;
        btnGift.setVisibility(visible ? VISIBLE : GONE);
    }

    public void showMenuButton(boolean visible) {
        if (mDisableMenu)
            return;
        layoutMenu.setVisibility(visible ? VISIBLE : GONE);
    }

    public void showVerifyApplyButton(boolean visible) {
        if (mDisableVerifyApply)
            return;
        layoutVerify.setVisibility(visible ? VISIBLE : GONE);
    }

    public void showMikeStateButton(boolean visible) {
        if (mDisableMikeState)
            return;
        if (visible) {
            btnMikeState.setVisibility(VISIBLE);
        } else {
            btnMikeState.setVisibility(GONE);
        }
    }

    public void disableSendTextButton(boolean disable) {
        mDisableSendText = disable;
        // Re-enabling shows send only while the input field is visible.
        if (disable) {
            btnSend.setVisibility(GONE);
        } else if (inputText.getVisibility() == VISIBLE) {
            btnSend.setVisibility(VISIBLE);
        }
    }

    public void showSendTextButton(boolean visible) {
        if (mDisableSendText)
            return;
        // Showing is skipped while the input field is not visible; hiding always applies unless
        // disabled.
        if (visible) {
            if (inputText.getVisibility() == VISIBLE) {
                btnSend.setVisibility(VISIBLE);
            }
        } else {
            btnSend.setVisibility(GONE);
        }
    }

    public void disableUpSeat(boolean disable) {
        mDisableUpSeat = disable;
        btnUpSeat.setVisibility(disable ? GONE : VISIBLE);
    }

    public void showUpSeatButton(boolean visible) {
        if (mDisableUpSeat)
            return;
        btnUpSeat.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setUpSeatState(boolean isUpSeat) {
        // The selected state holds the seat flag that the subclass passes to onUpSeatClick, and
        // the label switches to the matching string.
        btnUpSeat.setSelected(isUpSeat);
        btnUpSeat.setText(isUpSeat ? R.string.voice_room_more_leave_seat : R.string.seat_up);
    }

    public void disableExpression(boolean disable) {
        mDisableExpression = disable;
        btnExpression.setVisibility(disable ? GONE : VISIBLE);
    }

    public void showExpressionButton(boolean visible) {
        if (mDisableExpression)
            return;
        btnExpression.setVisibility(visible ? VISIBLE : GONE);
    }

    public MentionEditText getEditText(){
        return inputText;
    }

    public FrameLayout getInputMoreView(){
        return inputMoreView;
    }

    /**
     * Only toggles the menu badge's visibility; no count is set here.
     */
    public void showMenuNum(boolean isHasNew){
        tvMenuNum.setVisibility(isHasNew ? VISIBLE : GONE);
    }
}
