/*
 * Shows a seven-slot daily sign-in calendar. On start it sends the user to login when no user id
 * is stored. Otherwise it loads the avatar and asks the presenter for calendar data. The presenter
 * answers through operateSuccess: type 1 carries a SignDataBean that updateView renders, and type
 * 2 reports a completed sign-in that signSuccess applies. signSuccess updates only the affected
 * views, using signData from the earlier type 1 result rather than fetching again.
 */
package com.mirovia.chat.mvp.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.mirovia.chat.R;
import com.mirovia.chat.commonsdk.base.YiQiBaseActivity;
import com.mirovia.chat.commonsdk.model.LoginUserService;
import com.mirovia.chat.commonsdk.utils.GlideUtil;
import com.mirovia.chat.commonsdk.widget.OnSingleClickListener;
import com.mirovia.chat.di.component.DaggerMainComponent;
import com.mirovia.chat.expose.model.SignDataBean;
import com.mirovia.chat.expose.router.RouterHelper;
import com.mirovia.chat.mvp.contract.MainContract;
import com.mirovia.chat.mvp.presenter.MainPresenter;

import java.text.MessageFormat;
import java.util.List;

public class SignActivity extends YiQiBaseActivity<MainPresenter> implements MainContract.View {

    private TextView tvSignDays;
    private TextView tvSignTips;
    private FrameLayout flSignFirstDay;
    private FrameLayout flSignSecondDay;
    private FrameLayout flSignThirdDay;
    private FrameLayout flSignFourthDay;
    private FrameLayout flSignFifthDay;
    private FrameLayout flSignSixthDay;
    private FrameLayout flSignSeventhDay;
    private Button btnSign;
    private SignDataBean signData;


    /**
     * After this Dagger call, mPresenter holds the injected MainPresenter. The null checks
     * elsewhere guard against it being absent.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerMainComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initView();
    }

    private void initView() {
        initToolbar(true, getStringById(R.string.continu_sign_in));
        ImageView ivHead = findViewById(R.id.ivHead);
        tvSignDays = findViewById(R.id.tvSignDays);
        tvSignTips = findViewById(R.id.tvSignTips);
        flSignFirstDay = findViewById(R.id.flSignFirstDay);
        flSignSecondDay = findViewById(R.id.flSignSecondDay);
        flSignThirdDay = findViewById(R.id.flSignThirdDay);
        flSignFourthDay = findViewById(R.id.flSignFourthDay);
        flSignFifthDay = findViewById(R.id.flSignFifthDay);
        flSignSixthDay = findViewById(R.id.flSignSixthDay);
        flSignSeventhDay = findViewById(R.id.flSignSeventhDay);
        btnSign = findViewById(R.id.btnSign);

        // Without a stored user id, no calendar request is made and the slots stay empty.
        if (TextUtils.isEmpty(LoginUserService.getInstance().getId())) {
            RouterHelper.jumpLoginActivity(this);
        } else {
            GlideUtil.loadCircleImage(LoginUserService.getInstance().getAvatar(), ivHead);

            if (mPresenter != null) {
                mPresenter.signCalendar();
            }
        }

    }

    /**
     * Other operate_type values are ignored. Type 2 must follow a type 1 result, because
     * signSuccess reads signData.
     */
    @Override
    public void operateSuccess(int operate_type, Object data) {
        if (operate_type == 1) {

            signData = (SignDataBean) data;
            updateView();
        } else if (operate_type == 2) {
            signSuccess();
        }
    }

