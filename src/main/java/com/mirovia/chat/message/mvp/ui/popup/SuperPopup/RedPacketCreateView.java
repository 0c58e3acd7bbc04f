/*
 * Builds the red-packet creation form: it inflates its layout, keeps the chosen claim condition
 * and gender as strings, mirrors typed amounts into summary labels and, on a create tap, validates
 * the amounts before passing everything to the registered listener. Callers configure it through
 * one of the setData overloads and setType, and setLimit hides or shows the condition and gender
 * rows; reset returns selections and inputs to their defaults. The restrict and sex strings are
 * changed only by the option click handlers and by reset, and they drive both the listener call
 * and the generated packet name.
 */
package com.mirovia.chat.message.mvp.ui.popup.SuperPopup;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.mirovia.chat.commonsdk.model.LoginUserService;
import com.mirovia.chat.commonsdk.widget.OnSingleClickListener;
import com.mirovia.chat.message.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.text.MessageFormat;

public class RedPacketCreateView extends LinearLayout {

    /**
     * Four condition options; the click handlers show the choice with setSelected and store its
     * key in mRestrict.
     */
    private LinearLayout mLinearConditionUnlimited;
    private LinearLayout mLinearConditionReal;
    private LinearLayout mLinearConditionGroup;
    private LinearLayout mLinearConditionFollow;

    /**
     * Gender options, kept exclusive the same way, with the chosen key stored in mSex.
     */
    private TextView mTvSexUnlimited;
    private TextView mTvSexLady;
    private TextView mTvSexMan;

    private EditText mEtGold;
    /**
     * Echo labels for the typed coin total and packet count; the total label shows a coin icon
     * only while it has text.
     */
    private TextView mTvGoldTotal;
    private EditText mEtGoldNum;
    private TextView mTvGoldNum;
    private Button mBtnCreateRedPacket;
    private TextView mTvTips;

    private EditText mEtCustomName;
    private String mGroupName;//群聊名称
    /**
     * Set only by the three-argument setData; when true, choosing the group condition requires the
     * user to already belong to a group.
     */
    private boolean mIsChatRoom;
    private OnCreateRedPacketListener mOnClickListener;

    /**
     * Stays -1 until setType is called; while it is -1 the text watchers skip updateTips, so the
     * tip and the button state are not recomputed while typing.
     */
    private int mType = -1;
    /**
     * One of unlimited, reality, group or follow; passed to the listener as the condition.
     */
    private String mRestrict = "unlimited";//限制方式
    /**
     * One of unlimited, female or male.
     */
    private String mSex = "unlimited";
    private RadioGroup mRgTime;
    private TextView mTvCondition;
    private LinearLayout mLayoutCondition;
    private TextView mTvGender;
    private LinearLayout mLayoutGender;
    /**
     * Lowest accepted coin total; a zero passed to setData becomes 50.
     */
    private int mMinGoldAmount;//最小金币数

    /**
     * Every constructor inflates and looks up the child views before attaching listeners, because
     * initListener dereferences those views.
     */
    public RedPacketCreateView(Context context) {
        super(context);
        bindView(context);
        initListener();
    }

