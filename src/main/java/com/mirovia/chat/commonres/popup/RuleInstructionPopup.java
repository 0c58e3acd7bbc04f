/*
 * Shows a rule's title and text in a centered dialog fragment and reports a close made with the
 * back icon. The caller hands over a RuleInstruction with setRuleInstruction, either before or
 * after the view exists. refreshUI copies it into the text views once both the data and the views
 * are present. Lifecycle steps are also forwarded to the analytics helper.
 */
package com.mirovia.chat.commonres.popup;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.jess.arms.utils.DeviceUtils;
import com.mirovia.chat.commonres.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;

public class RuleInstructionPopup extends DialogFragment {
    private RuleInstruction ruleInstruction;
    private ImageView back;
    private TextView title, content;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // getDialog() is null when the fragment is not shown as a dialog, so the window changes
        // are skipped then; the title feature has to be requested before the dialog content is
        // set, which is why it is done here.
        if (getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
            if (getDialog().getWindow() != null)
                getDialog().getWindow().setBackgroundDrawableResource(R.drawable.shape_rule_popup_bg);
        }

        return inflater.inflate(R.layout.popup_rule_insturction, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        title = view.findViewById(R.id.tv_title);
        content = view.findViewById(R.id.tv_content);
        back = view.findViewById(R.id.iv_back);
        // The callback fires before dismiss(), and only for this icon; closing the dialog any
        // other way does not call onDismiss.
        back.setOnClickListener(v -> {
            if (ruleInstruction != null && ruleInstruction.callBack != null) {
                ruleInstruction.callBack.onDismiss();
            }
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Picks up data given through setRuleInstruction before the view existed, when that call
        // found title still null and changed nothing.
        refreshUI();
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        initDialogStyle();
    }

    /**
     * Width is the screen width minus 92 dp; at density 3 on a 1080 px screen that is 1080 - 276 =
     * 804 px, and the height wraps the content. Running from onStart reapplies it each time the
     * fragment starts.
     */
    private void initDialogStyle() {
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setLayout(DeviceUtils.getScreenWidth(getContext()) - (int) DeviceUtils.dpToPixel(getContext(), 92), WindowManager.LayoutParams.WRAP_CONTENT);
                window.setGravity(Gravity.CENTER);
            }
        }
    }

    public void setRuleInstruction(RuleInstruction ruleInstruction) {
        this.ruleInstruction = ruleInstruction;
        refreshUI();
    }

    private void refreshUI() {
        if (title != null && ruleInstruction != null) {
            title.setText(ruleInstruction.title);
            content.setText(ruleInstruction.content);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    public static class RuleInstruction {
        public CharSequence title, content;
        public DissmisCallBack callBack;

        public RuleInstruction() {
        }

        public RuleInstruction(CharSequence title, CharSequence content) {
            this.title = title;
            this.content = content;
        }

        public RuleInstruction(CharSequence title, CharSequence content, DissmisCallBack callBack) {
            this.title = title;
            this.content = content;
            this.callBack = callBack;
        }
    }

    /**
     * Package-private, so only classes in this package can implement it.
     */
    interface DissmisCallBack {
        void onDismiss();
    }
}
