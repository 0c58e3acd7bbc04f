/*
 * Step screen driven by the index field. Step 0 shows a phone and code form whose next button is
 * enabled once both fields have text; step 1 shows the name section and highlights its step
 * marker. initData binds the views for the current index and then wires the next button, which
 * calls the presenter's test method. The presenter is injected through DaggerLoginComponent, and
 * the timer and captcha callbacks of LoginContract.View do nothing here.
 */
package com.mirovia.chat.login.mvp.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.jess.arms.di.component.AppComponent;
import com.mirovia.chat.commonsdk.base.YiQiBaseActivity;
import com.mirovia.chat.commonsdk.widget.OnSingleClickListener;
import com.mirovia.chat.login.R;
import com.mirovia.chat.login.di.component.DaggerLoginComponent;
import com.mirovia.chat.login.mvp.contract.LoginContract;
import com.mirovia.chat.login.mvp.presenter.LoginPresenter;

public class GirlAuthNameIdActivity extends YiQiBaseActivity<LoginPresenter> implements LoginContract.View {

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the login component with this activity as its View and injects this instance,
        // filling mPresenter.
        DaggerLoginComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_girl_auth_nameid;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Views must be bound before initListener uses btn_next.
        initView();
        initListener();
    }

    @Override
    public void timeStatus(int second) {

    }

    @Override
    public void messageNeedSM() {

    }

    /**
     * Binds the shared views, then sets up only the branch that matches index. With the default
     * index of 1, only the name branch runs.
     */
    private void initView() {
        tv_title = findViewById(R.id.tvTitle);
        tv_tip = findViewById(R.id.tv_tip);
        tv_index_name = findViewById(R.id.tv_index_name);
        ll_index_name = findViewById(R.id.ll_index_name);
        btn_next = findViewById(R.id.btn_next);

        if (index == 0) {
            tv_title.setText("绑定手机号");
            tv_tip.setText("为了保证您的账号安全，请先绑定手机号");
            ll_phone.setVisibility(View.VISIBLE);
            edt_phone = findViewById(R.id.edt_phone);
            edt_code = findViewById(R.id.edt_code);


            // Checks lengths in afterTextChanged, so the result reflects the final text. The
            // button is enabled only when both phone and code are non-empty; for example, phone
            // "1" with an empty code stays disabled.
            TextWatcher textWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    int phoneLength = edt_phone.getText().length();
                    int codeLength = edt_code.getText().length();
                    if (phoneLength > 0 && codeLength > 0) {
                        btn_next.setEnabled(true);
                    } else {
                        btn_next.setEnabled(false);
                    }
                }
            };
            // The same watcher serves both fields, so editing either one re-evaluates the button.
            edt_phone.addTextChangedListener(textWatcher);
            edt_code.addTextChangedListener(textWatcher);
        } else if (index == 1) {
            ll_name = findViewById(R.id.ll_name);
            ll_name.setVisibility(View.VISIBLE);
            // Marks the name step as current: white text on the step marker and active backgrounds
            // on the marker and its container.
            tv_index_name.setTextColor(Color.WHITE);
            tv_index_name.setBackgroundResource(R.drawable.shape_index_auth);
            ll_index_name.setBackgroundResource(R.drawable.shape_index_father_auth);
        }
    }

    private void initListener() {
        btn_next.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                // Each single click calls mPresenter.test; this listener is attached whatever the
                // index.
                mPresenter.test();
            }
        });
    }

    private TextView tv_title;
    private TextView tv_tip;
    private TextView tv_index_name;
    private Button btn_next;
    private View ll_phone;
    private View ll_name;
    private View ll_index_name;

    /**
     * 0：绑定手机号页
     * 1：姓名页
     */
    private int index = 1;

    /**
     * Phone and code inputs, bound and watched only in step 0.
     */
    private EditText edt_phone;
    private EditText edt_code;
}
