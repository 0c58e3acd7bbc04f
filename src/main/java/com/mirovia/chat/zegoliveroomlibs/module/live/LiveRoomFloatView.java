/*
 * A floating mini-window for an ongoing voice or video room. It inflates a fixed layout, then
 * setRoomInfo resizes the background and icon and shows or hides the timer, status text and close
 * button to match the room type, mode and call state. A tap anywhere on the view goes to the
 * listener's onEnter, and a tap on the close icon goes to onClose; both taps are dropped until
 * setLiveRoomFloatListener is called. The caller pushes elapsed time through updateCallTime and
 * can render video into the exposed TextureView.
 */
package com.mirovia.chat.zegoliveroomlibs.module.live;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.mirovia.chat.zegoliveroomlibs.R;
import com.mirovia.chat.zegoliveroomlibs.utils.SystemUtil;

public class LiveRoomFloatView extends ConstraintLayout {
    /**
     * The view is never resized or hidden here; callers reach it only through getTextureView.
     */
    TextureView textureView;
    ImageView ivLiveIcon;
    TextView tvLiveTime;
    TextView tvLiveText;
    ImageView ivLiveClose;
    View viewBackground;

    private LiveRoomFloatListener liveRoomFloatListener;

    public LiveRoomFloatView(Context context) {
        this(context, null);
    }

