/*
 * Binds the 22 child views of popup_red_packet_create to typed final fields under a LinearLayout
 * root. The inflate overloads create the tree without attaching it, add it to a parent only when
 * asked, and pass the root to bind. bind looks up each ID in a fixed order inside one labeled
 * block and breaks to a shared throw on the first miss, so a single absent ID stops the whole
 * binding. On success every view goes to the private constructor, which assigns the fields once. A
 * caller therefore never sees a partly bound instance and never needs null checks on these fields.
 */
package com.mirovia.chat.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mirovia.chat.message.R;

/**
 * 发红包弹窗Binding
 */
public final class PopupRedPacketCreateBinding implements ViewBinding {
    /**
     * Declared as LinearLayout so getRoot returns the concrete type; bind casts the passed root to
     * it, so the layout's top element must be a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The only Button in this binding, looked up by R.id.btn_create_red_packet; the snake_case ID
     * maps to the camelCase field name.
     */
    @NonNull
    public final Button btnCreateRedPacket;

    /**
     * The three EditText fields come from et_custom_name, et_gold and et_gold_num; their lookups
     * run in that order in bind, so a miss among them is reported in the same order.
     */
    @NonNull
    public final EditText etCustomName;

    @NonNull
    public final EditText etGold;

    @NonNull
    public final EditText etGoldNum;

    /**
     * layoutCondition and layoutGender keep the same spelling as their IDs, unlike most fields in
     * this class, which convert snake_case IDs to camelCase.
     */
    @NonNull
    public final LinearLayout layoutCondition;

    @NonNull
    public final LinearLayout layoutGender;

    /**
     * One of four LinearLayouts bound from IDs sharing the linear_condition_ prefix: follow,
     * group, real and unlimited. All four must be present in the layout or bind throws.
     */
    @NonNull
    public final LinearLayout linearConditionFollow;

    @NonNull
    public final LinearLayout linearConditionGroup;

    @NonNull
    public final LinearLayout linearConditionReal;

    @NonNull
    public final LinearLayout linearConditionUnlimited;

    /**
     * Bound from R.id.ll_red_packet_num; like every field here it is final and non-null once bind
     * returns.
     */
    @NonNull
    public final LinearLayout llRedPacketNum;

    /**
     * rbInTime and rbTimeEnd are bound separately from rgTime; the binding does not check whether
     * they sit inside that RadioGroup, it only requires all three IDs to resolve.
     */
    @NonNull
    public final RadioButton rbInTime;

    @NonNull
    public final RadioButton rbTimeEnd;

    /**
     * Bound from R.id.rgTime, an ID that needs no case conversion; a missing or non-RadioGroup
     * element stops binding at this step.
     */
    @NonNull
    public final RadioGroup rgTime;

    /**
     * tvCondition and tvGender are looked up just after rgTime and before the tv_gold_ and tv_sex_
     * TextViews, following the field order.
     */
    @NonNull
    public final TextView tvCondition;

    @NonNull
    public final TextView tvGender;

    /**
     * tvGoldNum and tvGoldTotal come from tv_gold_num and tv_gold_total; either one being absent
     * throws before any tv_sex_ lookup runs.
     */
    @NonNull
    public final TextView tvGoldNum;

    @NonNull
    public final TextView tvGoldTotal;

    /**
     * One of three TextViews from the tv_sex_ IDs, together with tvSexMan and tvSexUnlimited; all
     * three are required.
     */
    @NonNull
    public final TextView tvSexLady;

    @NonNull
    public final TextView tvSexMan;

    @NonNull
    public final TextView tvSexUnlimited;

    @NonNull
    public final TextView tvTips;

