/*
 * A floating card for a voice match: it inflates its layout, then switches title, icon and time
 * label between the waiting and calling states. A tap on the card or on its close icon reports the
 * current type to the registered listener, then records the click for analytics. setType
 * overwrites the title and icon, so call setTitle or setIcon after it to keep custom values. Text
 * and icon setters ignore empty or null input and leave the earlier value in place.
 */
package com.mirovia.chat.zegoliveroomlibs.module.voiceroom.layout;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mirovia.chat.zegoliveroomlibs.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

/**
 * 语音匹配浮窗
 *
 */
public class VoiceMatchFloatView extends LinearLayout {


	/**
	 * Static ints that are not final, so both values can be reassigned at runtime and setType
	 * compares against whatever they hold.
	 */
	public static int TYPE_VOICE_WAITING = 1;
	public static int TYPE_VOICE_CALLING = 2;

	private ImageView mIvClose, mIvIcon;
	private TextView mTvTitle, mTvTime;
	//1 语音等待中 2 语音进行中
	private int mType;
	/**
	 * May be null, and each click handler checks for that before calling it.
	 */
	private OnVoiceRoomFloatListener mOnVoiceRoomFloatListener;

	public interface OnVoiceRoomFloatListener {
		void onClickVoiceRoom(int type);

		void onClickClose(int type);
	}


	public void setOnVoiceRoomFloatListener(OnVoiceRoomFloatListener onVoiceRoomFloatListener) {
		this.mOnVoiceRoomFloatListener = onVoiceRoomFloatListener;
	}


	public VoiceMatchFloatView(Context context) {
		super(context);
		initView(context);
	}

	public VoiceMatchFloatView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public VoiceMatchFloatView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView(context);
	}

	public VoiceMatchFloatView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		initView(context);
	}


	private void initView(Context context) {
		inflate(context, R.layout.layout_voice_match_float, this);
		mIvClose = findViewById(R.id.ivClose);
		mTvTitle = findViewById(R.id.tvTitle);
		mIvIcon = findViewById(R.id.ivGroupIcon);
		mTvTime = findViewById(R.id.tvTime);

		// A tap anywhere on the card reports onClickVoiceRoom with mType, which stays 0 until
		// setType is first called.
		this.setOnClickListener(v -> {
			if (mOnVoiceRoomFloatListener != null) {
				mOnVoiceRoomFloatListener.onClickVoiceRoom(mType);
			}
			SensorsDataAutoTrackHelper.trackViewOnClick(v);
		});

		// The close icon has its own listener, so a tap on it reports onClickClose rather than the
		// card's onClickVoiceRoom.
		mIvClose.setOnClickListener(v -> {
			if (mOnVoiceRoomFloatListener != null) {
				mOnVoiceRoomFloatListener.onClickClose(mType);
			}
			SensorsDataAutoTrackHelper.trackViewOnClick(v);
		});
	}

	/**
	 * Writes into the time label, which setType hides while waiting, so the text shows only in the
	 * calling state.
	 */
	public void setVoiceRoomData(String voiceName) {
		if (!TextUtils.isEmpty(voiceName)) {
			mTvTime.setText(voiceName);
		}
	}


	public void setTitle(String text) {
		if (!TextUtils.isEmpty(text)) {
			mTvTitle.setText(text);
		}
	}


	/**
	 * 设置图标
	 */
	public void setIcon(Drawable drawable) {
		if (drawable != null) {
			mIvIcon.setImageDrawable(drawable);
		}
	}

	public int getType() {
		return mType;
	}

	//进行类型设置
	public void setType(int type) {
		// Stored before the views change, so later clicks report the new type.
		mType = type;
		if (type == TYPE_VOICE_WAITING) {
			mTvTime.setVisibility(GONE);
			mTvTitle.setText(R.string.float_audio_matching);
			mIvIcon.setImageResource(R.drawable.ic_float_audio_match);
		} else {
			mTvTime.setVisibility(VISIBLE);
			mTvTitle.setText(R.string.float_audio_calling);
			mIvIcon.setImageResource(R.drawable.ic_float_audio_call);
		}

	}


}