    public LiveRoomFloatView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveRoomFloatView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * Every constructor chains to this one, so initView runs exactly once whichever constructor
     * the framework or caller uses.
     */
    public LiveRoomFloatView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        initView(context);
    }

    /**
     * inflate attaches the layout with this view as its root, so the findViewById calls search the
     * inflated children; setters that use these fields work only after this has run.
     */
    private void initView(Context context) {
        inflate(context, R.layout.layout_float_live_room_view, this);
        viewBackground = findViewById(R.id.viewBackground);
        textureView = findViewById(R.id.textureView);
        ivLiveIcon = findViewById(R.id.ivLiveIcon);
        tvLiveTime = findViewById(R.id.tvLiveTime);
        tvLiveText = findViewById(R.id.tvLiveText);
        ivLiveClose = findViewById(R.id.ivLiveClose);

        // The close icon has its own click listener, so a tap on it is consumed there and does not
        // also fire onEnter.
        setOnClickListener(v -> {
            if (liveRoomFloatListener != null) {
                liveRoomFloatListener.onEnter();
            }
        });
        ivLiveClose.setOnClickListener(v -> {
            if (liveRoomFloatListener != null) {
                liveRoomFloatListener.onClose();
            }
        });
    }

    /**
     * roomType and mCallState are read with equals and roomMode is switched on, so a null in a
     * branch that reads it throws. An unmatched type or mode leaves the child views as the
     * previous call set them. Example: voice, c2c_match, matching gives an 88x110 dp background, a
     * wrap-content icon, a hidden timer, the matching text and a visible close button.
     */
    public void setRoomInfo(String roomType, String roomMode, String mCallState, String roomAvatar) {
        // Both param objects are edited in place and reapplied at the end, so each branch only
        // writes sizes.
        ViewGroup.LayoutParams layoutParams = viewBackground.getLayoutParams();
        ViewGroup.LayoutParams iconParams = ivLiveIcon.getLayoutParams();

        if (roomType.equals("voice")) {
            switch (roomMode) {
                case "group_room":
                    layoutParams.width = SystemUtil.dip2px(getContext(), 66);
                    layoutParams.height = SystemUtil.dip2px(getContext(), 66);
                    iconParams.width = SystemUtil.dip2px(getContext(), 64);
                    iconParams.height = SystemUtil.dip2px(getContext(), 64);
                    viewBackground.setBackgroundResource(R.drawable.bg_float_aduio_group_room);
                    // With an empty avatar URL the icon keeps whatever image it already had.
                    if (!TextUtils.isEmpty(roomAvatar))
                        Glide.with(ivLiveIcon).load(roomAvatar).circleCrop().into(ivLiveIcon);

                    tvLiveTime.setVisibility(View.GONE);
                    tvLiveText.setVisibility(View.GONE);
                    ivLiveClose.setVisibility(View.VISIBLE);
                    break;
                case "c2c_match":
                    layoutParams.width = SystemUtil.dip2px(getContext(), 88);
                    layoutParams.height = SystemUtil.dip2px(getContext(), 110);
                    // -2 is LayoutParams.WRAP_CONTENT, so the icon takes its drawable's own size.
                    iconParams.width = -2;
                    iconParams.height = -2;
                    viewBackground.setBackgroundResource(R.drawable.bg_float_audio_c2c);
                    ivLiveIcon.setImageResource(R.drawable.ic_float_audio_match);

                    ivLiveClose.setImageResource(R.drawable.ic_float_close_theme);

                    // The timer text is reset to 00:00 on every call, so no time from an earlier
                    // call is shown before the first updateCallTime.
                    tvLiveTime.setText("00:00");
                    tvLiveText.setVisibility(VISIBLE);
                    // Matching and waiting hide the timer, and any other state shows it with the
                    // calling text.
                    if (mCallState.equals("matching")) {
                        tvLiveTime.setVisibility(GONE);
                        tvLiveText.setText(R.string.float_audio_matching);
                    } else if (mCallState.equals("waiting")) {
                        tvLiveTime.setVisibility(GONE);
                        tvLiveText.setText(R.string.float_call_waiting);
                    } else {
                        tvLiveTime.setVisibility(VISIBLE);
                        tvLiveText.setText(R.string.float_audio_calling);
                    }
                    ivLiveClose.setVisibility(VISIBLE);
                    break;
                case "c2c_call":
                    layoutParams.width = SystemUtil.dip2px(getContext(), 88);
                    layoutParams.height = SystemUtil.dip2px(getContext(), 110);
                    iconParams.width = -2;
                    iconParams.height = -2;
                    viewBackground.setBackgroundResource(R.drawable.bg_float_audio_c2c);
                    ivLiveIcon.setImageResource(R.drawable.ic_float_audio_call);

                    ivLiveClose.setImageResource(R.drawable.ic_float_close_theme);

                    tvLiveTime.setText("00:00");
                    if (mCallState.equals("waiting")) {
                        tvLiveTime.setVisibility(GONE);
                        tvLiveText.setText(R.string.float_call_waiting);
                    } else {
                        tvLiveTime.setVisibility(VISIBLE);
                        tvLiveText.setText(R.string.float_audio_calling);
                    }
                    tvLiveText.setVisibility(VISIBLE);
                    // In the voice c2c_call mode the close button is hidden in every call state.
                    ivLiveClose.setVisibility(GONE);
                    break;
            }
        } else if (roomType.equals("video")) {
            layoutParams.width = SystemUtil.dip2px(getContext(), 88);
            layoutParams.height = SystemUtil.dip2px(getContext(), 110);
            iconParams.width = -2;
            iconParams.height = -2;
            viewBackground.setBackgroundResource(R.drawable.bg_float_video_c2c);
            ivLiveIcon.setImageResource(R.drawable.ic_float_video);

            // Any video mode other than c2c_call or c2c_match changes only the size, background
            // and icon, and leaves the text views and close button as they were.
            if (roomMode.equals("c2c_call")) {
                tvLiveTime.setText("00:00");
                tvLiveText.setVisibility(VISIBLE);
                if (mCallState.equals("waiting")) {
                    tvLiveTime.setVisibility(VISIBLE);
                    tvLiveText.setText(R.string.float_call_waiting);
                } else {
                    tvLiveTime.setVisibility(GONE);
                    tvLiveText.setText(R.string.float_video_calling);
                }
                ivLiveClose.setVisibility(GONE);
            } else if (roomMode.equals("c2c_match")) {
                tvLiveTime.setText("00:00");
                tvLiveTime.setVisibility(GONE);
                viewBackground.setBackgroundResource(R.drawable.bg_float_video_c2c);
                tvLiveText.setVisibility(VISIBLE);
                // In video matching only the matching state offers the close button.
                if (mCallState.equals("matching")) {
                    tvLiveText.setText(R.string.float_video_matching);
                    ivLiveClose.setVisibility(VISIBLE);
                } else if (mCallState.equals("waiting")) {
                    tvLiveText.setText(R.string.float_call_waiting);
                    ivLiveClose.setVisibility(GONE);
                } else {
                    tvLiveText.setText(R.string.float_video_calling);
                    ivLiveClose.setVisibility(GONE);
                }
            }
        }

        // Reapplying the params requests a new layout. This runs for every input, including
        // unmatched types and modes.
        viewBackground.setLayoutParams(layoutParams);
        ivLiveIcon.setLayoutParams(iconParams);
    }

    public TextureView getTextureView() {
        return textureView;
    }

    /**
     * Only the text changes here; visibility stays as setRoomInfo left it, so in the matching and
     * waiting states the time stays hidden.
     */
    public void updateCallTime(String callTime) {
        tvLiveTime.setText(callTime);
    }

    public void setLiveRoomFloatListener(LiveRoomFloatListener liveRoomFloatListener) {
        this.liveRoomFloatListener = liveRoomFloatListener;
    }

    public interface LiveRoomFloatListener {
        void onEnter();

        void onClose();
    }
}