    /**
     * Private, so instances come only from bind after all 22 lookups have passed; the parameter
     * order must stay aligned with the field order used in bind.
     */
    private PopupRedPacketCreateBinding(@NonNull LinearLayout rootView,
            @NonNull Button btnCreateRedPacket, @NonNull EditText etCustomName,
            @NonNull EditText etGold, @NonNull EditText etGoldNum,
            @NonNull LinearLayout layoutCondition, @NonNull LinearLayout layoutGender,
            @NonNull LinearLayout linearConditionFollow,
            @NonNull LinearLayout linearConditionGroup,
            @NonNull LinearLayout linearConditionReal,
            @NonNull LinearLayout linearConditionUnlimited,
            @NonNull LinearLayout llRedPacketNum, @NonNull RadioButton rbInTime,
            @NonNull RadioButton rbTimeEnd, @NonNull RadioGroup rgTime,
            @NonNull TextView tvCondition, @NonNull TextView tvGender,
            @NonNull TextView tvGoldNum, @NonNull TextView tvGoldTotal,
            @NonNull TextView tvSexLady, @NonNull TextView tvSexMan,
            @NonNull TextView tvSexUnlimited, @NonNull TextView tvTips) {
        this.rootView = rootView;
        this.btnCreateRedPacket = btnCreateRedPacket;
        this.etCustomName = etCustomName;
        this.etGold = etGold;
        this.etGoldNum = etGoldNum;
        this.layoutCondition = layoutCondition;
        this.layoutGender = layoutGender;
        this.linearConditionFollow = linearConditionFollow;
        this.linearConditionGroup = linearConditionGroup;
        this.linearConditionReal = linearConditionReal;
        this.linearConditionUnlimited = linearConditionUnlimited;
        this.llRedPacketNum = llRedPacketNum;
        this.rbInTime = rbInTime;
        this.rbTimeEnd = rbTimeEnd;
        this.rgTime = rgTime;
        this.tvCondition = tvCondition;
        this.tvGender = tvGender;
        this.tvGoldNum = tvGoldNum;
        this.tvGoldTotal = tvGoldTotal;
        this.tvSexLady = tvSexLady;
        this.tvSexMan = tvSexMan;
        this.tvSexUnlimited = tvSexUnlimited;
        this.tvTips = tvTips;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupRedPacketCreateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupRedPacketCreateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the LinearLayout root itself, which bind
        // needs; with attachToParent true the root is added manually, so parent must then be
        // non-null.
        View root = inflater.inflate(R.layout.popup_red_packet_create, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupRedPacketCreateBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Every miss among the 22 lookups breaks out of this block with id still set to the
        // failing ID, so one throw serves them all. Example: if every lookup through rgTime
        // succeeds but R.id.tvCondition is absent, the error names tvCondition and the later
        // TextViews are never searched.
        missingId: {
            id = R.id.btn_create_red_packet;
            Button btnCreateRedPacket = rootView.findViewById(id);
            if (btnCreateRedPacket == null) {
                break missingId;
            }

            id = R.id.et_custom_name;
            EditText etCustomName = rootView.findViewById(id);
            if (etCustomName == null) {
                break missingId;
            }

            id = R.id.et_gold;
            EditText etGold = rootView.findViewById(id);
            if (etGold == null) {
                break missingId;
            }

            id = R.id.et_gold_num;
            EditText etGoldNum = rootView.findViewById(id);
            if (etGoldNum == null) {
                break missingId;
            }

            id = R.id.layoutCondition;
            LinearLayout layoutCondition = rootView.findViewById(id);
            if (layoutCondition == null) {
                break missingId;
            }

            id = R.id.layoutGender;
            LinearLayout layoutGender = rootView.findViewById(id);
            if (layoutGender == null) {
                break missingId;
            }

            id = R.id.linear_condition_follow;
            LinearLayout linearConditionFollow = rootView.findViewById(id);
            if (linearConditionFollow == null) {
                break missingId;
            }

            id = R.id.linear_condition_group;
            LinearLayout linearConditionGroup = rootView.findViewById(id);
            if (linearConditionGroup == null) {
                break missingId;
            }

            id = R.id.linear_condition_real;
            LinearLayout linearConditionReal = rootView.findViewById(id);
            if (linearConditionReal == null) {
                break missingId;
            }

            id = R.id.linear_condition_unlimited;
            LinearLayout linearConditionUnlimited = rootView.findViewById(id);
            if (linearConditionUnlimited == null) {
                break missingId;
            }

            id = R.id.ll_red_packet_num;
            LinearLayout llRedPacketNum = rootView.findViewById(id);
            if (llRedPacketNum == null) {
                break missingId;
            }

            // Each lookup's declared type must match the element in the layout; a RadioButton ID
            // that points at some other view type throws ClassCastException here, not the
            // NullPointerException below.
            id = R.id.rb_in_time;
            RadioButton rbInTime = rootView.findViewById(id);
            if (rbInTime == null) {
                break missingId;
            }

            id = R.id.rb_time_end;
            RadioButton rbTimeEnd = rootView.findViewById(id);
            if (rbTimeEnd == null) {
                break missingId;
            }

            id = R.id.rgTime;
            RadioGroup rgTime = rootView.findViewById(id);
            if (rgTime == null) {
                break missingId;
            }

            id = R.id.tvCondition;
            TextView tvCondition = rootView.findViewById(id);
            if (tvCondition == null) {
                break missingId;
            }

            id = R.id.tvGender;
            TextView tvGender = rootView.findViewById(id);
            if (tvGender == null) {
                break missingId;
            }

            id = R.id.tv_gold_num;
            TextView tvGoldNum = rootView.findViewById(id);
            if (tvGoldNum == null) {
                break missingId;
            }

            id = R.id.tv_gold_total;
            TextView tvGoldTotal = rootView.findViewById(id);
            if (tvGoldTotal == null) {
                break missingId;
            }

            id = R.id.tv_sex_lady;
            TextView tvSexLady = rootView.findViewById(id);
            if (tvSexLady == null) {
                break missingId;
            }

            id = R.id.tv_sex_man;
            TextView tvSexMan = rootView.findViewById(id);
            if (tvSexMan == null) {
                break missingId;
            }

            id = R.id.tv_sex_unlimited;
            TextView tvSexUnlimited = rootView.findViewById(id);
            if (tvSexUnlimited == null) {
                break missingId;
            }

            id = R.id.tv_tips;
            TextView tvTips = rootView.findViewById(id);
            if (tvTips == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order exactly. Swapping two of the same
            // type, such as etGold and etGoldNum, would still compile but bind each field to the
            // wrong view.
            return new PopupRedPacketCreateBinding(
                    (LinearLayout) rootView,
                    btnCreateRedPacket,
                    etCustomName,
                    etGold,
                    etGoldNum,
                    layoutCondition,
                    layoutGender,
                    linearConditionFollow,
                    linearConditionGroup,
                    linearConditionReal,
                    linearConditionUnlimited,
                    llRedPacketNum,
                    rbInTime,
                    rbTimeEnd,
                    rgTime,
                    tvCondition,
                    tvGender,
                    tvGoldNum,
                    tvGoldTotal,
                    tvSexLady,
                    tvSexMan,
                    tvSexUnlimited,
                    tvTips
            );
        }
        // Converts the failing numeric ID to its full resource name, so the message shows which
        // view is missing, for example et_gold.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