    public RedPacketCreateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        bindView(context);
        initListener();
    }

    public RedPacketCreateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        bindView(context);
        initListener();
    }

    /**
     * For chat contexts: a minGoldAmount of 0 falls back to 50, and the group name is kept for the
     * generated packet name.
     */
    public void setData(boolean isChatRoom, int minGoldAmount, String groupName) {
        if (minGoldAmount == 0) {
            minGoldAmount = 50;
        }
        mMinGoldAmount = minGoldAmount;
        initView(isChatRoom, groupName);
    }

    /**
     * Public mode shows the follow option and the time choice and hides the group option;
     * non-public does the reverse. It leaves mGroupName and mIsChatRoom unchanged.
     */
    public void setData(boolean isPublic, int minGoldAmount) {
        if (minGoldAmount == 0) {
            minGoldAmount = 50;
        }
        mMinGoldAmount = minGoldAmount;
        // Marks the unlimited options as selected so the highlighted options match the default
        // values of mRestrict and mSex.
        mTvSexUnlimited.setSelected(true);
        mLinearConditionUnlimited.setSelected(true);
        mLinearConditionGroup.setVisibility(isPublic ? GONE : VISIBLE);
        mLinearConditionFollow.setVisibility(isPublic ? VISIBLE : GONE);
        mRgTime.setVisibility(isPublic ? VISIBLE : GONE);
    }

    private void initView(boolean isChatRoom, String groupName) {
        mGroupName = groupName;
        mIsChatRoom = isChatRoom;
        mLinearConditionUnlimited.setSelected(true);
        mTvSexUnlimited.setSelected(true);
    }

    private void initListener() {
        // Each condition handler stores its key and updates the selected states, then reports the
        // click to the analytics helper.
        mLinearConditionUnlimited.setOnClickListener(v -> {
            mRestrict = "unlimited";
            mLinearConditionUnlimited.setSelected(true);
            mLinearConditionReal.setSelected(false);
            mLinearConditionGroup.setSelected(false);
            mLinearConditionFollow.setSelected(false);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        mLinearConditionReal.setOnClickListener(v -> {
            mRestrict = "reality";
            mLinearConditionUnlimited.setSelected(false);
            mLinearConditionReal.setSelected(true);
            mLinearConditionGroup.setSelected(false);
            mLinearConditionFollow.setSelected(false);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        mLinearConditionGroup.setOnClickListener(v -> {
            // In a chat room where the user has no group, shows an error and returns early, so the
            // previous condition and its highlight stay as they were.
            if (mIsChatRoom && !LoginUserService.getInstance().isHasGroup()) {
                ToastUtil.toastShortMessage(getContext().getString(R.string.error_red_packet_group));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            mRestrict = "group";
            mLinearConditionUnlimited.setSelected(false);
            mLinearConditionReal.setSelected(false);
            mLinearConditionGroup.setSelected(true);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        mLinearConditionFollow.setOnClickListener(v -> {
            mRestrict = "follow";
            mLinearConditionUnlimited.setSelected(false);
            mLinearConditionReal.setSelected(false);
            mLinearConditionGroup.setSelected(false);
            mLinearConditionFollow.setSelected(true);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        mTvSexUnlimited.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mSex = "unlimited";
                mTvSexUnlimited.setSelected(true);
                mTvSexLady.setSelected(false);
                mTvSexMan.setSelected(false);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        mTvSexLady.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mSex = "female";
                mTvSexUnlimited.setSelected(false);
                mTvSexLady.setSelected(true);
                mTvSexMan.setSelected(false);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        mTvSexMan.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mSex = "male";
                mTvSexUnlimited.setSelected(false);
                mTvSexLady.setSelected(false);
                mTvSexMan.setSelected(true);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        mEtGold.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the field also removes the coin icon, so an empty total shows neither
                // text nor icon.
                if (TextUtils.isEmpty(s)) {
                    mTvGoldTotal.setText("");
                    mTvGoldTotal.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                } else {
                    mTvGoldTotal.setText(s);
                    mTvGoldTotal.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_gold, 0, 0, 0);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit once a type is set, so the average check always sees the
                // current value.
                if (mType != -1)
                    updateTips();
            }
        });
        mEtGoldNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s)) {
                    mTvGoldNum.setText("");
                } else {
                    mTvGoldNum.setText(s);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mType != -1)
                    updateTips();
            }
        });
        mBtnCreateRedPacket.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                String gold = mEtGold.getText().toString();

                // Empty fields count as 0, which isCanCreate then rejects with a toast.
                int goldNum = TextUtils.isEmpty(gold) ? 0 : Integer.parseInt(gold);
                String goldNumValue = mEtGoldNum.getText().toString();

                int goldNumsNum = TextUtils.isEmpty(goldNumValue) ? 0 : Integer.parseInt(goldNumValue);
                //判断能否创建；
                if (!isCanCreate(goldNum, goldNumsNum)) {
                    return;
                }
                String customName = mEtCustomName.getText().toString();

                // Without a listener, the tap is still validated but nothing is sent.
                if (mOnClickListener != null) {
                    String redPacketName = getRedPacketName();
                    // Time is 5 only when the time group is visible (public mode) and the end
                    // option is checked; in every other case it is 0.
                    int time = mRgTime.getVisibility() == VISIBLE && mRgTime.getCheckedRadioButtonId() == R.id.rb_time_end ? 5 : 0;
                    mOnClickListener.onClickCreate(mRestrict, mSex, time, redPacketName, goldNum, goldNumsNum, customName);
                }
            }
        });
    }

    /**
     * Hides the tip first; then, if both fields have text, it re-enables the button and computes
     * the integer average per packet. The tip is shown and the button disabled when the average is
     * above 4000, or equals 4000 with a total not divisible by 4000. For example, 8001 over 2
     * packets averages 4000 with remainder 1 and is blocked, while 8000 over 2 passes. If either
     * field is empty, the button keeps its previous enabled state.
     */
    private void updateTips() {
        //每个红包平均金额超过4000时显示提示
        mTvTips.setVisibility(GONE);
        //平均金额过高时发红包按钮置灰
        if (!TextUtils.isEmpty(mEtGold.getText()) && !TextUtils.isEmpty(mEtGoldNum.getText())) {
            mBtnCreateRedPacket.setEnabled(true);
            int gold = Integer.parseInt(mEtGold.getText().toString().trim());
            int goldNum = Integer.parseInt(mEtGoldNum.getText().toString().trim());

            // A count of 0 skips the division; isCanCreate rejects that count when create is
            // tapped.
            if (goldNum > 0) {
                int avge = gold / goldNum;
                if (avge > 4000 || avge == 4000 && gold % 4000 != 0) {
                    mTvTips.setVisibility(VISIBLE);
                    mBtnCreateRedPacket.setEnabled(false);
                }
            }
        }
    }

    /**
     * Any value other than -1 turns on the live tip check in the text watchers.
     */
    public void setType(int type) {
        mType = type;
    }

    //生成红包名称
    private String getRedPacketName() {
        // The name is the condition label plus an optional gender suffix in full-width brackets.
        // For example, reality with female gives the reality label followed by the lady label in
        // brackets, and unlimited gender adds no suffix.
        StringBuilder stringBuilder = new StringBuilder();
        switch (mRestrict) {
            case "group":
                // Uses the stored group name when one was supplied, otherwise a generic group
                // label.
                stringBuilder.append(mGroupName != null ? mGroupName : getContext().getString(R.string.red_packet_group));
                break;
            case "reality":
                stringBuilder.append(getContext().getString(R.string.red_packet_real));
                break;
            case "follow":
                stringBuilder.append(getContext().getString(R.string.red_packet_follow));
                // falls through to also append the default red packet name
            default:
                stringBuilder.append(getContext().getString(R.string.red_packet));
                break;
        }
        switch (mSex) {
            case "female":
                stringBuilder.append("（");
                stringBuilder.append(getContext().getString(R.string.sex_lady));
                stringBuilder.append("）");
                break;
            case "male":
                stringBuilder.append("（");
                stringBuilder.append(getContext().getString(R.string.sex_man));
                stringBuilder.append("）");
                break;
        }
        return stringBuilder.toString();
    }

    /**
     * Checks in this order: total below the minimum, fewer than one packet, then more packets than
     * coins. The first failure shows its toast and returns false. With a minimum of 50, a total of
     * 100 split into 120 packets passes the first two checks and fails the third.
     */
    private boolean isCanCreate(int goldNum, int goldNumsNum) {
        if (goldNum < mMinGoldAmount) {
            ToastUtil.toastShortMessage(MessageFormat.format(getContext().getString(R.string.error_red_packet_amount_min), mMinGoldAmount));
            return false;
        }
        if (goldNumsNum < 1) {
            ToastUtil.toastShortMessage(getContext().getString(R.string.error_red_packet_number_min));
            return false;
        }
        if (goldNumsNum > goldNum) {
            ToastUtil.toastShortMessage(getContext().getString(R.string.error_red_packet_number_max));
            return false;
        }
        return true;
    }

    private void bindView(Context context) {
        // Inflates the layout into this view itself, so the lookups below search its own children.
        inflate(context, R.layout.popup_red_packet_create, this);

        mLinearConditionUnlimited = findViewById(R.id.linear_condition_unlimited);
        mLinearConditionReal = findViewById(R.id.linear_condition_real);
        mLinearConditionGroup = findViewById(R.id.linear_condition_group);
        mLinearConditionFollow = findViewById(R.id.linear_condition_follow);

        mTvSexUnlimited = findViewById(R.id.tv_sex_unlimited);
        mTvSexLady = findViewById(R.id.tv_sex_lady);
        mTvSexMan = findViewById(R.id.tv_sex_man);

        mTvTips = findViewById(R.id.tv_tips);
        mEtGold = findViewById(R.id.et_gold);
        mTvGoldTotal = findViewById(R.id.tv_gold_total);
        mEtGoldNum = findViewById(R.id.et_gold_num);
        mTvGoldNum = findViewById(R.id.tv_gold_num);

        mEtCustomName = findViewById(R.id.et_custom_name);
        mBtnCreateRedPacket = findViewById(R.id.btn_create_red_packet);
        mTvCondition = findViewById(R.id.tvCondition);
        mLayoutCondition = findViewById(R.id.layoutCondition);
        mTvGender = findViewById(R.id.tvGender);
        mLayoutGender = findViewById(R.id.layoutGender);
        mRgTime = findViewById(R.id.rgTime);
    }

    /**
     * Uses INVISIBLE rather than GONE, so the hidden condition and gender rows still take up their
     * space in the layout.
     */
    public void setLimit(boolean isLimit) {
        if (isLimit) {
            mTvCondition.setVisibility(VISIBLE);
            mLayoutCondition.setVisibility(VISIBLE);
            mTvGender.setVisibility(VISIBLE);
            mLayoutGender.setVisibility(VISIBLE);
        } else {
            mTvCondition.setVisibility(INVISIBLE);
            mLayoutCondition.setVisibility(INVISIBLE);
            mTvGender.setVisibility(INVISIBLE);
            mLayoutGender.setVisibility(INVISIBLE);
        }
    }

    /**
     * Restores the default selections and clears the inputs. Clearing the amount fields fires the
     * text watchers, which also empty the echo labels.
     */
    public void reset() {
        mLinearConditionUnlimited.setSelected(true);
        mLinearConditionReal.setSelected(false);
        mLinearConditionGroup.setSelected(false);
        mLinearConditionFollow.setSelected(false);

        mTvSexUnlimited.setSelected(true);
        mTvSexLady.setSelected(false);
        mTvSexMan.setSelected(false);

        mEtGold.setText("");
        mEtGoldNum.setText("");
        mEtCustomName.setText("");

        mRestrict = "unlimited";
        mSex = "unlimited";
    }

    /**
     * Receives the condition key, gender key, time (0 or 5), generated name, total coins, packet
     * count and custom name text.
     */
    public interface OnCreateRedPacketListener {
        void onClickCreate(String condition, String sex, int time, String name, int gold, int goldNumsNum, String customName);
    }

    public void setOnCreateRedPacketListener(OnCreateRedPacketListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }
}
