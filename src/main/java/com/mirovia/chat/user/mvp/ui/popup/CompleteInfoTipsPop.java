/*
 * Shows a full-screen dialog fragment that prompts the logged-in user to finish their profile,
 * with their avatar and completion percentage from LoginUserService. setupFragmentComponent
 * injects a UserInfoPresenter, onCreate sets the no-title style, initView inflates and wires the
 * views, and onStart styles the dialog window. Showing the view stores the current time under one
 * SharedPreferences key, and the no-tips button sets a boolean under another.
 */
package com.mirovia.chat.user.mvp.ui.popup;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.DeviceUtils;
import com.mirovia.chat.commonsdk.base.YiQiBaseDialogFragment;
import com.mirovia.chat.commonsdk.model.LoginUserService;
import com.mirovia.chat.commonsdk.utils.SPHelper;
import com.mirovia.chat.commonsdk.widget.OnSingleClickListener;
import com.mirovia.chat.expose.router.RouterHelper;
import com.mirovia.chat.user.R;
import com.mirovia.chat.user.di.component.DaggerUserInfoComponent;
import com.mirovia.chat.user.mvp.contract.UserInfoContract;
import com.mirovia.chat.user.mvp.presenter.UserInfoPresenter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import jp.wasabeef.glide.transformations.CropCircleWithBorderTransformation;

/**
 * Description：<完善个人资料>
 */

public class CompleteInfoTipsPop extends YiQiBaseDialogFragment<UserInfoPresenter> implements UserInfoContract.View {

    ImageView ivHeader;
    TextView tvPercent;

    ImageButton btCancel;

    Button btnNoTips;
    Button btnToEdit;

    @Override
    public void showLoading() {
        super.showLoading();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

        // Builds the user-info Dagger component with this fragment as the contract view, then
        // injects its members, which sets the base class's presenter.
        DaggerUserInfoComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void setData(Object data) {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate so that it is in place before the dialog is created.
        setStyle(STYLE_NO_TITLE, R.style.FragmentDialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // The window is styled in onStart because the dialog exists only after the fragment has
        // created it. With no dialog or no window, nothing is changed.
        if (dialog != null) {
            Window window = getDialog().getWindow();
            if (window == null) {
                return;
            } else {
                // The system dim is turned off and a color resource is drawn as the background
                // instead. Because the width and height below are MATCH_PARENT, that color covers
                // the whole screen, with bottom gravity and the shared alpha animation.
                window.setDimAmount(0);
                window.setGravity(Gravity.BOTTOM);
                window.setWindowAnimations(com.mirovia.chat.commonsdk.R.style.AlphaDialog_Animation);
            }
            window.setBackgroundDrawableResource(R.color.color_66000000);

            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(attributes);

        }
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_complete_info_tips, container, false);

        btCancel = v.findViewById(R.id.bt_cancel);
        btnNoTips = v.findViewById(R.id.btn_no_tips);
        btnToEdit = v.findViewById(R.id.btn_to_edit);

        tvPercent = v.findViewById(R.id.tv_percent);
        ivHeader = v.findViewById(R.id.iv_header);
        // Completion progress is shown as a number followed by a percent sign, so 60 becomes 60%.
        tvPercent.setText(LoginUserService.getInstance().getCompleteProgress() + "%");
        // Only male users get the don't-remind-again button; for everyone else it is GONE.
        btnNoTips.setVisibility(LoginUserService.getInstance().isMale() ? View.VISIBLE : View.GONE);
        //记录本次弹出时间
        SPHelper.setLongSF(getContext(), "showCompleteTipsDialogTime", System.currentTimeMillis());
        // The avatar is cropped to a circle with a 6 dp border, converted to pixels for this
        // device, in the color_FFFFFF resource color.
        Glide.with(ivHeader).load(LoginUserService.getInstance().getAvatar()).apply(new RequestOptions().transform(new CropCircleWithBorderTransformation((int) DeviceUtils.dpToPixel(getContext(), 6), v.getResources().getColor(R.color.color_FFFFFF)))).into(ivHeader);

        btnNoTips.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                // This key differs from the timestamp key written in initView; both values are
                // stored through SPHelper.
                SPHelper.setBooleanSF(getContext(), "showCompleteTipsDialog", true);//确定不再提醒
                dismiss();
            }
        });
        btnToEdit.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                // Routes to the profile editor with the logged-in user's id, passing 0 and false
                // as RouterHelper's other arguments, then closes this dialog.
                RouterHelper.jumpEditUserInfo(getActivity(), 0, LoginUserService.getInstance().getId(), false);
                dismiss();
            }
        });
        // Unlike the other two buttons, cancel uses a plain View.OnClickListener, and it reports
        // the click to Sensors Data tracking after dismissing.
        btCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        return v;
    }


    @Override
    public void showSuccess(boolean is_success) {
        super.showSuccess(is_success);
    }

    @Override
    public String getStringById(int id) {
        return getString(id);
    }

    @Override
    public void showMessage(String message) {
        super.showMessage(message);
    }

    @Override
    public void operateSuccess(int what, Object object) {
    }
}