    private void updateView() {
        tvSignDays.setText(String.valueOf(signData.getHistoryNum()));
        List<SignDataBean.ConfigBean> config = signData.getConfig();
        // The day used to mark slots: signDay when status is 1, otherwise days.
        int data;
        if (signData.getStatus() == 1) {
            data = signData.getSignDay();
        } else {
            data = signData.getDays();
        }


        // Status 0 is the only case that leaves the button enabled. Every other status disables it
        // and shows tomorrow's reward.
        if (signData.getStatus() == 0) {
            btnSign.setText(R.string.btn_sign_today);
            btnSign.setEnabled(true);
            // The reward shown is the config entry at index days. For example, days 3 reads the
            // fourth entry, config.get(3).
            String fmt = signData.getConfig().get(signData.getDays()).getTitle();
            tvSignTips.setText(String.format("%s%s",getString(R.string.sign_today_award),fmt));
        }else{
            btnSign.setEnabled(false);
            btnSign.setText(R.string.btn_sign_today_u);
            btnSign.setTextColor(Color.parseColor("#999999"));
            String fmt = null;
            // Days 7 wraps the tomorrow hint back to the first config entry.
            if (signData.getDays()==7){
                fmt = signData.getConfig().get(0).getTitle();
            }else {
                fmt = signData.getConfig().get(signData.getDays()).getTitle();
            }

            tvSignTips.setText(String.format("%s%s",getString(R.string.sign_tomorrow_award),fmt));

        }

        for (int i = 0; i < 7; i++) {
            SignDataBean.ConfigBean configBean;
            // When data exceeds 7, the slots show config entries 7 to 13, so the list needs at
            // least 14 entries in that case and at least 7 otherwise.
            if (data>7) {
                configBean = config.get(i+7);
            }else {
                configBean = config.get(i);
            }
            View ivSignItem = LayoutInflater.from(this).inflate(R.layout.popup_sign_item, null);
            ImageView ivSign = ivSignItem.findViewById(R.id.ivSign);
            TextView tvSignDay = ivSignItem.findViewById(R.id.tvSignDay);
            TextView tvSignTitle = ivSignItem.findViewById(R.id.tvSignTitle);
            ivSignItem.setBackgroundResource(R.drawable.selector_sign_item_bg);
            tvSignTitle.setText(configBean.getTitle());
            // A slot is marked received when its configured day is at most data. For example, data
            // 3 marks every slot whose day value is 3 or less.
            if (configBean.getDay() <= data) {
                ivSignItem.setSelected(true);
                ivSign.setImageResource(R.drawable.ic_sign_success);
                tvSignTitle.getPaint().setFakeBoldText(false);
                tvSignTitle.setTextColor(Color.parseColor("#EBF7BB"));
                tvSignDay.setTextColor(Color.parseColor("#FFFFFF"));
                tvSignDay.setText(R.string.received);
                tvSignDay.getPaint().setFakeBoldText(true);
            } else {
                ivSignItem.setSelected(false);
                // Unreceived slots load their reward image from the config URL through Glide.
                Glide.with(this).load(configBean.getImg()).into(ivSign);
                tvSignTitle.getPaint().setFakeBoldText(true);
                tvSignTitle.setTextColor(Color.parseColor("#895210"));
                tvSignDay.setTextColor(Color.parseColor("#8C5318"));
                // The day label is the reward's day of the cycle.
                tvSignDay.setText(MessageFormat.format(getStringById(R.string.sign_the_day), configBean.getDay()));
                tvSignDay.getPaint().setFakeBoldText(false);
            }
            // Slot index i fills the i-th day container in order.
            switch (i) {
                case 0:
                    flSignFirstDay.addView(ivSignItem);
                    break;
                case 1:
                    flSignSecondDay.addView(ivSignItem);
                    break;
                case 2:
                    flSignThirdDay.addView(ivSignItem);
                    break;
                case 3:
                    flSignFourthDay.addView(ivSignItem);
                    break;
                case 4:
                    flSignFifthDay.addView(ivSignItem);
                    break;
                case 5:
                    flSignSixthDay.addView(ivSignItem);
                    break;
                case 6:
                    flSignSeventhDay.addView(ivSignItem);
                    break;
            }
        }

        // The button asks the presenter to sign. A success comes back as operate_type 2.
        btnSign.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                if (mPresenter != null) {
                    mPresenter.sign();
                }
            }
        });
    }

    /**
     * Updates the views locally after a sign-in: the total becomes historyNum plus 1, and the
     * day's slot is restyled. Nothing is fetched again.
     */
    public void signSuccess() {
        btnSign.setEnabled(false);
        btnSign.setTextColor(Color.parseColor("#999999"));
        btnSign.setText(R.string.btn_sign_today_u);
        tvSignDays.setText(String.valueOf(signData.getHistoryNum()+1));   //累计签到
        int day;
        if (signData.getStatus() == 1) {
            day = signData.getSignDay();
        } else {
            day = signData.getDays();   //当前天数
        }
        // Days 0 to 6 and 7 to 13 both map onto slots 1 to 7. For example, day 9 marks the third
        // slot. Any other value leaves every slot unchanged.
        switch (day) {
            case 0:
            case 7:
                flSignFirstDay.setSelected(true);
                updateSignedView(flSignFirstDay);
                break;
            case 1:
            case 8:
                flSignSecondDay.setSelected(true);
                updateSignedView(flSignSecondDay);
                break;
            case 2:
            case 9:
                flSignThirdDay.setSelected(true);
                updateSignedView(flSignThirdDay);
                break;
            case 3:
            case 10:
                flSignFourthDay.setSelected(true);
                updateSignedView(flSignFourthDay);
                break;
            case 4:
            case 11:
                flSignFifthDay.setSelected(true);
                updateSignedView(flSignFifthDay);
                break;
            case 5:
            case 12:
                flSignSixthDay.setSelected(true);
                updateSignedView(flSignSixthDay);
                break;
            case 6:
            case 13:
                flSignSeventhDay.setSelected(true);
                updateSignedView(flSignSeventhDay);
                break;
        }
    }

    /**
     * findViewById searches the item that updateView inflated into this container. The styling
     * matches the received branch in updateView, so keep the two in sync.
     */
    private void updateSignedView(FrameLayout flSign) {
        ((ImageView) flSign.findViewById(R.id.ivSign)).setImageResource(R.drawable.ic_sign_success);
        ((TextView) flSign.findViewById(R.id.tvSignTitle)).getPaint().setFakeBoldText(false);
        ((TextView) flSign.findViewById(R.id.tvSignTitle)).setTextColor(Color.parseColor("#EBF7BB"));
        ((TextView) flSign.findViewById(R.id.tvSignDay)).setTextColor(Color.parseColor("#FFFFFF"));
        ((TextView) flSign.findViewById(R.id.tvSignDay)).setText(R.string.received);
        ((TextView) flSign.findViewById(R.id.tvSignDay)).getPaint().setFakeBoldText(true);
    }

    /**
     * 显示加载
     */
    @Override
    public void showLoading() {
        super.showLoading();
    }

    /**
     * 隐藏加载
     */
    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    /**
     * 显示当前界面操作状态
     *
     * @param isLoading 是否成功
     */
    @Override
    public void showSuccess(boolean isLoading) {
        super.showSuccess(isLoading);
    }

    /**
     * 根据资源 id 获取字符串
     *
     * @param resourceId
     */
    @Override
    public String getStringById(int resourceId) {
        return super.getStringById(resourceId);
    }

    /**
     * 显示信息
     *
     * @param message
     */
    @Override
    public void showMessage(String message) {
        // A null message throws NullPointerException before reaching the base class.
        Preconditions.checkNotNull(message);
        super.showMessage(message);
    }

    /**
     * 关闭当前页面
     */
    @Override
    public void killMyself() {
        finish();
    }

    /**
     * Supplies the layout resource for the base activity. This overload is distinct from the
     * private no-argument initView, which binds the views.
     */
    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_sign_in;
    }

}
